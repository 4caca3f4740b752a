package app.di;

import app.api.ApiClient2;
import com.tornera.fantasy.main.dashboard.more.repo.ComplaintApi;
import retrofit2.Retrofit;

/**
 * ارائه‌دهنده ComplaintApi؛ اگر Retrofit در دسترس نباشد null برمی‌گرداند.
 */
public final class ComplaintApiProvider extends ni.k_2 implements mi.p_2 {

    public static final ComplaintApiProvider INSTANCE = new ComplaintApiProvider();

    public ComplaintApiProvider() {
        super(2);
    }

    /**
     * Runs once per container because ComplaintApi is a single. It reuses the shared ApiClient2
     * single.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$single");
        ni.j_2.f(params, "it");
        Retrofit retrofit = ((ApiClient2) dslScope.a(null, ni.r_2.a(ApiClient2.class), null))
                .buildRetrofit();
        // A null Retrofit yields a null ComplaintApi instead of an exception, so
        // ComplaintViewModel can receive null.
        return retrofit != null ? (ComplaintApi) retrofit.create(ComplaintApi.class) : null;
    }
}
