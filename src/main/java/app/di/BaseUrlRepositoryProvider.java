package app.di;

import app.main.ItemPickerRepository;
import com.tornera.fantasy.main.BaseUrlApi;
import network.AppPreferences;

/**
 * ارائه‌دهنده ItemPickerRepository.
 */
public final class BaseUrlRepositoryProvider extends ni.k_2 implements mi.p_2 {

    public static final BaseUrlRepositoryProvider INSTANCE = new BaseUrlRepositoryProvider();

    public BaseUrlRepositoryProvider() {
        super(2);
    }

    /**
     * Built once, since it is registered as a single, from the BaseUrlApi and AppPreferences
     * singles that AppModuleDefinitions also registers.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$single");
        ni.j_2.f(params, "it");
        return new ItemPickerRepository(
                (BaseUrlApi) dslScope.a(null, ni.r_2.a(BaseUrlApi.class), null),
                (AppPreferences) dslScope.a(null, ni.r_2.a(AppPreferences.class), null));
    }
}
