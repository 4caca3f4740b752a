/*
 * Handles the keyboard Done action for two screens, chosen by kind: UPI payment entry and the
 * sign-up referral field. For payment it checks the entered VPA and either starts payment or shows
 * an error on the input layout. For sign-up it sends the referral text to the fragment's
 * validation and hides the soft keyboard.
 */
package app.checkout.payment

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.signup.SignUpFragment
import app.util.ComparatorUtils
import com.cashfree.pg.core.hidden.utils.ValidationUtil
import com.fantasy.sg11.R

class EditorActionHandler(
    val owner: Any,
    val kind: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // PAYMENT (0) casts owner to UpiModeHolder, and any other kind casts it to SignUpFragment,
        // so owner must match kind or the cast throws ClassCastException.
        when (kind) {
            PAYMENT -> {
                val holder = owner as UpiModeHolder
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val userInputtedVpa = holder.vpaInput.text.toString()
                    if (!ComparatorUtils.isEmptyText(userInputtedVpa) && ValidationUtil.isUpiVpaValid(userInputtedVpa)) {
                        // Passing payButton makes the card listener act as though the pay button
                        // itself was tapped.
                        holder.cardClickListener.onClick(holder.payButton)
                    } else {
                        holder.vpaLayout.error = "Please enter a valid upi id."
                        holder.vpaLayout.isErrorEnabled = true
                    }
                    // Returning true consumes Done for both valid and invalid input, so the
                    // keyboard's default action never runs here; other actions return false and
                    // keep it.
                    return true
                }
                return false
            }

            else -> {
                val fragment = owner as SignUpFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val referralCode = (fragment.findCachedViewById(R.id.edt_referral) as EditText).text.toString()

                    fragment.validateReferral(referralCode)

                    val view = fragment.findCachedViewById(R.id.edt_referral) as EditText
                    val imm = view.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // Validation is requested first, and then the keyboard is hidden using the
                    // referral field's window token.
                    imm.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                    return true
                }
                return false
            }

        }
    }

    companion object {
        const val PAYMENT: Int = 0
    }
}
