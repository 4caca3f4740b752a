/*
 * Checks whether the update APK is already downloaded and then, on the main thread, shows an
 * AppUpdateDialog built with that result and 2. It differs from flexibleUpdateCheck only in that
 * second argument, and it also stores the dialog in updateBSD.
 */
package app.splash

import appupdate.AppUpdateDialog
import app.util.FormatUtils
import com.tornera.fantasy.helper.AppUpdateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashFragment.immediateUpdateCheck()
{
    val isDownloaded = AppUpdateHelper.isApkDownloaded(requireContext())

    // The dialog has to be shown on the main thread, but the APK check before this line runs
    // wherever the caller's coroutine runs.
    withContext(Dispatchers.Main) {
        if (isDownloaded) {

            FormatUtils.log("Update already downloaded, showing install dialog")

            val updateDialog = AppUpdateDialog(true,2)
            updateBSD = updateDialog
            updateDialog.show(childFragmentManager, updateDialog.getTag())
        } else {

            val updateDialog = AppUpdateDialog(false,2)
            updateBSD = updateDialog
            updateDialog.show(childFragmentManager, updateDialog.getTag())

            FormatUtils.log("Update available, showing update dialog")

        }
    }
}
