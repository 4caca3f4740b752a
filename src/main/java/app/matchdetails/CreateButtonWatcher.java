/*
 * Enables the create-contest button only while the name, prize and size fields all hold text,
 * re-checking all three after each edit to whichever field it watches; the other two callbacks do
 * nothing.
 */
package app.matchdetails;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CreateButtonWatcher implements TextWatcher {
    public final CreateContestFragment fragment;

    public CreateButtonWatcher(CreateContestFragment createContestFragment) {
        this.fragment = createContestFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextView textView = (TextView) fragment.findCachedView(R.id.btn_create_contest);
        Editable text = ((TextInputEditText) fragment.findCachedView(R.id.edt_contest_name)).getText();
        boolean enabled = false;
        // Fields are read in the order name, prize, size, and a later one is read only if the
        // earlier ones are non-empty; a null Editable counts as empty. Example: name "Weekend",
        // prize "" and size "10" leave the button disabled.
        if (text != null && text.length() > 0) {
            Editable text2 = ((TextInputEditText) fragment.findCachedView(R.id.edt_contest_prize)).getText();
            if (text2 != null && text2.length() > 0) {
                Editable text3 = ((TextInputEditText) fragment.findCachedView(R.id.edt_contest_size)).getText();
                if (text3 != null && text3.length() > 0) {
                    enabled = true;
                }
            }
        }
        textView.setEnabled(enabled);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
