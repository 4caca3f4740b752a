/*
 * A one-shot broadcast receiver that waits for the download-complete broadcast of one download id.
 * It looks up that download's row, then reports either its local Uri or a failure to the callback.
 * Finally it unregisters itself from the context it was given.
 */
package app.ui.form;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct;


public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final long downloadId;
    public final DownloadManager downloadManager;
    public final DownloadCallback callback;
    /**
     * Used only to unregister; it must be the context the receiver was registered on, not the one
     * passed to onReceive.
     */
    public final Context context;

    public DownloadCompleteReceiver(long downloadId, DownloadManager downloadManager, DownloadCallback callback, TDSCertificateAct activity) {
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.callback = callback;
        this.context = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Long id = null;
        if (intent != null) {
            // A missing extra reads as -1, which matches nothing unless downloadId is itself -1.
            id = Long.valueOf(intent.getLongExtra("extra_download_id", -1L));
        }
        if (id != null) {
            long downloadId = id.longValue();
            long expectedId = this.downloadId;
            // Broadcasts for other downloads are ignored and leave the receiver registered.
            if (downloadId == expectedId) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(expectedId);
                Cursor query = this.downloadManager.query(q);
                // An empty cursor calls neither callback method, but the cursor is still closed
                // and the receiver still unregistered.
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndexOrThrow("status");
                    int status = query.getInt(columnIndex);
                    StringBuilder sb = new StringBuilder("Download Status: ");
                    sb.append(status);
                    String reply = sb.toString();
                    Log.d("FileDownloadHelper", reply);
                    // Only status 8 reads the local_uri column and calls onDownloaded; every other
                    // status value goes to onFailure.
                    if (status == 8) {
                        String string = query.getString(query.getColumnIndexOrThrow("local_uri"));
                        this.callback.onDownloaded(Uri.parse(string));
                    } else {
                        this.callback.onFailure();
                    }
                }
                query.close();
                try {
                    this.context.unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    Log.e("FileDownloadHelper", "Receiver not registered or already unregistered.");
                }
            }
        }
    }
}
