/*
 * An Android input filter that admits an inserted chunk only when all of it is ASCII letters,
 * digits or spaces.
 */
package app.ui.form;

import android.text.InputFilter;
import android.text.Spanned;

import com.tornera.fantasy.helper.EditTextLayout;

import java.util.regex.Pattern;

public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int initFlag = EditTextLayout.INIT_FLAG;
        if (!source.equals("")) {
            String input = source.toString();
            Pattern pattern = Pattern.compile("[a-zA-Z 0-9]+");
            // A failing chunk is replaced by "", which drops all of it: pasting "ab-1" inserts
            // nothing, while "ab 1" is kept as typed.
            if (!pattern.matcher(input).matches()) {
                source = "";
            }
        }
        return source;
    }
}
