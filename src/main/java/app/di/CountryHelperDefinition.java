package app.di;

import android.content.Context;
import com.tornera.fantasy.helper.CountryHelper;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

public final class CountryHelperDefinition extends Lambda implements Function2<b_2, a_2, CountryHelper> {
    public static final CountryHelperDefinition instance = new CountryHelperDefinition();

    public CountryHelperDefinition() {
        super(2);
    }

    @Override
    public final CountryHelper invoke(b_2 $this$factory, a_2 it) {
        try {
            Intrinsics.f($this$factory, "$this$factory");
            Intrinsics.f(it, "it");
            Context context;
            // A failure resolving Context is replaced by xj.a_2.
            try {
                context = (Context) $this$factory.a(null, r_2.a(Context.class), null);
            } catch (Exception e) {
                throw new xj.a_2();
            }
            return new CountryHelper(context);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
