/*
 * Shows a side-by-side comparison of two fantasy teams in one match, using team models passed in
 * the intent extras. init fills the header (names, avatars, ranks, totals and a winner line), then
 * starts two player fetches in a row through MatchDetailPresenter. The first onTeamPlayers result
 * fills team 1's player list and requests team 2. The second fills team 2 and builds the body:
 * captain and vice-captain rows, a C/VC points summary, players both teams picked outside C/VC,
 * and pairs of the remaining players. Whether team 1's player list is still empty decides which of
 * the two steps a response runs.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.activity

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import app.base2.BaseActivity
import app.base2.ListAdapter
import app.callbacks.MatchDetailCallbacks
import app.contest.privateleague.MatchDetailPresenter
import app.image.ImageLoader
import app.analytics.ScreenNames
import app.matchdetails.ui.ScoreComparator
import app.matchdetails.ui.TeamComparisonRowAction
import app.util.ComparatorUtils
import app.util.formatDecimal
import app.util.highlightWords
import com.fantasy.sg11.R
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
import com.tornera.fantasy.api.model.match_details.getPlayerShortName
import com.tornera.fantasy.api.model.match_details.is_C_VC
import com.tornera.fantasy.api.model.match_details.isCaptain
import com.tornera.fantasy.api.model.match_details.isViceCaptain
import com.tornera.fantasy.api.model.match_details.response.ResContestDetailModel
import com.tornera.fantasy.api.model.match_details.response.ResCreateTeam
import com.tornera.fantasy.api.model.match_details.response.ResHeadToHeadStats
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague
import com.tornera.fantasy.api.model.match_details.response.ResJoinedMatchPlayers
import com.tornera.fantasy.api.model.match_details.response.ResMatchDetail
import com.tornera.fantasy.api.model.match_details.response.ResPlayerInfo
import com.tornera.fantasy.api.model.match_details.response.ResPlayerScore
import com.tornera.fantasy.api.model.match_details.response.ResPlayerStats
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats
import com.tornera.fantasy.api.model.match_details.response.ResSeasonPoints
import com.tornera.fantasy.api.model.match_details.response.ResTeamPlayers
import com.tornera.fantasy.api.model.match_details.response.ResVenueStats
import com.tornera.fantasy.helper.util.Spannable
import com.tornera.fantasy.helper.util.Spannable.StyledSpan
import kotlinx.android.synthetic.main.act_team_comparision.*
import kotlinx.android.synthetic.main.act_team_comparision.view.*
import kotlin.math.abs

/**
 * Screen that implements every MatchDetailCallbacks method, but only onTeamPlayers and onStatus do
 * any work; the rest are empty.
 */
class TeamComparisonAct : BaseActivity(), MatchDetailCallbacks {
    companion object {
        @JvmField val NO_EXTRA_FLAG = 0
    }

    /**
     * Returned by getSessionId, while getDefaultScreenTag returns the fixed screenName.
     */
    private val logTag = ScreenNames.findScreenName(TeamComparisonAct::class.java)
    private val screenName = "TeamComparisonAct"
    /**
     * Safe casts, so a missing extra or one of another type leaves the team null, and the UI then
     * falls back to empty text and zero points.
     */
    val team1 by lazy { intent?.getSerializableExtra("68") as? MyTeamModel }
    val team2 by lazy { intent?.getSerializableExtra("69") as? MyTeamModel }
    private val matchId by lazy { intent?.getStringExtra("15") }
    private val trimmedId by lazy { ComparatorUtils.parse(matchId ?: "") }
    /**
     * Unlike the team extras this cast is not a safe cast, so the status extra must be present
     * before init first reads it.
     */
    private val matchStatus by lazy { intent?.getSerializableExtra("22") as MatchStatus }
    /**
     * Created on the first requestUserTeam call and reused for the second request.
     */
    private var router: MatchDetailPresenter? = null

    override fun getDefaultScreenTag(): String = screenName

    override fun getSessionId(): String = logTag

    override fun getLayoutResId(): Int = R.layout.act_team_comparision

