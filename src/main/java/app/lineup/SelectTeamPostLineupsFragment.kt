/*
 * Shows one role's players in three lists and lets the user select or deselect them for a team:
 * announced (show set), substitute (isSubstitute set) and the rest. initTasks reads the role, game
 * category and match from the arguments and takes that role's players from the host activity's
 * LiveData, either CreateTeamsAct or BackupPlayerAct. It then sorts and splits the players and
 * sets up adapters, dividers, a backup-confirmation bottom sheet and a scroll-driven sticky
 * header. A selection change passes canSelectPlayer, which checks team rules across every role,
 * then refreshes the adapters and reassigns the activity's LiveData value. Views are looked up
 * once through viewCache, which is emptied in onDestroyView.
 */
package app.lineup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.game.TeamRules
import app.util.getTeamRules
import com.fantasy.sg11.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.main.PlayerRoles
import com.tornera.fantasy.main.create_team.TeamFilterType
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct

/**
 * The overridden PlayerSelectCallbacks methods refresh, re-sort or re-filter the three section
 * lists; selection itself is changed through togglePlayerSelection and onActivityResult.
 */
class SelectTeamPostLineupsFragment : BaseFragment2(), PlayerSelectCallbacks {

    private val simpleName = SelectTeamPostLineupsFragment::class.java.simpleName
    /**
     * Replaced by the "21" argument when present; it picks which role's players are loaded and
     * which role's maxPlayer limit canSelectPlayer applies.
     */
    var playerRole: PlayerRoles = PlayerRoles.C
    lateinit var gameCategory: String

    lateinit var matchModel: MatchModel
    /**
     * Nullable: when absent, togglePlayerSelection counts the team size as 0 and treats no player
     * as a loaded backup player.
     */
    private var myTeam: MyTeamModel? = null


    lateinit var teamRules: TeamRules

    /**
     * Holds the list object that is the activity LiveData's value, so selection flags changed
     * through playerList are seen here when canSelectPlayer and findUnderfilledRoles count them.
     */
    lateinit var allPlayerRoleList: ArrayList<PlayerRoleModel>
    /**
     * The role's players as taken from the activity, sorted in place; toggling isPlayerSelected on
     * these models changes the activity's data directly.
     */
    private lateinit var playerList: List<MyTeamPlayerModel>
    /**
     * Source for the three section lists in onPlayersLoaded, where it is narrowed to one team when
     * CreateTeamsAct has a team filter.
     */
    private val allPlayers = arrayListOf<MyTeamPlayerModel>()
    /**
     * The three section lists are cleared and refilled in place, never reassigned, and their
     * adapters are notified afterward.
     */
    private val announcedPlayers = arrayListOf<MyTeamPlayerModel>()
    private val substitutePlayers = arrayListOf<MyTeamPlayerModel>()
    private val unannouncedPlayers = arrayListOf<MyTeamPlayerModel>()
    /**
     * Not cancelable; it closes only through the close button, the cancel button, or after the
     * confirm action set in togglePlayerSelection.
     */
    @JvmField var backupDialog: BottomSheetDialog? = null
    private lateinit var backupContentView: View
    /**
     * Maps a view id to the view found once by findChildViewCached; emptied in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId(): Int {
        return R.layout.frag_select_team_post_lineups
    }

    override fun initTasks() {
        // The role is replaced only when the "21" key holds a value; otherwise the default C
        // stays.
        arguments?.getSerializable("21")?.let { playerRole = it as PlayerRoles }
        gameCategory = arguments?.getString("15", "") ?: ""
        // A hard cast, so a missing "14" argument throws here, whereas the "99" team uses a safe
        // cast and may stay null.
        matchModel = arguments?.getSerializable("14") as MatchModel
        myTeam = arguments?.getSerializable("99") as? MyTeamModel
        teamRules = getTeamRules(gameCategory)

        // Any host that is not CreateTeamsAct is cast to BackupPlayerAct, so only these two hosts
        // are supported.
        val players = if (activity is CreateTeamsAct) {
            (activity as CreateTeamsAct).playerRolesLiveData.value?.find { it.roleName == playerRole }?.players
        } else {
            (activity as BackupPlayerAct).roleListLiveData.value?.find { it.roleName == playerRole }?.players
        }
        // Sorts by points, descending, before the split, so every section starts in that order;
        // since the list is the activity's own, the sort reorders it there too.
        if (players != null && players.size > 1) {
            players.sortWith(
                PlayerPointsDescComparator()
            )
        }
        // A missing role or missing LiveData value gives an empty list, so every section tag is
        // hidden below.
        playerList = players ?: arrayListOf()
        allPlayers.addAll(playerList)

        /**Setting up Dialog for backup select*/
        backupDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        // Inflated once; the confirm button's listener is set anew on each toggle that needs
        // confirmation.
        backupContentView = View.inflate(requireContext(), R.layout.dialog_confirmation_backup, null)
        backupDialog?.setContentView(backupContentView)
        backupDialog?.setCancelable(false)
        backupContentView.findViewById<ImageView>(R.id.btn_close)
            .setOnClickListener { backupDialog?.dismiss() }
        backupContentView.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener { backupDialog?.dismiss() }

