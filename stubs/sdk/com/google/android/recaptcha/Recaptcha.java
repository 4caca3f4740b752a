/*
 * Stand-in for the reCAPTCHA SDK's entry point (com.google.android.recaptcha, not served by the
 * registry): hands app.captcha.RecaptchaVerifier a client at once, whatever the site key.
 */
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient());
    }
}
