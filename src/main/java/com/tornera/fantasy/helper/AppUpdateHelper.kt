/*
 * Checks the server's version response, decides whether an optional or forced update exists,
 * downloads the APK and reports progress. Results and status go out through the companion's
 * LiveData, which observers read instead of instance fields. onSuccess fills the shared
 * downloadUrl, targetVersion and inAppUpdateEnabled. startDownload and the file helpers read these
 * values, so the version check must finish before a download starts. appContext must be set by the
 * caller before any download, broadcast or notification call, because those calls dereference it
 * with !!.
 */
package com.tornera.fantasy.helper

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.api.ApiClient
import app.api.ResponseCallback

import com.fantasy.sg11.R
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.tornera.fantasy.api.ResponseError

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.util.getStringValue
import app.util.logDebug
import app.util.logError

import java.io.File
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Acts as the ResponseCallback for API calls. Only the version check request changes any state.
 */
class AppUpdateHelper : ViewModel(), KoinComponent, ResponseCallback<Any> {

    /**
     * State here is process-wide and shared by every instance of the helper.
     */
    companion object {
        @JvmField var downloadUrl: String? = null
        val utils = UpdateUtils()
        var downloadId: Long? = null
        /**
         * Version number of the APK to fetch, and also the file name: for example, 65 gives
         * 65.apk. It stays 0 until a newer version is found.
         */
        var targetVersion = 0
        @JvmField var inAppUpdateEnabled = false
        @JvmField var appContext: Context? = null
        @JvmField val updateResult = MutableLiveData<UpdateType>()
        @JvmField val updateStatus = MutableLiveData<UpdateStatus>()
        @JvmField val updateInProgress = MutableLiveData(false)

        /**
         * Posts DOWNLOADING first, then hands the request to the system DownloadManager. The file
         * is written to the public Downloads folder as <targetVersion>.apk, and a notification
         * shows until the download completes. The id that enqueue returns is kept in downloadId so
         * a later completion can be matched to this request.
         */
        @JvmStatic fun startDownload() {
            updateStatus.postValue(UpdateStatus.DOWNLOADING)
            val request = DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(appContext!!.getString(R.string.downloading_update_title))
                .setDescription(appContext!!.getString(R.string.downloading_update_message))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "/" + targetVersion + ".apk"
                )
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
            request.allowScanningByMediaScanner()
            val downloadManager =
                appContext!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            downloadId = downloadManager!!.enqueue(request)
        }

