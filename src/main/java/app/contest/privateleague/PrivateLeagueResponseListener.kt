/*
 * Routes private-league API responses to the screen's callbacks. onSuccess switches on the request
 * code, casts the response model to the matching response type and passes it to one
 * PrivateLeagueCallbacks method. onError sends the request code, status code and error message to
 * onStatus. The view must be a BaseFragment2 or a BaseActivity, because the ApiClient is read from
 * it.
 */
package app.contest.privateleague

import app.api.ApiClient
import app.api.ResponseCallback
import app.callbacks.PrivateLeagueCallbacks
import app.util.FormatUtils
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.match_details.response.ResCreatePrivateContest
import com.tornera.fantasy.api.model.private_league.response.ResCalculateEntryFee
import com.tornera.fantasy.api.model.private_league.response.ResContestCodeCheck
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.api.model.private_league.response.ResWinningBreakup
import app.base2.BaseActivity
import app.base2.BaseFragment2

class PrivateLeagueResponseListener(
    private val privateLeagueView: PrivateLeagueCallbacks
) : ResponseCallback<Any> {

    /**
     * A fragment supplies its cacheManager, and any other view is cast to BaseActivity for its
     * sessionManager, so each read throws ClassCastException if the view is neither.
     */
    private val bs: ApiClient
        get() = (if (privateLeagueView is BaseFragment2) privateLeagueView.cacheManager else (privateLeagueView as BaseActivity).sessionManager)

    /** The ApiClient the private-league screens enqueue their calls on (codes 52 to 55, 95). */
    fun getApiClient(): ApiClient = bs




    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(requestCode: Int, statusCode: Int, responseModel: Any) {

        when (requestCode) {
            95 -> privateLeagueView.onPrivateValidation((responseModel as ResPrivateLeagueValidation))
            52 -> privateLeagueView.onEntryFeeCalculated(
                (responseModel as ResCalculateEntryFee)
            )
            53 -> privateLeagueView.onWinningBreakup((responseModel as ResWinningBreakup))
            54 -> privateLeagueView.onPrivateContestCreated((responseModel as ResCreatePrivateContest))
            // Code 55 is converted through FormatUtils.convert rather than cast directly, and
            // request codes outside 52 to 55 and 95 are silently ignored.
            55 -> privateLeagueView.onContestCodeChecked(FormatUtils.convert(ResContestCodeCheck::class.java, responseModel))

        }
    }

    override fun onError(error: ResponseError, requestCode: Int, statusCode: Int) {

        val message = error.message
        // A null error message reaches onStatus as an empty string.
        privateLeagueView.onStatus(requestCode, statusCode, message ?: "")
    }
}
