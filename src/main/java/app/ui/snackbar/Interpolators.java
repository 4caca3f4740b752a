/*
 * Holds one FastOutSlowInInterpolator, built once when the class loads and shared through the
 * static field.
 */
package app.ui.snackbar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class Interpolators {
    public static final FastOutSlowInInterpolator fastOutSlowIn;

    static {
        new LinearInterpolator();
        fastOutSlowIn = new FastOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
