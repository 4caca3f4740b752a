/*
 * Global-layout listener that estimates from the visible window frame whether the soft keyboard is
 * open and, when the keyboard closes, commits the field through the dialog's commitEditText.
 */
package app.opinion.bid;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean keyboardVisible;
    public final ViewGroup root;
    public final PredictionConfirmDialog dialog;
    public final EditText editText;

    public KeyboardVisibilityListener(LinearLayoutCompat linearLayoutCompat, PredictionConfirmDialog dialog, EditText editText) {
        this.root = linearLayoutCompat;
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.root;
        view.getWindowVisibleDisplayFrame(rect);
        // For example, with a height of 2000 and a visible frame bottom of 1400, 600 exceeds 300,
        // so the keyboard counts as shown.
        int height = view.getHeight();
        boolean visible;
        // The keyboard counts as shown when it hides more than 15% of the view height
        if (height - rect.bottom > height * 0.15) {
            visible = true;
        } else {
            visible = false;
        }
        // Only the shown-to-hidden transition commits; keyboardVisible starts false, so the first
        // layout never does.
        if (this.keyboardVisible && !visible) {
            this.dialog.commitEditText(this.editText);
        }
        this.keyboardVisible = visible;
    }
}
