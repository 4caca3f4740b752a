/*
 * Runs the screen where the user picks a team for a match, one player role at a time. init reads
 * the match, game category and team from the extras that buildArguments writes, wires the header
 * buttons and back handling, then hands setup to CreateTeamsObserver. The players arrive through
 * onPlayerStats, which groups them by role, restores any preselected players, creates one
 * selection fragment per role and posts the roles to playerRolesLiveData. Moving between roles
 * goes through onPageSelected, which updates the instruction text, tab highlight and Next button,
 * while the sort buttons fan out to the role fragments. selectedCount and the role list are shared
 * state read by back handling, the preview and Next.
 */
package com.tornera.fantasy.main.dashboard.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.DummyPlayerRoleModel
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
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
import com.tornera.fantasy.main.create_team.TeamFilterType
import com.tornera.fantasy.main.dashboard.HomeAct

import kotlinx.android.synthetic.main.act_create_team_1.*
import kotlinx.android.synthetic.main.tab_count_create_team.view.*

import app.base2.BaseActivity
import app.callbacks.MatchDetailCallbacks
import app.lineup.PlayerSelectCallbacks
import app.lineup.SelectTeamPostLineupsFragment
import app.leaderboard.SelectTeamPreLineupsFragment
import app.analytics.ScreenNames
import app.contest.privateleague.MatchDetailPresenter
import app.game.TeamRules
import app.main.BaseUrlHolder
import network.OnWithdrawalCancelListener
import app.image.setUrl
import app.util.FormatUtils
import app.util.ComparatorUtils
import app.util.getTeamRules
import app.teams.roles.CreateTeamClickListener
import app.teams.roles.CreateTeamsObserver
import app.teams.roles.TeamActionClickListener
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct
import com.tornera.fantasy.main.dashboard.more.PointSystemAct
import android.net.Uri

class CreateTeamsAct : BaseActivity(), ViewPager.OnPageChangeListener, MatchDetailCallbacks {


    override fun getDefaultScreenTag(): String = ScreenNames.findScreenName(CreateTeamsAct::class.java)
    /**
     * Kept so the callback can be disabled right before a deliberate exit; while it is enabled,
     * back presses go to handleBackPress instead of leaving.
     */
    var backPressCallback: OnBackPressedCallback? = null
    @JvmField var filterType: TeamFilterType = TeamFilterType.BOTH
    var sortOrder = 0
    var filterMode = 0


    override fun getSessionId(): String = "CreateTeamsAct"

    /**
     * Assigned from the extras in init; being lateinit, any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var matchModel: MatchModel
    lateinit var gameCategory: String
    @JvmField var myTeam: MyTeamModel? = null
    /**
     * Set in onPlayerStats to the role list whose players carry the selection flags; index i is
     * meant to match pager page i, tab i and roleFragments[i]. The Next button, openTeamPreview
     * and onPageSelected all read it.
     */
    @JvmField val playerRolesLiveData = MutableLiveData<ArrayList<PlayerRoleModel>>()
    lateinit var dummyPlayerRoles: ArrayList<DummyPlayerRoleModel>
    /**
     * Created on first access, with this activity passed as its constructor argument.
     */
    val presenter by lazy {
        MatchDetailPresenter(this)
    }

    /**
     * One entry per role, in the same order as the role list; sorting, selection clearing and
     * results for request 121 are forwarded to these.
     */
    @JvmField val roleFragments = ArrayList<PlayerSelectCallbacks>()
    @JvmField val playerRoleNames = ArrayList<String>()
    /**
     * Read by handleBackPress to decide whether to ask before leaving, and by onPageSelected to
     * enable Continue on the last page.
     */
    @JvmField var selectedCount: Int = 0
    @JvmField var teamSize: Int = 0
    @JvmField var animation: Animation? = null


    @JvmField var currentPage = 0
    var pendingPosition = 0
    var lastPosition = 0

