/*
 * Rejects any typed or pasted text that is not wholly ASCII letters, digits and spaces by
 * returning an empty replacement for it.
 */
package app.ui.form;

import android.text.InputFilter;
import android.text.Spanned;

import com.tornera.fantasy.helper.EditTextLayout;

import java.util.regex.Pattern;

public final class AlphanumericTextInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int initFlag = EditTextLayout.INIT_FLAG;
        // An empty source, as sent for deletions, yields empty text either way, so deleting is
        // never blocked.
        if (!source.equals("")) {
            String input = source.toString();
            Pattern pattern = Pattern.compile("[a-zA-Z 0-9]+");
            if (!pattern.matcher(input).matches()) {
                source = "";
            }
        }
        return source;
    }
}
