@file:JvmName("GameTabs")

package app.util

import app.game.Game
import com.fantasy.sg11.R
import com.tornera.fantasy.main.dashboard.HomeAct

/**
 * The game tabs of a screen: one per active sport in HomeAct.sharedState, in the server's order,
 * each showing the given page fragment under its sport's title and icon, with the sport's team
 * rules. Empty until the active sports have arrived.
 */
fun ComparatorUtils.tabItemsOf(tabFragment: Class<*>?): ArrayList<Game> {
    val sports = HomeAct.sharedState.value?.takeIf { it.isJsonArray }?.asJsonArray ?: return ArrayList()
    return sports.filter { it.isJsonObject && it.asJsonObject.has("sKey") }.mapIndexedTo(ArrayList()) { index, sport ->
        val key = sport.asJsonObject.get("sKey").asString
        val (title, icon) = when (key) {
            "CRICKET" -> R.string.game_cricket to R.drawable.ic_game_cricket
            "FOOTBALL" -> R.string.game_football to R.drawable.ic_game_football
            "KABADDI" -> R.string.game_kabaddi to R.drawable.ic_game_kabaddi
            "BASKETBALL" -> R.string.game_basketball to R.drawable.ic_game_basketball
            "BASEBALL" -> R.string.game_baseball to R.drawable.ic_game_baseball
            else -> R.string.game_other to R.drawable.ic_game_other
        }
        Game(key, tabFragment, icon, title, index, getTeamRules(key), "", "", null, false, "")
    }
}
