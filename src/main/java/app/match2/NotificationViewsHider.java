package app.match2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fantasy.sg11.R;

import app.kotlin.n_2;

import ni.k_2;

/**
 * Hides the match notification views: the special button becomes GONE (8) and frees its space,
 * while the "notify me" text becomes INVISIBLE (4) and keeps its space.
 */
public final class NotificationViewsHider extends k_2 implements mi.a_2 {
    public final View rootView;

    @Override
    public final Object c() {
        View rootView = this.rootView;
        ((AppCompatImageView) rootView.findViewById(R.id.btn_match_notification_special)).setVisibility(8);
        ((TextView) rootView.findViewById(R.id.tv_notify_me)).setVisibility(4);
        return n_2.a;
    }

    public NotificationViewsHider(View view) {
        super(0);
        this.rootView = view;
    }
}
