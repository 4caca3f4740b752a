/*
 * Clears the whole team when invoked as the confirm action of the reset dialog. It marks every
 * player in every role unselected, sets the same list again so the role-list observer recomputes
 * counts, and then tells each role fragment the selection was cleared.
 */
package app.teams.roles;

import androidx.lifecycle.MutableLiveData;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lineup.PlayerSelectCallbacks;

import java.util.ArrayList;

public final class ResetSelectionsAction extends Lambda implements Function0 {

    public final CreateTeamsAct activity;

    @Override
    public final Object invoke() {
        final CreateTeamsAct activity = this.activity;
        final MutableLiveData value = activity.playerRolesLiveData;
        final Iterable iterable = (ArrayList) value.getValue();
        if (iterable != null) {
            for (PlayerRoleModel playerRoleModel : (Iterable<PlayerRoleModel>) iterable) {
                final Iterable players = playerRoleModel.getPlayers();
                if (players != null) {
                    for (MyTeamPlayerModel player : (Iterable<MyTeamPlayerModel>) players) {
                        player.setPlayerSelected(false);
                    }
                }
            }
        }
        if (iterable != null) {
            // The list is changed in place, so setting the same instance again is what notifies
            // observers; nothing is set when there is no list.
            value.setValue(iterable);
        }
        // Fragments are notified after the LiveData update, even when no role list existed.
        for (PlayerSelectCallbacks callbacks : activity.roleFragments) {
            callbacks.onSelectionCleared();
        }
        return Unit.INSTANCE;
    }

    public ResetSelectionsAction(final CreateTeamsAct activity) {
        // Declared with arity 0, as it takes no arguments.
        super(0);
        this.activity = activity;
    }
}
