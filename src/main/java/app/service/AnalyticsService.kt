package app.service

/**
 * The captcha service the login and OTP screens ask for a token before an OTP is sent (built by
 * Koin per activity: the reCAPTCHA verifier when HAS_FEATURE_RECAPTCHA is set, else a no-op).
 */
interface AnalyticsService {
    /** Prepares the client when the screen opens; both arguments are unused (callers pass null). */
    fun startSession(activity: Any?, listener: Any?)

    /** Releases the client when the screen closes. */
    fun endSession(activity: Any?, listener: Any?)

    /** Obtains a token for the OTP request: onToken with the token, or onError with a message. */
    fun requestToken(onToken: Function1<String, Unit>, onError: Function1<String, Unit>)
}
