/*
 * Serves as the response callback for either a ProfileInfoView or an OnBoardingView, chosen by
 * which constructor is used. The constructor sets viewType (0 for profile info, 1 for onboarding)
 * and stores the view as Any. resolveHelper, onSuccess and onError all branch on viewType and cast
 * the stored view back. Successes are forwarded only for code 12 to a profile-info view or code
 * 103 to an onboarding view.
 */
package app.presenter

import app.api.ApiClient
import app.api.ResponseCallback
import app.base2.BaseActivity
import app.base2.BaseFragment2
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.login.response.OnBoardingBannerResponse
import com.tornera.fantasy.api.model.profile.response.ResProfile
import onboarding.OnBoardingView
import app.view.ProfileInfoView

class ProfileCallback : ResponseCallback<Any> {
    private val viewType: Int
    private val view: Any

    constructor(profileInfoView: ProfileInfoView) {
        viewType = 0
        this.view = profileInfoView
    }

    constructor(onBoardingView: OnBoardingView) {
        viewType = 1
        this.view = onBoardingView
    }

    /** The ApiClient ProfileInfoAct enqueues its profile save (code 12) on (same as resolveHelper). */
    val apiClient: ApiClient
        get() = resolveHelper()

    /**
     * In both branches, a BaseFragment2 view supplies its cacheManager, and any other view is cast
     * to BaseActivity, throwing ClassCastException if it is not one.
     */
    fun resolveHelper(): ApiClient {
        if (viewType == 0) {
            val view = view as ProfileInfoView
            if (view is BaseFragment2) {
                return view.cacheManager
            } else {
                return (view as BaseActivity).sessionManager
            }
        } else {
            val view = view as OnBoardingView
            if (view is BaseFragment2) {
                return view.cacheManager
            } else {
                return (view as BaseActivity).sessionManager
            }
        }
    }

    override fun onSuccess(requestCode: Int, responseCode: Int, responseModel: Any) {
        // Codes not matching the view type are ignored, e.g. code 103 arriving on a profile-info
        // callback produces no call.
        if (viewType == 0) {
            if (requestCode == 12) {
                (view as ProfileInfoView).onProfileInfo(responseModel as ResProfile)
            }
        } else {
            if (requestCode == 103) {
                (view as OnBoardingView).onBannerLoaded(responseModel as OnBoardingBannerResponse)
            }
        }
    }

    override fun onError(error: ResponseError, requestCode: Int, responseCode: Int) {
        if (viewType == 0) {
            (view as ProfileInfoView).onApiError(requestCode, responseCode, error.message ?: "")
        }
    }
}
