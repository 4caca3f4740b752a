package navigation

import app.callbacks.MatchDetailCallbacks
import app.contest.privateleague.MatchDetailPresenter

/**
 * Opens what a notification's "open_fragment" extra names: the match with that id. The match is
 * fetched for [host], whose onMatch opens its detail screen.
 */
class FragmentNavigator(private val host: MatchDetailCallbacks) {

    fun openFragment(caller: Class<*>, matchId: String) {
        MatchDetailPresenter(host).fetchMatchInfo(caller, matchId)
    }
}
