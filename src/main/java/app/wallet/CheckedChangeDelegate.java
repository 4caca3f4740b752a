/*
 * Adapts a two-argument Kotlin function, here a RadioExclusivityAction, to a CompoundButton
 * checked-change listener, passing the button and its new state boxed as a Boolean.
 */
package app.wallet;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeDelegate implements CompoundButton.OnCheckedChangeListener {
    public final Function2 function;

    public CheckedChangeDelegate(RadioExclusivityAction action) {
        this.function = action;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Function2 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(compoundButton, Boolean.valueOf(isChecked));
    }
}
