/*
 * A no-argument Kotlin function object that, when invoked, hides the match-notification button
 * inside its captured view and returns Unit.
 */
package app.match2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.fantasy.sg11.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideNotificationButton extends Lambda implements Function0 {
    public final View hideView$delegate;

    public HideNotificationButton(View view) {
        super(0);
        this.hideView$delegate = view;
    }

    @Override
    public final Object invoke() {
        View view = hideView$delegate;
        AppCompatImageView button = (AppCompatImageView) view.findViewById(R.id.btn_match_notification);
        // 8 is View.GONE, so the button also gives up its layout space.
        button.setVisibility(8);
        return Unit.INSTANCE;
    }
}
