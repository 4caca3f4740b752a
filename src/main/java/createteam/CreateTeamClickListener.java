/*
 * Serves two click actions for CreateTeamAct2, chosen by the mode given at construction: mode 0
 * closes the backup dialog and the activity, and any other value opens the points-system screen.
 */
package createteam;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.base2.BaseActivity;

import com.tornera.fantasy.main.create_team.CreateTeamAct2;
import com.tornera.fantasy.main.dashboard.more.PointSystemAct;

import kotlin.jvm.internal.Intrinsics;

public final class CreateTeamClickListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 closes the screen, and every other value opens
     * PointSystemAct.
     */
    public final int mode;

    public final CreateTeamAct2 activity;

    public CreateTeamClickListener(CreateTeamAct2 activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatDialog backupDialog = activity.backupDialog;
                // The backup dialog may never have been shown, so it is dismissed only if present,
                // before the activity finishes.
                if (backupDialog != null) {
                    backupDialog.dismiss();
                }

                this.activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // PointSystemAct is started for result with request code 117 and an empty Bundle,
                // and the current activity stays open.
                activity.launchActivityForResult(PointSystemAct.class, 117, new Bundle(), null, true, false);
                return;

        }
    }
}
