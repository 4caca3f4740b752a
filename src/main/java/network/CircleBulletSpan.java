/*
 * Draws a filled circle bullet in a fixed color at the start of a paragraph. Every line of the
 * paragraph reserves the same margin, so wrapped lines line up with the first.
 */
package network;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CircleBulletSpan implements LeadingMarginSpan {

    private final int bulletRadius = 10;
    private final int gapWidth = 20;
    public final int color;

    public CircleBulletSpan(int color) {
        this.color = color;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The margin is 40 pixels: a 20-pixel bullet diameter plus a 20-pixel gap.
        return (2 * bulletRadius + gapWidth);
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(layout, "layout");

        // Only the paragraph's first line gets the bullet; later lines keep the empty margin.
        if (!first) return;

        // The Paint is shared with text drawing, so its color is restored after the circle is
        // drawn.
        int oldColor = paint.getColor();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        // dir is +1 or -1 depending on text direction, so the centre sits one radius into the
        // margin from x on either side.
        float centerX = x + dir * bulletRadius;
        float centerY = (top + bottom) / 2f;

        canvas.drawCircle(centerX, centerY, bulletRadius, paint);
        paint.setColor(oldColor);
    }
}
