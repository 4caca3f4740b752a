/*
 * Stand-in for the OTP input view (com.mukeshsolanki's otpview, not served): an EditText for the
 * code that tells its completion listener once all digits are typed (6, as the app's OTPs have),
 * with the line colour the app sets for the error state.
 */
package com.mukeshsolanki;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    private static final int ITEM_COUNT = 6;

    private OnOtpCompletionListener otpCompletionListener;
    private int lineColor;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpCompletionListener != null && s.length() == ITEM_COUNT) {
                    otpCompletionListener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        otpCompletionListener = listener;
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }
}
