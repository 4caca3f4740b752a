package app.leaderboard;

import com.tornera.fantasy.api.service.HomeModule;

import retrofit2.Call;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.home.HomePresenter;
import gi.d_2;

/* compiled from: HomeFrag.kt */
@hi.e_2(c = "com.tornera.fantasy.main.dashboard.home.fragments.HomeFrag$getInAppPromo$1", f = "HomeFrag.kt", l = {}, m = "invokeSuspend")
public final class LoadInAppPromoCoroutine extends hi.g_2 implements mi.p_2 {
    public Object receiver;
    public final HomeFragment fragment;

    public LoadInAppPromoCoroutine(HomeFragment homeFragment, d_2<? super LoadInAppPromoCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final d_2<di.n_2> create(Object obj, d_2<?> continuation) {
        LoadInAppPromoCoroutine loadInAppPromoCoroutine = new LoadInAppPromoCoroutine(this.fragment, (d_2) continuation);
        loadInAppPromoCoroutine.receiver = obj;
        return (d_2<di.n_2>) (d_2) loadInAppPromoCoroutine;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((LoadInAppPromoCoroutine) (Object) create((wi.x) scope, (d_2) continuation)).invokeSuspend(di.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ni.t_2.B0(obj);
        wi.x scope = (wi.x) this.receiver;
        HomePresenter presenter = this.fragment.getBannerTracker();
        Class<?> scopeClass = scope.getClass();
        ApiClient apiClient = presenter.getApiClient();
        HomeModule module = apiClient.getServices().getHomeModule();
        ni.j_2.c(module);
        Call inAppPromo = module.getInAppPromo();
        inAppPromo.enqueue(new ApiCallback<>(presenter, 57));
        // The call is registered under the simple class name of the scope.
        ApiClient.registerCall(scopeClass.getSimpleName(), inAppPromo);
        return di.n_2.a;
    }
}
