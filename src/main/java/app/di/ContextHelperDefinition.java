package app.di;

import android.content.Context;
import app.decoration.ContextHelper;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

public final class ContextHelperDefinition extends Lambda implements Function2<b_2, a_2, ContextHelper> {
    public static final ContextHelperDefinition instance = new ContextHelperDefinition();

    public ContextHelperDefinition() {
        super(2);
    }

    /**
     * The Context comes from the call's parameters at index 0, not from the scope, so callers must
     * supply it.
     */
    @Override
    public final ContextHelper invoke(b_2 $this$factory, a_2 $dstr$context) {
        Intrinsics.f($this$factory, "$this$factory");
        Intrinsics.f($dstr$context, "<name for destructuring parameter 0>");
        return new ContextHelper((Context) $dstr$context.a(0, r_2.a(Context.class)));
    }
}
