package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The image setters the generated binding code calls: a null check of the view (named by its
 * binding expression), then the image. The last argument is the view the image is set on.
 */
public final class ImageBinder {
    private ImageBinder() {
    }

    public static void setDrawable(ImageView view, String expression, int drawableRes, ImageView target) {
        Intrinsics.checkNotNullExpressionValue(view, expression);
        target.setImageResource(drawableRes);
    }

    public static void setImage(ImageView view, String expression, Drawable drawable, ImageView target) {
        Intrinsics.checkNotNullExpressionValue(view, expression);
        target.setImageDrawable(drawable);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
