/*
 * Receives the outcome of a file download: its local Uri, or a failure.
 */
package app.ui.form;

import android.net.Uri;

public interface DownloadCallback {
    void onDownloaded(Uri uri);

    void onFailure();
}
