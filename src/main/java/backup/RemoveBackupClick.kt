package backup

import android.view.View
import com.tornera.fantasy.api.model.match_details.DummyBackUpPlayer
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct

/**
 * The remove button of a backup-players row: the player is unpicked on its role page and leaves
 * the pick order, and the roles are posted again so the count, the list and the pages refresh.
 * An empty slot (blank playerId) does nothing.
 */
class RemoveBackupClick(val activity: BackupPlayerAct) : (View, DummyBackUpPlayer, Int) -> Unit {
    override fun invoke(view: View, player: DummyBackUpPlayer, position: Int) {
        val playerId = player.playerId
        if (playerId.isNullOrEmpty()) return
        activity.selectedPlayerIds.remove(playerId)
        val roles = activity.roleListLiveData.value
        roles?.forEach { role -> role.players?.filter { it.playerId == playerId }?.forEach { it.isPlayerSelected = false } }
        activity.roleListLiveData.value = roles
    }
}
