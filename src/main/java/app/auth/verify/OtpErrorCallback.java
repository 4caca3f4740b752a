/*
 * The failure callback given to requestToken when an OTP is resent. It rejects a null message,
 * then calls the fragment's onRequestFailed and returns Unit.
 */
package app.auth.verify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpErrorCallback extends Lambda implements Function1 {
    public final OtpVerifyFragment fragment;

    public OtpErrorCallback(OtpVerifyFragment otpVerifyFragment) {
        super(1);
        this.fragment = otpVerifyFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "it");
        fragment.onRequestFailed();
        return Unit.INSTANCE;
    }
}
