package network;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.engine.r_2;
import com.bumptech.glide.request.c_2;
import com.tornera.fantasy.helper.custom.CircularImageView;

/**
 * When loading fails, it hides the avatar and shows the name's first letter in the text view
 * instead.
 */
public final class InitialsFallbackListener implements c_2<Drawable> {

    public final TextView initialsView;
    public final String fullName;
    public final ImageView avatar;

    public InitialsFallbackListener (TextView initialsView, String fullName, CircularImageView avatar) {
        this.initialsView = initialsView;
        this.fullName = fullName;
        this.avatar = avatar;
    }

    /**
     * Nothing to do on success; the avatar stays as shown.
     */
    @Override
    public final void a(Object o) {
        Drawable drawable  = (Drawable)o;

    }

    @Override
    public final boolean b(r_2 e) {
        String value = fullName;
        Character first;
        Intrinsics.checkNotNullParameter(value, "<this>");
        // An empty name gives an empty initial rather than an exception.
        first = value.length() == 0 ? null : value.charAt(0);

        String firstInitial = first != null ? first.toString() : null;
        if (firstInitial == null) firstInitial = "";
        // toUpperCase uses the device's default locale, so the letter can differ by language
        // setting.
        firstInitial = firstInitial.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(firstInitial, "this as java.lang.String).toUpperCase()");
        View textView = initialsView;
        ((TextView)textView).setText(firstInitial);
        textView.setVisibility(View.VISIBLE);
        avatar.setVisibility(View.GONE);
        // Returns true after the failure is handled here.
        return true;
    }

}
