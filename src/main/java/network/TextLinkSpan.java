/*
 * Clickable span that sends its stored text to a callback when clicked. Underlining is decided by
 * the flag given to UnderlineClickSpan; a null callback makes clicks do nothing.
 */
package network;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextLinkSpan extends UnderlineClickSpan {

    public final String text;
    public final Function1<String, Unit> callback;

    public TextLinkSpan(boolean isUnderline, Function1<? super String, Unit> callback, String text) {
        super(isUnderline);
        // The cast narrows the wildcard type so invoke can be called with the stored String.
        this.callback = (Function1<String, Unit>) callback;
        this.text = text;
    }

    @Override
    public final void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Function1<String, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(text);
        }
    }
}
