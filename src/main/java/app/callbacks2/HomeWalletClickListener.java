/*
 * Click handler for two home header actions. Mode 0 opens LiveMatchesAct. Any other mode acts only
 * while BooleanFlags.IS_RMG_ENABLED is true: it logs a wallet click analytics event and shows
 * WalletBalanceDialog in the fragment's child fragment manager. The analytics source is the Home
 * label unless the pager is on its second page.
 */
package app.callbacks2;
import kotlin.Pair;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;
import com.tornera.fantasy.helper.custom.CustomViewPager;
import com.tornera.fantasy.main.dashboard.LiveMatchesAct;

import app.analytics.AnalyticsHelper;
import app.base2.BaseFragment2;
import app.game.BooleanFlags;

public final class HomeWalletClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeContainerFragment fragment;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        HomeContainerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int i1 = HomeContainerFragment.DEFAULT_TAB_INDEX;
                BaseFragment2.launchActivity(fragment, LiveMatchesAct.class, null, null, false, 30);
                return;
            default:
                int i2 = HomeContainerFragment.DEFAULT_TAB_INDEX;
                Boolean rmgEnabled = BooleanFlags.IS_RMG_ENABLED;
                // With the flag off, a wallet click does nothing at all, not even analytics.
                if (rmgEnabled.booleanValue()) {
                    Screen screen = Screen.HOME;
                    String sourceValue = screen.getLabel();
                    // The pager is read from the fragment's cached views, so this branch requires
                    // vp_main to be present in the layout.
                    int currentTabPosition = ((CustomViewPager) fragment.findCachedView(R.id.vp_main)).getCurrentItem();
                    // the page at index 1 reports My Matches as the source
                    if (currentTabPosition == 1) {
                        sourceValue = Screen.MY_MATCH.getLabel();
                    }
                    Context context = fragment.requireContext();
                    String eventName = Event.WALLET_CLICK_EVENT.getLabel();
                    String eventProperty = EventProperty.SOURCE.getLabel();
                    AnalyticsHelper.logEvent(context, eventName, kotlin.collections.MapsKt.mapOf(new Pair<>(eventProperty, sourceValue)));
                    Bundle eventProperty2 = new Bundle();
                    // Unlike the analytics source, the bundle and the dialog always carry the Home
                    // label, even when the click comes from the My Matches page.
                    eventProperty2.putString("source", screen.getLabel());
                    WalletBalanceDialog launcher = new WalletBalanceDialog(screen.getLabel());
                    new DepositLauncher(fragment, eventProperty2);
                    // The tag string identifies this dialog in the child fragment manager.
                    launcher.show(fragment.getChildFragmentManager(), "Wallet Balance Popup");
                }
        }
    }

    public HomeWalletClickListener(HomeContainerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
