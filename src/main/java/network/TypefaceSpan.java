/*
 * Applies a typeface both when text is measured and when it is drawn, so the measured width
 * matches the rendered text. Fake bold is switched off in both cases so no synthetic bolding is
 * added to the typeface.
 */
package network;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTypeface(typeface);
        paint.setFakeBoldText(false);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTypeface(typeface);
        paint.setFakeBoldText(false);
    }

}
