/*
 * Requests the home screen banners as a coroutine body and prepares the banner area for them.
 * invoke makes a fresh instance through create holding the CoroutineScope, then runs invokeSuspend
 * once. BooleanFlags.trueFlagSeptendenary chooses between two paths. When it is set, the banner
 * list for "H" is requested and the view pager is shown on a white background; otherwise the event
 * banners are requested and the recycler view is shown on a dark background. Each path queues its
 * Retrofit call with an ApiCallback for the fragment's HomePresenter, records it with ApiClient,
 * and returns without waiting.
 */
package app.leaderboard;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.service.HomeModule;

import retrofit2.Call;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.game.BooleanFlags;
import app.home.HomePresenter;
import kotlin.coroutines.Continuation;

/* compiled from: HomeFrag.kt */
@DebugMetadata(c = "com.tornera.fantasy.main.dashboard.home.fragments.HomeFrag$getBannersAPI$1", f = "HomeFrag.kt", l = {}, m = "invokeSuspend")
public final class LoadBannersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Scope set by create. invokeSuspend reads its class name for call tracking, so an instance
    // made only by the constructor would fail there.
    public Object receiver;
    public final HomeFragment fragment;

    public LoadBannersCoroutine(HomeFragment homeFragment, Continuation<? super LoadBannersCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadBannersCoroutine loadBannersCoroutine = new LoadBannersCoroutine(this.fragment, (Continuation) continuation);
        loadBannersCoroutine.receiver = obj;
        return (Continuation<Unit>) (Continuation) loadBannersCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per invoke keeps the receiver of one launch from being overwritten by
        // another.
        return ((LoadBannersCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed on resume, before any request is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.receiver;
        HomeFragment homeFragment = this.fragment;
        // Each branch makes only its own view visible (setVisibility(0) is View.VISIBLE) and
        // leaves the other view's visibility unchanged.
        if (BooleanFlags.trueFlagSeptendenary) {
            // regular home banners shown in the view pager
            HomePresenter presenter = homeFragment.getBannerTracker();
            Class<?> scopeClass = scope.getClass();
            ApiClient apiClient = presenter.getApiClient();
            HomeModule module = apiClient.getServices().getHomeModule();
            // Throws a NullPointerException if there is no home module, before any request is sent
            // or any view is changed.
            Intrinsics.checkNotNull(module);
            Call bannersList = module.getBannersList("H");
            // The two paths pass different numbers to ApiCallback, 58 here and 581 below,
            // alongside the same presenter.
            bannersList.enqueue(new ApiCallback<>(presenter, 58));
            // The banner area is recoloured and shown right after the call is queued and before
            // any response arrives, so it is visible while the data is still loading.
            ApiClient.trackCall(scopeClass.getSimpleName(), bannersList);
            ((ConstraintLayout) homeFragment.findCachedView(R.id.rl_banner_vw))
                    .setBackgroundColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.white));
            ((ViewPager) homeFragment.findCachedView(R.id.vp_home_banner)).setVisibility(0);
        } else {
            // event banners shown in the recycler view
            HomePresenter presenter = homeFragment.getBannerTracker();
            Class<?> scopeClass = scope.getClass();
            ApiClient apiClient = presenter.getApiClient();
            HomeModule module = apiClient.getServices().getHomeModule();
            Intrinsics.checkNotNull(module);
            Call eventBannerRes = module.getEventBannerRes();
            eventBannerRes.enqueue(new ApiCallback<>(presenter, 581));
            ApiClient.trackCall(scopeClass.getSimpleName(), eventBannerRes);
            ((ConstraintLayout) homeFragment.findCachedView(R.id.rl_banner_vw))
                    .setBackgroundColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.dark_bg));
            ((RecyclerView) homeFragment.findCachedView(R.id.rv_event_banner)).setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
