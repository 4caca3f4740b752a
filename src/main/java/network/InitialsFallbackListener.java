/*
 * Glide listener that replaces a failed avatar load with the uppercased first letter of fullName.
 * A successful load returns false, so Glide sets the image as usual. A failure fills and shows the
 * initials view, hides the avatar, and returns true so Glide applies no error drawable of its own.
 */
package network;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class InitialsFallbackListener implements RequestListener<Drawable> {

    public final TextView initialsView;
    public final String fullName;
    public final ImageView avatar;

    public InitialsFallbackListener (TextView initialsView, String fullName, ImageView avatar) {
        this.initialsView = initialsView;
        this.fullName = fullName;
        this.avatar = avatar;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;

    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        String value = fullName;
        Character first;
        // A null fullName throws NullPointerException here.
        Intrinsics.checkNotNullParameter(value, "<this>");
        // An empty name yields null, which becomes an empty initials text.
        first = value.length() == 0 ? null : value.charAt(0);

        String firstInitial = first != null ? first.toString() : null;
        if (firstInitial == null) firstInitial = "";
        // toUpperCase uses the default locale; for example "zed" becomes "Z".
        firstInitial = firstInitial.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(firstInitial, "this as java.lang.String).toUpperCase()");
        View textView = initialsView;
        ((TextView)textView).setText(firstInitial);
        textView.setVisibility(View.VISIBLE);
        // GONE also removes the avatar's space from the layout, so the initials view can take its
        // place.
        avatar.setVisibility(View.GONE);
        return true;
    }

}
