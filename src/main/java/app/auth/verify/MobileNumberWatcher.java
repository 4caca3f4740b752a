/*
 * Reacts to edits of the login mobile-number field. After each change it swaps the field's hint
 * and asks the login fragment to refresh its buttons. The before-change and on-change callbacks
 * only check their argument.
 */
package app.auth.verify;

import android.text.Editable;
import android.text.TextWatcher;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class MobileNumberWatcher implements TextWatcher {
    public final LoginFragment fragment;

    public MobileNumberWatcher(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Any text hides the example hint by setting an empty-string resource, and clearing the
        // field brings the example back.
        if (editable.toString().length() > 0) {
            LoginFragment loginFragment = this.fragment;
            ((TextInputEditText) loginFragment.findCachedView(R.id.edt_mobile_number)).setHint(loginFragment.getResources().getString(R.string.empty_string));
        } else {
            LoginFragment loginFragment = this.fragment;
            ((TextInputEditText) loginFragment.findCachedView(R.id.edt_mobile_number)).setHint(loginFragment.getResources().getString(R.string.ex_98xxxxxxxx));
        }
        // Runs on every edit, whether the field is empty or not, and always passes true.
        this.fragment.updateButtons(true);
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
