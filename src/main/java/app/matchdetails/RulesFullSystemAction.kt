package app.matchdetails

import app.base2.BaseFragment2
import com.tornera.fantasy.main.dashboard.more.PointSystemAct

/**
 * Second button of the rules pop-up on My Teams: opens the full point system for result 117, as the
 * contest list's pop-up does.
 */
class RulesFullSystemAction(private val fragment: MyTeamsFragment) : () -> Unit {
    override fun invoke() = BaseFragment2.launchActivityForResult(fragment, PointSystemAct::class.java, 117)
}
