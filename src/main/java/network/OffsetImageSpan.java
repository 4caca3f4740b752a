/*
 * ImageSpan that centres its drawable vertically within the line's top-to-bottom box and then
 * moves it 6 pixels down.
 */
package network;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetImageSpan extends ImageSpan {

    public final int verticalOffset;

    public OffsetImageSpan(Drawable drawable) {
        super(drawable);
        this.verticalOffset = 6;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                           int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = getDrawable();
        canvas.save();
        // For example, top 0, bottom 40 and a drawable 20 pixels tall give (40 - 0 - 20) / 2 + 0 =
        // 10, then 16 after the offset. Integer division drops any odd half pixel.
        int transY = (bottom - top - drawable.getBounds().height()) / 2 + top;
        canvas.translate(x, (float) (transY + this.verticalOffset));
        drawable.draw(canvas);
        canvas.restore();
    }

}
