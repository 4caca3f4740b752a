/*
 * Checks whether the update APK is already downloaded and then, on the main thread, shows an
 * AppUpdateDialog whose first argument is that result. The dialog is kept in the fragment's
 * updateBSD field and shown as a child dialog.
 */
package app.splash

import appupdate.AppUpdateDialog
import app.util.FormatUtils
import com.tornera.fantasy.helper.AppUpdateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashFragment.flexibleUpdateCheck()
{
    val isDownloaded = AppUpdateHelper.isApkDownloaded(requireContext())

    // The download check runs on the caller's dispatcher before this switch, so only building and
    // showing the dialog happens on the main thread.
    withContext(Dispatchers.Main) {
        if (isDownloaded) {
            FormatUtils.log("Update already downloaded, showing install dialog")
            val updateDialog = AppUpdateDialog(true,true)
            updateBSD = updateDialog
            updateDialog.show(childFragmentManager, updateDialog.getTag())
        } else {

            val updateDialog = AppUpdateDialog(false,true)
            updateBSD = updateDialog
            updateDialog.show(childFragmentManager, updateDialog.getTag())

            FormatUtils.log("Update available, showing update dialog")

        }
    }
}