    override fun init() {
        tv_team_name.text = team1?.teamName
        tv_team_name_2.text = team2?.teamName

        ImageLoader.loadWithInitial(img_team_1, team1?.profilePic, tv_team_1_initial, team1?.username ?: "")
        ImageLoader.loadWithInitial(img_team_2, team2?.profilePic, tv_team_2_initial, team2?.username ?: "")

        tv_team_1_name.text = team1?.teamDisplayName
        tv_team_2_name.text = team2?.teamDisplayName

        // A missing rank is shown as 0 after the hash prefix.
        tv_team_1_rank.text = getString(R.string.hash) + (team1?.rank ?: 0)
        tv_team_2_rank.text = getString(R.string.hash) + (team2?.rank ?: 0)

        val team1Points = team1?.totalPoints ?: 0.0
        val team2Points = team2?.totalPoints ?: 0.0

        tv_team_1_total_points.text = team1Points.formatDecimal(2)
        tv_team_2_total_points.text = team2Points.formatDecimal(2)

        // Only a strictly higher total is marked selected; on a tie neither view is.
        tv_team_1_total_points.isSelected = team1Points > team2Points
        tv_team_2_total_points.isSelected = team2Points > team1Points

        // The totals are compared as numbers
        if (team1Points > team2Points) {
            imageView2.setImageResource(R.drawable.ic_team_compare_total_left)
            tv_team_1_total_points.setTextColor(
                resources.getColor(
                    R.color.success
                )
            )
            tv_team_2_total_points.setTextColor(
                resources.getColor(
                    R.color.text_default
                )
            )
        } else if (team1Points < team2Points) {
            imageView2.setImageResource(R.drawable.ic_team_compare_total_right)
            tv_team_1_total_points.setTextColor(
                resources.getColor(
                    R.color.text_default
                )
            )
            tv_team_2_total_points.setTextColor(
                resources.getColor(
                    R.color.success
                )
            )
        } else {
            // Equal totals get the neutral icon and both totals keep the default colour.
            imageView2.setImageResource(R.drawable.ic_team_compare_both_equal_total)
            tv_team_1_total_points.setTextColor(
                resources.getColor(
                    R.color.text_default
                )
            )
            tv_team_2_total_points.setTextColor(
                resources.getColor(
                    R.color.text_default
                )
            )
        }

        // Ties go to team 1, but the tie case below shows the same-points text and never uses this
        // value.
        val teamWon = if (team1Points >= team2Points) team1 else team2
        // During a live match the winner line is hidden, so only finished or upcoming states show
        // who leads.
        if (matchStatus != MatchStatus.Live) {
            if (team1Points == team2Points) {
                tv_team_won_title.text = getString(R.string.team_compare_same_points_team)
            } else {
                // For example, totals of 512.5 and 498.25 give abs(14.25), which is formatted to
                // two decimals and also used as the highlighted word.
                val diff = abs(team1Points - team2Points).formatDecimal(2)
                tv_team_won_title.text = getString(
                    R.string.team_compare_won_by_points,
                    teamWon?.teamDisplayName ?: "",
                    diff
                )
                tv_team_won_title.highlightWords(listOf(diff), colorRes = R.color.blue_swatch_6)
            }
        } else {
            tv_team_won_title.visibility = View.GONE
        }

        iv_back.setOnClickListener { onBackPressed() }
        txt_title.text = getString(R.string.title_team_comparison)

        // Starts the fetch chain; the id of team 2 is requested only after team 1's players arrive
        // in onTeamPlayers.
        requestUserTeam(team1?.userTeamId ?: "")
    }

    fun requestUserTeam(userTeamId: String) {
        // A blank id returns before the progress indicator is shown, so no request is made for
        // that team.
        if (userTeamId.isBlank()) return
        showProgress()
        // Reuses the stored presenter, or creates one with this activity as its callbacks and
        // stores it.
        val router = router ?: MatchDetailPresenter(this).also { this.router = it }
        router.fetchTeamPlayers(TeamComparisonAct::class.java, userTeamId)
    }

