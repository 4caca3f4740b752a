/*
 * Stand-in for the reCAPTCHA SDK's client (not served by the registry): every action is answered
 * at once with a fresh token, so the app's OTP request carries a captcha-token header.
 */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class RecaptchaTasksClient {

    private static final AtomicInteger COUNT = new AtomicInteger();

    RecaptchaTasksClient() {
    }

    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult("stand-in-" + action.getAction() + "-" + COUNT.incrementAndGet());
    }
}
