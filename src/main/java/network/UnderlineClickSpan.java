package network;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for clickable spans: it keeps ClickableSpan's default link styling and then sets
 * underlining from the constructor flag. updateDrawState is final, so subclasses only supply
 * onClick.
 */
public abstract class UnderlineClickSpan extends ClickableSpan {

    public final boolean underlined;

    public UnderlineClickSpan(boolean underlined) {
        this.underlined = underlined;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super sets link color and underline first, and the next line then overrides the
        // underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(underlined);
    }

}
