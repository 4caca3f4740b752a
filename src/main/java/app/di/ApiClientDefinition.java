package app.di;

import android.content.Context;
import app.api.ApiClient2;
import app.api.ClientConfig;
import app.functions.Function2;
import network.AppPreferences;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

/**
 * Builds ApiClient2 from the static NetworkDefaults config plus AppPreferences and Context
 * resolved from the scope.
 */
public final class ApiClientDefinition extends Lambda implements Function2<b_2, a_2, ApiClient2> {
    public static final ApiClientDefinition instance = new ApiClientDefinition();

    public ApiClientDefinition() {
        super(2);
    }

    @Override
    public final ApiClient2 invoke(b_2 $this$single, a_2 it) {
        try {
            Intrinsics.f($this$single, "$this$single");
            Intrinsics.f(it, "it");
            ClientConfig clientConfig = NetworkDefaults.clientConfig;
            AppPreferences appPreferences = (AppPreferences) $this$single.a(null, r_2.a(AppPreferences.class), null);
            Context context;
            // A failure resolving Context is replaced by xj.a_2, so the original exception is not
            // propagated.
            try {
                context = (Context) $this$single.a(null, r_2.a(Context.class), null);
            } catch (Exception e) {
                throw new xj.a_2();
            }
            return new ApiClient2(clientConfig, appPreferences, context);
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
