/*
 * One click listener class serves two buttons in PlayerStatsFragment, told apart by the action
 * code given at construction. Code 0 opens InnerLoginAct through BaseFragment2.launchActivity, and
 * any other code passes the clicked view to the fragment's handleClick.
 */
package app.matchdetails;

import android.view.View;

import app.base2.BaseFragment2;
import com.tornera.fantasy.main.dashboard.InnerLoginAct;

public final class FragmentClickListener implements View.OnClickListener {

    public final int action;
    public final PlayerStatsFragment fragment;

    public FragmentClickListener(PlayerStatsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlayerStatsFragment fragment = this.fragment;
        // Only 0 is matched; any other value, including negatives, falls through to the default
        // branch.
        switch (action) {
            case 0:
                {
                    // the trailing 30 marks the arguments left at their defaults
                    BaseFragment2.launchActivity(fragment, InnerLoginAct.class, null, null, false, 30);
                    return;
                }
            default:
                {
                    fragment.handleClick(view);
                    return;
                }
        }
    }
}
