/*
 * Styles an AlertDialog's buttons when it is shown. The positive and negative buttons lose
 * all-caps text, the positive button takes the text_color_blue color and the negative button turns
 * black. The work waits for onShow because the dialog's buttons are only available once it has
 * been created. type decides how data is cast to reach a Context for the color lookup.
 */
package network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.leaderboard.LeaderboardFragment;
import app.wallet.DepositFragment;
import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Object data;
    public final int type;

    /**
     * data must match type: a Context for 0, LeaderboardFragment for 1, ChangeLanguageAct for 2
     * and DepositFragment for any other value. A mismatch throws ClassCastException in onShow.
     */
    public DialogShowListener(AlertDialog dialog, Object data, int type) {
        this.type = type;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        int i = this.type;
        AlertDialog dialog = this.dialog;
        Object data = this.data;
        switch (i) {
            case 0:
                Context context = (Context) data;
                Intrinsics.checkNotNullParameter(context, "$context");
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                dialog.getButton(-1).setAllCaps(false);
                dialog.getButton(-2).setAllCaps(false);
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(context, R.color.text_color_blue));
                dialog.getButton(-2).setTextColor(Color.BLACK);
                break;
            case 1:
                LeaderboardFragment leaderboardFragment = (LeaderboardFragment) data;
                int initialOffset = LeaderboardFragment.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(leaderboardFragment, "this$0");

                dialog.getButton(-1).setAllCaps(false);
                dialog.getButton(-2).setAllCaps(false);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the dialog shows.
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(
                        leaderboardFragment.requireContext(), R.color.text_color_blue));
                dialog.getButton(-2).setTextColor(Color.BLACK);
                break;
            case 2:
                ChangeLanguageAct activity = (ChangeLanguageAct) data;
                int defaultZero = ChangeLanguageAct.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                dialog.getButton(-1).setAllCaps(false);
                dialog.getButton(-2).setAllCaps(false);
                // The activity's application context is enough here, because it is used only to
                // resolve a color.
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(
                        activity.getApplicationContext(), R.color.text_color_blue));
                dialog.getButton(-2).setTextColor(Color.BLACK);
                break;
            // Any type other than 0 to 2 treats data as a DepositFragment.
            default:
                DepositFragment depositFragment = (DepositFragment) data;
                int defaultInt = DepositFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(depositFragment, "this$0");

                dialog.getButton(-1).setAllCaps(false);
                dialog.getButton(-2).setAllCaps(false);
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(
                        depositFragment.requireContext(), R.color.text_color_blue));
                dialog.getButton(-2).setTextColor(Color.BLACK);
        }
    }
}
