/*
 * Callback that takes an error message, clears the fragment's and the host activity's progress
 * indicators, then shows the message on the fragment.
 */
package app.auth.verify

import app.base2.BaseActivity
import kotlin.jvm.internal.Lambda

class SubmitResultHandler(private val contactVerificationFragment: ContactVerificationFragment) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override operator fun invoke(it: String) {
        contactVerificationFragment.hideProgress2()
        (contactVerificationFragment.activity as BaseActivity).hideProgress()
        contactVerificationFragment.showErrorMessage(it)
    }
}
