package app.di;

import app.api.ApiClient2;
import com.tornera.fantasy.main.BaseUrlApi;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;
import retrofit2.Retrofit;

public final class BaseUrlApiDefinition extends Lambda implements Function2<b_2, a_2, BaseUrlApi> {
    public static final BaseUrlApiDefinition instance = new BaseUrlApiDefinition();

    public BaseUrlApiDefinition() {
        super(2);
    }

    /**
     * Yields null instead of throwing when buildRetrofit returns null.
     */
    @Override
    public final BaseUrlApi invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        Retrofit retrofit = ((ApiClient2) $this$single.a(null, r_2.a(ApiClient2.class), null)).buildRetrofit();
        if (retrofit != null) {
            // Otherwise Retrofit generates the BaseUrlApi implementation.
            return (BaseUrlApi) retrofit.create(BaseUrlApi.class);
        }
        return null;
    }
}
