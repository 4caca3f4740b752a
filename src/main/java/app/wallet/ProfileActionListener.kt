/*
 * Handles clicks for WithdrawFragment; the action code picks the behaviour. Action 0 hides the TDS
 * policy block and the empty view below it. Any other code hides the keyboard and logs a
 * change-bank event. It also opens BankDetailsFragment, but only when the bank details have loaded
 * and the host activity is WithdrawAct.
 */
package app.wallet

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.FormatUtils
import com.fantasy.sg11.R
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.main.dashboard.profile.activity.WithdrawAct

class ProfileActionListener(val fragment: WithdrawFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        run {
            when (action) {

                0 -> {
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_tds_policy).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.empty_view_1).visibility = View.GONE
                }
                else -> {
                    fragment.activity?.let { FormatUtils.hideKeyboard(it) }
                    // resBankDetails is lateinit and may not be loaded yet
                    val hasBankDetails = try {
                        fragment.resBankDetails
                        true
                    } catch (e: UninitializedPropertyAccessException) {
                        false
                    }
                    // Both checks are needed: the bundle below reads resBankDetails, and
                    // openFragment exists only on WithdrawAct.
                    if (hasBankDetails && fragment.activity is WithdrawAct) {
                        val fragmentChg = BankDetailsFragment()
                        // Request code 103 ties the opened screen back to WithdrawFragment as its
                        // target.
                        fragmentChg.setTargetFragment(fragment, 103)
                        with(fragment.activity as WithdrawAct) {
                            // The bank details data travels in the bundle under key "6".
                            openFragment(fragmentChg, true, true, FormatUtils.bundleOf("6" to fragment.resBankDetails.data))
                        }
                    }
                    // Logged whether or not navigation happened.
                    app.analytics.AnalyticsHelper.logEvent(fragment.requireContext(), Event.WITHDRAW_CHANGE_BANK.label, mapOf(EventProperty.WITHDRAW_CHANGE_BANK_CLICKED.label to "Change bank link clicked from withdrawal"))
                }
            }
        }
    }
}