    /**
     * Resolved on first access from the same game category extra that init reads; an absent extra
     * becomes an empty string before getTeamRules sees it.
     */
    val gameParams: TeamRules by lazy {
        getTeamRules(intent.extras?.getString("15", "") ?: "")
    }
    /**
     * Filled in onPlayerStats with one tab view per role; onPageSelected indexes it by role
     * position.
     */
    val tabViews = ArrayList<View>()

    /** Selected players per cricket role (tabs 0-3), reported with the team on Next. */
    @JvmField var wkCount = 0
    @JvmField var batsmanCount = 0
    @JvmField var allRounderCount = 0
    @JvmField var bowlerCount = 0

    /**
     * Looks the view up with findViewById on every call.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Writes each role's selected count on its tab as "(n)" and keeps the count of the role on the
     * selected tab.
     */
    fun updateTabCounts(roles: ArrayList<PlayerRoleModel>?) {
        // Only the selected tab's count is stored, and only for positions 0 to 3; for example, tab
        // 2 with 3 players picked sets allRounderCount to 3, while a fifth tab stores nothing.
        val position = tab_create_team.selectedTabPosition
        roles?.getOrNull(position)?.totalSelectedPlayerCount?.let {
            when (position) {
                0 -> wkCount = it
                1 -> batsmanCount = it
                2 -> allRounderCount = it
                3 -> bowlerCount = it
            }
        }
        // Loops over the pager's children rather than the role list; getOrNull and the safe calls
        // skip any index with no role, tab or custom view.
        for (i in 0 until vp_create_team.childCount) {
            roles?.getOrNull(i)?.let { tab_create_team.getTabAt(i)?.customView?.tv_player_count?.text = "(${it.totalSelectedPlayerCount})" }
        }
    }

    /** Shows the players selected so far as one team in the preview. */
    fun openTeamPreview() {
        val team = MyTeamModel()
        // Flattens the selected players of every role into one list, in role order; a null role
        // list or player list counts as empty.
        team.playerList = ArrayList(playerRolesLiveData.value.orEmpty().flatMap { role -> role.players.orEmpty().filter { it.isPlayerSelected } })
        // The team reaches the preview through a static field of TeamPreviewAct, so it has to be
        // set before the launch below.
        TeamPreviewAct.teamList = arrayListOf(team)
        launchActivity(TeamPreviewAct::class.java, TeamPreviewAct.ArgsBuilder.buildArgs(false, gameCategory, matchModel))
    }

    /** The match's fantasy tips post, the page the match screen's tips tab shows. */
    private fun openFantasyTips() {
        // Opened by whichever app handles ACTION_VIEW for this address; init only shows the banner
        // that calls this when postID is not blank.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://tips.example/fantasytips/${matchModel.postID}")))
    }

    /** The experts' teams of this match over the player selection. */
    private fun openExpertTeamDialog() {
        // Created by class name through the fragment factory, so a wrong name fails only at run
        // time. The fragment covers the whole content area and gets this activity's extras
        // unchanged.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, "app.matchdetails.ExpertTeamFragment")
        showFragment(fragment, android.R.id.content, true, paramsBundle = intent.extras)
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance; the sharedState observer in
         * init closes the screen when it is true.
         */
        @JvmField val flagLiveData = MutableLiveData(false)

        /** The flag's value once a team was made or chosen for the contest the user is joining. */
        const val CONTEST_SELECTED = true

        /**
         * Builds the extras bundle for starting this activity.
         */
        fun buildArguments(
            matchModel: MatchModel,
            gameCategory: String,
            selectedPlayers: ArrayList<MyTeamPlayerModel>? = null,
            backupPlayers: ArrayList<*>? = null,
            myTeam: MyTeamModel? = null,
            remainingCredits: Double? = null,
            isEdit: Boolean? = false,
            isJoinedContest: Boolean? = false,
            isJoinedLeague: Boolean? = false,
            leagueCode: String? = null,
            contestCode: String? = null
        ): Bundle {
            // These keys must match the reads in init, gameParams and onPlayerStats. Serializable
            // values are stored even when null, while the double, booleans and codes are written
            // only when non-null; isEdit, isJoinedContest and isJoinedLeague default to false, so
            // they are written unless a caller passes null.
            return Bundle().apply {
                putSerializable("14", matchModel)
                putString("15", gameCategory)
                putSerializable("16", selectedPlayers)
                putSerializable("98", backupPlayers)
                putSerializable("99", myTeam)
                remainingCredits?.let { putDouble("57", it) }
                isEdit?.let { putBoolean("58", it) }
                isJoinedContest?.let { putBoolean("59", it) }
                isJoinedLeague?.let { putBoolean("60", it) }
                leagueCode?.let { putString("26", it) }
                contestCode?.let { putString("64", it) }
            }
        }
    }


