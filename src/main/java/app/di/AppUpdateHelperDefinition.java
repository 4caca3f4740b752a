package app.di;

import com.tornera.fantasy.helper.AppUpdateHelper;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import nk.a_2;
import qk.b_2;

public final class AppUpdateHelperDefinition extends Lambda implements Function2<b_2, a_2, AppUpdateHelper> {
    public static final AppUpdateHelperDefinition instance = new AppUpdateHelperDefinition();

    public AppUpdateHelperDefinition() {
        super(2);
    }

    /**
     * Creates AppUpdateHelper with no dependencies taken from the scope.
     */
    @Override
    public final AppUpdateHelper invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new AppUpdateHelper();
    }
}
