package app.profile

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.ui.form.DownloadCallback
import app.finance.FinancialYear
import app.profile2.TeamSpinnerAdapter
import app.tds.TdsCertificateDialog
import app.ui.form.DownloadCompleteReceiver
import com.fantasy.sg11.R
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct
import com.tornera.fantasy.main.dashboard.profile.viewmodel.TDSDownloadStatus

class TdsCertificateObserver(
    private val activity: TDSCertificateAct,
    private val action: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (action) {
            0 -> {
                // The spinner and the listener share dataList, so a selected position maps to the
                // same FinancialYear.
                val dataList = value as List<FinancialYear>
                val spinnerItems = ArrayList(dataList.map { it.label })
                val adapter = TeamSpinnerAdapter(activity, spinnerItems)

                (activity.findViewByIdCached(R.id.spinnerFinancialYears) as AppCompatSpinner).adapter = adapter

                (activity.findViewByIdCached(R.id.spinnerFinancialYears) as AppCompatSpinner).onItemSelectedListener =
                    FinancialYearSelectedListener(activity, dataList)
            }

            else -> {
                // A null URL means no certificate, and the NO_TDS_CERTIFICATE dialog is shown
                // instead.
                val data = value as String?
                data?.let { url ->
                    val callback = object : DownloadCallback { override fun onDownloaded(uri: Uri) {}; override fun onFailure() {} }

                    // Uses the last path segment, e.g. "/certs/2024/tds.pdf" gives "tds.pdf"; the
                    // fallback name is used only when the URI has no path.
                    val fileName = Uri.parse(url).path?.let { path ->
                        val lastSlashIndex = path.lastIndexOf("/")
                        if (lastSlashIndex != -1) {
                            path.substring(lastSlashIndex + 1)
                        } else {
                            path
                        }
                    } ?: "downloaded_file.pdf"

                    val request = DownloadManager.Request(Uri.parse(url))
                        .setTitle("Downloading PDF")
                        .setDescription("Downloading $fileName")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                    val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val downloadId = downloadManager.enqueue(request)

                    // The receiver holds downloadId so it can match the completion broadcast to
                    // this download.
                    val onDownloadComplete = DownloadCompleteReceiver(downloadId, downloadManager, callback, activity)
                    val intentFilter = IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)

                    // From TIRAMISU on, registration goes through t0.m_2.h; older versions call
                    // registerReceiver directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        androidx.core.content.ContextCompat.registerReceiver(
                            activity,
                            onDownloadComplete,
                            intentFilter, androidx.core.content.ContextCompat.RECEIVER_EXPORTED
                        )
                    } else {
                        activity.registerReceiver(onDownloadComplete, intentFilter)
                    }

                    // Shown right after enqueue, before the download has finished.
                    TdsCertificateDialog(TDSDownloadStatus.DOWNLOAD_SUCCESS).show(activity.supportFragmentManager, "TDSDownloadDialog")
                } ?: run {
                    TdsCertificateDialog(TDSDownloadStatus.NO_TDS_CERTIFICATE).show(activity.supportFragmentManager, "TDSDownloadDialog")
                }
            }
        }
    }
}
