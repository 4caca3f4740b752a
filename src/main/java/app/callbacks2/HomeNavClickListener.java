/*
 * Click handler shared by two home-screen buttons. Mode 0 opens NotificationAct and any other mode
 * opens ChangeLanguageAct, each started for a result through BaseFragment2.launchActivityForResult
 * with no extras.
 */
package app.callbacks2;

import android.view.View;

import app.base2.BaseFragment2;
import com.tornera.fantasy.main.dashboard.notification.NotificationAct;
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct;

public final class HomeNavClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeContainerFragment fragment;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        HomeContainerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int i1 = HomeContainerFragment.DEFAULT_TAB_INDEX;
                // The two request codes differ, 40 here and 116 below, so a returning result can
                // be told apart by its code.
                BaseFragment2.launchActivityForResult(fragment, NotificationAct.class, 40, null, false, 60);
                return;
            default:
                int i2 = HomeContainerFragment.DEFAULT_TAB_INDEX;
                BaseFragment2.launchActivityForResult(fragment, ChangeLanguageAct.class, 116, null, false, 60);
        }
    }

    public HomeNavClickListener(HomeContainerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
