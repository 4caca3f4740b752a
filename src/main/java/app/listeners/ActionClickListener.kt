/*
 * Routes a view click to one of several screen actions, chosen by the integer code fixed at
 * construction, and casts the stored target to the type that code expects. Codes 0 and 1 dismiss
 * dialogs. Code 2 requests a WhatsApp OTP on the login screen, code 3 validates and submits a
 * changed email or mobile contact, and code 4 finishes the walkthrough. Any other code removes the
 * terms disclaimer from an activity. A code paired with a target of the wrong type throws
 * ClassCastException at click time, not at construction.
 */
package app.listeners

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.auth.verify.ContactVerificationFragment
import app.auth.verify.EmailMobileChangeHandler
import app.auth.verify.LoginFragment
import app.auth.verify.SubmitResultHandler
import app.base2.BaseActivity
import app.ui.disclaimer.TermsDisclaimerHelper
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.enums.OTPHandler
import com.tornera.fantasy.helper.EditTextLayout
import com.tornera.fantasy.main.opinion.dialogs.EventDescriptionDialog
import com.tornera.fantasy.main.prelogin.walkthrough.WalkThroughAct
import app.util.FormatUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionClickListener(val frag: Any, val method: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (method) {
            0 -> (frag as EventDescriptionDialog).dismiss()
            1 -> (frag as BottomSheetDialogFragment).dismiss()
            2 -> {
                val fragment = frag as LoginFragment
                // The age checkbox gates the request: when it is unchecked, only an error message
                // is shown and no OTP is requested.
                if ((fragment.findCachedView(R.id.cb_age) as AppCompatCheckBox).isChecked) {
                    // The channel is stored on the fragment before requestOtp is called.
                    fragment.otpHandler = OTPHandler.WHATSAPP
                    fragment.requestOtp()
                } else {
                    fragment.showErrorMessage("Please confirm that you are agree with terms and conditions.")
                }
            }
            3 -> {
                val fragment = frag as ContactVerificationFragment
                fragment.activity?.let { FormatUtils.hideKeyboard(it) }
                // A valid email goes on; otherwise only a valid mobile number in mobile mode does
                val emailValid = fragment.emailSelected &&
                        (fragment.findCachedView(R.id.edt_email) as EditTextLayout)
                                .isValid(fragment.activity as BaseActivity)
                // Example: in email mode with an invalid email, the next check returns at once. In
                // mobile mode emailValid is always false, so the mobile field alone decides
                // whether to continue.
                if (!emailValid) {
                    if (fragment.emailSelected) {
                        return
                    }
                    if (!(fragment.findCachedView(R.id.edt_mobile) as EditTextLayout)
                                    .isValid(fragment.activity as BaseActivity)
                    ) {
                        return
                    }
                }
                // The same emailSelected flag that chose which field to validate also picks which
                // field's text becomes the submitted contact.
                val contact = if (fragment.emailSelected) {
                    EditTextLayout.readText(fragment.findCachedView(R.id.edt_email) as EditTextLayout)
                } else {
                    EditTextLayout.readText(fragment.findCachedView(R.id.edt_mobile) as EditTextLayout)
                }
                (fragment.activity as BaseActivity).showProgress()
                // Progress is shown before the request starts. Both handlers are built from the
                // fragment, and the change handler also gets the contact that was read above.
                fragment.analyticsService.value.requestToken(
                        EmailMobileChangeHandler(fragment, contact),
                        SubmitResultHandler(fragment)
                )
            }
            4 -> (frag as WalkThroughAct).finish()
            else -> TermsDisclaimerHelper.removeDisclaimer(frag as Activity)
        }
    }
}
