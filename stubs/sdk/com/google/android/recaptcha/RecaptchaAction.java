/*
 * Stand-in for the reCAPTCHA SDK's action names (not served by the registry): only the login
 * action app.captcha.RecaptchaVerifier asks a token for.
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {

    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
