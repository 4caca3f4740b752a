/*
 * After every edit to a create-contest field, restarts the validation countdown kept on the
 * fragment and recomputes whether the create button is enabled. Validation itself runs in
 * ValidationDelayTimer.onFinish once a second passes without another edit, and only if the
 * fragment already holds a validation response.
 */
package app.matchdetails;
import kotlin.jvm.internal.Intrinsics;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DebounceWatcher implements TextWatcher {
    public final CreateContestFragment fragment;

    public DebounceWatcher(CreateContestFragment createContestFragment) {
        this.fragment = createContestFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // The countdown lives on the fragment rather than here, so an edit through any watcher
        // using that field cancels the countdown an earlier edit started. Example: edits at 0 ms
        // and 600 ms cancel the first timer, so validation runs once, at about 1600 ms.
        CountDownTimer countDownTimer = this.fragment.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CreateContestFragment createContestFragment = this.fragment;
        createContestFragment.countDownTimer = new ValidationDelayTimer(1000L, createContestFragment);
        CountDownTimer restartedTimer = this.fragment.countDownTimer;
        if (restartedTimer != null) {
            restartedTimer.start();
        }
        TextView textView = (TextView) this.fragment.findCachedView(R.id.btn_create_contest);
        Editable text = ((TextInputEditText) this.fragment.findCachedView(R.id.edt_contest_name)).getText();
        boolean enabled = false;
        // The button turns on only when name, prize and size are all non-empty; null text counts
        // as empty.
        if (text != null && text.length() > 0) {
            Editable text2 = ((TextInputEditText) this.fragment.findCachedView(R.id.edt_contest_prize)).getText();
            if (text2 != null && text2.length() > 0) {
                Editable text3 = ((TextInputEditText) this.fragment.findCachedView(R.id.edt_contest_size)).getText();
                if (text3 != null && text3.length() > 0) {
                    enabled = true;
                }
            }
        }
        textView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
