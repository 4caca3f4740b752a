/*
 * Clickable text span driven by a Spannable.StyledSpan. A click sends the span's text to its
 * onClick when one is set, and underlining follows the span's type.
 */
package network;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.tornera.fantasy.helper.util.Spannable;

public final class SpannableClickSpan extends ClickableSpan {

    public final Spannable.StyledSpan spannable;

    public SpannableClickSpan(Spannable.StyledSpan spannable) {
        super();
        this.spannable = spannable;
    }

    @Override
    public final void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Function1 onClick = spannable.onClick;
        if (onClick != null) {
            // A null onClick makes the click do nothing.
            onClick.invoke(spannable.text);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        Spannable.Type type = spannable.type;
        // super.updateDrawState is not called, so the text keeps its own color instead of the link
        // color. It is underlined only for the UNDERLINE and BOLD_UNDERLINE types.
        if (type == Spannable.Type.UNDERLINE || type == Spannable.Type.BOLD_UNDERLINE) {
            ds.setUnderlineText(true);
        }
    }



}