    override fun init() {


        // myTeam uses a safe cast, so a missing or differently typed entry leaves it null, whereas
        // the match model is cast directly.
        intent?.extras?.let {
            matchModel = it.getSerializable("14") as MatchModel
            gameCategory = it.getString("15", "")
            myTeam = it.getSerializable("99") as? MyTeamModel
        }


        // The tips banner keeps its layout visibility unless the match has a non-blank post id.
        if (!matchModel.postID.isNullOrBlank()) {
            banner_fantasy_tips.visibility = View.VISIBLE
            banner_fantasy_tips.setOnClickListener {
                openFantasyTips()
            }
        }
        tv_expert_team.visibility =
            if (matchModel.bExpertsApproved) View.VISIBLE else View.GONE
        // teamSize comes from the rules for the game category; dummyPlayerRoles starts empty, with
        // teamSize used only as its initial capacity.
        teamSize = gameParams.totalPlayers
        dummyPlayerRoles = ArrayList(teamSize)
        iv_back?.setOnClickListener {
            handleBackPress()
        }
        ic_team_preview?.setOnClickListener {
            openTeamPreview()
        }
        tv_expert_team.setOnClickListener {
            openExpertTeamDialog()
        }
        // Before the last role page the button just moves forward. With 4 roles on page 2,
        // nextItem is 3 and the pager advances; on page 3, nextItem 4 is not below 4, so the click
        // goes to CreateTeamClickListener instead.
        btn_next?.setOnClickListener {
            val nextItem = vp_create_team.currentItem + 1
            if (nextItem < playerRolesLiveData.value.orEmpty().size) {
                vp_create_team.currentItem = nextItem
            } else {
                CreateTeamClickListener(this, 1).onClick(btn_next)
            }
        }
        iv_player_rule?.setOnClickListener {
            // Request code 117 has no branch in onActivityResult, so whatever this screen returns
            // is not acted on here.
            launchActivityForResult(PointSystemAct::class.java, 117, Bundle())
        }
        iv_clear_team?.setOnClickListener {
            TeamActionClickListener(this, 1).onClick(it)
        }
        btn_team_filter.setOnClickListener {
            CreateTeamClickListener(this, 2).onClick(it)
        }
        btn_selected_by?.setOnClickListener { onSortSelected(it) }
        btn_points?.setOnClickListener { onSortSelected(it) }
        btn_credits?.setOnClickListener { onSortSelected(it) }

        // Runs on each sharedState change; the screen returns RESULT_OK and leaves only when the
        // contest flag is true and it was not started as the root of its task.
        HomeAct.sharedState.observe(this) {
            if (!isTaskRoot && flagLiveData.value == true) {
                setResult(RESULT_OK)
                handleBackNavigation()
            }
        }
        // Intercepts the back press so a started selection can be confirmed before leaving
        val backPressCallback = onBackPressedDispatcher.addCallback {
            handleBackPress()
        }
        this.backPressCallback = backPressCallback
        backPressCallback.isEnabled = true
        tab_create_team.addOnTabSelectedListener(TabChangeListener())
        // Sets up the role pager and the summary observer, then loads the match players.
        CreateTeamsObserver(this, 0).onChanged(null)
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_create_team_1
    }


