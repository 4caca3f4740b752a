package app.download;

import android.net.Uri;
import android.util.Log;

/**
 * What TdsCertificateObserver hands the download receiver for a TDS certificate: the dialog is
 * already shown when the download is queued, so the outcome is only reported to the log.
 */
public final class DownloadCallback implements app.ui.form.DownloadCallback {

    @Override
    public void onDownloaded(Uri uri) {
        Log.d("FileDownloadHelper", "Downloaded to " + uri);
    }

    @Override
    public void onFailure() {
        Log.d("FileDownloadHelper", "Download failed");
    }
}
