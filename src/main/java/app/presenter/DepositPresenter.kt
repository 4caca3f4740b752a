/*
 * Sends the deposit screen's requests and routes each reply back to the DepositView. The requests
 * are placing a deposit, listing payment options and promo codes, validating a deposit, checking a
 * promo code and checking a deposit's status. Every request method resolves an ApiClient from the
 * view, enqueues a call with an ApiCallback tagged by a fixed request code, then registers the
 * call with ApiClient.trackCall under the caller's simple class name. Replies come back to this
 * presenter's onSuccess or onError. These switch on that request code to pick the typed view
 * method and cast the response model to match.
 */
package app.presenter

import app.api.ApiCallback
import app.api.ApiClient
import app.api.ResponseCallback
import app.base2.BaseActivity
import app.base2.BaseFragment
import app.base2.BaseFragment2
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.enums.PaymentValidationType
import com.tornera.fantasy.api.model.home.response.ResBannerList
import com.tornera.fantasy.api.model.profile.request.ReqDepositMoney
import com.tornera.fantasy.api.model.profile.response.ResCheckDepositStatus
import com.tornera.fantasy.api.model.profile.response.ResCheckPromocode
import com.tornera.fantasy.api.model.profile.response.ResDeposit
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation
import com.tornera.fantasy.api.model.profile.response.ResFixDepositAmount
import com.tornera.fantasy.api.model.profile.response.ResGstAmount
import com.tornera.fantasy.api.model.profile.response.ResPaymentOptions
import com.tornera.fantasy.api.model.profile.response.ResPromocodes
import app.view.DepositView
import app.util.FormatUtils

/**
 * Holds no state besides the view, so replies are told apart only by their request code.
 */
class DepositPresenter(private val depositView: DepositView) : ResponseCallback<Any> {

    fun depositMoney(reqDepositMoney: ReqDepositMoney, callerClass: Class<*>) {
        val api = resolveHelper()
        // getProfileModule() is asserted non-null with !!, so a null module throws before anything
        // is enqueued or tracked.
        val call = api.getServices().getProfileModule()!!.depositMoney(reqDepositMoney)
        call.enqueue(ApiCallback(this, 21))
        ApiClient.trackCall(callerClass.simpleName, call)
    }

    fun getPaymentOptions(callerClass: Class<*>) {
        val api = resolveHelper()
        val call = api.getServices().getProfileModule()!!.getPaymentOptions()
        call.enqueue(ApiCallback(this, 90))
        ApiClient.trackCall(callerClass.simpleName, call)
    }
    fun getPromocodes(callerClass: Class<*>, leagueId: String?) {
        // A null leagueId fetches the general deposit promo codes, and otherwise the league's
        // match promo codes are fetched. Both use code 68, so either list reaches onPromocodes and
        // the code alone does not tell them apart.
        if (leagueId == null) {
            val api = resolveHelper()
            val call = api.getServices().getProfileModule()!!.getDepositPromocodes()
            call.enqueue(ApiCallback(this, 68))
            ApiClient.trackCall(callerClass.simpleName, call)
        } else {
            val api = resolveHelper()
            val call = api.getServices().getProfileModule()!!.getMatchPromocodes(leagueId)
            call.enqueue(ApiCallback(this, 68))
            ApiClient.trackCall(callerClass.simpleName, call)
        }
    }

    fun validateDeposit(validationType: PaymentValidationType, callerClass: Class<*>) {
        val api = resolveHelper()
        val call = api.getServices().getProfileModule()!!.getDepositWithdrawValidation(validationType.value)
        call.enqueue(ApiCallback(this, 67))
        ApiClient.trackCall(callerClass.simpleName, call)
    }

    fun checkPromocode(
        matchLeagueId: String?,
        code: String,
        amount: String,
        teamCount: Int?,
        callerClass: Class<*>
    ) {
        // With no match league, the body carries the promo code and the deposit amount. With one,
        // it carries the league id, the code and a team count, and the amount is not sent. Both
        // replies come back as code 69.
        if (matchLeagueId == null) {
            val api = resolveHelper()
            val params = api.buildJsonBody(
                "sPromo", code,
                "nAmount", amount
            )
            val call = api.getServices().getProfileModule()!!.checkDepositPromocode(params)
            call.enqueue(ApiCallback(this, 69))
            ApiClient.trackCall(callerClass.simpleName, call)
        } else {
            val api = resolveHelper()
            // A null teamCount is sent as 0, e.g. checkPromocode("L1", "X", "100", null, c) posts
            // nTeamCount 0 to the match check.
            val count = teamCount ?: 0
            val params = api.buildJsonBody(
                "iMatchLeagueId", matchLeagueId,
                "sPromo", code,
                "nTeamCount", count
            )
            val call = api.getServices().getProfileModule()!!.checkMatchPromocode(params)
            call.enqueue(ApiCallback(this, 69))
            ApiClient.trackCall(callerClass.simpleName, call)
        }
    }

    fun checkDepositAmount(id: String, callerClass: Class<*>) {
        val api = resolveHelper()
        // The second argument is a fixed provider string, not taken from the caller. The reply is
        // code 101, delivered to onDepositStatus.
        val call = api.getServices().getProfileModule()!!.checkDepositAmount(id, "CASHFREE")
        call.enqueue(ApiCallback(this, 101))
        ApiClient.trackCall(callerClass.simpleName, call)
    }



    fun resolveHelper(): ApiClient {
        // Picks the ApiClient the view already owns, and the first matching branch wins. The
        // BaseFragment branch casts sessionStore.value and throws if that value is not an
        // ApiClient. A view of none of these types gets a new ApiClient().
        return when (val view = depositView) {
            is BaseFragment2 -> view.cacheManager
            is BaseActivity -> view.sessionManager
            is BaseFragment -> view.sessionStore.value as ApiClient
            else -> ApiClient()
        }
    }

    override fun onError(error: ResponseError, requestCode: Int, responseCode: Int) {
        // A null error message is passed on as an empty string, so the view always gets non-null
        // text.
        depositView.onApiError(requestCode, responseCode, error.message ?: "")
    }

    override fun onSuccess(requestCode: Int, responseCode: Int, responseModel: Any) {
        // Each branch casts responseModel to the type its code carries, and a mismatched model
        // throws ClassCastException. A code with no branch is dropped without any view call.
        when (requestCode) {
            21 -> depositView.onDeposit(responseModel as ResDeposit)
            90 -> depositView.onPaymentOptions(responseModel as ResPaymentOptions)
            68 -> depositView.onPromocodes(responseModel as ResPromocodes)
            69 -> depositView.onCheckPromocode(responseModel as ResCheckPromocode)
            67 ->
                depositView.onDepositValidation(responseModel as ResDepositValidation)
            101 ->
                depositView.onDepositStatus(responseModel as ResCheckDepositStatus)
            106 ->
                depositView.onGstAmount(responseModel as ResGstAmount)
            100 -> {
                depositView.onFixDepositAmount(responseModel as ResFixDepositAmount)
            }

            71 -> {
                // Code 71 is passed through FormatUtils.convert into a ResBannerList before the
                // cast, rather than cast directly like the other codes.
                val baseResponse = FormatUtils.convert(
                    ResBannerList::class.java,
                    responseModel
                ) as ResBannerList
                depositView.onBannerList(baseResponse)
            }
        }
    }

}
