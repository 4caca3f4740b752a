/*
 * Lets the user pick backup players for a fantasy team, with one pager page per player role, and
 * saves them in the order they were picked. init reads the match and team from the intent extras,
 * wires the buttons and back handling, and then calls setUpRolePages, which builds the pager and
 * asks MatchDetailPresenter for player stats. onPlayerStats splits the players by role, hides
 * already-chosen players, restores earlier backups into selectedPlayerIds, and creates one
 * SelectTeamPreLineupsFragment and one tab per role. roleListLiveData drives the change count and
 * the tab counts. The next button walks through the pages; on the last page saveBackups posts the
 * list, and onGenericSuccess then returns the team id and finishes.
 */
package com.tornera.fantasy.main.dashboard.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.base2.BaseActivity
import app.api.ApiCallback
import app.callbacks.MatchDetailCallbacks
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.DummyBackUpPlayer
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
import com.tornera.fantasy.api.model.match_details.request.ReqBackupTeam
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
import com.tornera.fantasy.main.dashboard.HomeAct
import app.util.showConfirmDialog
import kotlinx.android.synthetic.main.activity_backup_player.*
import kotlinx.android.synthetic.main.tab_count_create_team.view.*
import app.leaderboard.SelectTeamPreLineupsFragment
import network.OnWithdrawalCancelListener
import app.contest.privateleague.MatchDetailPresenter
import app.analytics.ScreenNames
import utils.parseGameCategory
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base2.TabPagerAdapter
import com.tornera.fantasy.api.model.match_details.request.ReqBackupPlayers

class BackupPlayerAct : BaseActivity(), ViewPager.OnPageChangeListener, MatchDetailCallbacks {
    /**
     * Role names in page order. They share indexes with fragments and tabViews and are handed to
     * the pager adapter as titles.
     */
    val roleNames = arrayListOf<String>()
    /**
     * One page per role, filled in onPlayerStats. The pager adapter holds this same list instance.
     */
    val fragments = arrayListOf<SelectTeamPreLineupsFragment>()
    override fun getSessionId(): String = "BackupPlayerAct"

    override fun getDefaultScreenTag(): String? = ScreenNames.findScreenName(BackupPlayerAct::class.java)
    /**
     * Parsed from the same extra "15" that init stores unparsed in gameCategory.
     */
    private val gameCategoryType by lazy {
        (intent.extras?.getString("15", "") ?: "").parseGameCategory()
    }
    lateinit var gameCategory: String
    lateinit var matchModel: MatchModel
    var myTeam: MyTeamModel? = null
    lateinit var teamId: String

    val roleListLiveData = MutableLiveData<ArrayList<PlayerRoleModel>>()
    override fun getLayoutResId() = R.layout.activity_backup_player

    var selectedTabPosition = 0

    val matchDetailPresenter by lazy { MatchDetailPresenter(this) }

