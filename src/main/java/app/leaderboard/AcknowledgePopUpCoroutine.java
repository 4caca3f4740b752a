package app.leaderboard;

import com.tornera.fantasy.api.model.home.promo_dialog.Data;
import com.tornera.fantasy.api.model.home.promo_dialog.ReqPromoAcknowledgement;
import com.tornera.fantasy.api.service.HomeModule;

import retrofit2.Call;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.home.HomePresenter;
import gi.d_2;

/* compiled from: HomeFrag.kt */
@hi.e_2(c = "com.tornera.fantasy.main.dashboard.home.fragments.HomeFrag$acknowledgePopUpShown$1", f = "HomeFrag.kt", l = {}, m = "invokeSuspend")
public final class AcknowledgePopUpCoroutine extends hi.g_2 implements mi.p_2 {
    public Object receiver;
    public final Data popUpData;
    public final HomeFragment fragment;

    public AcknowledgePopUpCoroutine(Data data, HomeFragment homeFragment, d_2<? super AcknowledgePopUpCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.popUpData = data;
        this.fragment = homeFragment;
    }

    @Override
    public final d_2<di.n_2> create(Object obj, d_2<?> continuation) {
        AcknowledgePopUpCoroutine acknowledgePopUpCoroutine = new AcknowledgePopUpCoroutine(this.popUpData, this.fragment, (d_2) continuation);
        // receiver keeps the scope passed to create, and invokeSuspend reads it back to name the
        // call registration.
        acknowledgePopUpCoroutine.receiver = obj;
        return (d_2<di.n_2>) (d_2) acknowledgePopUpCoroutine;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((AcknowledgePopUpCoroutine) (Object) create((wi.x) scope, (d_2) continuation)).invokeSuspend(di.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ni.t_2.B0(obj);
        wi.x scope = (wi.x) this.receiver;
        Data data = this.popUpData;
        ReqPromoAcknowledgement acknowledgement = new ReqPromoAcknowledgement(data.getEPopUpType(), data.getAEventIds());
        HomePresenter presenter = this.fragment.getBannerTracker();
        Class<?> scopeClass = scope.getClass();
        ApiClient apiClient = presenter.getApiClient();
        HomeModule module = apiClient.getServices().getHomeModule();
        ni.j_2.c(module);
        Call call = module.sendPopUpShownAcknowledgement(acknowledgement);
        call.enqueue(new ApiCallback<>(presenter, 56));
        // The call is registered under the simple class name of the scope, not under the fragment.
        ApiClient.registerCall(scopeClass.getSimpleName(), call);
        return di.n_2.a;
    }
}
