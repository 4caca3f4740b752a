/*
 * Watches the create-contest inputs: each edit cancels and restarts the one-second validation
 * countdown stored on the fragment, then sets the create button enabled exactly when name, prize
 * and size all contain text. The countdown's finish, not this watcher, calls the fragment's
 * validation, and only when a validation response is present.
 */
package app.matchdetails;
import kotlin.jvm.internal.Intrinsics;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FormEnableWatcher implements TextWatcher {
    public final CreateContestFragment fragment;

    public FormEnableWatcher(CreateContestFragment createContestFragment) {
        this.fragment = createContestFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The Kotlin null check throws if a null Editable is passed in.
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Cancelling the old countdown before assigning a new one stops timers from piling up;
        // without it, three quick keystrokes would leave three timers running and validate three
        // times.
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
        // Prize is read only after name passes and size only after prize passes; for example, name
        // and prize filled but size empty leaves the button disabled.
        boolean enabled = false;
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
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
