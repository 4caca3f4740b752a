/*
 * Creates the reCAPTCHA tasks client lazily and caches it. requestToken chains that client into a
 * LOGIN execution, then passes the token or an error text to the callbacks.
 */
package app.captcha

import android.app.Activity
import app.service.AnalyticsService
import com.fantasy.sg11.R
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient

/** Gets the OTP request's captcha token from reCAPTCHA, with the login action. */
class RecaptchaVerifier(private val activity: Activity) : AnalyticsService {
    /**
     * Null until first use and again after endSession.
     */
    private var client: Task<RecaptchaTasksClient>? = null

    override fun startSession(activity: Any?, listener: Any?) {
        clientTask()
    }

    override fun endSession(activity: Any?, listener: Any?) {
        client = null
    }

    /**
     * The listeners are tied to the activity. When an exception has no message, the generic string
     * is used instead.
     */
    override fun requestToken(onToken: Function1<String, Unit>, onError: Function1<String, Unit>) {
        clientTask()
            .onSuccessTask { it!!.executeTask(RecaptchaAction.LOGIN) }
            .addOnSuccessListener(activity) { token -> onToken(token) }
            .addOnFailureListener(activity) { e -> onError(e.message ?: activity.getString(R.string.something_went_wrong)) }
    }

    /**
     * Reuses the cached task, so repeated calls create no second client.
     */
    private fun clientTask(): Task<RecaptchaTasksClient> =
        client ?: Recaptcha.getTasksClient(activity.application, activity.getString(R.string.recaptcha_site_key)).also { client = it }
}
