/*
 * Serves as the response callback for either a withdraw/bank view (ResponseCallbacks, viewType 0)
 * or a sign-up view (SignUpView, viewType 1), chosen by constructor. resolveHelper, onSuccess and
 * onError branch on viewType and cast the stored view back. Withdraw screens enqueue their own
 * calls on apiClient and get bank, payout and tax replies by code. checkExist issues the
 * account-existence check and maps the checked field to its own request code.
 */
package app.presenter

import app.api.ApiCallback
import app.api.ApiClient
import app.api.ResponseCallback
import app.base2.BaseActivity
import app.base2.BaseFragment2
import app.signup.SignUpFragment
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.login.response.ResCheckExist
import com.tornera.fantasy.api.model.profile.response.ResBankDetails
import com.tornera.fantasy.api.model.profile.response.ResBankNames
import com.tornera.fantasy.api.model.profile.response.ResPayoutOptions
import com.tornera.fantasy.api.model.profile.response.ResTaxFreeAmount
import com.tornera.fantasy.api.model.profile.response.ResTdsCalculations
import com.tornera.fantasy.api.model.sign_up.response.ResRegisterUser
import app.signup.view.SignUpView
import app.callbacks.ResponseCallbacks

class WithdrawSignUpCallback : ResponseCallback<Any> {
    private val viewType: Int
    private val view: Any

    constructor(signUpView: SignUpView) {
        viewType = 1
        this.view = signUpView
    }

    constructor(withdrawView: ResponseCallbacks) {
        viewType = 0
        this.view = withdrawView
    }


    /** The ApiClient the withdraw and bank screens enqueue their own calls on (same as resolveHelper). */
    val apiClient: ApiClient
        get() = resolveHelper()

    fun resolveHelper(): ApiClient {
        // Both branches use the same rule: a BaseFragment2 view supplies its cacheManager, and any
        // other view must be a BaseActivity or the cast throws.
        return if (viewType == 0) {
            val view = view as ResponseCallbacks
            if (view is BaseFragment2) {
                view.cacheManager
            } else {
                (view as BaseActivity).sessionManager
            }
        } else {
            val view = view as SignUpView
            if (view is BaseFragment2) {
                view.cacheManager
            } else {
                (view as BaseActivity).sessionManager
            }
        }
    }

    override fun onSuccess(requestCode: Int, responseCode: Int, responseModel: Any) {
        // Only codes in the branch for this callback's viewType reach the view, and others are
        // dropped silently.
        if (viewType == 0) {
            val view = view as ResponseCallbacks
            when (requestCode) {
                15 -> view.onBankDetails(responseModel as ResBankDetails)
                17 -> view.onBankDetailsUpdated(responseModel as ResBankDetails)
                16 -> view.onBaseResponse(
                    responseModel as BaseResponse
                )


                70 -> view.onPayoutOptions(responseModel as ResPayoutOptions)


                1500 -> view.onBankNames(responseModel as ResBankNames)
                104 -> view.onTaxFreeAmount(responseModel as ResTaxFreeAmount)
                105 -> view.onTdsCalculations(responseModel as ResTdsCalculations)


            }
        } else {
            val view = view as SignUpView
            when (requestCode) {
                5 -> view.onSignUpSuccess(responseModel as ResRegisterUser)
                // All three check-exist codes reach one view method without the request code, so
                // that call alone does not say which field was checked.
                981, 982, 983 -> view.onCheckExistResult(
                    responseModel as ResCheckExist
                )
            }
        }
    }

    override fun onError(error: ResponseError, requestCode: Int, responseCode: Int) {
        // Errors reach the view of either type, with a null message turned into an empty string.
        if (viewType == 0) {
            (view as ResponseCallbacks).onApiError(
                requestCode,
                responseCode,
                error.message ?: ""
            )
        } else {
            (view as SignUpView).onApiError(requestCode, responseCode, error.message ?: "")
        }
    }

    fun checkExist(type: String, sValue: String) {
        // checkExist works with either view type. Its success codes, however, are handled only in
        // the sign-up branch of onSuccess, so on a withdraw callback a success produces no view
        // call.
        val api = resolveHelper()
        val params = api.buildJsonBody(
            "sType", type,
            "sValue", sValue
        )
        val call = api.getServices().getEntryModule()!!.checkExist(params)
        // Example: type "E" enqueues code 982, and its reply reaches onCheckExistResult. A type
        // other than R, E or U uses 98, which no onSuccess branch handles, so only its errors
        // reach the view.
        val requestCode: Int = when (type) {
            "R" -> 983
            "E" -> 982
            "U" -> 981
            else -> 98
        }
        call.enqueue(ApiCallback(this, requestCode))
        // The call is tracked under SignUpFragment's name whichever screen issued it.
        ApiClient.trackCall(SignUpFragment::class.java.simpleName, call)
    }

}