    /**
     * Goes to the back dispatcher; while backPressCallback is enabled, that routes to
     * handleBackPress, which is why every exit path disables the callback first.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Asks for confirmation before discarding the selected players, otherwise leaves directly.
     */
    fun handleBackPress() {
        // A count above zero means picked players would be lost, so a dialog asks first;
        // confirming disables the callback and calls onBackPressed, which then takes the default
        // back behaviour.
        if (selectedCount > 0) {
            val goBack = this.getString(R.string.go_back_to_team)
            val discardChanges = this.getString(R.string.discard_changes_confirm_text)
            val submit = this.getString(R.string.yes)
            FormatUtils.showConfirmDialog(this,
                goBack,
                discardChanges,
                submit,
                object : OnWithdrawalCancelListener {
                    override fun onConfirm() {
                        backPressCallback?.isEnabled = false
                        this@CreateTeamsAct.onBackPressed()
                    }
                })
        } else {
            backPressCallback?.isEnabled = false
            super.onBackPressed()
        }
    }

    fun getPlayerCountText(
        model: PlayerRoleModel
    ): String {
        // A role with min 3 and max 3 shows "3", while min 1 and max 4 shows "1 - 4", followed by
        // the role's full name.
        return getString(
            R.string.select_number_player,
            if (model.minPlayer == model.maxPlayer) model.minPlayer.toString() else "${model.minPlayer} - ${model.maxPlayer}",
            model.getPlayerRoleFullName(this)
        )


    }


    /**
     * Highlights the chosen sort button and passes the sort type (1 selected by, 2 points, 3 credits)
     * and its direction to every role page.
     */
    fun onSortSelected(view: View) {
        // The state is captured before all three buttons are reset. Tapping the same button again
        // therefore flips its direction, while switching to another button starts it as selected.
        // For example, tapping points twice sends (2, true) and then (2, false).
        val isSelected = view.isSelected
        val leftTeam = findViewById<AppCompatImageView>(R.id.iv_down_selected_by_ascending_descending)
        val middleTeam = findViewById<AppCompatImageView>(R.id.iv_down_points_ascending_descending)
        val endTeam = findViewById<AppCompatImageView>(R.id.iv_down_credits_ascending_descending)
        val btnSelectedBy = findViewById<LinearLayout>(R.id.btn_selected_by)
        val btnPoints = findViewById<RelativeLayout>(R.id.btn_points)
        val btnCredits = findViewById<RelativeLayout>(R.id.btn_credits)
        leftTeam?.visibility = View.INVISIBLE
        middleTeam?.visibility = View.INVISIBLE
        endTeam?.visibility = View.INVISIBLE
        btnSelectedBy.isSelected = false
        btnPoints.isSelected = false
        btnCredits.isSelected = false
        btnSelectedBy.isActivated = false
        btnPoints.isActivated = false
        btnCredits.isActivated = false

        var sortType = 1
        view.isSelected = isSelected.not()
        view.isActivated = true
        if (view == btnSelectedBy) {
            leftTeam?.visibility = View.VISIBLE
        } else if (view == btnPoints) {
            middleTeam?.visibility = View.VISIBLE
            sortType = 2
        } else {
            endTeam?.visibility = View.VISIBLE
            sortType = 3
        }

        // Every role fragment gets the same sort, so pages that are off screen are sorted as well.
        for (fragment in roleFragments) {
            fragment.onPlayerSelectionChanged(sortType, view.isSelected)
        }
    }

