package app.ui.snackbar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolation.CurveInterpolator;

public final class Interpolators {
    /**
     * Created once in the static initializer and never reassigned afterwards.
     */
    public static final CurveInterpolator fastOutSlowIn;

    static {
        new LinearInterpolator();
        fastOutSlowIn = new CurveInterpolator();
        new DecelerateInterpolator();
    }
}
