package backup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.match_details.DummyBackUpPlayer
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct

/**
 * Binds one row of the backup-players list of BackupPlayerAct: the player's name, country and
 * picture, and the remove button only on a chosen player (an empty slot has a blank playerId).
 */
class BackupPlayerBinder(val activity: BackupPlayerAct) : (RecyclerView.ViewHolder, Int, DummyBackUpPlayer) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder, position: Int, player: DummyBackUpPlayer) {
        val row = holder.itemView
        row.findViewById<TextView>(R.id.tv_player_name)?.text = player.playerName.orEmpty()
        row.findViewById<TextView>(R.id.tv_player_country)?.text = player.playerCountry.orEmpty()
        ImageLoader.load(row.findViewById<ImageView>(R.id.iv_player), player.playerImg)
        row.findViewById<View>(R.id.iv_remove_backup)?.visibility =
            if (player.playerId.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
