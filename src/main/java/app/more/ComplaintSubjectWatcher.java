/*
 * Watches the complaint subject field and, after every edit, enables the submit button only when
 * both the subject and the description hold non-blank text. The other two TextWatcher callbacks do
 * nothing.
 */
package app.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag;

public final class ComplaintSubjectWatcher implements TextWatcher {

    public final AddComplaintFrag fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public ComplaintSubjectWatcher(AddComplaintFrag addComplaintFrag) {
        this.fragment = addComplaintFrag;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int initIndex = AddComplaintFrag.defaultCode;
        final AddComplaintFrag addComplaintFrag = this.fragment;
        TextView textView = (TextView) addComplaintFrag.findCachedViewById(R.id.btn_submit);
        EditTextLayout userSubject = (EditTextLayout) addComplaintFrag.findCachedViewById(R.id.edt_user_subject);
        Intrinsics.checkNotNullExpressionValue(userSubject, "edt_user_subject");
        // The subject is read through the EditTextLayout helper, which may return null; a null
        // subject keeps the button disabled.
        final String userSubjectText = EditTextLayout.getTextValue(userSubject);
        // Submit is enabled only when both the subject and the description are filled in.
        final boolean subjectFilled = (userSubjectText != null)
                && !StringsKt.isBlank(userSubjectText);
        // Because && short-circuits, the description is read only when the subject is filled.
        // Whitespace-only text counts as blank, so a description of "  " disables the button.
        textView.setEnabled(subjectFilled && !StringsKt.isBlank(
                ((EditText) addComplaintFrag.findCachedViewById(R.id.edt_description)).getText().toString()));
    }
}