    /**
     * Called from onPlayerStats once the roles are posted. A null start time leaves the countdown
     * as it is, and each flag image joins the media base URL with the team's image path.
     */
    fun updateTeamHeaders() {
        matchModel.matchStartTime?.let {
            tv_timer_title.setCountdownTarget(it)
        }
        tv_team1_name.text = matchModel.teamA?.teamShortName
        tv_team2_name.text = matchModel.teamB?.teamShortName
        team_a_flag.setUrl(
            "${BaseUrlHolder.mediaBaseUrl}${matchModel.teamA?.teamImage}",
            R.drawable.ic_right_team_placeholder
        )
        team_flag_two.setUrl(
            "${BaseUrlHolder.mediaBaseUrl}${matchModel.teamB?.teamImage}",
            R.drawable.ic_right_team_placeholder
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 109 passes its result and data up and leaves the screen with the back callback off; 121
        // is forwarded to every role fragment. Other codes, and results that are not OK, do
        // nothing here.
        if (resultCode == RESULT_OK && requestCode == 109) {
            setResult(resultCode, data)
            backPressCallback?.isEnabled = false
            handleBackNavigation()
        } else if (resultCode == RESULT_OK && requestCode == 121) {
            roleFragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Treats the last pager child as the last role. Continue is enabled only when the team is
        // full, so 10 of 11 players leaves it disabled, and earlier pages always keep Next
        // enabled.
        if (position == vp_create_team.childCount - 1) {
            btn_next.text  =getString(R.string.continue_txt)
            btn_next.isEnabled = selectedCount == gameParams.totalPlayers
        } else {
            btn_next.isEnabled = true
            btn_next.text  =getString(R.string.next)
        }
        currentPage = position
        // The instruction text switches to the player range of the role on the new page.
        playerRolesLiveData.value?.get(position)?.let {
            tv_instruction_player_selection.text = getPlayerCountText(it)

        }
        // Skipped until the role fragments exist. The page's fragment is told its selection was
        // cleared, then only the tab at this position is shown as active; tabViews has to hold a
        // view for each role by this point.
        if (roleFragments.size > position) {
            roleFragments[position].onSelectionCleared()
            playerRolesLiveData.value?.forEachIndexed { index, playerRoleModel ->
                if (index == position) {
                    val view = tabViews[index]
                    view.tv_player_count?.isEnabled = true
                    view.tv_player_role?.isSelected = true
                    view.tab_border_card?.isSelected = true
                } else {
                    val view = tabViews[index]
                    view.tv_player_count?.isEnabled = false
                    view.tv_player_role?.isSelected = false
                    view.tab_border_card?.isSelected = false
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    //region Interface Methods

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {
        //Not Required
    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
        //Not Required
    }

    override fun onJsonPayload(pointSystem: JsonObject) {

    }

    override fun onStatus(code: Int, subCode: Int, message: String?) {
        // Progress is hidden for every status; only code 51 shows the message and closes the
        // screen.
        hideProgress()
        when (code) {
            51 -> {
                Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                finishAndHideKeyboard()
            }
        }
    }

    //endregion


    override fun onMatch(team: MatchModel?) {
        //Not Required
    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {
        //Not Required
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
        //Not Required
    }

    override fun onMyTeam(team: ResMyTeam?) {
        //Not Required
    }

    override fun onExpertTeam(resExpertFilters: ExpertTeam?) {
        //Not Required
    }

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
        //Not Required
    }

    override fun onExpertFilters(response: ResExpertFilters?) {
        //Not Required
    }

    override fun onEmpty() {
        //Not Required
    }

    override fun onContestCount(response: TeamContestCount?) {
        //Not Required
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {

    }

    override fun onGenericError(switchTeamResponse: BaseResponse) {

    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {

    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {

    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
        //Not Required

    }

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {
       //Not Required
    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {
        //Not Required
    }

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {
        //Not Required
    }

    override fun onLeaderboard(response: ResLeaderboard) {
        //Not Required
    }

    override fun onLeaderboardList(response: ResLeaderboard) {
        //Not Required
    }

    override fun onPlayerScore(resScore: ResPlayerScore) {
        //Not Required
    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {
        //Not Required
    }

    override fun onSeasonPoints(response: ResSeasonPoints) {
        //Not Required
    }

    /**
     * Builds the whole selection screen from the stats response, and is expected to run once per
     * screen. The unchecked cast trusts that the selected-players extra holds MyTeamPlayerModel
     * entries.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {
        val playerRoleList = playerStatsResponse.data?.playerRoleList
        if (playerRoleList.isNullOrEmpty().not()) {
            // Each role's players are rebuilt from the flat player list by matching playerRole to
            // roleName; a player whose role matches no role is left out of every page.
            playerStatsResponse.data!!.playerRoleList!!.forEach {
                it.players = ArrayList()
                it.players!!.addAll(playerStatsResponse.data!!.players!!.filter { player ->
                    player.playerRole == it.roleName
                })
            }
            val list = playerStatsResponse.data!!.playerRoleList!!
            val playerSelected: ArrayList<MyTeamPlayerModel>? =
                if (intent?.extras?.getSerializable("16") != null)
                    intent?.extras?.getSerializable("16") as ArrayList<MyTeamPlayerModel>
                else null
            // Players passed in the selected-players extra are matched by playerId and marked
            // selected with their captain and vice-captain flags; ids found in no role are
            // skipped.
            if (playerSelected != null) {
                val playerSelectedIds = playerSelected.map {
                    it.playerId
                }
                for (roleModel in list) {
                    val players = roleModel.players?.filter { it.playerId in playerSelectedIds }
                    players?.forEach { playerModel ->
                        playerSelected.forEach {
                            if (it.playerId == playerModel.playerId) {
                                playerModel.isPlayerSelected = true
                                playerModel.captain = it.captain
                                playerModel.viceCaptain = it.viceCaptain
                            }
                        }
                    }
                }
            }

            list.forEachIndexed { index, model ->
                var selectedArgument =
                    Bundle().apply {
                        putString("15", gameCategory)
                        putSerializable("21", model.roleName)
                        putSerializable("14", matchModel)
                        putSerializable("99", myTeam)
                    }

                // Roles get the post-lineups fragment once the match's lineups are out, and the
                // pre-lineups one otherwise.
                val fragment: PlayerSelectCallbacks =
                    if (matchModel.lineupsOut)
                        SelectTeamPostLineupsFragment()
                    else
                        SelectTeamPreLineupsFragment()
                // Each fragment gets its game category, role, match and team through
                // onRestoreState, not through fragment arguments.
                fragment.onRestoreState(selectedArgument)
                roleFragments.add(fragment)
                playerRoleNames.add(model.roleName?.name.orEmpty())
            }
            // list[0] cannot fail here, because this branch runs only for a non-empty role list.
            val firstRole = list[0]
            tv_instruction_player_selection.text = getPlayerCountText(firstRole)
            playerRolesLiveData.value = list
            vp_create_team.adapter?.notifyDataSetChanged()
            // Keeping as many off-screen pages as there are roles keeps every role page alive, so
            // sorting and result forwarding reach pages that are not visible.
            vp_create_team.offscreenPageLimit = list.size
            updateTeamHeaders()

            // Each tab gets its own inflated view labelled with the role name; getTabAt returns
            // null for an index with no tab, and that view is then only stored in tabViews.
            playerRolesLiveData.value?.forEachIndexed { index, playerRoleModel ->
                val tabView = LayoutInflater.from(this).inflate(R.layout.tab_count_create_team, null)
                val playerRoleView: MaterialTextView = tabView.findViewById(R.id.tv_player_role)
                tabViews.add(index, tabView)
                playerRoleView.text = playerRoleNames[index]
                tab_create_team.getTabAt(index)?.customView = tabView
            }
            playerStatsResponse.data!!.playerRoleList

        } else {
            // An empty or missing role list ends the screen with an error message instead of
            // building pages.
            Toast.makeText(
                applicationContext,
                getString(R.string.empty_player_role_list_error),
                Toast.LENGTH_LONG
            ).show()
            finishAndHideKeyboard()

        }
        // Progress is hidden on both branches.
        hideProgress()
    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {
       //Not Required
    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {
       //Not Required
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {
       //Not Required

    }

    override fun onJsonResult(response: JsonObject) {
       //Not Required
    }

    /**
     * Registered on the tab layout in init; each of its callbacks has an empty body, so tab
     * changes here cause no extra work beyond the TabLayout's own handling.
     */
    class TabChangeListener : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

}
