/*
 * Relays download progress from local "action_download" broadcasts to an AppUpdateDialog, updating
 * its progress bar and percentage text, and closes the sheet when the download reaches completion.
 */
package appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fantasy.sg11.R;

import app.util.FormatUtils;

public final class DownloadProgressReceiver extends BroadcastReceiver {
    public final AppUpdateDialog sheet;

    public DownloadProgressReceiver(AppUpdateDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        FormatUtils.logDebug("onrecieve called");
        if (intent != null) {
            // A missing "progress" extra reads as 0. Example: 42 sets the bar to 42 and the text
            // to "42 %".
            int progress = intent.getIntExtra("progress", 0);
            AppUpdateDialog appUpdateDialog = this.sheet;

            try {
                // Views are touched only while the sheet is resumed, so broadcasts that arrive
                // while it is paused are dropped rather than applied later.
                if (appUpdateDialog.isResumed()) {
                    ((ProgressBar) appUpdateDialog.findViewCached(R.id.pb_download)).setProgress(progress);
                    ((TextView) appUpdateDialog.findViewCached(R.id.tv_progress)).setText(progress + " %");
                    // Only exactly 100 dismisses the sheet; a broadcast of 100 received while the
                    // sheet is not resumed closes nothing.
                    if (progress == 100) {
                        appUpdateDialog.dismiss();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }
}
