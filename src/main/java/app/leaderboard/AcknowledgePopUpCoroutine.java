/*
 * Sends a server acknowledgement that a promotional pop-up was shown, as a coroutine body launched
 * in a CoroutineScope. A caller runs it through invoke, which uses create to make a fresh instance
 * holding the scope and then runs invokeSuspend once. invokeSuspend builds the request from the
 * pop-up data, hands the Retrofit call to the fragment's HomePresenter through ApiCallback, and
 * registers the call with ApiClient. Nothing suspends, so the coroutine finishes as soon as the
 * call is queued.
 */
package app.leaderboard;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.tornera.fantasy.api.model.home.promo_dialog.Data;
import com.tornera.fantasy.api.model.home.promo_dialog.ReqPromoAcknowledgement;
import com.tornera.fantasy.api.service.HomeModule;

import retrofit2.Call;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.home.HomePresenter;
import kotlin.coroutines.Continuation;

/* compiled from: HomeFrag.kt */
@DebugMetadata(c = "com.tornera.fantasy.main.dashboard.home.fragments.HomeFrag$acknowledgePopUpShown$1", f = "HomeFrag.kt", l = {}, m = "invokeSuspend")
public final class AcknowledgePopUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the CoroutineScope passed to create. It stays null on an instance built only by the
    // constructor, and invokeSuspend would then fail at scope.getClass(), so this body must be run
    // through invoke.
    public Object receiver;
    public final Data popUpData;
    public final HomeFragment fragment;

    public AcknowledgePopUpCoroutine(Data data, HomeFragment homeFragment, Continuation<? super AcknowledgePopUpCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.popUpData = data;
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AcknowledgePopUpCoroutine acknowledgePopUpCoroutine = new AcknowledgePopUpCoroutine(this.popUpData, this.fragment, (Continuation) continuation);
        acknowledgePopUpCoroutine.receiver = obj;
        return (Continuation<Unit>) (Continuation) acknowledgePopUpCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance so that separate launches never share the receiver
        // field, then starts it with Unit as the initial result.
        return ((AcknowledgePopUpCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failure result instead of sending the
        // request.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.receiver;
        Data data = this.popUpData;
        // The acknowledgement carries the pop-up type and the event IDs taken from the same Data
        // object that was captured at construction.
        ReqPromoAcknowledgement acknowledgement = new ReqPromoAcknowledgement(data.getEPopUpType(), data.getAEventIds());
        HomePresenter presenter = this.fragment.getBannerTracker();
        Class<?> scopeClass = scope.getClass();
        ApiClient apiClient = presenter.getApiClient();
        HomeModule module = apiClient.getServices().getHomeModule();
        // Throws a NullPointerException when the service container has no home module, before any
        // request is made.
        Intrinsics.checkNotNull(module);
        Call call = module.sendPopUpShownAcknowledgement(acknowledgement);
        // enqueue returns at once and delivers the response later to an ApiCallback built from the
        // presenter and 56; the coroutine does not wait for it.
        call.enqueue(new ApiCallback<>(presenter, 56));
        // The call is recorded under the scope's simple class name, so calls from scopes of
        // different classes are kept under different names.
        ApiClient.trackCall(scopeClass.getSimpleName(), call);
        return Unit.INSTANCE;
    }
}
