package app.di;

import app.api.ApiClient2;
import com.tornera.fantasy.main.dashboard.more.repo.KycApi;
import retrofit2.Retrofit;

/**
 * ارائه‌دهنده KycApi؛ اگر Retrofit در دسترس نباشد null برمی‌گرداند.
 */
public final class KycApiProvider extends ni.k_2 implements mi.p_2 {

    public static final KycApiProvider INSTANCE = new KycApiProvider();

    public KycApiProvider() {
        super(2);
    }

    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$single");
        ni.j_2.f(params, "it");
        Retrofit retrofit = ((ApiClient2) dslScope.a(null, ni.r_2.a(ApiClient2.class), null))
                .buildRetrofit();
        // A null Retrofit gives a null KycApi, which KycViewModel then receives. buildRetrofit
        // runs once here, since KycApi is a single.
        return retrofit != null ? (KycApi) retrofit.create(KycApi.class) : null;
    }
}
