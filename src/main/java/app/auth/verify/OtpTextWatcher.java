/*
 * Enables the confirm button only when the trimmed OTP text is exactly six characters. For
 * example, " 12345 " trims to five characters and stays disabled, while "123456" enables the
 * button.
 */
package app.auth.verify;

import android.text.Editable;
import android.text.TextWatcher;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.mukeshsolanki.OtpView;

public final class OtpTextWatcher implements TextWatcher {
    public final OtpVerifyFragment fragment;

    public OtpTextWatcher(OtpVerifyFragment otpVerifyFragment) {
        this.fragment = otpVerifyFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        OtpVerifyFragment otpVerifyFragment = this.fragment;
        ((MaterialButton) otpVerifyFragment.findViewCached(R.id.btn_confirm_otp)).setEnabled(kotlin.text.StringsKt.trim(String.valueOf(((OtpView) otpVerifyFragment.findViewCached(R.id.otp_view)).getText())).toString().length() == 6);
    }
}
