/*
 * Shows the players of one role so the user can pick them for a fantasy team. The host activity is
 * either CreateTeamsAct or BackupPlayerAct, and any other host makes the casts throw. initTasks
 * reads the role and match from the arguments, takes that role's player list from the host's live
 * data, sorts it by credit and binds it to a RecyclerView. canSelectPlayer checks team limits
 * across every role. Selection changes flip isPlayerSelected on the host's own model objects, then
 * reassign the host's live data so its observers run again.
 */
package app.leaderboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.game.TeamRules
import app.lineup.PlayerSelectCallbacks
import app.util.getTeamRules
import com.fantasy.sg11.R
import com.google.android.material.textview.MaterialTextView
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.main.PlayerRoles
import com.tornera.fantasy.main.create_team.TeamFilterType
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct

class SelectTeamPreLineupsFragment : BaseFragment2(), PlayerSelectCallbacks {

    /**
     * Also returned as the cache key from getCacheKey.
     */
    private val tag = SelectTeamPreLineupsFragment::class.java.simpleName

    override fun getLayoutId() = R.layout.frag_select_team_pre_lineups

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The saved bundle replaces the arguments, so any later read of arguments sees the saved
        // values.
        arguments = savedInstanceState
    }

    override fun getCacheKey() = tag

    /**
     * Rebuilds the visible rows from playerList using the CreateTeamsAct team filter. Under any
     * other host the list is cleared and stays empty here.
     */
    override fun onPlayersLoaded() {
        displayedPlayers.clear()
        val callerActivity = activity
        if (callerActivity is CreateTeamsAct) {
            when (callerActivity.filterType) {
                // Kotlin's nullable equals returns true when both sides are null, so a player with
                // no team matches when teamA has no id.
                TeamFilterType.TEAM_A -> displayedPlayers.addAll(playerList.filter { it.team?.iTeamId.equals(matchModel.teamA?.teamId) })
                TeamFilterType.TEAM_B -> displayedPlayers.addAll(playerList.filter { it.team?.iTeamId.equals(matchModel.teamB?.teamId) })
                else -> displayedPlayers.addAll(playerList)
            }
        }
        val rv = view?.findViewById<RecyclerView>(R.id.rv_team_player_list)
        // The adapter holds displayedPlayers by reference, so a notify is enough to redraw.
        rv?.adapter?.notifyDataSetChanged()
    }

    override fun onSelectionCleared() {
        val rv = view?.findViewById<RecyclerView>(R.id.rv_team_player_list)
        rv?.adapter?.notifyDataSetChanged()
        // Only a BackupPlayerAct host republishes its role list on this path.
        if (activity is BackupPlayerAct) { notifySelectionChanged() }
    }

    /**
     * Every role's entry from the host; canSelectPlayer sums its selections to check limits across
     * all roles.
     */
    lateinit var allPlayerRoleList: ArrayList<PlayerRoleModel>
    lateinit var matchModel: MatchModel
    var playerRole: PlayerRoles = PlayerRoles.C
    lateinit var playerList: MutableList<MyTeamPlayerModel>
    var myTeamModel: MyTeamModel? = null
    /**
     * The same list object is handed to ListAdapter, so any change to it must be followed by a
     * notify.
     */
    private val displayedPlayers = ArrayList<MyTeamPlayerModel>()
    lateinit var gameCategory: String
    lateinit var teamRules: TeamRules
    var isFiltered: Boolean = false
    @JvmField
    var bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog? = null

    override fun initTasks() {
        arguments?.getSerializable("21")?.let { playerRole = it as PlayerRoles }
        gameCategory = arguments?.getString("15") ?: ""
        isFiltered = arguments?.getBoolean("98") ?: false
        // A missing match makes this non-null cast throw, so the match argument is required.
        matchModel = arguments?.getSerializable("14") as MatchModel
        myTeamModel = arguments?.getSerializable("99") as? MyTeamModel
        teamRules = getTeamRules(gameCategory)

        val activity = activity
        val list = if (activity is CreateTeamsAct) {
            activity.playerRolesLiveData.value?.firstOrNull { it.roleName == playerRole }?.players
        } else {
            // BackupPlayerAct
            (activity as BackupPlayerAct).roleListLiveData.value?.firstOrNull { it.roleName == playerRole }?.players
        }

        if (list != null && list.size > 1) {
            // sortWith sorts in place, so this also reorders the list inside the host's role
            // model.
            list.sortWith(PlayerPointsAscComparator())
        }

        // playerList points to the host's list, so a flipped isPlayerSelected shows up in the
        // allPlayerRoleList counts.
        playerList = list ?: ArrayList()
        displayedPlayers.addAll(playerList)

        val adapter = ListAdapter(
            R.layout.list_item_select_team_pre_lineups,
            displayedPlayers,
            PlayerRowBinder(this),
            listOf(R.id.ll_main, R.id.iv_player_profile, R.id.iv_info),
            PlayerSelectClickHandler(this)
        )

        view?.findViewById<RecyclerView>(R.id.rv_team_player_list)?.adapter = adapter

        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { divider.setDrawable(it) }
        requireView().findViewById<RecyclerView>(R.id.rv_team_player_list).addItemDecoration(divider)

        val activity2 = activity
        allPlayerRoleList = if (activity2 is CreateTeamsAct) {
            activity2.playerRolesLiveData.value ?: ArrayList()
        } else {
            // BackupPlayerAct
            (activity2 as BackupPlayerAct).roleListLiveData.value ?: ArrayList()
        }
    }

    // Checks the team rules for adding the given player; returns true if allowed, otherwise
    // optionally shows the reason.
    fun canSelectPlayer(model: MyTeamPlayerModel, showMessage: Boolean): Boolean {
        // Checks run in order and only the first failure is reported. For example, with 11 of 11
        // selected the max-players message wins even if credits are also short. The check ignores
        // whether model itself is already selected, so callers skip it when deselecting.
        val selectedPlayerCount = allPlayerRoleList.sumOf { it.players?.count { p -> p.isPlayerSelected } ?: 0 }
        val roleDetails = allPlayerRoleList.firstOrNull { it.roleName == playerRole }
        // A role missing from allPlayerRoleList gives a limit of 0, so the role check then always
        // rejects.
        val roleMaxPlayers = roleDetails?.maxPlayer ?: 0
        val rolePlayerCount = playerList.count { it.isPlayerSelected }
        val teamPlayerCount = allPlayerRoleList.sumOf { it.players?.count { p -> p.isPlayerSelected && p.team?.sKey == model.team?.sKey } ?: 0 }
        // Credits left out of a budget of 100
        val remainingCredits = allPlayerRoleList.fold(100.0) { credit, role -> credit - role.totalSelectedCredit }

        val error = when {
            selectedPlayerCount >= teamRules.totalPlayers -> getString(R.string.message_max_players_selected, teamRules.totalPlayers)
            teamPlayerCount >= teamRules.maxPlayersInTeam -> getString(R.string.message_max_players_can_select_per_team, teamRules.maxPlayersInTeam)
            rolePlayerCount >= roleMaxPlayers -> {
                if (showMessage && activity is CreateTeamsAct) {
                    val act = activity as CreateTeamsAct
                    act.findViewById<MaterialTextView>(R.id.tv_instruction_player_selection).startAnimation(act.animation)
                }
                getString(R.string.message_max_players_can_select, roleMaxPlayers, roleDetails?.getPlayerRoleFullName(requireContext()) ?: "")
            }
            // playerPoints serves as the player's credit cost, and a null value counts as free.
            remainingCredits < (model.playerPoints ?: 0f) -> getString(R.string.message_not_enough_credit)
            else -> null
        }

        if (error != null && showMessage) {
            showErrorMessage(error)
        }

        return error == null
    }

    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /**
     * Setting LiveData.value to the same object still sends it to observers. The !! throws if the
     * host has not yet published a list.
     */
    fun notifySelectionChanged() {
        val activity = activity
        if (activity is CreateTeamsAct) {
            // Only a CreateTeamsAct host takes this branch; every other host falls to the cast
            // below.
            activity.playerRolesLiveData.value = activity.playerRolesLiveData.value!!
        } else {
            // BackupPlayerAct
            with(activity as BackupPlayerAct){ roleListLiveData.value = roleListLiveData.value!! }
        }
    }

    override fun getScreenName(): String? = null
    /**
     * Sorts playerList in place by the chosen key, then puts displayedPlayers in the same order by
     * each player's index in playerList, and redraws through onSelectionCleared.
     */
    override fun onPlayerSelectionChanged(type: Int, sortedAsc: Boolean) {
        // The list is only set in initTasks, so sort requests that arrive earlier are ignored.
        if (::playerList.isInitialized) {
            when (type) {
                // A type other than the three constants leaves playerList as it is, but the
                // display is still reordered and refreshed.
                TAKEN -> if (sortedAsc) { if (playerList.size > 1) { playerList.sortWith(TakenCountAscComparator()) } } else { if (playerList.size > 1) { playerList.sortWith(TakenCountDescComparator()) } }
                POINTS -> if (sortedAsc) { if (playerList.size > 1) { playerList.sortWith(SeasonPointsAscComparator()) } } else { if (playerList.size > 1) { playerList.sortWith(SeasonPointsDescComparator()) } }
                CREDITS -> if (sortedAsc) { if (playerList.size > 1) { playerList.sortWith(PlayerPointsAscComparator()) } } else { if (playerList.size > 1) { playerList.sortWith(PlayerPointsDescComparator()) } }
            }
            displayedPlayers.sortBy { playerList.indexOf(it) }
            onSelectionCleared()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing, whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) return
        // Request 121 returns the chosen player's id under "90". A selected player is deselected;
        // an unselected one is selected only if canSelectPlayer allows it, and the message is
        // shown otherwise.
        if (requestCode == 121 && data != null) {
            val playerId = data.getStringExtra("90")
            playerList.forEach {
                // Every player whose id matches is toggled, and each one gets its own redraw and
                // live-data publish.
                if (playerId == it.playerId) {
                    if (it.isPlayerSelected || canSelectPlayer(it, true)) {
                        it.isPlayerSelected = !it.isPlayerSelected
                        view?.findViewById<RecyclerView>(R.id.rv_team_player_list)?.adapter?.notifyDataSetChanged()
                        notifySelectionChanged()
                    }
                }
            }
        }
    }

    private class TakenCountAscComparator : Comparator<MyTeamPlayerModel> {
        /**
         * compareValues puts null before any value, so in ascending order players with a null
         * count come first, and in the descending comparators they come last.
         */
        override fun compare(a: MyTeamPlayerModel, b: MyTeamPlayerModel) = compareValues(a.playerTakenCount, b.playerTakenCount)
    }

    private class TakenCountDescComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(a: MyTeamPlayerModel, b: MyTeamPlayerModel) = compareValues(b.playerTakenCount, a.playerTakenCount)
    }

    private class PlayerPointsAscComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(a: MyTeamPlayerModel, b: MyTeamPlayerModel) = compareValues(a.playerPoints, b.playerPoints)
    }

    private class PlayerPointsDescComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(a: MyTeamPlayerModel, b: MyTeamPlayerModel) = compareValues(b.playerPoints, a.playerPoints)
    }

    private class SeasonPointsAscComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(a: MyTeamPlayerModel, b: MyTeamPlayerModel) = compareValues(a.seasonPoints, b.seasonPoints)
    }

    private class SeasonPointsDescComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(a: MyTeamPlayerModel, b: MyTeamPlayerModel) = compareValues(b.seasonPoints, a.seasonPoints)
    }

    companion object {
        const val NO_INDEX = 0

        /**
         * Sort-type codes matched by onPlayerSelectionChanged.
         */
        private const val TAKEN = 1
        private const val POINTS = 2
        private const val CREDITS = 3
    }
}