        // rv_announced
        announcedPlayers.addAll(playerList.filter { it.show })
        // When a section is empty, only its tag is hidden and its list gets no adapter.
        if (announcedPlayers.isEmpty())
            (findChildViewCached(R.id.tv_announced_tag) as TextView).visibility = View.GONE
        else {
            (findChildViewCached(R.id.rv_announced) as RecyclerView?)?.adapter =
                ListAdapter(
                    R.layout.list_item_select_team_pre_lineups, announcedPlayers, PlayerRowBinder(this)
                    , listOf(R.id.ll_main, R.id.iv_player_profile, R.id.iv_info)
                    , PlayerIconClickHandler(this)
                )
        }

        // rv_substitute
        substitutePlayers.addAll(playerList.filter { it.isSubstitute })
        // Substitutes use their own row binder and click handler, unlike the other two sections.
        if (substitutePlayers.isEmpty())
            (findChildViewCached(R.id.tv_substitute_tag) as TextView).visibility = View.GONE
        else {
            (findChildViewCached(R.id.rv_substitute) as RecyclerView?)?.adapter =
                ListAdapter(
                    R.layout.list_item_select_team_pre_lineups, substitutePlayers, PlayerRowBinderB(this)
                    , listOf(R.id.ll_main, R.id.iv_player_profile, R.id.iv_info), PlayerRowClickHandler(this))
        }

        // rv_unannounced
        unannouncedPlayers.addAll(playerList.filterNot { it.show || it.isSubstitute }.toList())
        // Holds players with neither flag; a player with both show and isSubstitute set appears in
        // the announced and the substitute lists.
        if (unannouncedPlayers.isEmpty())
            (findChildViewCached(R.id.tv_unannounced_tag) as TextView).visibility = View.GONE
        else {
            (findChildViewCached(R.id.rv_unannounced) as RecyclerView?)?.adapter =
                ListAdapter(
                    R.layout.list_item_select_team_pre_lineups, unannouncedPlayers, PlayerRowBinderC(this)
                    , listOf(R.id.ll_main, R.id.iv_player_profile, R.id.iv_info)
                    , PlayerCardClickHandler(this)
                )
        }

        // One decoration is shared by all three lists; if the divider drawable is missing, the
        // default divider stays.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        // Non-null casts: all three lists must exist in the layout even when a section is empty.
        listOf(
            findChildViewCached(R.id.rv_announced) as RecyclerView,
            findChildViewCached(R.id.rv_substitute) as RecyclerView,
            findChildViewCached(R.id.rv_unannounced) as RecyclerView
        ).forEach {
            it.addItemDecoration(dividerItemDecoration)
        }

        // Must be set before canSelectPlayer or findUnderfilledRoles runs, as both read this
        // lateinit field.
        allPlayerRoleList = if (activity is CreateTeamsAct) {
            (activity as CreateTeamsAct).playerRolesLiveData.value ?: arrayListOf()
        } else (activity as BackupPlayerAct).roleListLiveData.value ?: arrayListOf()