    /**
     * Runs once per fetched team. Because the branch is chosen by team 1's list being empty, team
     * 1 must arrive without players, and each response is matched to a team only by the order of
     * the requests.
     */
    override fun onTeamPlayers(response: ResTeamPlayers) {
        val data = response.data?.playerIdList ?: emptyList()
        // The first response fills team 1, then the players of team 2 are requested
        if (team1?.playerList.isNullOrEmpty()) {
            team1!!.playerList.addAll(data)
            requestUserTeam(team2?.userTeamId ?: "")
        } else {
            team2?.playerList?.addAll(data)
            // Both lists are filled at this point, so the progress indicator is hidden and the
            // comparison section is shown.
            hideProgress()

            cl_comparison_data.isVisible = true

            val captionTeam1 = team1?.playerList?.firstOrNull { it.isCaptain() }
            val captionTeam2 = team2?.playerList?.firstOrNull { it.isCaptain() }
            // bindComparisonPlayers leaves this row unbound when either team has no captain.
            bindComparisonPlayers(layout_caption, captionTeam1, captionTeam2)

            val viceCaptionTeam1 = team1?.playerList?.firstOrNull { it.isViceCaptain() }
            val viceCaptionTeam2 = team2?.playerList?.firstOrNull { it.isViceCaptain() }
            bindComparisonPlayers(layout_vice_caption, viceCaptionTeam1, viceCaptionTeam2)

            // Sum of captain and vice-captain points; a missing captain makes the sum 0 even if a
            // vice-captain exists. For example, C 80 + VC 45 = 125 against 70 + 60 = 130 makes
            // team 2 lead by 5.
            val l1 = captionTeam1?.scoredPoints?.plus(viceCaptionTeam1?.scoredPoints ?: 0.0) ?: 0.0
            val l2 = captionTeam2?.scoredPoints?.plus(viceCaptionTeam2?.scoredPoints ?: 0.0) ?: 0.0

            if (l1 == l2) {
                tv_c_vc_title.text = getString(R.string.team_compare_same_points_c_vc)
            } else {
                val d = abs(l1 - l2).formatDecimal(2)
                val teamWon = if (l1 > l2) team1 else team2
                val text = getString(
                    R.string.team_compare_c_vc_player_name,
                    (teamWon?.teamDisplayName ?: "").toUpperCase()
                ) + " "
                // Three spans make up the line: the upper-cased team label in the inactive colour,
                // the bold difference in the default colour, then the points word. The result is
                // trimmed because the last span has no trailing space while the others do.
                tv_c_vc_title.text = Spannable.build(
                    "",
                    listOf(
                        StyledSpan(text, Spannable.Type.NONE, ContextCompat.getColor(this, R.color.text_inactive)),
                        StyledSpan(
                            getString(R.string.team_point, d) + " ",
                            Spannable.Type.BOLD,
                            ContextCompat.getColor(this, R.color.text_default)
                        ),
                        StyledSpan(
                            getString(R.string.points),
                            Spannable.Type.NONE,
                            ContextCompat.getColor(this, R.color.text_inactive)
                        )
                    )
                ).trim().toSpannable()
                tv_c_vc_title?.movementMethod = LinkMovementMethod.getInstance()
            }

            val commonPlayers =
                team1?.playerList?.filter { player -> team2?.playerList?.firstOrNull { player.playerId == it.playerId && !player.is_C_VC() && !it.is_C_VC() } != null }
            // Pairs each common player with itself, so both sides of a row hold the team-1 entry;
            // the pairs are then ordered by ScoreComparator.
            val sortedCommonPlayers = commonPlayers?.zip(commonPlayers)?.sortedWith(ScoreComparator<Any>())
            rv_common_players.adapter = ListAdapter(
                R.layout.row_team_comparison,
                sortedCommonPlayers.orEmpty().toMutableList(),
                TeamComparisonRowAction(this)
            )
            // The title and label show only when there is at least one common pair.
            tv_common_players_title.isVisible = !sortedCommonPlayers.isNullOrEmpty()
            label_common_player.isVisible = !sortedCommonPlayers.isNullOrEmpty()

            if (tv_common_players_title.isVisible) {
                // Sums the team-1 entries of the common players, counting a missing score as 0.
                val commonPolayersPoints = commonPlayers?.sumOf { it.scoredPoints ?: 0.0 } ?: 0.0
                val d = commonPolayersPoints.formatDecimal()
                tv_common_players_title.text = getString(R.string.team_compare_common_players, d)
                tv_common_players_title.highlightWords(listOf(d), colorRes = R.color.blue_swatch_6)
            }

            val remainingPlayersTeam1 = team1?.playerList?.filter { player ->
                !player.is_C_VC() && sortedCommonPlayers?.firstOrNull { player.playerId == it.first.playerId } == null
            }
            val remainingPlayersTeam2 = team2?.playerList?.filter { player ->
                !player.is_C_VC() && sortedCommonPlayers?.firstOrNull { player.playerId == it.first.playerId } == null
            }

            // zip pairs the two remaining lists by position and stops at the shorter list. For
            // example, 8 and 9 remaining players give 8 rows, and the ninth team-2 player is left
            // out of the rows.
            val leadPlayers = remainingPlayersTeam1?.zip(remainingPlayersTeam2.orEmpty())?.sortedWith(ScoreComparator<Any>())

            rv_lead_players.adapter = ListAdapter(
                R.layout.row_team_comparison,
                leadPlayers.orEmpty().toMutableList(),
                TeamComparisonRowAction(this)
            )
            // Visible only when at least one lead pair exists; the totals below still use the full
            // remaining lists, including any player that zip left out.
            tv_lead_players_title.isVisible = !leadPlayers.isNullOrEmpty()

            if (tv_lead_players_title.isVisible) {
                val remainingPolayersPoints1 = remainingPlayersTeam1?.sumOf { it.scoredPoints ?: 0.0 } ?: 0.0
                val remainingPolayersPoints2 = remainingPlayersTeam2?.sumOf { it.scoredPoints ?: 0.0 } ?: 0.0
                // Equal remaining totals reuse the same-points team text instead of naming a
                // leader.
                if (remainingPolayersPoints1 == remainingPolayersPoints2) {
                    tv_lead_players_title.text = getString(R.string.team_compare_same_points_team)
                } else {
                    val teamWon = if (remainingPolayersPoints1 > remainingPolayersPoints2) team1 else team2
                    val d = abs(remainingPolayersPoints1 - remainingPolayersPoints2).formatDecimal(2)
                    val text = getString(R.string.team_compare_lead_players, teamWon?.teamDisplayName ?: "") + " "
                    tv_lead_players_title.text = Spannable.build(
                        "",
                        listOf(
                            StyledSpan(text, Spannable.Type.NONE, ContextCompat.getColor(this, R.color.text_inactive)),
                            StyledSpan(
                                getString(R.string.team_point, d) + " ",
                                Spannable.Type.BOLD,
                                ContextCompat.getColor(this, R.color.colorPrimary)
                            ),
                            StyledSpan(
                                getString(R.string.points),
                                Spannable.Type.NONE,
                                ContextCompat.getColor(this, R.color.text_inactive)
                            )
                        )
                    ).trim().toSpannable()
                    tv_lead_players_title?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Binds one two-player row inside root; both players and the root must be non-null, otherwise
     * the row keeps its layout defaults.
     */
    fun bindComparisonPlayers(
        root: View?,
        playerTeam1: MyTeamPlayerModel?,
        playerTeam2: MyTeamPlayerModel?
    ) {
        if (playerTeam1 == null || playerTeam2 == null || root == null) return
        // Any exception while binding is caught and dropped, so a failure leaves the row partly
        // bound with no error shown.
        runCatching {
            ImageLoader.loadWithInitial(root.img_player_1, playerTeam1.playerImg, root.tv_player_1_initial, playerTeam1.playerName)
            ImageLoader.loadWithInitial(root.img_player_2, playerTeam2.playerImg, root.tv_player_2_initial, playerTeam2.playerName)

            // The role badge shows only for a captain or vice-captain.
            root.tv_player_1_role.isVisible = playerTeam1.is_C_VC()
            root.tv_player_2_role.isVisible = playerTeam2.is_C_VC()

            root.tv_player_1_role.text = if (playerTeam1.isCaptain()) getString(R.string.txt_c)
            else if (playerTeam1.isViceCaptain()) getString(R.string.txt_vc) else ""
            // Only a captain's badge gets the white circular background and dark text; a
            // vice-captain keeps the layout's style.
            if (playerTeam1.isCaptain()) {
                root.tv_player_1_role.setBackgroundResource(R.drawable.circular_shadow_imageview_white)
                root.tv_player_1_role.setTextColor(ContextCompat.getColor(root.context, R.color.text_color_black_dark))
            }
            root.tv_player_2_role.text = if (playerTeam2.isCaptain()) getString(R.string.txt_c)
            else if (playerTeam2.isViceCaptain()) getString(R.string.txt_vc) else ""
            if (playerTeam2.isCaptain()) {
                root.tv_player_2_role.setBackgroundResource(R.drawable.circular_shadow_imageview_white)
                root.tv_player_2_role.setTextColor(ContextCompat.getColor(root.context, R.color.text_color_black_dark))
            }
            root.tv_player_1_name.text = playerTeam1.getPlayerShortName()
            root.tv_player_2_name.text = playerTeam2.getPlayerShortName()

            root.tv_player_1_team.text = playerTeam1.team?.sShortName.orEmpty()
            root.tv_player_2_team.text = playerTeam2.team?.sShortName.orEmpty()

            root.tv_player_1_role_name.text = playerTeam1.playerRole?.name.orEmpty()
            root.tv_player_2_role_name.text = playerTeam2.playerRole?.name.orEmpty()

            val point1 = playerTeam1.scoredPoints ?: 0.0
            val point2 = playerTeam2.scoredPoints ?: 0.0

            val arePointsSame = point1 == point2
            // On equal points both individual values become INVISIBLE, keeping their space, the
            // multiplier lines are removed, and the shared value is shown below instead.
            root.tv_player_1_points.visibility = if (arePointsSame) View.INVISIBLE else View.VISIBLE
            root.tv_player_data.visibility = if (arePointsSame) View.GONE else View.VISIBLE
            root.tv_player_2_points.visibility = if (!arePointsSame) View.VISIBLE else View.INVISIBLE
            root.tv_player_2_data.visibility = if (arePointsSame) View.GONE else View.VISIBLE

            if (arePointsSame) {
                root.tv_common_points.text = point1.formatDecimal(2)
                root.imageView4.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_team_compare_both_equal))
            }
            root.tv_player_1_points.text = point1.formatDecimal(2)

            root.tv_player_2_points.text = point2.formatDecimal(2)

            // The icon points to the higher side; equal points set the neutral icon again.
            if (point1 > point2) {
                root.imageView4.setImageResource(R.drawable.ic_team_compare_left_win)
            } else if (point1 < point2) {
                root.imageView4.setImageResource(R.drawable.ic_team_compare_right_win)
            } else {
                root.imageView4.setImageResource(R.drawable.ic_team_compare_both_equal)
            }

            // Works back to the base score before the multiplier: a captain's points are divided
            // by 2 and a vice-captain's by 1.5. For example, 90 gives 45.00x2 and 60 gives
            // 40.00x1.5.
            val captinPoint1 = point1 / 2
            val viceCaptainPoint1 = point1 / 1.5

            // Both players of a row hold the same role, so the second player's role is checked here
            root.tv_player_data.text = when {
                // A base that formats to "0" gives empty text, which hides the line below.
                playerTeam2.isCaptain() -> if (captinPoint1.formatDecimal(2) != "0") "${captinPoint1.formatDecimal(2)}x2" else ""
                playerTeam2.isViceCaptain() && viceCaptainPoint1.formatDecimal(2) != "0" -> "${viceCaptainPoint1.formatDecimal(2)}x1.5"
                else -> ""
            }
            // Replaces the visibility set earlier: the line shows only when it has text and the
            // points differ.
            root.tv_player_data.isVisible = root.tv_player_data.text.isNotEmpty() && arePointsSame.not()

            val captinPoint2 = point2 / 2
            val viceCaptainPoint2 = point2 / 1.5

            root.tv_player_2_data.text = when {
                playerTeam2.isCaptain() -> if (captinPoint2.formatDecimal(2) != "0") "${captinPoint2.formatDecimal(2)}x2" else ""
                playerTeam2.isViceCaptain() && viceCaptainPoint2.formatDecimal(2) != "0" -> "${viceCaptainPoint2.formatDecimal(2)}x1.5"
                else -> ""
            }
            root.tv_player_2_data.isVisible = root.tv_player_2_data.text.isNotEmpty() && arePointsSame.not()
        }
    }

    /**
     * The callbacks from here on have empty bodies except onStatus, which is the only one that
     * reacts to a failed fetch.
     */
    override fun onSeasonPoints(response: ResSeasonPoints) {}
    override fun onVenueStats(venueStatsResponse: ResVenueStats) {}
    override fun onGenericError(switchTeamResponse: BaseResponse) {}
    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}
    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {}
    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {}
    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}
    override fun onPlayerScore(resScore: ResPlayerScore) {}
    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}
    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {}
    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {}
    override fun onJsonResult(response: JsonObject) {}
    override fun onStatus(code: Int, subCode: Int, message: String?) {
        // Hides the indicator that requestUserTeam showed and shows the message, or an empty
        // snackbar text when there is none.
        hideProgress()
        showErrorSnackbar(message.orEmpty())
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {}
    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {}
    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}
    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {}
    override fun onLeaderboard(response: ResLeaderboard) {}
    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}
    override fun onLeaderboardList(response: ResLeaderboard) {}
    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {}
    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {}
    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {}
    override fun onJsonPayload(pointSystem: JsonObject) {}
    override fun onMyTeam(team: ResMyTeam?) {}
    override fun onEmpty() {}
    override fun onContestCount(count: TeamContestCount?) {}
    override fun onMatch(model: MatchModel?) {}
    override fun onExpertTeam(team: ExpertTeam?) {}
    override fun onExpertFilters(filters: ResExpertFilters?) {}
}
