/*
 * Handles clicks on the OTP screen's navigation. Id 0 opens the change-confirmation dialog, and
 * any other id triggers back navigation on the host activity. When the fragment is detached,
 * nothing happens.
 */
package app.auth.verify;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpNavClickListener implements View.OnClickListener {
    public final int actionId;
    public final OtpVerifyFragment fragment;

    public OtpNavClickListener(OtpVerifyFragment otpVerifyFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = otpVerifyFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        OtpVerifyFragment otpVerifyFragment = this.fragment;
        switch (actionId) {
            case 0:
                int i = OtpVerifyFragment.DEFAULT_REQUEST;
                Intrinsics.checkNotNullParameter(otpVerifyFragment, "this$0");
                otpVerifyFragment.showChangeConfirmationDialog();
                break;
            default:
                int i2 = OtpVerifyFragment.DEFAULT_REQUEST;
                Intrinsics.checkNotNullParameter(otpVerifyFragment, "this$0");
                ComponentActivity activity = otpVerifyFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
        }
    }
}
