/*
 * Click listener that hands the clicked view to the player-stats fragment's applySort. The mode
 * given at construction selects a switch branch, but mode 0 and every other mode make the same
 * call.
 */
package app.matchdetails;

import android.view.View;

public final class ViewClickAdapter implements View.OnClickListener {
    /**
     * Only 0 versus any other value is distinguished, and both paths behave identically.
     */
    public final int mode;
    public final PlayerStatsFragment fragment;

    public ViewClickAdapter(PlayerStatsFragment playerStatsFragment, int mode) {
        this.mode = mode;
        this.fragment = playerStatsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PlayerStatsFragment owner = this.fragment;
                owner.applySort(view);
                return;
            }
            default: {
                PlayerStatsFragment owner = this.fragment;
                owner.applySort(view);
                return;
            }
        }
    }
}
