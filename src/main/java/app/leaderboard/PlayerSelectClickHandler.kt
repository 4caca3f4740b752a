/*
 * Handles taps on a player row in a team-selection list owned by SelectTeamPreLineupsFragment. A
 * tap on the profile image opens PlayerInfoAct for that player. A tap on the row toggles the
 * player's isPlayerSelected flag, but only after role-minimum, backup-player and selection checks.
 * It reads and writes shared state on the fragment (player and role lists, team rules,
 * bottomSheet) and on the host activity, which is cast to CreateTeamsAct or else BackupPlayerAct.
 * Each successful toggle is followed by a full adapter refresh of rv_team_player_list and a call
 * to notifySelectionChanged.
 */
package app.leaderboard

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity as BaseAct
import com.fantasy.sg11.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PlayerInfoAct

/**
 * Handler for player item click events.
 */
class PlayerSelectClickHandler(
    private val fragment: SelectTeamPreLineupsFragment
) : (View, MyTeamPlayerModel, Int) -> Unit {
    
    /**
     * Only the two view ids below are handled, so taps from any other view do nothing, and
     * position is not used.
     */
    override fun invoke(view: View, data: MyTeamPlayerModel, position: Int) {
        when (view.id) {
            R.id.iv_player_profile -> {
                val count = fragment.playerList.count { it.isPlayerSelected }
                // The count passed is selectedCount when the host is CreateTeamsAct and
                // changeCount otherwise, so any other host activity fails the BackupPlayerAct
                // cast.
                PlayerInfoAct.Navigator.startForResult(
                    fragment.requireActivity() as BaseAct,
                    arrayListOf(data),
                    fragment.matchModel,
                    fragment.gameCategory,
                    if (fragment.requireActivity() is CreateTeamsAct) (fragment.requireActivity() as CreateTeamsAct).selectedCount else (fragment.requireActivity() as BackupPlayerAct).changeCount
                )
            }
            R.id.ll_main -> {
                // Roles whose selected players are still below the role's minimum
                val minRequired = ArrayList<PlayerRoleModel>()
                // Total number of players still missing, summed over all roles that are below
                // their minimum.
                var needed = 0
                for (role in fragment.allPlayerRoleList) {
                    val selected = role.players?.filter { p -> p.isPlayerSelected }
                        ?.filter { p -> p.playerRole == role.roleName }?.size
                    // A role whose players list is null yields null and is skipped, while
                    // minPlayer is asserted non-null for every other role. Example: minPlayer 3
                    // with 1 selected adds the role and adds 2 to needed.
                    if (selected != null && selected < role.minPlayer!!) {
                        minRequired.add(role)
                        needed += role.minPlayer!! - selected
                    }
                }
                val selectedCount = if (fragment.requireActivity() is CreateTeamsAct)
                    (fragment.requireActivity() as CreateTeamsAct).selectedCount
                else (fragment.requireActivity() as BackupPlayerAct).changeCount
                // Refuses a new pick outside the short roles when the remaining slots can only
                // just cover the shortfall. Example: totalPlayers 11, selectedCount 9 and needed 2
                // give 2 <= 2, so the tap is refused. The check uses the fragment's current
                // playerRole, not the tapped player's role.
                if (!minRequired.any { it.roleName == fragment.playerRole }
                    && !data.isPlayerSelected
                    && needed > 0
                    && fragment.teamRules.totalPlayers - selectedCount <= needed) {
                    // Only the first short role is named in the message, and minRequired is
                    // non-empty here because needed > 0.
                    fragment.showErrorMessage(
                        fragment.getString(
                            R.string.message_must_select_minimum_players,
                            minRequired.first().minPlayer ?: 0,
                            minRequired.first().getPlayerRoleFullName(fragment.requireContext())
                        )
                    )
                    return
                }
                // Main path: a team of at most 11 players, or no team at all (size 0), while the
                // list is not filtered.
                if ((fragment.myTeamModel?.playerList?.size ?: 0) <= 11 && !fragment.isFiltered) {
                    val isBackupPlayer =
                        fragment.myTeamModel?.aBackupPlayers?.any { it.iMatchPlayerId == data.playerId } ==
                                true
                    // A player who is not one of the team's backup players toggles at once, with
                    // deselection always allowed and selection gated by canSelectPlayer.
                    if (!isBackupPlayer) {
                        if (data.isPlayerSelected || fragment.canSelectPlayer(
                                data,
                                true
                            )
                        ) {
                            data.apply { isPlayerSelected = !isPlayerSelected }
                            (fragment.findViewCached(R.id.rv_team_player_list) as RecyclerView?)
                                ?.apply {
                                    adapter?.notifyDataSetChanged()
                                }
                            fragment.notifySelectionChanged()
                        }
                    } else {
                        // A new sheet is built on every tap and stored on the fragment so that the
                        // button listeners below can dismiss it.
                        fragment.bottomSheet =
                            BottomSheetDialog(fragment.requireContext(), R.style.CustomBottomSheetDialogTheme)
                        val sheetView = View.inflate(
                            fragment.requireContext(),
                            R.layout.dialog_confirmation_backup,
                            null
                        )
                        fragment.bottomSheet?.setContentView(sheetView)
                        fragment.bottomSheet?.setCancelable(false)
                        val btnClose = sheetView.findViewById<ImageView>(R.id.btn_close)
                        val btnConfirm = sheetView.findViewById<MaterialButton>(R.id.btn_confirm)
                        val btnCancel = sheetView.findViewById<MaterialButton>(R.id.btn_cancel)
                        // The confirmation sheet appears only when selecting a backup player,
                        // while deselecting one toggles immediately.
                        if (!data.isPlayerSelected) {
                            fragment.bottomSheet?.show()
                        } else {
                            data.apply { isPlayerSelected = !isPlayerSelected }
                            (fragment.findViewCached(R.id.rv_team_player_list) as RecyclerView?)
                                ?.apply {
                                    adapter?.notifyDataSetChanged()
                                }
                            fragment.notifySelectionChanged()
                        }
                        // The listeners are wired whether or not the sheet was shown.
                        btnClose.setOnClickListener { fragment.bottomSheet?.dismiss() }
                        btnConfirm.setOnClickListener {
                            fragment.bottomSheet?.dismiss()
                            // Confirm runs canSelectPlayer again, so a confirmed pick can still be
                            // refused.
                            if (data.isPlayerSelected || fragment.canSelectPlayer(data, true)) {
                                data.apply { isPlayerSelected = !isPlayerSelected }
                                (fragment.findViewCached(R.id.rv_team_player_list) as RecyclerView?)
                                    ?.apply {
                                        adapter?.notifyDataSetChanged()
                                    }
                                fragment.notifySelectionChanged()
                            }
                        }
                        btnCancel.setOnClickListener { fragment.bottomSheet?.dismiss() }
                    }
                } else if (fragment.isFiltered && selectedCount >= 4 && !data.isPlayerSelected) {
                    fragment.showErrorMessage("You have already selected 4 backup players.")
                } else if (data.isPlayerSelected || fragment.canSelectPlayer(data, true)) {
                    data.apply { isPlayerSelected = !isPlayerSelected }
                    // Keeps the host's selectedPlayerIds in step with the flag, which requires a
                    // BackupPlayerAct host and a non-null playerId.
                    if (data.isPlayerSelected) {
                        (fragment.activity as BackupPlayerAct).selectedPlayerIds.add(data.playerId!!)
                    } else {
                        (fragment.activity as BackupPlayerAct).selectedPlayerIds.remove(data.playerId!!)
                    }
                    (fragment.findViewCached(R.id.rv_team_player_list) as RecyclerView?)
                        ?.apply {
                            adapter?.notifyDataSetChanged()
                        }
                    fragment.notifySelectionChanged()
                }
            }
        }
    }
}
