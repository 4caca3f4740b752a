/*
 * Dispatches three more match detail clicks by action code. Code 0 replays a click on the lineups
 * chip. Code 1 opens the wallet balance popup when BooleanFlags.IS_RMG_ENABLED is true. Any other
 * code closes the activity.
 */
package app.matchdetails.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fantasy.sg11.R;
import com.google.android.material.chip.Chip;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct;

import app.analytics.AnalyticsHelper;

import app.callbacks2.WalletBalanceDialog;

import app.game.BooleanFlags;

import app.util.ComparatorUtils;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class MatchDetailClickListener implements View.OnClickListener {
    public final int action;
    public final MatchDetailAct activity;

    public MatchDetailClickListener(MatchDetailAct activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        MatchDetailAct activity = this.activity;
        switch (n) {
            case 0: {
                int n1 = MatchDetailAct.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((Chip)activity.findViewCached((int) (R.id.btn_lineups_out))).performClick();
                return;
            }
            case 1: {
                int n2 = MatchDetailAct.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean bl = BooleanFlags.IS_RMG_ENABLED;
                // A null flag throws here; a false flag makes the click do nothing.
                Intrinsics.checkNotNullExpressionValue(bl, "IS_RMG_ENABLED");
                if (bl.booleanValue()) {
                    String eventName = Event.WALLET_CLICK_EVENT.getLabel();
                    String sourceProperty = EventProperty.SOURCE.getLabel();
                    Screen screen = Screen.LEAGUE;
                    String screenLabel = screen.getLabel();
                    // Logs the wallet click, with a single source property set to the league
                    // screen label, before the popup appears.
                    AnalyticsHelper.logEvent(activity, eventName, ComparatorUtils.mapOfPair(new Pair<>(sourceProperty, screenLabel)));
                    // The popup receives the same league screen label as its argument.
                    DialogFragment dialogFragment = new WalletBalanceDialog(screen.getLabel());
                    new OpenDepositAction(activity);
                    dialogFragment.show(activity.getSupportFragmentManager(), "Wallet Balance Popup");
                }
                return;
            }
            default: {
                int n3 = MatchDetailAct.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ends the activity directly, without going through the handleBackNavigation call
                // used by the other listener.
                activity.finish();
            }
        }
    }
}
