/*
 * Callback that takes a nullable string and asks the fragment's host activity to send an OTP for
 * the stored type, passing the string unchanged.
 */
package app.auth.verify

import com.tornera.fantasy.main.dashboard.profile.activity.ChangeEmailMobileAct
import kotlin.jvm.internal.Lambda

class EmailMobileChangeHandler(private val contactVerificationFragment: ContactVerificationFragment,
                               private val type:String) : Lambda<Unit>(1),
    Function1<String?, Unit> {

    override operator fun invoke(it: String?) {
        // The fragment's input mode picks email or mobile; either branch's cast throws unless the
        // host is a ChangeEmailMobileAct.
        if (contactVerificationFragment.isEmailInput) {
            (contactVerificationFragment.activity as ChangeEmailMobileAct).sendEmailOtp(type,it)
        } else {
            (contactVerificationFragment.activity as ChangeEmailMobileAct).sendMobileOtp(type,it)
        }
    }
}