        (findChildViewCached(R.id.nested_scroll_view) as NestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                val announcedView = findChildViewCached(R.id.rv_announced) as RecyclerView? ?: return@OnScrollChangeListener
                // If any list or label is missing, the listener returns without changing the
                // header.
                val lineSupportView = findChildViewCached(R.id.rv_substitute) as RecyclerView? ?: return@OnScrollChangeListener
                val unannouncedView = findChildViewCached(R.id.rv_unannounced) as RecyclerView? ?: return@OnScrollChangeListener
                // Only each list's first two attached children are checked; getChildAt gives null
                // past the child count, and filterNotNull drops those.
                val availableAnnounced = arrayOf(
                    announcedView.getChildAt(0),
                    announcedView.getChildAt(1)
                ).filterNotNull()
                val availableLineSupport = arrayOf(
                    lineSupportView.getChildAt(0),
                    lineSupportView.getChildAt(1)
                ).filterNotNull()
                val availableUnannounced = arrayOf(
                    unannouncedView.getChildAt(0),
                    unannouncedView.getChildAt(1)
                ).filterNotNull()
                val noLineUpLabel = findChildViewCached(R.id.tv_announced_tag) as TextView? ?: return@OnScrollChangeListener
                val lineSupportLabel = findChildViewCached(R.id.tv_substitute_tag) as TextView? ?: return@OnScrollChangeListener
                val unannouncedLabel = findChildViewCached(R.id.tv_unannounced_tag) as TextView? ?: return@OnScrollChangeListener

                // For each list, take the first checked child whose top is not negative; the
                // smallest of these tops is the row nearest the top, e.g. tops 40, 300 and null
                // give 40.
                val listOfPlayers = arrayOf(
                    availableAnnounced.firstOrNull { it.top >= 0 },
                    availableLineSupport.firstOrNull { it.top >= 0 },
                    availableUnannounced.firstOrNull { it.top >= 0 })
                val playerViewDisplayed = listOfPlayers.filterNotNull().minByOrNull { it.top }?.top

                // Each value is the top of the list's first checked child whose y exceeds its
                // label's height, or -1; playerViewDisplayed is null or at least 0, so -1 never
                // matches.
                val firstAnnouncedVisible =
                    availableAnnounced.firstOrNull { it.y > noLineUpLabel.height }?.top
                        ?: -1
                val firstLineSupportVisible =
                    availableLineSupport.firstOrNull { it.y > lineSupportLabel.height }?.top
                        ?: -1
                val firstUnannouncedVisible =
                    availableUnannounced.firstOrNull { it.y > unannouncedLabel.height }?.top
                        ?: -1
                // Checked in order announced, substitute, unannounced, so on equal tops the
                // earlier section's header wins, and a section with no players is never chosen.
                if (playerViewDisplayed == firstAnnouncedVisible && announcedPlayers.isNotEmpty()) {
                    showStickyHeader(R.drawable.bg_announced, noLineUpLabel.text)
                } else if (playerViewDisplayed == firstLineSupportVisible && substitutePlayers.isNotEmpty()) {
                    showStickyHeader(R.drawable.bg_substitute, lineSupportLabel.text)
                } else if (playerViewDisplayed == firstUnannouncedVisible && unannouncedPlayers.isNotEmpty()) {
                    showStickyHeader(R.drawable.bg_unannounced, unannouncedLabel.text)
                } else {
                    // Reached when no section matches, e.g. when every checked row has scrolled
                    // above the top.
                    showStickyHeader(R.drawable.bg_announced, "No players available")
                }
            })
        // Sets the header before any scroll, with the same section priority as the listener.
        if (announcedPlayers.isNotEmpty()) showStickyHeader(
            R.drawable.bg_announced, (findChildViewCached(R.id.tv_announced_tag) as TextView).text
        )
        else if (substitutePlayers.isNotEmpty()) showStickyHeader(
            R.drawable.bg_substitute, (findChildViewCached(R.id.tv_substitute_tag) as TextView).text
        )
        else if (unannouncedPlayers.isNotEmpty()) showStickyHeader(
            R.drawable.bg_unannounced, (findChildViewCached(R.id.tv_unannounced_tag) as TextView).text
        )
        else
            showStickyHeader(R.drawable.bg_announced, "No players available")

    }


    /**
     * Returns true when the player may be added; the first rule that fails supplies the message
     * shown when showMsg is true.
     */
    fun canSelectPlayer(playerModel: MyTeamPlayerModel, showMsg: Boolean): Boolean {
        // Counts selected players across all roles, not only this fragment's role.
        val totalSelectedPlayers = allPlayerRoleList.sumOf { it.players?.count { it.isPlayerSelected } ?: 0 }
        val roleModel = allPlayerRoleList.find { it.roleName == playerRole }
        val maxPlayerCanBeSelected = roleModel?.maxPlayer ?: 0

        // Counts selections in this role's list only, compared with the role's maxPlayer below.
        val selectedRolePlayers = playerList.count { it.isPlayerSelected }

        // Counts selections in every role whose team sKey equals this player's; a null sKey on
        // both sides also counts as equal.
        val teamWisePlayed = allPlayerRoleList.sumOf { it.players?.count { it.isPlayerSelected && it.team?.sKey == playerModel.team?.sKey } ?: 0 }

        // Credit left out of 100 after subtracting every role's selected credit
        val creditLeft = allPlayerRoleList.fold(100.0) { credit, role -> credit - role.totalSelectedCredit }

        // Rules are checked in order total size, per-team size, role size, then credit; e.g. with
        // totalPlayers 11 and 11 selected, the first message applies whatever the other counts
        // are.
        val msg =
            if (totalSelectedPlayers >= teamRules.totalPlayers) getString(
                R.string.message_max_players_selected, teamRules.totalPlayers
            )
            else if (teamWisePlayed >= teamRules.maxPlayersInTeam) getString(
                R.string.message_max_players_can_select_per_team, teamRules.maxPlayersInTeam
            )
            else if (maxPlayerCanBeSelected <= selectedRolePlayers) {
                // Only a CreateTeamsAct host plays the instruction animation; the message below is
                // built for either host.
                if (showMsg && activity is CreateTeamsAct) {
                    val createTmAct = activity as CreateTeamsAct
                    (createTmAct.findCachedView(R.id.tv_instruction_player_selection) as MaterialTextView)
                        .startAnimation(createTmAct.animation)
                }
                getString(
                    R.string.message_max_players_can_select, maxPlayerCanBeSelected,
                    roleModel?.getPlayerRoleFullName(requireContext()) ?: ""
                )
            } else if (creditLeft < (playerModel.playerPoints ?: 0F)) {
                // Fails when creditLeft is smaller than the player's playerPoints, with null
                // points taken as 0.
                getString(R.string.message_not_enough_credit)
            } else null
        if (msg != null && showMsg) showErrorMessage(msg)
        // Returns true only when no rule failed; the message is built even when showMsg is false
        // but not shown.
        return msg == null
    }


    /**
     * Flips the player's selection if the rules allow it, then refreshes all three lists and the
     * activity's LiveData.
     */
    fun togglePlayerSelection(playerModel: MyTeamPlayerModel) {
        // The whole toggle is skipped when myTeam holds more than 11 players; a null myTeam counts
        // as 0.
        val isWithinPlayerLimit = (myTeam?.playerList?.size ?: 0) <= 11
        // True when myTeam's backup players include this player's id.
        val isLoadedBackupPlayer =
            myTeam?.aBackupPlayers?.any { it.iMatchPlayerId == playerModel.playerId } == true
        // True while the player is currently unselected.
        val isDeselectBackupPlayer = (!playerModel.isPlayerSelected)
        if (isWithinPlayerLimit) {
            if (isLoadedBackupPlayer) {
                if (isDeselectBackupPlayer) {
                    // The listener is replaced on each call, so confirming always acts on the
                    // player of the latest call.
                    backupContentView.findViewById<MaterialButton>(R.id.btn_confirm)
                        .setOnClickListener {
                            // The flip happens only on confirm; it refreshes the lists itself
                            // since the refresh below has already run by then.
                            playerModel.isPlayerSelected = !playerModel.isPlayerSelected
                            onSelectionCleared()
                            updateSelectedPlayersData()
                            backupDialog?.dismiss()
                        }
                    backupDialog?.show()
                } else playerModel.isPlayerSelected = !playerModel.isPlayerSelected
            } else {
                // Unselecting needs no check; selecting must pass canSelectPlayer, which shows its
                // own message on failure.
                if (playerModel.isPlayerSelected || canSelectPlayer(playerModel, true)) {
                    playerModel.isPlayerSelected = !playerModel.isPlayerSelected
                }
            }
            // All three lists are refreshed, because the player may be in any one of them.
            listOf(
                findChildViewCached(R.id.rv_announced) as RecyclerView,
                findChildViewCached(R.id.rv_substitute) as RecyclerView,
                findChildViewCached(R.id.rv_unannounced) as RecyclerView).forEach {
                it.adapter?.notifyDataSetChanged()
            }
            // Runs even when the flip was refused or waits for confirmation.
            updateSelectedPlayersData()
        }
    }

    /**
     * Redraws all three lists from their current data; nothing is re-filtered here.
     */
    override fun onSelectionCleared() {
       listOf(
            findChildViewCached(R.id.rv_announced) as RecyclerView,
            findChildViewCached(R.id.rv_substitute) as RecyclerView,
            findChildViewCached(R.id.rv_unannounced) as RecyclerView).forEach { it.adapter?.notifyDataSetChanged() }
    }

    /**
     * Sorts each section in place with the same mode and direction, then redraws the lists.
     */
    override fun onPlayerSelectionChanged(sortMode: Int, isAscending: Boolean) {
        sortListByMode(sortMode, announcedPlayers, isAscending)
        sortListByMode(sortMode, substitutePlayers, isAscending)
        sortListByMode(sortMode, unannouncedPlayers, isAscending)
        onSelectionCleared()
    }


    /**
     * Handles results for request code 121 by toggling the returned player the same way as a row
     * tap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 0 is Activity.RESULT_CANCELED, which leaves selections unchanged.
        if (resultCode == 0) return
        when (requestCode) {
            121 -> {
                if (data?.hasExtra("90") != null) {
                    // The player id arrives under the "90" extra; a missing extra gives null,
                    // which matches no playerId.
                    val playerId = data.getStringExtra("90")
                    playerList.forEach {
                        // Unselecting is always allowed; selecting needs canSelectPlayer to pass.
                        if (playerId == it.playerId && (it.isPlayerSelected || canSelectPlayer(it, true))) {
                            it.isPlayerSelected = !it.isPlayerSelected
                            // Only the list of the section holding the player is refreshed.
                            if (it.show) (findChildViewCached(R.id.rv_announced) as RecyclerView?)?.adapter?.notifyDataSetChanged()
                            else if (it.isSubstitute) (findChildViewCached(R.id.rv_substitute) as RecyclerView?)?.adapter?.notifyDataSetChanged()
                            else (findChildViewCached(R.id.rv_unannounced) as RecyclerView?)?.adapter?.notifyDataSetChanged()
                            updateSelectedPlayersData()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reassigning the same value makes LiveData notify its active observers so they recompute from
     * the changed flags; the !! throws if the LiveData has no value yet.
     */
    fun updateSelectedPlayersData() {
        if (activity is CreateTeamsAct) {
            val data = (activity as CreateTeamsAct).playerRolesLiveData
            data.value = (activity as CreateTeamsAct).playerRolesLiveData.value!!
        } else {
            val data = (activity as BackupPlayerAct).roleListLiveData
            data.value = (activity as BackupPlayerAct).roleListLiveData.value!!
        }
    }

    /**
     * Sets the text and the background of the sticky header from the given drawable resource.
     */
    fun showStickyHeader(drawable: Int, headerText: CharSequence) {
        (findChildViewCached(R.id.sticky_header) as TextView).text = headerText
        (findChildViewCached(R.id.sticky_header) as TextView).background = ContextCompat.getDrawable(requireContext(), drawable)
    }

    /**
     * Rebuilds the three sections from allPlayers and redraws them.
     */
    override fun onPlayersLoaded() {
        allPlayers.clear()
        if (activity is CreateTeamsAct) {
            val filterType = (activity as CreateTeamsAct).filterType
            when (filterType) {
                // TEAM_A and TEAM_B keep players whose team iTeamId equals the match's team A or
                // team B teamId; any other filter keeps all players.
                TeamFilterType.TEAM_A -> allPlayers.addAll(playerList.filter { it.team?.iTeamId == matchModel.teamA?.teamId })
                TeamFilterType.TEAM_B -> allPlayers.addAll(playerList.filter { it.team?.iTeamId == matchModel.teamB?.teamId })
                else -> allPlayers.addAll(playerList)
            }
        }
        // rv_announced
        announcedPlayers.clear()
        announcedPlayers.addAll(allPlayers.filter { it.show })
        if (announcedPlayers.isEmpty()) (findChildViewCached(R.id.tv_announced_tag) as TextView).visibility = View.GONE
        else {
            (findChildViewCached(R.id.tv_announced_tag) as TextView).visibility = View.VISIBLE
        }
        // rv_substitute
        substitutePlayers.clear()
        substitutePlayers.addAll(allPlayers.filter { it.isSubstitute })
        if (substitutePlayers.isEmpty()) (findChildViewCached(R.id.tv_substitute_tag) as TextView).visibility = View.GONE
        else {
            (findChildViewCached(R.id.tv_substitute_tag) as TextView).visibility = View.VISIBLE
        }
        // rv_unannounced
        unannouncedPlayers.clear()
        // Same split as in initTasks: players with neither show nor isSubstitute.
        unannouncedPlayers.addAll(allPlayers.filter { !(it.show || it.isSubstitute) })
        if (unannouncedPlayers.isEmpty()) (findChildViewCached(R.id.tv_unannounced_tag) as TextView).visibility = View.GONE
        else {
            (findChildViewCached(R.id.tv_unannounced_tag) as TextView).visibility = View.VISIBLE
        }
        (findChildViewCached(R.id.rv_announced) as RecyclerView?)?.adapter?.notifyDataSetChanged()
        (findChildViewCached(R.id.rv_substitute) as RecyclerView?)?.adapter?.notifyDataSetChanged()
        (findChildViewCached(R.id.rv_unannounced) as RecyclerView?)?.adapter?.notifyDataSetChanged()

    }

    companion object {

        /**
         * Modes 1, 2 and 3 pick a comparator by direction; any other mode, and lists of fewer than
         * two players, stay unchanged.
         */
        fun sortListByMode(mode: Int, list: ArrayList<MyTeamPlayerModel>, isAscending: Boolean) {
            when (mode) {
                1 -> {
                    if (isAscending) {
                        if (list.size > 1) list.sortWith(TakenCountAscComparator())
                    } else {
                        if (list.size > 1) list.sortWith(TakenCountDescComparator())
                    }
                }
                2 -> {
                    if (isAscending) {
                        if (list.size > 1) list.sortWith(SeasonPointsAscComparator())
                    } else {
                        if (list.size > 1) list.sortWith(SeasonPointsDescComparator())
                    }
                }
                3 -> {
                    if (isAscending) {
                        if (list.size > 1) list.sortWith(PlayerPointsAscComparator())
                    } else {
                        if (list.size > 1) list.sortWith(PlayerCreditDescComparator())
                    }
                }
            }


        }

        /**
         * Returns the roles whose selected count is below minPlayer and the total shortfall; e.g.
         * minPlayer 3 with 1 selected adds the role and 2 to the shortfall.
         */
        fun findUnderfilledRoles(fragment: SelectTeamPostLineupsFragment): Pair<ArrayList<PlayerRoleModel>, Int> {
            val undersizedRoles = ArrayList<PlayerRoleModel>()
            var shortfall = 0

            for (role in fragment.allPlayerRoleList) {
                // Counts only selected players whose playerRole matches the role; a role with null
                // players is skipped by the continue.
                val selectedInRole =
                    role.players?.filter { it.isPlayerSelected }
                        ?.filter { it.playerRole == role.roleName }?.size ?: continue
                // minPlayer is forced non-null, so a role with players but no minPlayer throws
                // here.
                if (selectedInRole < role.minPlayer!!) {
                    undersizedRoles += role
                    shortfall += role.minPlayer!! - selectedInRole
                }
            }

            return undersizedRoles to shortfall
        }

        const val UNSET_VALUE = 0

        /** The row handlers' form of [togglePlayerSelection]. */
        fun togglePlayerSelection(playerModel: MyTeamPlayerModel, fragment: SelectTeamPostLineupsFragment) = fragment.togglePlayerSelection(playerModel)
    }

    override fun getScreenName(): String? =
        null

    /**
     * Returns null before the fragment's view exists; a null result is not cached, so a later call
     * looks the id up again.
     */
    fun findChildViewCached(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    override fun onRestoreState(bundle: Bundle?) {
        // The restored bundle becomes the arguments, so a later initTasks reads its values from
        // it.
        arguments = bundle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so the cache is emptied and a new view
        // is looked up afresh.
        clearCache()

    }
    /**
     * The class's simple name serves as the cache key.
     */
    override fun getCacheKey(): String =
        simpleName

    override fun clearCache() {
        viewCache.clear()
    }


}
