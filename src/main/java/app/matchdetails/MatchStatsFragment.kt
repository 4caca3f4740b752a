/*
 * Shows three match statistics panels (venue with pitch and weather, head-to-head history, and
 * each team's recent results) for the match passed in the fragment arguments. initTasks builds a
 * MatchDetailPresenter with this fragment as its callback and starts three fetches. Each answer
 * comes back through onVenueStats, onHeadToHead or onRecentResults, and status codes come back
 * through onStatus. The three no-data flags are shared by all of these, and the full-screen
 * no-data layout appears only once all three are set. A swipe refresh clears the flags, shows the
 * panels again and repeats the same three fetches; every other callback is left empty.
 */
package app.matchdetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks.MatchDetailCallbacks
import app.contest.privateleague.MatchDetailPresenter
import app.image.load
import com.fantasy.sg11.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonObject
import com.tornera.fantasy.PITCH_CONDITION
import com.tornera.fantasy.WEATHER
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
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
import com.tornera.fantasy.helper.custom.CircularImageView

/**
 * Acts as the callback target for MatchDetailPresenter and as its own swipe-refresh listener, so
 * one object both starts fetches and renders their results.
 */
class MatchStatsFragment : BaseFragment2(), MatchDetailCallbacks,
    SwipeRefreshLayout.OnRefreshListener {
    /** The view of that id in this fragment's view (the name the Java listeners use). */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    companion object {
        // Fallback progress-bar maximum (0) when the head-to-head list is null.
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read lazily from the fragment arguments, so it throws if arguments are missing or the stored
     * value is not a MatchModel; first touched in initTasks.
     */
    val matchModel by lazy {
        requireArguments().getSerializable("14") as MatchModel
    }
    /**
     * Doubles as the cache key returned by getCacheKey.
     */
    private val tagName = MatchStatsFragment::class.java.simpleName
    private val itemList = ArrayList<Any>()
    private val flag by lazy {
        requireArguments().getString("15", "")
    }

    /**
     * Set only in initTasks; onRefresh relies on it, which is safe because the refresh listener is
     * also attached in initTasks after this assignment.
     */
    private lateinit var matchDetailModel: MatchDetailPresenter

    /**
     * One flag per panel, set when that panel is hidden for lack of data; updateNoDataLayout needs
     * all three true, and onRefresh resets them.
     */
    private var noVenueData = false
    private var noRecentData = false
    private var noHeadToHeadData = false

    /**
     * Inflates the same layout that getLayoutId reports.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_stats, container, false)
    }

    /**
     * Creates the presenter before any fetch so its callbacks have a target, then requests all
     * three panels in parallel; their callbacks may arrive in any order.
     */
    override fun initTasks() {
        matchDetailModel = MatchDetailPresenter(this)
        // With a null matchId no fetch starts and no callback arrives, so the panels keep their
        // layout defaults and the no-data flags stay false.
        matchModel.matchId?.let { matchDetailModel.fetchVenueStats(it) }
        matchModel.matchId?.let { matchDetailModel.fetchHeadToHead(it) }
        matchModel.matchId?.let { matchDetailModel.fetchRecentResults(it) }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_match_stats).setOnRefreshListener(this)
    }

    /**
     * Fills the venue panel from the response, mapping pitch and weather codes to a label and
     * icon, then sizes the pacer and spinner wicket bars by weight.
     */
    @SuppressLint("SetTextI18n")
    override fun onVenueStats(venueStatsResponse: ResVenueStats) {
        // A null payload hides the venue panel but does not return; the rest of the method still
        // runs, and every field below falls back to an empty string, the fallback weight of 1, or
        // the template text.
        if (venueStatsResponse.data == null) {
            noVenueData = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_bg_white).visibility = View.GONE
            updateNoDataLayout()
        }

        // The venue name comes from the match model, not from this response.
        requireView().findViewById<TextView>(R.id.tv_venue_name).text = "${matchModel.sVenue}"

        // The pitch code is matched against PITCH_CONDITION constant names; the pace-bowling text
        // is shown only when no constant matches.
        val pitchCond: String = venueStatsResponse.data?.oPitch?.pitchCondition ?: ""
        val pitchCondName: String = venueStatsResponse.data?.oPitch?.paceBowlingCondition ?: ""

        // For example, a code of "GP" shows the GP label with the green-pitch icon, while an
        // unknown or empty code shows the pace-bowling text with the generic icon.
        when {
            pitchCond == PITCH_CONDITION.FTP.name -> {
                requireView().findViewById<TextView>(R.id.tv_pitch_type).text = PITCH_CONDITION.FTP.label
                requireView().findViewById<ImageView>(R.id.iv_pitch).setImageResource(R.drawable.ic_pitch_flat_track)
            }
            pitchCond == PITCH_CONDITION.FB.name -> {
                requireView().findViewById<TextView>(R.id.tv_pitch_type).text = PITCH_CONDITION.FB.label
                requireView().findViewById<ImageView>(R.id.iv_pitch).setImageResource(R.drawable.ic_pitch_fast_b)
            }
            pitchCond == PITCH_CONDITION.GP.name -> {
                requireView().findViewById<TextView>(R.id.tv_pitch_type).text = PITCH_CONDITION.GP.label
                requireView().findViewById<ImageView>(R.id.iv_pitch).setImageResource(R.drawable.ic_pitch_green)
            }
            // SB and SND share the same slow/spin icon and differ only in label.
            pitchCond == PITCH_CONDITION.SB.name -> {
                requireView().findViewById<TextView>(R.id.tv_pitch_type).text = PITCH_CONDITION.SB.label
                requireView().findViewById<ImageView>(R.id.iv_pitch).setImageResource(R.drawable.ic_pitch_spin_slow)
            }
            pitchCond == PITCH_CONDITION.SND.name -> {
                requireView().findViewById<TextView>(R.id.tv_pitch_type).text = PITCH_CONDITION.SND.label
                requireView().findViewById<ImageView>(R.id.iv_pitch).setImageResource(R.drawable.ic_pitch_spin_slow)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_pitch_type).text = pitchCondName
                requireView().findViewById<ImageView>(R.id.iv_pitch).setImageResource(R.drawable.ic_pitch_generic)
            }
        }

        // Same scheme as the pitch: weatherDesc is matched against WEATHER constant names, and the
        // free-text weather field is used only in the else branch.
        val wCond: String = venueStatsResponse.data?.oWeather?.weatherDesc ?: ""
        val wCondName: String = venueStatsResponse.data?.oWeather?.weather ?: ""

        // Several codes reuse one drawable: TWR, MR, LS and HR all use the heavy-rain icon, and SC
        // and FOG share the fog icon.
        when {
            wCond == WEATHER.BC.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.BC.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_broken_clouds)
            }
            wCond == WEATHER.SMOKE.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.SMOKE.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_smoke)
            }
            wCond == WEATHER.CS.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.CS.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_clear_sky)
            }
            wCond == WEATHER.FC.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.FC.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_few_clouds)
            }
            wCond == WEATHER.SC.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.SC.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_sc_fog)
            }
            wCond == WEATHER.TWR.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.TWR.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_heavy_rain)
            }
            wCond == WEATHER.HZ.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.HZ.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_haze)
            }
            wCond == WEATHER.OC.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.OC.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_overcast_clouds)
            }
            wCond == WEATHER.LR.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.LR.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_kight_rain)
            }
            wCond == WEATHER.MIST.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.MIST.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_mist)
            }
            wCond == WEATHER.FOG.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.FOG.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_sc_fog)
            }
            wCond == WEATHER.MR.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.MR.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_heavy_rain)
            }
            wCond == WEATHER.LS.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.LS.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_heavy_rain)
            }
            wCond == WEATHER.HR.name -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = WEATHER.HR.label
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_heavy_rain)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_weather_type).text = wCondName
                requireView().findViewById<ImageView>(R.id.iv_weather).setImageResource(R.drawable.ic_w_generic)
            }
        }

        // Header text is built from a string resource with the match format as its argument.
        requireView().findViewById<TextView>(R.id.tv_recent_record_type).text = getString(R.string.in_last_5_matches, matchModel?.matchFormat)
        // Kotlin string templates render a null value as the text "null", which these counts show
        // when the payload or the field is null.
        requireView().findViewById<TextView>(R.id.tv_avg_runs_text).text = "${venueStatsResponse.data?.nAvgRuns}"
        requireView().findViewById<TextView>(R.id.tv_pacers_count).text = "${venueStatsResponse.data?.nTotal5MatchPacerWickets}"
        requireView().findViewById<TextView>(R.id.tv_spinners_count).text = "${venueStatsResponse.data?.nTotal5MatchSpinnerWickets}"
        requireView().findViewById<TextView>(R.id.tv_total_wickets_count).text = "${venueStatsResponse.data?.nTotal5MatchWickets}"

        // A null wicket count falls back to a weight of 1, not 0, so a missing value still gives
        // its bar some width.
        val pacersCount: Float = venueStatsResponse.data?.nTotal5MatchPacerWickets?.toFloat() ?: 1F
        val spinnerCount: Float = venueStatsResponse.data?.nTotal5MatchSpinnerWickets?.toFloat() ?: 1F

        // Both bars get equal weight when neither bowling type has taken a wicket
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_pacers_count).layoutParams =
            LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                if (pacersCount == 0F && spinnerCount == 0F) 1F else pacersCount)

        // Weights 6 and 2 split the row 75% to 25%. If both are 0, each gets weight 1 and the row
        // is split in half. If only one is 0, that bar gets no width.
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_spinners_count).layoutParams =
            LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                if (spinnerCount == 0F && pacersCount == 0F) 1F else spinnerCount)

        // Ends the pull-to-refresh spinner; onStatus does the same on the error path.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_match_stats)?.isRefreshing = false
    }

    /**
     * Counts wins per team, draws and no-results over the head-to-head match list, and shows each
     * count as text and as a progress bar whose maximum is the number of matches.
     */
    @SuppressLint("SetTextI18n")
    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {

        val model = headToHeadStatsRes.data
        // A null or empty list hides the panel and marks it as lacking data, but the counters
        // below still run over nothing and show zeros.
        if (model.isNullOrEmpty()) {
            noHeadToHeadData = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_head_to_head).visibility = View.GONE
            updateNoDataLayout()
        }

        requireView().findViewById<TextView>(R.id.tv_head_to_head_last_results)
            .text = getString(R.string.results_in_last_3_years_s, matchModel?.matchFormat)

        // With a null list this shows the text "null"; an empty list shows 0.
        requireView().findViewById<TextView>(R.id.tv_head_matches).text = "${model?.size}"
        requireView().findViewById<TextView>(R.id.tv_home_team_won).text = getString(R.string.s_won, matchModel?.teamA?.teamShortName)
        requireView().findViewById<TextView>(R.id.tv_away_team_won).text = getString(R.string.s_won, matchModel?.teamB?.teamShortName)

        // All four bars share the same maximum, so each progress value reads as a share of all
        // listed matches.
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_home_team_win).max =
            model?.size ?: DEFAULT_INDEX
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_away_team_win).max =
            model?.size ?: DEFAULT_INDEX
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_tiw_draw).max =
            model?.size ?: DEFAULT_INDEX
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_no_result).max =
            model?.size ?: DEFAULT_INDEX

        //Home & Away team progress calculations
        var teamAWinCount = 0
        var teamBWinCount = 0
        var drawCount = 0
        var abandonCount = 0
        // A win counts for a team whether it played home or away, matched by team id. For example,
        // three matches where team A won once at home, team B won once away, and one match had
        // both bWinner false and was not cancelled give counts of 1, 1, 1 and 0.
        model?.forEach {

            //Logic for home team
            if (it?.oHomeTeam?.iTeamId == matchModel?.teamA?.teamId) {
                if (it?.oHomeTeam?.bWinner == true) {
                    teamAWinCount++
                }
            }
            // A match where teamA and teamB carry the same id would be counted for both; ids are
            // compared as given.
            if (it?.oAwayTeam?.iTeamId == matchModel?.teamA?.teamId) {
                if (it?.oAwayTeam?.bWinner == true) {
                    teamAWinCount++
                }
            }


            //Logic for away team
            if (it?.oHomeTeam?.iTeamId == matchModel?.teamB?.teamId) {
                if (it?.oHomeTeam?.bWinner == true) {
                    teamBWinCount++
                }
            }
            if (it?.oAwayTeam?.iTeamId == matchModel?.teamB?.teamId) {
                if (it?.oAwayTeam?.bWinner == true) {
                    teamBWinCount++
                }
            }

            //Logic for draw scenario
            if (it?.oAwayTeam?.bWinner == false) {
               // A draw needs both bWinner values to be exactly false, so a null flag on either
               // side counts as neither a draw nor a win, and cancelled matches are never counted
               // as draws.
               if (it?.oHomeTeam?.bWinner == false && it?.eStatus != MatchStatus.Cancel.value) {
                   drawCount++
               }
            }

            //Logic for no result scenario
            if (it?.eStatus == MatchStatus.Cancel.value) {
                // Cancelled matches are counted here on status alone, even if a bWinner flag is
                // set.
                abandonCount++
            }
        }

        // Text and bar are written in pairs so each bar matches the count shown next to it.
        requireView().findViewById<TextView>(R.id.tv_home_team_win_count).text = "$teamAWinCount"
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_home_team_win).progress = teamAWinCount
        requireView().findViewById<TextView>(R.id.tv_away_team_win_count).text = "$teamBWinCount"
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_away_team_win).progress = teamBWinCount
        requireView().findViewById<TextView>(R.id.tv_tiw_draw_count).text = "$drawCount"
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_tiw_draw).progress = drawCount
        requireView().findViewById<TextView>(R.id.tv_no_result_count).text = "$abandonCount"
        requireView().findViewById<LinearProgressIndicator>(R.id.pb_no_result).progress = abandonCount

        // Ends the refresh spinner once this panel is filled.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_match_stats)?.isRefreshing = false
    }

    /**
     * Shows each team's flag, name and last five results as a status strip, plus an expandable
     * list of full recent matches per team.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {
        val data = recentResultsStatsRes.data
        val teamA = data?.aTeamA
        val teamB = data?.aTeamB

        // The panel is hidden only when the payload is null or both team lists are empty; one
        // non-empty list keeps it visible, and the method goes on rendering in every case.
        if (data == null || (teamA.isNullOrEmpty() && teamB.isNullOrEmpty())) {
            noRecentData = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_most_recent_match).visibility = View.GONE
            updateNoDataLayout()
        }

        // Both flags use the same placeholder drawable and the same trailing arguments.
        requireView().findViewById<CircularImageView>(R.id.iv_home_team_flag).load(matchModel?.teamA?.teamImage, R.drawable.ic_left_team_placeholder, false, 10)
        requireView().findViewById<CircularImageView>(R.id.iv_away_team_flag).load(matchModel?.teamB?.teamImage, R.drawable.ic_left_team_placeholder, false, 10)
        requireView().findViewById<TextView>(R.id.tv_home_team_name).text = matchModel?.teamA?.teamShortName
        requireView().findViewById<TextView>(R.id.tv_away_team_name).text = matchModel?.teamB?.teamShortName

        // A team with at least one result gets the inactive tint on its expand arrow; a team with
        // none gets white.
        val enableArrowHome = teamA?.isNotEmpty() == true
        val enableArrowAway = teamB?.isNotEmpty() == true

        requireView().findViewById<ImageView>(R.id.ic_down)
            .setColorFilter(ContextCompat.getColor(requireContext(), if (enableArrowHome) R.color.text_inactive else R.color.white))

        requireView().findViewById<ImageView>(R.id.ic_down_away)
            .setColorFilter(ContextCompat.getColor(requireContext(), if (enableArrowAway) R.color.text_inactive else R.color.white))

        // Padded with empty slots so the status row always shows five matches
        val paddedTeamA = teamA?.toMutableList<ResRecentResultsStats.Data.ATeamA?>() ?: mutableListOf()
        // Pads the strip with null slots up to five. For example, 3 results gain 2 nulls; 7
        // results gain none, because repeat with a negative count runs zero times, so the strip
        // then shows all 7.
        repeat(5 - paddedTeamA.size) { paddedTeamA.add(null) }
        // The status strip for team A is bound by RecentResultBinder and team B's by
        // RecentResultBinder2, both given the padded lists, so the binders receive null items for
        // empty slots.
        requireView().findViewById<RecyclerView>(R.id.rv_matches_status).adapter = ListAdapter(
            R.layout.row_recent_matches_status,
            paddedTeamA,
            RecentResultBinder(this)
        )

        // Same padding for team B, typed to its own item class.
        val paddedTeamB = teamB?.toMutableList<ResRecentResultsStats.Data.ATeamB?>() ?: mutableListOf()
        repeat(5 - paddedTeamB.size) { paddedTeamB.add(null) }
        requireView().findViewById<RecyclerView>(R.id.rv_away_matches_status).adapter = ListAdapter(
            R.layout.row_recent_matches_status,
            paddedTeamB,
            RecentResultBinder2(this)
        )

        // The expanded lists use the unpadded, possibly null, team lists, unlike the status strips
        // above.
        requireView().findViewById<RecyclerView>(R.id.rv_home_expanded_recent_matches).adapter = ListAdapter(
            R.layout.row_recent_matches_expanded,
            teamA,
            TeamABinder(this)
        )

        // The click handler is attached only when there are results, so an empty team's card gets
        // no new listener; any listener set by an earlier call stays in place.
        if (teamA?.isNotEmpty() == true) {
            requireView().findViewById<MaterialCardView>(R.id.card_home_team).setOnClickListener(ClickDispatcher(this, 1))
        }

        if (teamB?.isNotEmpty() == true) {
            // The away card toggles its expanded list inline, while the home card delegates to
            // ClickDispatcher with the value 1.
            requireView().findViewById<MaterialCardView>(R.id.card_away_team).setOnClickListener {
                // Toggles the away team's recent matches between VISIBLE and GONE.
                val recentMatches = requireView().findViewById<RecyclerView>(R.id.rv_away_expanded_recent_matches)
                recentMatches.visibility = if (recentMatches.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }

        // The away expanded adapter is set after its click listener, which is harmless because the
        // listener looks up the RecyclerView only when it is clicked.
        requireView().findViewById<RecyclerView>(R.id.rv_away_expanded_recent_matches).adapter = ListAdapter(
            R.layout.row_recent_matches_expanded,
            teamB,
            TeamBBinder(this)
        )

        // Ends the refresh spinner after the recent-results panel is drawn.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_match_stats)?.isRefreshing = false
    }

    /**
     * Handles status codes from the presenter. Three known codes each hide one panel and set its
     * flag, exactly as an empty response would; any other code only stops the refresh spinner.
     */
    @SuppressLint("SetTextI18n")
    override fun onStatus(status: Int, flag: Int, message: String?) {
        // The callback can arrive after the view is destroyed; without this return, the
        // requireView calls below would throw.
        view ?: return

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_match_stats)?.isRefreshing = false

        // 112 hides the venue panel, 113 the head-to-head panel and 114 the recent-results panel;
        // the order of cases does not matter.
        when (status) {
            112 -> {
                noVenueData = true
                requireView().findViewById<ConstraintLayout>(R.id.cl_bg_white)?.visibility = View.GONE
                updateNoDataLayout()
            }

            114 -> {
                noRecentData = true
                requireView().findViewById<ConstraintLayout>(R.id.cl_most_recent_match)?.visibility = View.GONE
                updateNoDataLayout()
            }
            113 -> {
                noHeadToHeadData = true
                requireView().findViewById<ConstraintLayout>(R.id.cl_head_to_head)?.visibility = View.GONE
                updateNoDataLayout()
            }
        }
    }

    /**
     * Only ever shows the no-data layout, never hides it; hiding is left to onRefresh, so the
     * layout stays up until the next refresh.
     */
    private fun updateNoDataLayout() {
        if (noVenueData && noRecentData && noHeadToHeadData) {
            requireView().findViewById<View>(R.id.layout_no_data).visibility = View.VISIBLE
        }
    }

    /**
     * Same layout as inflated in onCreateView.
     */
    override fun getLayoutId(): Int = R.layout.fragment_match_stats

    /**
     * Uses the simple class name, so all instances share one cache key.
     */
    override fun getCacheKey(): String = tagName

    /**
     * Returns null, so no screen name is reported for this fragment.
     */
    override fun getScreenName(): String? = null

    /**
     * Restores every panel and hides the no-data layout before refetching, so each callback
     * decides afresh whether to hide its panel.
     */
    override fun onRefresh() {
        requireView().findViewById<View>(R.id.layout_no_data).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_bg_white).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_head_to_head).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_most_recent_match).visibility = View.VISIBLE
        // Flags must be cleared before the fetches; otherwise a stale true flag could make
        // updateNoDataLayout show the no-data layout after only one new failure.
        noVenueData = false
        noRecentData = false
        noHeadToHeadData = false

        // Same three requests as initTasks, again skipped entirely when matchId is null, in which
        // case the spinner is never stopped by a callback.
        matchModel.matchId?.let { matchDetailModel.fetchVenueStats(it) }
        matchModel.matchId?.let { matchDetailModel.fetchHeadToHead(it) }
        matchModel.matchId?.let { matchDetailModel.fetchRecentResults(it) }
    }

    /**
     * An empty list gives an empty string; a single item is returned without a newline.
     */
    fun joinWithNewline(list: List<String>): String {
        return list.joinToString("\n")
    }

    /**
     * Always returns null.
     */
    fun getEmptyCaption(): String? {
        return null
    }

    /**
     * The remaining MatchDetailCallbacks members are required by the interface but have no effect
     * on this screen.
     */
    override fun onPlayerScore(resScore: ResPlayerScore) {}
    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {}
    override fun onMatch(model: MatchModel) {}
    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}
    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {}
    override fun onLeaderboard(response: ResLeaderboard) {}
    override fun onLeaderboardList(response: ResLeaderboard) {}
    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {}
    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {}
    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}
    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}
    override fun onTeamPlayers(response: ResTeamPlayers) {}
    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {}
    override fun onContestCount(count: TeamContestCount) {}
    override fun onMyTeam(team: ResMyTeam) {}
    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}
    override fun onExpertTeam(team: ExpertTeam) {}
    override fun onExpertFilters(filters: ResExpertFilters) {}
    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {}
    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}
    override fun onJsonResult(response: JsonObject) {}
    override fun onGenericError(switchTeamResponse: BaseResponse) {}
    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {}
    override fun onGenericResult(editTeamResponse: BaseResponse) {}
    override fun onEmpty() {}
    override fun onJsonPayload(pointSystem: JsonObject) {}
    override fun onSeasonPoints(response: ResSeasonPoints) {}
}
