package app.di;

import android.app.Activity;
import app.captcha.NoOpRecaptchaVerifier;
import app.captcha.RecaptchaVerifier;
import app.game.BooleanFlags;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

public final class RecaptchaDefinition extends Lambda implements Function2<b_2, a_2, Object> {
    public static final RecaptchaDefinition instance = new RecaptchaDefinition();

    public RecaptchaDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(b_2 $this$factory, a_2 $dstr$activity) {
        Intrinsics.f($this$factory, "$this$factory");
        Intrinsics.f($dstr$activity, "<name for destructuring parameter 0>");
        // The activity is read from the parameters before the flag check, so both branches require
        // it.
        Activity activity = (Activity) $dstr$activity.a(0, r_2.a(Activity.class));
        Boolean bool = BooleanFlags.trueFlagDuodenary;
        Intrinsics.e(bool, "HAS_FEATURE_RECAPTCHA");
        // When the flag is false, NoOpRecaptchaVerifier is returned and the activity goes unused.
        if (bool.booleanValue()) {
            return new RecaptchaVerifier(activity);
        }
        return new NoOpRecaptchaVerifier();
    }
}
