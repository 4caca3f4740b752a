package app.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.util.text.StringUtils;
import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag;

/**
 * Keeps the submit button's enabled state in step with the form after every edit of the subject
 * field.
 */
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
        int initIndex = AddComplaintFrag.INITIAL_INDEX;
        final AddComplaintFrag addComplaintFrag = this.fragment;
        TextView textView = (TextView) addComplaintFrag.findCachedView(R.id.btn_submit);
        EditTextLayout userSubject = (EditTextLayout) addComplaintFrag.findCachedView(R.id.edt_user_subject);
        Intrinsics.checkNotNullExpressionValue(userSubject, "edt_user_subject");
        final String userSubjectText = EditTextLayout.getTextValue(userSubject);
        // Submit is enabled only when both the subject and the description are filled in.
        final boolean subjectFilled = (userSubjectText != null)
                && !StringUtils.isBlank(userSubjectText);
        // Only subject edits trigger this check. The description is read as it stands at that
        // moment, and an empty or whitespace-only description keeps submit disabled.
        textView.setEnabled(subjectFilled && !StringUtils.isBlank(
                ((EditText) addComplaintFrag.findCachedView(R.id.edt_description)).getText().toString()));
    }
}
