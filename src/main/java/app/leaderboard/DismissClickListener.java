/*
 * Handles a dialog button click according to the action code fixed at construction. Any action
 * other than 0 dismisses the clicked dialog, while action 0 returns without touching it.
 */
package app.leaderboard;

import android.content.DialogInterface;

import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;

import app.profile.options.ProfileFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(int act) {
        this.action = act;
    }

    /**
     * Set once in the constructor and checked on every click.
     */
    public final int action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                int initialOffset = LeaderboardFragment.INITIAL_OFFSET;
                break;
            case 1:
                int defaultPosition = ProfileMoreAct.DEFAULT_POSITION;
                dialog.dismiss();
                break;
            default:
                int maxResult = ProfileFragment.MAX_RESULT_ZERO;
                dialog.dismiss();
        }
    }
}
