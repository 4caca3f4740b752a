/*
 * A clickable span whose click and draw hooks do nothing. Because the paint is left untouched, the
 * text keeps its normal look with no link styling.
 */
package app.auth.verify;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdSilentLinkSpan extends ClickableSpan {
    @Override
    public final void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
