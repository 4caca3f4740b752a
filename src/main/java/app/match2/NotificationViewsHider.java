/*
 * Hides the special notification button with visibility 8 (GONE, freeing its space) and the
 * notify-me text with 4 (INVISIBLE, keeping its space), both looked up in the held root view, each
 * time it is invoked.
 */
package app.match2;
import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fantasy.sg11.R;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NotificationViewsHider extends Lambda implements Function0 {
    public final View rootView;

    @Override
    public final Object invoke() {
        View rootView = this.rootView;
        ((AppCompatImageView) rootView.findViewById(R.id.btn_match_notification_special)).setVisibility(8);
        ((TextView) rootView.findViewById(R.id.tv_notify_me)).setVisibility(4);
        // Returns Unit because it is used as a no-argument Kotlin function with no result.
        return Unit.INSTANCE;
    }

    public NotificationViewsHider(View view) {
        super(0);
        this.rootView = view;
    }
}
