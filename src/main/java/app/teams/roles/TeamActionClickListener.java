/*
 * Handles three button kinds on the team-creation screen. Kind 0 posts true to the shared static
 * flag LiveData and closes the activity, kind 1 asks for confirmation before clearing the team,
 * and any other value forwards the view to the activity's sort handler.
 */
package app.teams.roles;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import app.fantasy.dialog.ResetTeamDialog;

public final class TeamActionClickListener implements View.OnClickListener {

    public final int kind;
    public final CreateTeamsAct activity;

    @Override
    public final void onClick(final View p) {
        switch (this.kind) {
            case 0: {
                final CreateTeamsAct this$0 = this.activity;
                // postValue hands the value to the main thread later, so observers see it after
                // finish has been called.
                CreateTeamsAct.flagLiveData.postValue(Boolean.TRUE);
                this$0.finish();
                return;
            }
            case 1: {
                final CreateTeamsAct this$0 = this.activity;
                // The reset dialog opens only when at least one player is picked; with none
                // selected the click does nothing.
                if (this$0.selectedCount > 0) {
                    // Confirming the dialog runs ResetSelectionsAction against this activity.
                    final ResetTeamDialog resetTeamDialog = new ResetTeamDialog(new ResetSelectionsAction(this$0));
                    final FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                    resetTeamDialog.show(supportFragmentManager, "ResetTeamDialog");
                }
                return;
            }
            default: {
                final CreateTeamsAct this$2 = this.activity;
                this$2.onSortSelected(p);
                return;
            }
        }
    }

    public TeamActionClickListener(final CreateTeamsAct createTeamsAct, final int kind) {
        this.kind = kind;
        this.activity = createTeamsAct;
    }
}
