/*
 * Restyles the two buttons of an AlertDialog once it is shown. Both buttons lose automatic
 * all-caps, the positive button takes the blue text color resolved through the HomeAct context,
 * and the negative button turns black. The mode given at construction picks a switch branch, but
 * every branch applies the same styling.
 */
package app.callbacks2;
import androidx.core.content.ContextCompat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.HomeAct;

public final class AlertShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final AlertDialog dialog;
    public final HomeAct act;

    // -1 is the positive button, -2 the negative one
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int mode = this.mode;
        AlertDialog dialog = this.dialog;
        HomeAct act = this.act;
        // This runs as a show listener because getButton only returns the dialog's buttons after
        // the dialog has been created and shown.
        switch (mode) {
            case 0:
                MutableLiveData<com.google.gson.JsonElement> sharedState = HomeAct.sharedState;
                dialog.getButton(-1).setAllCaps(false);
                dialog.getButton(-2).setAllCaps(false);
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(act, R.color.text_color_blue));
                dialog.getButton(-2).setTextColor(Color.BLACK);
                return;
            case 1:
                MutableLiveData<com.google.gson.JsonElement> sharedState1 = HomeAct.sharedState;
                dialog.getButton(-1).setAllCaps(false);
                dialog.getButton(-2).setAllCaps(false);
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(act, R.color.text_color_blue));
                dialog.getButton(-2).setTextColor(Color.BLACK);
                return;
            default:
                MutableLiveData<com.google.gson.JsonElement> sharedState2 = HomeAct.sharedState;
                dialog.getButton(-1).setAllCaps(false);
                dialog.getButton(-2).setAllCaps(false);
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(act, R.color.text_color_blue));
                dialog.getButton(-2).setTextColor(Color.BLACK);
        }
    }

    /**
     * The activity serves only as the Context that resolves the color resource.
     */
    public AlertShowListener(AlertDialog dialog, HomeAct act, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.act = act;
    }
}