    /**
     * matchModel, gameCategory and teamId are lateinit and are only set when extras exist.
     * setUpRolePages reads matchModel right after, so the launching intent must carry them.
     */
    override fun init() {
        intent?.let {
            if (it.extras != null) {
                matchModel = it.extras!!.getSerializable("14") as MatchModel
                gameCategory = it.extras!!.getString("15", "")
                teamId = it.extras!!.getString("26", "")
                // The as? cast leaves myTeam null when extra "99" is missing or holds another
                // type.
                myTeam = it.extras!!.getSerializable("99") as? MyTeamModel
            }
        }
        iv_back?.setOnClickListener {
            onBackPressedConfirm()
        }

        ic_team_preview?.setOnClickListener {
        }
        btn_next?.setOnClickListener {
            // Index of the last page. With four roles it is 3: pages 0 to 2 advance, and page 3
            // saves. With no adapter it is -1, so the button only tries to advance.
            val count = (vp_backup_team.adapter?.count ?: 0) - 1
            if (vp_backup_team.currentItem != count) {
                vp_backup_team.setCurrentItem(vp_backup_team.currentItem + 1, true)
            } else {
                saveBackups()
            }
        }


        iv_player_rule?.setOnClickListener {
        }
        btn_selected_by?.setOnClickListener {
            selectSortOption(it)
        }

        btn_points?.setOnClickListener {
            selectSortOption(it)
        }
        btn_credits?.setOnClickListener {
            selectSortOption(it)
        }
        setUpRolePages()

        // Back presses go through onBackPressedConfirm. The callback is kept in backCallback so it
        // can be disabled before onBackPressed is called; otherwise that call would be routed
        // straight back here.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedConfirm()
            }
        }.also { backCallback = it })
        backCallback?.isEnabled = true

        // This listener is added after setUpRolePages has already selected tab 0, so onPlayerStats
        // shows the first tab's indicator by hand.
        tab_create_team.addOnTabSelectedListener(TabIndicatorListener())
    }

    /**
     * Relabels the next button, clears the selection state on the page now shown, and highlights
     * only that page's tab view. The last-page check compares against the pager's child view count
     * minus one, not the adapter count.
     */
    override fun onPageSelected(position: Int) {
        val pagerAdapter =
            vp_backup_team.childCount - 1
        if (position == pagerAdapter) {
            btn_next.text = getString(R.string.continue_txt)
            btn_next.isEnabled = true
        } else {
            btn_next.isEnabled = true
            btn_next.text = getString(R.string.next)
        }
        selectedTabPosition = position
        // A page can be selected before onPlayerStats has added fragments; in that case there is
        // nothing to update.
        if (fragments.size <= position) return
        fragments[position].onSelectionCleared()
        // tabViews is indexed like the role list, so this relies on the tab views inflated in
        // onPlayerStats.
        roleListLiveData.value?.forEachIndexed { index, playerRoleModel ->
            val item = tabViews[index]

            if (index == position) {
                val title = item.tv_player_count
                val name = item.tv_player_role
                val border = item.tab_border_card
                title.isEnabled = true
                name.isSelected = true
                border.isSelected = true
            } else {
                val border = item.tab_border_card
                val title = item.tv_player_count
                val name = item.tv_player_role

                title.isEnabled = false
                name.isSelected = false
                border.isSelected = false
            }
        }
    }

    private var backCallback: OnBackPressedCallback? = null

    /**
     * Leaves at once when changeCount, rebuilt in onRolesChanged, is zero or less; otherwise asks
     * for confirmation first. Both paths disable the callback before onBackPressed so the
     * dispatcher falls through to default handling instead of coming back here.
     */
    fun onBackPressedConfirm() {
        if (changeCount <= 0) {
            backCallback?.isEnabled = false
            onBackPressed()
        } else {
            showConfirmDialog(
                this,
                getString(R.string.go_back_to_team),
                getString(R.string.discard_changes_confirm_text),
                getString(R.string.yes),
                object :
                    OnWithdrawalCancelListener {
                    override fun onConfirm() {
                        backCallback?.isEnabled = false
                        onBackPressed()
                    }
                }
            )
        }
    }

    /**
     * Does nothing when the match has no start time; otherwise points the countdown at it. It is
     * called at setup and again after the stats load.
     */
    fun updateMatchTimer() {
        val matchStartMillis = matchModel.matchStartTime
            ?: return
        tv_timer_title.setCountdownTarget(matchStartMillis)
    }

    /**
     * Sum of totalSelectedPlayerCount across all roles, recomputed on each roleListLiveData
     * change.
     */
    var changeCount = 0

    /**
     * Sorts every page by one of three keys. The clicked button's previous selected state is read
     * before all three buttons are reset, then flipped. Tapping the same button again therefore
     * reverses direction, while a newly tapped button starts selected. Example: tap points gives
     * (2, true), tap points again gives (2, false), then tap credits gives (3, true).
     */
    private fun selectSortOption(it: View) {
        val isSelected = it.isSelected
        iv_down_selected_by_ascending_descending?.visibility = View.INVISIBLE
        iv_down_points_ascending_descending?.visibility = View.INVISIBLE
        iv_down_credits_ascending_descending?.visibility = View.INVISIBLE
        btn_selected_by.isSelected = false
        btn_points.isSelected = false
        btn_credits.isSelected = false
        btn_selected_by.isActivated = false
        btn_points.isActivated = false
        btn_credits.isActivated = false
        it.isSelected = !isSelected
        it.isActivated = true
        val sortBy = when (it) {
            btn_selected_by -> {
                iv_down_selected_by_ascending_descending?.visibility = View.VISIBLE
                1
            }

            btn_points -> {
                iv_down_points_ascending_descending?.visibility = View.VISIBLE
                2
            }

            else -> {
                iv_down_credits_ascending_descending?.visibility = View.VISIBLE
                3
            }
        }
        // Every page gets the same key and direction, so all roles stay sorted alike.
        fragments.forEach { fragment ->
            fragment.onPlayerSelectionChanged(sortBy, it.isSelected)
        }
    }

    override fun onMatchDetailLoaded(matchDetail: ResMatchDetail) {
    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
    }

    override fun onLeaderboardList(leaderboard: ResLeaderboard) {
    }

    override fun onLeaderboard(response: ResLeaderboard) {
    }

    override fun onJoinedPlayersList(joinedMatchPlayers: ResJoinedMatchPlayers) {
    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {
    }


    /**
     * Custom tab views, stored at their role's index.
     */
    private val tabViews = arrayListOf<View>()
    val dummyPlayers = arrayListOf<DummyBackUpPlayer>()
    /**
     * Chosen backup ids in pick order; saveBackups turns each position into a priority.
     */
    val selectedPlayerIds = arrayListOf<String>()
    val selectedPlayers = arrayListOf<MyTeamPlayerModel>()
    /**
     * Builds the role pages from the stats response. If the response has no roles, it shows an
     * error and closes the screen.
     */
    override fun onPlayerStats(playerStats: ResPlayerStats) {
        if (playerStats.data?.playerRoleList.isNullOrEmpty()) {
            Toast.makeText(
                applicationContext,
                getString(R.string.empty_player_role_list_error),
                Toast.LENGTH_LONG
            ).show()
            finishAndHideKeyboard()
            hideProgress()
            return
        }
        // Rebuilds each role's list from the flat player list by matching playerRole to roleName.
        // A player whose role matches no role in the list is left out.
        playerStats.data!!.playerRoleList!!.forEach { role ->
            role.players = arrayListOf()
            role.players!!.addAll(
                playerStats.data!!.players!!.filter { player ->
                    player.playerRole == role.roleName
                }
            )
        }
        // Extra "16" lists players to flag as already chosen, and extra "98" lists earlier backups
        // with priorities. Either extra may be absent.
        val existingPlayers =
            intent?.extras?.getSerializable("16") as ArrayList<MyTeamPlayerModel>?
        val selectedExistingPlayerIds =
            intent?.extras?.getSerializable("98") as ArrayList<ReqBackupTeam>?
        if (existingPlayers != null) {
            val selectedPlayerIds = existingPlayers.map { it.playerId }
            playerStats.data!!.playerRoleList!!.forEach {
                it.players?.filter {
                    selectedPlayerIds.contains(it.playerId)
                }?.forEach { playerAtIndex ->
                    existingPlayers.forEach {
                        if (it.playerId == playerAtIndex.playerId)
                            playerAtIndex.isPlayerSelected = true
                    }
                }
            }
            // Copies each flagged player into its role's previewPlayers, once for each matching
            // entry in extra "16".
            playerStats.data!!.playerRoleList!!.forEach {
                val previewPlayers = it.previewPlayers
                it.players?.filter {
                    selectedPlayerIds.contains(it.playerId)
                }?.forEach { playerAtIndex ->
                    existingPlayers.forEach {
                        if (it.playerId == playerAtIndex.playerId) {
                            playerAtIndex.isPlayerSelected = true
                            previewPlayers?.add(playerAtIndex)
                        }
                    }
                }
            }
        }
        // Drops flagged players from the pickable list, so they cannot be chosen as backups, and
        // gathers the remaining players into selectedPlayers.
        playerStats.data!!.playerRoleList!!.forEach {
            it.players = it.players?.filterNot {
                it.isPlayerSelected
            } as ArrayList<MyTeamPlayerModel>?
            it.players?.let { it1 -> selectedPlayers.addAll(it1) }
        }

        if (selectedExistingPlayerIds != null) {
            val selectedPlayerIds = selectedExistingPlayerIds.sortedBy { it.nPriority }.map { it.iMatchPlayerId }
            val restoredIds = arrayListOf<String>()
            playerStats.data!!.playerRoleList!!.forEach {
                it.players?.filter { selectedPlayerIds.contains(it.playerId) }
                    ?.forEach { playerAtIndex ->
                        playerAtIndex.playerId?.let { restoredIds.add(it) }
                        playerAtIndex.isPlayerSelected = true
                    }
            }
            // Ids from extra "98" with no matching player in any role are dropped, but the
            // remaining ids keep their priority order.
            this@BackupPlayerAct.selectedPlayerIds.addAll(restoredIds.sortedBy { selectedPlayerIds.indexOf(it) })
        }

        // One page per role. Each fragment receives its role, the match and the team through its
        // arguments.
        playerStats.data!!.playerRoleList?.forEachIndexed { index, level ->
            val bundle = Bundle()
            bundle.putString("15", gameCategory)
            bundle.putSerializable("21", level.roleName)
            bundle.putSerializable("14", matchModel)
            bundle.putSerializable("99", myTeam)
            bundle.putBoolean("98", true)
            fragments.add(
                SelectTeamPreLineupsFragment().apply {
                    arguments = bundle
                })
            roleNames.add(level.roleName?.name.orEmpty())
        }

        // Setting the value runs onRolesChanged at once when the observer is active. Its tab-count
        // update is posted, so it runs after the tab views below exist.
        roleListLiveData.value = playerStats.data!!.playerRoleList
        vp_backup_team.adapter?.notifyDataSetChanged()
        // Keeps every role page loaded around the current one, not just the adjacent ones.
        vp_backup_team.offscreenPageLimit = playerStats.data!!.playerRoleList?.size ?: 0

        this@BackupPlayerAct.updateMatchTimer()

        // Inflated after notifyDataSetChanged, so the tabs the adapter created already exist for
        // getTabAt.
        roleListLiveData.value?.forEachIndexed { index, playerRoleModel ->
            LayoutInflater.from(this).inflate(R.layout.tab_count_create_team, null).apply {
                tabViews.add(index, this)
                val name = findViewById<MaterialTextView>(R.id.tv_player_role)
                name.text = roleNames[index]
                val tab = tab_create_team.getTabAt(index)
                tab?.customView = this
                // The first tab was selected before its custom view existed, so
                // TabIndicatorListener never set this indicator.
                if (index == 0) {
                    val borderCard = findViewById<ImageView>(R.id.indicator)
                    borderCard.visibility = View.VISIBLE
                }
            }
        }

        hideProgress()
    }

    override fun onJsonResult(result: JsonObject) {
    }

    override fun onJsonPayload(pointSystem: JsonObject) {
    }

    /**
     * The save started in saveBackups ends here. backupSaved is posted for observers elsewhere,
     * and the team id is returned to the caller.
     */
    override fun onGenericSuccess(success: BaseResponse) {
        backupSaved.postValue(true)
        val intent = Intent()
        intent.putExtra("26", teamId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onGenericError(switchTeamResponse: BaseResponse) {
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {
    }

    override fun onStatus(
        requestPoint: Int,
        responseCode: Int,
        responseMessage: String?
    ) {
        // Every status callback hides progress and shows the message. Request point 51
        // additionally shows a toast and closes the screen.
        hideProgress()
        showErrorSnackbar(responseMessage ?: "")
        if (requestPoint == 51) {
            Toast.makeText(
                applicationContext,
                responseMessage,
                Toast.LENGTH_LONG
            ).show()
            finishAndHideKeyboard()
        }
    }

    override fun onEmpty() {
    }

    override fun onVenueStats(venueStats: ResVenueStats) {
    }

    override fun onSeasonPoints(response: ResSeasonPoints) {
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {
    }

    override fun onPlayerScore(resScore: ResPlayerScore) {
    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {
    }

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {
    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {
    }

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {
    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {
    }

    override fun onMyTeam(team: ResMyTeam) {
    }

    override fun onContestCount(count: TeamContestCount) {
    }

    override fun onMatch(model: MatchModel) {
    }

    override fun onExpertTeam(team: ExpertTeam) {
    }

    override fun onExpertFilters(filters: ResExpertFilters) {
    }

    /**
     * Only RESULT_OK results are acted on. Code 109 passes the data back and navigates back, 121
     * is forwarded to every page, and 126 closes with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 109) {
            setResult(resultCode, data)
            backCallback?.isEnabled = false
            handleBackNavigation()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            fragments.forEach { fragment ->
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 126) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Calls findViewById on each call; nothing is stored.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    /** Sets up the role pager and the summary observer, then loads the match players. */
    private fun setUpRolePages() {
        // fragments is still empty here, so the limit stays 0 until onPlayerStats sets it to the
        // role count.
        vp_backup_team.enableSwipe = true
        vp_backup_team.offscreenPageLimit = fragments.size
        // The adapter keeps this same list, so the pages added in onPlayerStats show up on refresh.
        @Suppress("UNCHECKED_CAST")
        vp_backup_team.adapter = TabPagerAdapter(supportFragmentManager, fragments as ArrayList<Fragment>, roleNames, true)
        tab_create_team.setupWithViewPager(vp_backup_team)
        vp_backup_team.addOnPageChangeListener(this)
        updateMatchTimer()
        // The observer is attached before the fetch so the first role list from onPlayerStats is
        // delivered to it.
        roleListLiveData.observe(this) { onRolesChanged(it) }
        showProgress()
        // Nothing is fetched when the match has no id.
        matchModel.matchId?.let { matchDetailPresenter.fetchPlayerStats(BackupPlayerAct::class.java, it) }
    }

    /** Counts the chosen backups, redraws the header and each tab's count. */
    private fun onRolesChanged(roles: ArrayList<PlayerRoleModel>?) {
        // Reset to zero first because the sum is rebuilt from scratch on every change.
        changeCount = 0
        roles?.forEach { role ->
            changeCount += role.totalSelectedPlayerCount
            // Next is enabled while the selected tab is the last page.
            if (selectedTabPosition == vp_backup_team.childCount - 1) {
                btn_next.isEnabled = true
            }
        }
        findViewById<TextView>(R.id.tv_match_header).text =
            getString(R.string.eam_a_vs_team_b, matchModel.teamA?.teamShortName, matchModel.teamB?.teamShortName)
        // Posted so it runs after onPlayerStats has inflated tabViews. getOrNull skips any role
        // that has no tab view.
        vp_backup_team.post {
            roles?.forEachIndexed { i, role -> tabViews.getOrNull(i)?.tv_player_count?.text = "(${role.totalSelectedPlayerCount})" }
        }
    }

    /** Saves the chosen backups in the order they were picked (priority 1 first). */
    private fun saveBackups() {
        val backups = ArrayList<ReqBackupTeam>()
        // Priority is the 1-based pick position, so ids [A, B, C] become A=1, B=2, C=3. An empty
        // selection still sends an empty list.
        selectedPlayerIds.forEachIndexed { i, id -> backups.add(ReqBackupTeam(iMatchPlayerId = id, nPriority = i + 1)) }
        showProgress()
        val call = matchDetailPresenter.apiService.services.matchDetailModule!!.addBackUpPlayer(teamId, ReqBackupPlayers(backups))
        call.enqueue(ApiCallback(matchDetailPresenter, 111))
    }

    companion object {
        /**
         * Held in the companion, so it outlives this activity. postValue allows it to be set from
         * any thread.
         */
        val backupSaved = MutableLiveData<Boolean>()
    }

    /**
     * Shows a tab's indicator view when the tab is selected and hides it when the tab is
     * deselected; reselecting a tab changes nothing.
     */
    class TabIndicatorListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.customView?.findViewById<View>(R.id.indicator)?.visibility = View.VISIBLE
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.findViewById<View>(R.id.indicator)?.visibility = View.INVISIBLE
        }

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
