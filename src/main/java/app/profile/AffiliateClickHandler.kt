/*
 * Handles two kinds of click on the affiliate page, chosen by the action number fixed at
 * construction. Action 0 opens a start-date picker. Its earliest date is the later of a fixed
 * floor and 30 days before the activity's end date, its latest is today, and the pick goes to
 * AffiliateStartDateListener. Any other action copies the referral link to the clipboard and
 * confirms with a snackbar.
 */
package app.profile

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.tornera.fantasy.main.dashboard.profile.activity.AffiliatePageActivity
import java.util.Calendar
import kotlin.math.max

class AffiliateClickHandler(
    private val activity: AffiliatePageActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                var minDate = Calendar.getInstance().apply {
                    set(2025, Calendar.JANUARY, 1)
                }
                val today = Calendar.getInstance()

                val endDate = activity.endDate
                if (endDate != null) {
                    minDate = Calendar.getInstance().apply {
                        // The 30L keeps this in Long, since 30 days is 2,592,000,000 ms, which is
                        // past the Int maximum of 2,147,483,647.
                        timeInMillis = endDate.timeInMillis - (30L * 24 * 60 * 60 * 1000) // 30 days
                    }.also {
                        // The fixed floor still wins here, so an end date 10 days after the floor
                        // leaves the floor as the minimum.
                        it.timeInMillis = max(it.timeInMillis, minDate.timeInMillis)
                    }
                }
                // Without a chosen start date, the picker opens on today, which is also its
                // maximum.
                val initialDate = activity.startDate ?: today

                val dialog = DatePickerDialog(
                    activity,
                    AffiliateStartDateListener(activity),
                    initialDate.get(Calendar.YEAR),
                    initialDate.get(Calendar.MONTH),
                    initialDate.get(Calendar.DAY_OF_MONTH)
                )

                // With the minimum taken from the end date, a start can sit at most 30 days before
                // it and never in the future.
                dialog.datePicker.minDate = minDate.timeInMillis
                dialog.datePicker.maxDate = today.timeInMillis
                dialog.setTitle("Start Date")
                dialog.show()
            }

            else -> {
                // Reached for every action other than 0.
                val deeplink = activity.configRepository.getReferLink()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", deeplink)
                clipboard.setPrimaryClip(clip)
                activity.showSuccessSnackbar("Copied to clipboard")
            }
        }
    }
}
