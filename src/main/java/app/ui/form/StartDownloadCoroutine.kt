/*
 * Downloads an update APK into the app's files directory on the IO dispatcher, resuming a partial
 * file with an HTTP Range request, then offers installation through a notification. Status goes
 * out through AppUpdateHelper.updateStatus: DOWNLOADING first, then DOWNLOAD_FINISH or
 * DOWNLOAD_ERROR. Each reported percentage goes both to the helper instance and to
 * AppUpdateHelper.utils. The URL, file name and notification context all come from
 * AppUpdateHelper's shared fields, so these must be set before invoke is called.
 */
package app.ui.form

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.fantasy.sg11.R
import com.tornera.fantasy.helper.AppUpdateHelper
import androidx.core.app.NotificationCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.FormatUtils

/**
 * As a suspend operator, an instance is called like a function from a coroutine; helper receives
 * progress callbacks, and context supplies filesDir and the cached-APK check.
 */
class StartDownloadCoroutine(val helper: AppUpdateHelper , val context: Context) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            var result = false
            AppUpdateHelper.updateStatus.postValue(AppUpdateHelper.UpdateStatus.DOWNLOADING)

            //Check if the APK is already downloaded
            result = if (AppUpdateHelper.isApkDownloaded(context)) {
                true
            } else {
                var ins: InputStream? = null
                var fileOutput: FileOutputStream? = null
                var connection: HttpURLConnection? = null
                try {
                    /*The download file is stored in the application's files directory*/
                    val root = context.filesDir
                    val dir = File(root, "/apk")
                    dir.mkdirs()
                    // The target file is apk/<targetVersion>.apk under filesDir. When it is
                    // missing, the directory is deleted and recreated, and File.delete removes a
                    // directory only when it is empty.
                    val file = File(dir, "${AppUpdateHelper.targetVersion}.apk")
                    if (!file.exists()) {
                        dir.delete()
                        dir.mkdirs()
                    }
                    val myUrl = URL(AppUpdateHelper.downloadUrl)
                    val myUrl2 = URL(AppUpdateHelper.downloadUrl)
                    val connection2 = myUrl2.openConnection() as HttpURLConnection
                    // This first connection only reads the full length, since it sends no Range.
                    // contentLength is -1 when the server gives none, and disconnect runs even if
                    // reading it throws.
                    val totalSize = try { connection2.contentLength } finally { connection2.disconnect() }
                    connection = myUrl.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // Asks only for the bytes not yet on disk; for example, 3000 saved bytes sends
                    // bytes=3000-.
                    connection.setRequestProperty("Range", "bytes=${file.length()}-")

                    connection.connect()
                    // Appending happens only for a non-empty file that the server answered with
                    // 206 Partial Content. A 200 means the whole body is coming, so the file is
                    // truncated and rewritten.
                    fileOutput =
                            if (file.length() == 0L || connection.responseCode != HttpURLConnection.HTTP_PARTIAL) FileOutputStream(file)
                            else FileOutputStream(file, true)
                    ins = connection.inputStream


                    val buffer = ByteArray(1024)
                    var len1: Int
                    // Read after the stream opens, so a truncating open starts the count at 0,
                    // while an append keeps the bytes already saved.
                    var total = file.length()
                    var lastProgress = -1
                    var repeatedProgress = -1
                    while (ins.read(buffer).also { len1 = it } != -1) {
                        total += len1
                        // Progress is a percentage of the full size in Long arithmetic; for
                        // example, 500 of 2000 bytes gives 25. An unknown size reports 0
                        // throughout.
                        val progress = if (totalSize > 0) (total * 100 / totalSize).toInt() else 0
                        run {
                            // lastProgress moves up by one per report instead of jumping to
                            // progress. The first chunk at 0 reports and sets it to 0. A second
                            // chunk at 0 matches it, is logged and is stored in repeatedProgress,
                            // and later chunks at 0 are then skipped until progress changes.
                            if (progress == lastProgress) {
                                FormatUtils.logDebug("progress $progress")
                                repeatedProgress = progress
                            }
                            if (progress != repeatedProgress) {
                                lastProgress++
                                helper.onDownloadProgress(progress)
                                AppUpdateHelper.utils.showDownloadProgress(progress)
                            }
                        }
                        fileOutput.write(buffer, 0, len1)
                    }

                    fileOutput.close()
                    connection.disconnect()
                    true
                } catch (fe: FileNotFoundException) {
                    FormatUtils.logError("FileNotFoundException! $fe")
                    false
                } catch (e: Exception) {
                    FormatUtils.logError("Exception $e")
                    false
                } finally {
                    ins?.close()
                    fileOutput?.close()
                    connection?.disconnect()
                }

            }

            if (result) {
                AppUpdateHelper.updateStatus.postValue(AppUpdateHelper.UpdateStatus.DOWNLOAD_FINISH)
                // init an intent to call the install apk activity
                if (AppUpdateHelper.appContext != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val title = AppUpdateHelper.appContext!!.getString(R.string.install_update_title)
                        val message = AppUpdateHelper.appContext!!.getString(R.string.install_update_message)
                        val actionInstallNow = AppUpdateHelper.appContext!!.getString(R.string.install_update_action_install_now)

                        val i = Intent(Intent.ACTION_INSTALL_PACKAGE)
                        i.setDataAndType(AppUpdateHelper.utils.getApkUri(AppUpdateHelper.appContext!!), "application/vnd.android.package-archive")
                        // NEW_TASK is required because the activity starts from a notification
                        // outside any activity, and the read grant lets the installer open the APK
                        // URI.
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        val pi = PendingIntent.getActivity(AppUpdateHelper.appContext, 111, i, PendingIntent.FLAG_UPDATE_CURRENT)
                        val action = NotificationCompat.Action.Builder(null, actionInstallNow, pi).build()

                        AppUpdateHelper.utils.showNotification(title, message, action)
                    }

                }


            } else {
                AppUpdateHelper.updateStatus.postValue(AppUpdateHelper.UpdateStatus.DOWNLOAD_ERROR)
                (AppUpdateHelper.appContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(111)
            }
            Unit
        }
    }

}
