/*
 * Animator listener that, when an animation ends, lets the layout size itself again and makes it
 * fully opaque.
 */
package app.opinion.bid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

public final class ExpandAnimationListener extends AnimatorListenerAdapter {
    public final LinearLayout layout;

    public ExpandAnimationListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.layout;
        // -2 is WRAP_CONTENT, replacing any fixed height left on the layout params.
        view.getLayoutParams().height = -2;
        view.setAlpha(1.0f);
    }
}