        /**
         * Makes a blocking GET to downloadUrl and returns true only when the local APK exists and
         * its length equals the server's Content-Length. If no length is sent, contentLength is -1
         * and the result is false. Any exception also gives false. Android does not allow this
         * network call on the main thread.
         */
        fun isApkDownloaded(context: Context): Boolean {
            var isApkDownloaded = false
            try {
                val url = URL(downloadUrl)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "GET"
                    connection.connect()
                    val savedFile = utils.getApkFile(context)
                    val sizeIsAsExpected =
                        savedFile.exists() && savedFile.length() == connection.contentLength.toLong()
                    isApkDownloaded = sizeIsAsExpected
                } finally {
                    connection.disconnect()
                }
            } catch (e: FileNotFoundException) {
                logError("FileNotFoundException! $e")
            } catch (e: Exception) {
                logError("Exception $e")
            }
            return isApkDownloaded
        }
    }

    /**
     * One Intent is reused for every progress broadcast, and each call overwrites its progress
     * extra before sending.
     */
    private val progressIntent: Intent = Intent().apply {
        action = "action_download"
    }

    /**
     * Sends the percentage as a local broadcast with action action_download, so only receivers
     * inside this app that are registered for that action get it.
     */
    fun onDownloadProgress(progress: Int) {
        logDebug("File is Downloaded $progress %")
        progressIntent.putExtra("progress", progress)
        LocalBroadcastManager.getInstance(appContext!!).sendBroadcast(progressIntent)
    }

    enum class UpdateType {
        UPDATE,
        FORCE_UPDATE,
        NO_UPDATE,
        CHECK_UPDATE_ERROR
    }

    enum class UpdateStatus {
        DOWNLOADING,
        DOWNLOAD_FINISH,
        DOWNLOAD_ERROR,
        INSTALLING
    }

    class UpdateUtils {
        /**
         * On API 24 and above the APK sits under internal filesDir/apk, and below that in public
         * Downloads. The name always comes from the current targetVersion.
         */
        fun getApkFile(context: Context): File {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File(context.filesDir, "/apk/$targetVersion.apk")
            } else {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "/$targetVersion.apk"
                )
            }
        }

        /**
         * On API 24 and above, a content URI is built through the FileProvider with authority
         * packageName.fileprovider. Below that, a plain file URI is used.
         */
        fun getApkUri(context: Context): Uri {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = "${context.applicationContext.packageName}.fileprovider"
                FileProvider.getUriForFile(context, authority, getApkFile(context))
            } else {
                Uri.fromFile(getApkFile(context))
            }
        }

        /**
         * Does nothing when appContext is null or the API level is below 24. It passes a progress
         * value, which makes showNotification build a silent progress notification.
         */
        fun showDownloadProgress(progress: Int) {
            if (appContext != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val title = appContext!!.getString(R.string.downloading_update_title)
                    val message = appContext!!.getString(R.string.downloading_update_message)
                    showNotification(title, message, null, progress)
                }
            }
        }


        /**
         * Posts on the channel update. When progress is given, the bar's maximum is 100, so
         * progress is a percentage. Sound is then removed from the notification and, on API 26 and
         * above, from the channel.
         */
        fun showNotification(
            title: String,
            message: String,
            action: NotificationCompat.Action? = null,
            progress: Int? = null
        ) {
            val builder = NotificationCompat.Builder(appContext!!, "update").apply {
                setContentTitle(title)
                setContentText(message)
                setAutoCancel(true)
                setSmallIcon(R.drawable.ic_notification_icon_sg11)
                setChannelId("update")

                action?.let {
                    addAction(action)
                }

                progress?.let {
                    setProgress(100, progress, false)
                }
            }
            val notification = builder.build().apply {
                if (progress != null) {
                    sound = null
                }
            }
            val notificationManager =
                appContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist from API 26 on, so the channel is only created there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel("update", "update", NotificationManager.IMPORTANCE_DEFAULT)
                if (progress != null) {
                    channel.setSound(null, null)
                }
                notificationManager.createNotificationChannel(channel)
            }
            // Plain and progress notifications share id 111 and replace each other. A notification
            // with an action clears 111 and posts under 112, so the actionable one is left showing
            // on its own.
            val id = if (action == null) {
                111
            } else {
                notificationManager.cancel(111)
                112
            }
            notificationManager.notify(id, notification)
        }
    }

    /**
     * Every failed call is reported as a failed version check, whatever its request code.
     */
    override fun onError(error: ResponseError?, requestCode: Int, errorCode: Int) {
        updateResult.postValue(UpdateType.CHECK_UPDATE_ERROR)
    }

    override fun onSuccess(requestCode: Int, statusCode: Int, responseModel: Any) {
        // 49 is the version check request
        if (requestCode == 49) {
            // A response that is not JSON counts as a check error. Malformed JSON instead falls to
            // the catch below and reports NO_UPDATE.
            if (responseModel is JsonElement) {
                try {
                    val jResponse = responseModel.asJsonObject.get("data")
                    // Missing version fields count as 0, which never exceeds the build version.
                    val sVersion = jResponse.asJsonObject.get("sVersion")?.asInt ?: 0
                    val sForceVersion = jResponse.asJsonObject.get("sForceVersion")?.asInt ?: 0
                    // Reset on every check, so a missing or JSON-null bInAppUpdate leaves in-app
                    // updating off.
                    inAppUpdateEnabled = false
                    if (jResponse.asJsonObject.get("bInAppUpdate") != null && JsonNull.INSTANCE !=
                        jResponse.asJsonObject.get("bInAppUpdate")
                    ) {
                        inAppUpdateEnabled =
                            jResponse.asJsonObject.get("bInAppUpdate").asBoolean
                    }
                    // downloadUrl is replaced on every check, even when no update follows.
                    downloadUrl = jResponse.asJsonObject.getStringValue("sUrl")
                    // 62 is the version code of this build
                    if (sVersion > 62
                        && sForceVersion > 62
                        && sVersion > sForceVersion
                    ) {
                        // When both versions are newer and the optional one is higher, the higher
                        // one is targeted but the update is still forced. For example, sVersion 65
                        // with sForceVersion 63 targets 65 as FORCE_UPDATE. With sVersion 63 and
                        // sForceVersion 64 this branch is skipped, and the next one targets 64.
                        targetVersion = sVersion
                        updateResult.postValue(UpdateType.FORCE_UPDATE)
                    } else if (sForceVersion > 62) {
                        targetVersion = sForceVersion
                        updateResult.postValue(UpdateType.FORCE_UPDATE)
                    } else if (sVersion > 62) {
                        targetVersion = sVersion
                        // Reached only when the forced version is not newer. For example, sVersion
                        // 63 with sForceVersion 0 gives UPDATE with target 63.
                        updateResult.postValue(UpdateType.UPDATE)
                    } else {
                        updateResult.postValue(UpdateType.NO_UPDATE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    updateResult.postValue(UpdateType.NO_UPDATE)
                }
            } else {
                updateResult.postValue(UpdateType.CHECK_UPDATE_ERROR)
            }
        }
    }

    /**
     * A Koin Lazy, so the ApiClient is resolved on the first access to value.
     */
    val serviceLazy = inject<ApiClient>()
}
