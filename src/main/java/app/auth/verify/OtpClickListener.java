/*
 * Routes clicks from the OTP screen by actionId. Id 0 opens the change-confirmation dialog. Any
 * other id sends a new code: it listens for the SMS retriever broadcast again, clears the typed
 * code, and asks the service for a token through ResendOtpCallback and OtpErrorCallback.
 */
package app.auth.verify;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.text.Editable;
import android.view.View;

import com.fantasy.sg11.R;
import com.mukeshsolanki.OtpView;

import kotlin.jvm.internal.Intrinsics;

import app.service.AnalyticsService;

public final class OtpClickListener implements View.OnClickListener {
    public final int actionId;
    public final OtpVerifyFragment fragment;

    public OtpClickListener(OtpVerifyFragment otpVerifyFragment, int actionId) {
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
                // Listen for the SMS retriever broadcast again
                int sdkInt = Build.VERSION.SDK_INT;
                BroadcastReceiver smsReceiver = otpVerifyFragment.smsReceiver;
                // From API 33 on, the registerReceiver overload that takes a flags argument is
                // used. Older levels take the two-argument form.
                if (sdkInt >= 33) {
                    otpVerifyFragment.requireActivity().registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), 2);
                } else {
                    otpVerifyFragment.requireActivity().registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
                }
                // Clear text
                Editable text = ((OtpView) otpVerifyFragment.findViewCached(R.id.otp_view)).getText();
                // getText may be null, so the field is cleared only when text exists. Clearing it
                // before requesting a new code keeps an old code from being submitted.
                if (text != null) {
                    text.clear();
                }
                ((AnalyticsService) otpVerifyFragment.serviceLazy.getValue()).requestToken(new ResendOtpCallback(otpVerifyFragment), new OtpErrorCallback(otpVerifyFragment));
                break;
        }
    }
}
