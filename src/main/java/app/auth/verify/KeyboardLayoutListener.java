/*
 * Watches global layout changes on the login screen and lifts its bottom card by the height the
 * soft keyboard takes, measured against the visible window frame.
 */
package app.auth.verify;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LoginFragment fragment;
    /**
     * Pixels taken off the measured gap before it is compared, supplied by the caller.
     */
    public final int bottomOffset;

    public KeyboardLayoutListener(LoginFragment loginFragment, int bottomOffset) {
        this.fragment = loginFragment;
        this.bottomOffset = bottomOffset;
    }

    /** Lifts the bottom card above the soft keyboard once it covers more than 15% of the layout. */
    @Override
    public final void onGlobalLayout() {
        int unused = LoginFragment.DEFAULT_STATE;
        LoginFragment loginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        Rect rect = new Rect();
        View parentView = (FrameLayout) loginFragment.findCachedView(R.id.parent_view);
        if (parentView != null) {
            parentView.getWindowVisibleDisplayFrame(rect);
        }
        View layoutView = (FrameLayout) loginFragment.findCachedView(R.id.parent_view);
        if (layoutView != null) {
            int height = layoutView.getHeight();
            // This is the gap between the layout's height and the bottom of the visible frame,
            // minus the offset. For example, height 2000, visible bottom 1200 and offset 100 give
            // 700, which is above 300 (15%), so the card moves up 700 pixels. A gap of 50 resets
            // it to 0.
            int keyboardHeight = height - rect.bottom - this.bottomOffset;
            if (keyboardHeight > height * 0.15) {
                ((MaterialCardView) loginFragment.findCachedView(R.id.bottom_card)).setTranslationY(-keyboardHeight);
            } else {
                ((MaterialCardView) loginFragment.findCachedView(R.id.bottom_card)).setTranslationY(0.0F);
            }
        }
    }
}
