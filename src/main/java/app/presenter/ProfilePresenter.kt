/*
 * Issues profile requests (profile info, score points, profile picture upload) and routes their
 * replies to a ProfileView. Each request raises requestCount before enqueueing, and onSuccess and
 * onError each lower it by one. A success that brings the count to 0 gives a BaseFragment2 view
 * postStepOnUi. Profile info replies go through a ProfileStatsFetcher and picture uploads through
 * a DocUploadCallback, both built around this presenter. The aliases getRulesPopupData, getProfile
 * and onTimerFinished forward to the same two request methods.
 */
package app.presenter

import android.util.Log
import app.api.ApiCallback
import app.api.ApiClient
import app.api.DocUploadCallback
import app.api.ProfileStatsFetcher
import app.api.ResponseCallback
import app.base2.BaseActivity
import app.base2.BaseFragment
import app.base2.BaseFragment2
import app.finance.FinancialViewModel
import app.opinion.bid.PredictionConfirmDialog
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.response.ResProfile
import app.view.ProfileView
import app.util.FormatUtils
import java.io.File

class ProfilePresenter(private val profileView: ProfileView) : ResponseCallback<Any> {
       /**
        * Counts requests in flight. getProfileInfo, getScorePoints and uploadProfilePicture raise it, and every
        * success or error lowers it. When a success brings it to 0, a BaseFragment2 view gets
        * postStepOnUi.
        */
       @JvmField var requestCount = 0
    fun getProfileInfo(callerClass: Class<*>) {
        // The count is raised before anything can fail, so each path must end in one success or
        // error to bring it back down.
        requestCount++
        val api = resolveHelper()
        // The profile call's replies are handed to ProfileStatsFetcher, which is given this
        // presenter, rather than straight to this presenter.
        val statsFetcher = ProfileStatsFetcher(api, this, callerClass)
        val call = api.getServices().getProfileModule()!!.getProfileInfo()
        call.enqueue(ApiCallback(statsFetcher, 9))
        ApiClient.trackCall(callerClass.simpleName, call)
    }


    fun getScorePoints(params: HashMap<String, String>, callerClass: Class<*>) {
        requestCount++
        val api = resolveHelper()
        val call = api.getServices().getProfileModule()!!.getScorePoints(params)
        call.enqueue(ApiCallback(this, 74))
        ApiClient.trackCall(callerClass.simpleName, call)
    }

    /**
     * Only a file that passes validateImageFile gets an upload-URL request (code 78). Its reply
     * goes to a DocUploadCallback holding the ApiClient, the file, the caller and this presenter.
     */
    fun uploadProfilePicture(pictureId: String?, profile: File, profilePictureExtension: String, callerClass: Class<*>) {
        requestCount++
        val api = resolveHelper()
        val validation = api.validateImageFile(profile, profilePictureExtension)
        if (!validation.first) {
            val error = ResponseError()
            error.message = validation.second
            // A rejected file is reported through this presenter's own onError as request 11 with
            // response code 412. That call also lowers requestCount to balance the increment
            // above, and the method returns before any call is made.
            onError(error, 11, 412)
            return
        }
        // The body names the file and its MIME type, both derived from the File itself.
        val params = api.buildJsonBody(
            "sFileName", profile.getName(),
            "sContentType", api.getMimeType(profile)
        )
        val call = api
            .getServices().getProfileModule()!!.getUrlToUploadProfilePic(params)
        call.enqueue(
            ApiCallback(DocUploadCallback(api, profile, callerClass, this), 78)
        )
        ApiClient.trackCall(callerClass.simpleName, call)
    }


    // The names ContestListFragment uses (as "AccountPresenter"): the rules pop-up data is the
    // score-points call (code 74, onScorePoints) and the profile is getProfileInfo (code 9).
    fun getRulesPopupData(params: HashMap<String, String>, callerClass: Class<*>) = getScorePoints(params, callerClass)

    fun getProfile(callerClass: Class<*>) = getProfileInfo(callerClass)

    /** The profile reload the profile screen's AutoNavigateTimer asks for when it runs out. */
    fun onTimerFinished(callerClass: Class<*>) = getProfileInfo(callerClass)

    /** The ApiClient callers enqueue their own profile calls on (same as resolveHelper). */
    val apiClient: ApiClient
        get() = resolveHelper()

    fun resolveHelper(): ApiClient {
        // The first matching branch wins. The else branch treats the view as a BaseFragment and
        // casts its sessionStore.value to ApiClient, so any other view type throws
        // ClassCastException.
        return when (val view = profileView) {
            is BaseFragment2 -> view.cacheManager
            is BaseActivity -> view.sessionManager
            is PredictionConfirmDialog -> view.userSession
            is FinancialViewModel -> view.apiCall
            else -> (view as BaseFragment).sessionStore.value as ApiClient
        }
    }

    override fun onError(error: ResponseError, requestCode: Int, responseCode: Int) {
        // Errors lower the count but never lead to postStepOnUi, even when the count reaches 0.
        requestCount--

        if (profileView is BaseFragment2) {
            (profileView as BaseFragment2).hideProgress2()
            (profileView as BaseFragment2).showErrorMessage(error.message ?: "")
        }
        // A BaseFragment2 view has its progress hidden and the message shown before onApiError
        // runs, while other views get only onApiError.
        profileView.onApiError(requestCode, responseCode, error.message ?: "")
    }

    override fun onSuccess(requestCode: Int, responseCode: Int, responseModel: Any) {
        Log.d("AffiliateUser", responseModel.toString() + " req cod-> " + requestCode)
        // Every success lowers the count before dispatch, whatever its code, including codes that
        // have no branch below.
        requestCount--
        when (requestCode) {
            9 -> profileView.onProfileLoaded(responseModel as ResProfile)
            72 -> profileView.onPendingWithdrawal(responseModel as ResPendingWithdrawal)
            38 -> profileView.onLeaderboardLoaded(responseModel as ResLeaderShipBoard)
            123 -> profileView.onTdsCertificate(responseModel as ResDownloadTDSCertificate)
            11 -> {
                // Code 11 is passed through FormatUtils.convert into a BaseResponse before the
                // cast.
                val baseResponse = FormatUtils.convert(
                    BaseResponse::class.java,
                    responseModel
                ) as BaseResponse
                profileView.onBaseResponse(baseResponse)
            }
            74 -> {
                profileView.onScorePoints(responseModel as ScorePointDTO)
            }

            75 -> {
                profileView.onAffiliateLoaded(responseModel as AffiliateResponseDTO)
            }
        }
        // Example: getProfileInfo and getScorePoints raise the count to 2. The first success
        // leaves 1 and nothing happens, and the second brings it to 0, so a BaseFragment2 view
        // gets postStepOnUi.
        if (requestCount == 0) {
            if (profileView is BaseFragment2) {
                (profileView as BaseFragment2).postStepOnUi()
            }
        }
    }
}
