/*
 * Robolectric tests that drive the app's validating text field through typing and check its
 * validity, its status icon, its error text and its listener callbacks. Each test builds a fresh
 * field with field(), which turns mode flag names into boolean attributes, and then calls setText
 * to play the part of the user. Validity is read straight after each setText, so the checks run as
 * part of setting the text.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputLayout;
import com.tornera.fantasy.helper.EditTextLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The validation states of the app's text field as the user types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditTextLayoutTest {

    /**
     * Each flag name is looked up as an attr resource in the app's own package and set to "true".
     * The wrapped AppTheme lets the field's theme attributes resolve outside an activity.
     */
    private static EditTextLayout field(String... flags) {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (String flag : flags) {
            int attr = context.getResources().getIdentifier(flag, "attr", context.getPackageName());
            builder.addAttribute(attr, "true");
        }
        AttributeSet attrs = builder.build();
        return new EditTextLayout(context, attrs);
    }

    /**
     * The right-hand status view is found by id inside the layout, so the icon checks depend on
     * that id staying in the field's layout.
     */
    private static View statusIcon(EditTextLayout layout) {
        return layout.findView(R.id.iv_right_status);
    }

    @Test
    public void aRequiredPhoneFieldIsValidOnlyForAMobileNumber() {
        EditTextLayout phone = field("phoneMode", "required");
        // A required field with no text is invalid from the start, before any edit.
        assertFalse(phone.isValid());

        phone.setText("98765");
        assertFalse(phone.isValid());
        // Five digits are too short to be a mobile number, yet the icon is shown for this partial
        // entry.
        assertEquals(View.VISIBLE, statusIcon(phone).getVisibility());

        phone.setText("9876543210");
        assertTrue(phone.isValid());
        // textOf returns the text exactly as typed.
        assertEquals("9876543210", EditTextLayout.textOf(phone));

        phone.setText("");
        assertFalse(phone.isValid());
        // Clearing the text makes the field invalid again and hides the icon, unlike the partial
        // number above.
        assertEquals(View.GONE, statusIcon(phone).getVisibility());
    }

    @Test
    public void anEmailThatStopsBeingValidIsInvalidAgain() {
        EditTextLayout email = field("emailMode", "required");
        email.setText("player@example.com");
        assertTrue(email.isValid());
        email.setText("player@");
        assertFalse(email.isValid());
        // After the text is valid once, cutting the email back to "player@" hides the icon rather
        // than keeping it.
        assertEquals(View.GONE, statusIcon(email).getVisibility());
    }

    @Test
    public void validateShowsAnErrorUntilTheTextIsFixed() {
        EditTextLayout pan = field("panMode", "required");
        // Nine characters, one short of the ten-character form accepted below.
        pan.setText("ABCDE1234");
        TextInputLayout inputLayout = (TextInputLayout) pan.findView(R.id.custom_text_input_lt);
        assertFalse(pan.validate(pan.getContext()));
        // getError returns a CharSequence, so it is turned into a String before it is compared
        // with the resource text.
        assertEquals(pan.getContext().getString(R.string.error_invalid_input), String.valueOf(inputLayout.getError()));

        pan.setText("ABCDE1234F");
        assertTrue(pan.validate(pan.getContext()));
        // A passing validate leaves no error at all, not an empty one.
        assertNull(inputLayout.getError());
    }

    @Test
    public void optionalAndUncheckedFieldsAreValid() {
        EditTextLayout optional = field("pinMode");
        // Without "required", an empty field passes and so does a one-digit pin.
        assertTrue(optional.isValid());
        optional.setText("1");
        assertTrue(optional.isValid());

        EditTextLayout name = field("plainMode", "required");
        assertFalse(name.isValid());
        name.setText("  Rahul  ");
        assertTrue(name.isValid());
        // getTextValue trims the text, so "  Rahul  " becomes "Rahul", while textOf keeps it as
        // typed.
        assertEquals("Rahul", EditTextLayout.getTextValue(name));
    }

    @Test
    public void theListenerHearsTheEditAndThenTheCheckedState() {
        EditTextLayout phone = field("phoneMode", "required");
        final List<String> events = new ArrayList<>();
        // A one-element holder lets the anonymous listener reach the field and read its validity
        // at the moment the callback fires.
        final EditTextLayout[] self = {phone};
        phone.setOnStateChangedListener(new EditTextLayout.OnStateChangedListener() {
            @Override
            public void onEmptyChanged(boolean errorCleared) {
                events.add("edit");
            }

            @Override
            public void onStateChanged() {
                // Recording isValid inside the callback shows that the check has finished by the
                // time onStateChanged runs.
                events.add("checked:" + self[0].isValid());
            }
        });
        phone.setText("9876543210");
        // A single setText fires exactly two callbacks, the edit first and then the checked state.
        assertEquals(2, events.size());
        assertEquals("edit", events.get(0));
        assertEquals("checked:true", events.get(1));
    }
}
