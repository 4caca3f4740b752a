package app.captcha

import app.service.AnalyticsService

/** Used when the build has no captcha: the OTP request goes out at once with an empty token. */
class NoOpRecaptchaVerifier : AnalyticsService {
    override fun startSession(activity: Any?, listener: Any?) {}

    override fun endSession(activity: Any?, listener: Any?) {}

    override fun requestToken(onToken: Function1<String, Unit>, onError: Function1<String, Unit>) {
        onToken("")
    }
}
