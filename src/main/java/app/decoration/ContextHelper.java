package app.decoration;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The progress dialog the base screens show while a request runs: a spinner on a transparent
 * window that the user cannot dismiss. Built per screen by Koin with the screen's context.
 */
public final class ContextHelper extends Dialog {

    public ContextHelper(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
