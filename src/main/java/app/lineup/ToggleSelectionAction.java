/*
 * Flips the selected flag of one player when the fragment allows it, and closes the fragment's
 * backupDialog only if the flag changed. It then rebinds the three RecyclerViews and calls
 * updateSelectedPlayersData.
 */
package app.lineup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Iterator;

/**
 * Toggles the selection of a player and refreshes all player lists.
 */
public final class ToggleSelectionAction extends Lambda implements Function0 {

    /**
     * The flag is flipped in place on this model; rows read it again when their adapters rebind.
     */
    public final MyTeamPlayerModel player;
    public final SelectTeamPostLineupsFragment fragment;

    public ToggleSelectionAction(MyTeamPlayerModel player, SelectTeamPostLineupsFragment fragment) {
        super(0);
        this.player = player;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MyTeamPlayerModel player = this.player;

        // Deselecting is always allowed; selecting only when the player can be added
        if (player.isPlayerSelected() || fragment.canSelectPlayer(player, true)) {
            // canSelectPlayer is called with true here, while the row binders pass false when only
            // choosing the alpha.
            player.setPlayerSelected(!player.isPlayerSelected());
            // The dialog is dismissed only after a real flip; a refused selection leaves it open.
            AppCompatDialog backupDialog;
            if ((backupDialog = fragment.backupDialog) != null) {
                backupDialog.dismiss();
            }
        }

        // The refresh runs even when nothing changed, so every row rebinds its selected state and
        // alpha.
        Iterator<RecyclerView> iterator = kotlin.collections.CollectionsKt.listOf(new RecyclerView[]{(RecyclerView) fragment.findChildViewCached(R.id.rv_announced), (RecyclerView) fragment.findChildViewCached(R.id.rv_substitute),
                (RecyclerView) fragment.findChildViewCached(R.id.rv_unannounced)}).iterator();

        while (iterator.hasNext()) {
            RecyclerView recyclerView;
            RecyclerView.Adapter<?> adapter;
            // A list that has no adapter yet is skipped rather than notified.
            if ((adapter = (recyclerView = iterator.next()).getAdapter()) != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // Runs after the lists are notified, whether or not the flag changed.
        fragment.updateSelectedPlayersData();
        return Unit.INSTANCE;
    }
}
