/*
 * Builds MatchTabsSetup on the IO dispatcher, then calls setUpMatchVP in the caller's context.
 */
package app.leaderboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeFragment.initHome() {
    withContext(Dispatchers.IO) {
        MatchTabsSetup(this@initHome)
    }.setUpMatchVP()
}
