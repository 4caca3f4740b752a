package app.di;

import app.ui.form.FlagState;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import nk.a_2;
import qk.b_2;

/**
 * Creates a FlagState with no dependencies.
 */
public final class DefaultHelperDefinition extends Lambda implements Function2<b_2, a_2, FlagState> {
    public static final DefaultHelperDefinition instance = new DefaultHelperDefinition();

    public DefaultHelperDefinition() {
        super(2);
    }

    @Override
    public final FlagState invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new FlagState();
    }
}
