package app.leaderboard

import android.os.Bundle
import android.view.View
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamComparisonAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct

/**
 * Taps on a leaderboard row. With a team picked for comparison (a long press, on a live or
 * finished match), another team's row opens the comparison of the two; without a pick the row
 * opens that team's preview. "Switch team" on one of the user's entries fetches the user's teams,
 * which onMyTeam offers to swap in.
 */
class LeaderboardItemClickListener(private val fragment: LeaderboardFragment) : (View, MyTeamModel, Int) -> Unit {

    override fun invoke(view: View, team: MyTeamModel, position: Int) {
        with(fragment) {
            val match = arguments?.getSerializable("14") as? MatchModel
            when (view.id) {
                R.id.ll_main -> {
                    val picked = selectedPosition
                    if (picked != -1 && picked != position) {
                        launchActivity(TeamComparisonAct::class.java, Bundle().apply {
                            putSerializable("68", teamList[picked])
                            putSerializable("69", team)
                            putString("15", match?.matchId)
                            putSerializable("22", match?.matchStatus)
                        })
                    } else if (picked == -1) {
                        TeamPreviewAct.teamList = arrayListOf(team)
                        launchActivity(
                            TeamPreviewAct::class.java,
                            TeamPreviewAct.ArgsBuilder.buildArgs(false, arguments?.getString("15").orEmpty(), match)
                        )
                    }
                }
                R.id.tv_switch_team -> {
                    // The entry (the row's id) keeps its place; the team in it is swapped.
                    lastSelectedTeamId = team.teamId
                    oldTeamId = team.userTeamId
                    showProgress()
                    matchDetailModel.loadMyTeams(
                        arguments?.getString("15").orEmpty(), match?.matchId.orEmpty(), LeaderboardFragment::class.java
                    )
                }
            }
        }
    }
}
