/*
 * Koin definition that returns a reCAPTCHA verifier for a caller-supplied Activity. It gives a
 * RecaptchaVerifier bound to that Activity when BooleanFlags.trueFlagDuodenary is true, otherwise
 * a NoOpRecaptchaVerifier. The Object return type admits both.
 */
package app.di;

import android.app.Activity;
import app.captcha.NoOpRecaptchaVerifier;
import app.captcha.RecaptchaVerifier;
import app.game.BooleanFlags;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RecaptchaDefinition extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final RecaptchaDefinition instance = new RecaptchaDefinition();

    public RecaptchaDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$factory, DefinitionParameters $dstr$activity) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter($dstr$activity, "<name for destructuring parameter 0>");
        // The Activity must be passed as the first definition parameter. It is read before the
        // flag, so a missing parameter fails even in the no-op branch.
        Activity activity = (Activity) $dstr$activity.elementAt(0, Reflection.getOrCreateKotlinClass(Activity.class));
        Boolean bool = BooleanFlags.trueFlagDuodenary;
        Intrinsics.checkNotNullExpressionValue(bool, "HAS_FEATURE_RECAPTCHA");
        if (bool.booleanValue()) {
            return new RecaptchaVerifier(activity);
        }
        return new NoOpRecaptchaVerifier();
    }
}
