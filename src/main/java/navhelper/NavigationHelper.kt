package navhelper

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tornera.fantasy.main.dashboard.InnerLoginAct
import com.tornera.fantasy.main.dashboard.LiveMatchesAct
import com.tornera.fantasy.main.dashboard.notification.NotificationAct
import com.tornera.fantasy.main.dashboard.profile.activity.WithdrawAct
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct

/**
 * Opens the screens the home header links to. The inbox (request code 40) and the language
 * screen (116) are started from [host], so their results come back to its onActivityResult.
 */
class NavigationHelper(private val host: Fragment) {

    fun openLoginActivity(activity: Activity) {
        activity.startActivity(Intent(activity, InnerLoginAct::class.java))
    }

    fun openNotificationActivity(activity: Activity) {
        host.startActivityForResult(Intent(activity, NotificationAct::class.java), 40)
    }

    fun openLanguageSelectionActivity(fragment: Fragment) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), ChangeLanguageAct::class.java), 116)
    }

    /** The withdraw screen, with the user's [winnings] as its available balance (extra "62"). */
    fun openWithdrawalActivity(activity: Activity, winnings: String?) {
        activity.startActivity(Intent(activity, WithdrawAct::class.java).putExtra("62", winnings))
    }

    /** The coin build's voucher screen; this build (real-money gaming) has none, so nothing opens. */
    fun openVoucherActivity(activity: Activity) {
    }
}

/** The "watch live" button: the live and completed match streams. */
fun Activity.openWebLinkInMyMatchAndLive() {
    startActivity(Intent(this, LiveMatchesAct::class.java))
}
