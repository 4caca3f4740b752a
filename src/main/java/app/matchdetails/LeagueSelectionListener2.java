/*
 * Receives team choices from TeamPickerFragment and routes them in ContestListFragment. For a
 * private league the picked teams go straight to applyTeamSelection with no promo code; otherwise
 * the payment dialog is shown with the same list. Confirming the picker calls onMyTeam.
 */
package app.matchdetails;
import kotlin.jvm.internal.Intrinsics;

import com.tornera.fantasy.api.model.match_details.MyTeamModel;

import app.leaderboard.TeamPickerFragment;

import java.util.ArrayList;

public final class LeagueSelectionListener2 implements TeamPickerFragment.TeamPickerListener {
    public final ContestListFragment owner;

    public LeagueSelectionListener2(ContestListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTeamsSelected(ArrayList selectedID) {
        Intrinsics.checkNotNullParameter(selectedID, "selectedID");
        // A null selectedLeague counts as not private, so the payment dialog is shown.
        if (this.owner.selectedLeague != null ? this.owner.selectedLeague.isPrivateLeague() : false) {
            ArrayList<String> teamIds = new ArrayList<>(selectedID.size());
            // The raw list is cast to MyTeamModel elements, and each team id becomes a string,
            // e.g. 42 becomes "42".
            for (MyTeamModel team : (ArrayList<MyTeamModel>) selectedID) {
                teamIds.add(String.valueOf(team.getTeamId()));
            }
            this.owner.applyTeamSelection(null, new ArrayList<>(teamIds));
            return;
        }
        this.owner.showPaymentDialog(selectedID);
    }

    @Override
    public void onTeamsConfirmed() {
        this.owner.onMyTeam(null);
    }
}
