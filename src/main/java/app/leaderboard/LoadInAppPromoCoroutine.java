/*
 * Fetches the in-app promotion for the home screen as a coroutine body. invoke builds a fresh
 * instance through create that holds the CoroutineScope, then runs invokeSuspend once.
 * invokeSuspend queues the home module's in-app promo call with an ApiCallback for the fragment's
 * HomePresenter and records the call with ApiClient under the scope's class name. The callback
 * handles the response later; the coroutine itself never suspends.
 */
package app.leaderboard;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.tornera.fantasy.api.service.HomeModule;

import retrofit2.Call;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.home.HomePresenter;
import kotlin.coroutines.Continuation;

/* compiled from: HomeFrag.kt */
@DebugMetadata(c = "com.tornera.fantasy.main.dashboard.home.fragments.HomeFrag$getInAppPromo$1", f = "HomeFrag.kt", l = {}, m = "invokeSuspend")
public final class LoadInAppPromoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // CoroutineScope supplied by create. It is null on an instance made only by the constructor,
    // which would make invokeSuspend fail at getClass.
    public Object receiver;
    public final HomeFragment fragment;

    public LoadInAppPromoCoroutine(HomeFragment homeFragment, Continuation<? super LoadInAppPromoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadInAppPromoCoroutine loadInAppPromoCoroutine = new LoadInAppPromoCoroutine(this.fragment, (Continuation) continuation);
        loadInAppPromoCoroutine.receiver = obj;
        return (Continuation<Unit>) (Continuation) loadInAppPromoCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadInAppPromoCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.receiver;
        HomePresenter presenter = this.fragment.getBannerTracker();
        Class<?> scopeClass = scope.getClass();
        ApiClient apiClient = presenter.getApiClient();
        HomeModule module = apiClient.getServices().getHomeModule();
        // Fails with a NullPointerException before queuing anything if the service container has
        // no home module.
        Intrinsics.checkNotNull(module);
        Call inAppPromo = module.getInAppPromo();
        // The callback is built with 57 and the presenter. The request runs asynchronously, so
        // this method returns immediately.
        inAppPromo.enqueue(new ApiCallback<>(presenter, 57));
        ApiClient.trackCall(scopeClass.getSimpleName(), inAppPromo);
        return Unit.INSTANCE;
    }
}
