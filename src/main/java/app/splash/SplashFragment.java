/*
 * Runs the splash screen: on setup it initialises the Singular SDK with the launch intent,
 * requests onboarding banners only for users not yet onboarded, and observes three AppUpdateHelper
 * live values with observers bound to this fragment. Banner responses arrive through
 * onBannerLoaded and are split into image and background URL lists. startSplashAnimation starts a
 * two-second timer whose finish posts a runnable to the root view, and fades in the promo and logo
 * images in turn. onStop cancels the timer and animators and re-arms the start guard, and a view
 * cache keyed by id is emptied when the view is destroyed.
 */
package app.splash;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import appupdate.AppUpdateDialog;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base2.BaseScreenFragment;
import app.base2.CallbackObserver;
import app.callbacks2.ResultObserver;
import app.match.MatchesActionRunnable;
import app.presenter.ProfileCallback;

import com.fantasy.sg11.R;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;
import com.tornera.fantasy.api.model.login.response.OnBoardingBanner;
import com.tornera.fantasy.api.model.login.response.OnBoardingBannerResponse;
import com.tornera.fantasy.api.service.EntryModule;
import com.tornera.fantasy.helper.AppUpdateHelper;

import kotlin.collections.CollectionsKt;

import onboarding.OnBoardingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;

public final class SplashFragment extends BaseScreenFragment implements OnBoardingView {
    /** Read by the merged lambdas that handle this screen (ResultObserver, the dynamic-link branch). */
    public static final int ZERO = 0;
    public AppUpdateDialog updateBSD;
    public boolean isSplashDone;
    /**
     * Filled by onBannerLoaded; null until the first banner response arrives.
     */
    public ArrayList<String> bannerImageUrls;
    public ArrayList<String> bannerBackgroundUrls;
    /**
     * Maps view ids to found views; only findLoadingView writes to it and clearCache empties it.
     */
    public final LinkedHashMap viewCache6;
    /**
     * Length of the splash timer in milliseconds.
     */
    public final long splashDelayMs;
    /**
     * Creates its AppUpdateHelper through AppUpdateHelperFactory only when the Lazy's value is
     * first read, one per fragment.
     */
    public final Lazy appUpdateHelper$delegate;
    public final String tag3;
    public CountDownTimer countDownTimer;
    /**
     * Guards startSplashAnimation against starting twice; reset in onStop.
     */
    public boolean timerStarted;

    /**
     * Animators started by startSplashAnimation, kept so onStop can cancel them.
     */
    public final ArrayList animators;

    public SplashFragment() {
        super();
        viewCache6 = new LinkedHashMap();
        this.splashDelayMs = 2000L;
        this.appUpdateHelper$delegate = LazyKt.lazy(AppUpdateHelperFactory.instance);
        this.tag3 = SplashFragment.class.getSimpleName();

        this.animators = new ArrayList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_splash;
    }



    @Override
    public final void initTasks() {
        SingularConfig singularConfig = new SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET");
        Intent intent = this.requireActivity().getIntent();
        // Hands Singular the activity's launch intent so it can read any link it carries; the link
        // handler does nothing with the parameters.
        singularConfig.withSingularLink(intent, singularLinkParams -> { });
        Singular.init(this.requireActivity().getApplicationContext(), singularConfig);

        // Banners are fetched only for users who have not finished onboarding; everyone else skips
        // the network call.
        if (!this.getViewModel().isOnBoarded()) {
            ProfileCallback profileCallback = new ProfileCallback(this);
            ApiClient apiClient = profileCallback.resolveHelper();
            EntryModule module = apiClient.getServices().getEntryModule();
            // Throws at once if the services have no entry module, instead of calling a method on
            // null.
            Intrinsics.checkNotNull(module);
            Call onBoardingBanners = module.getOnBoardingBanners();
            // enqueue returns immediately, so the banners arrive later, after initTasks has
            // returned.
            onBoardingBanners.enqueue(new ApiCallback(profileCallback, 103));
            ApiClient.trackCall(SplashFragment.class.getSimpleName(), onBoardingBanners);
        }

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the observers never act on a dead view.
        AppUpdateHelper.updateInProgress.observe(getViewLifecycleOwner(), new ResultObserver(this, 14));
        AppUpdateHelper.updateResult.observe(getViewLifecycleOwner(), new CallbackObserver(this, 19));
        AppUpdateHelper.updateStatus.observe(getViewLifecycleOwner(), new SplashObserver(this, 0));
    }

    @Override
    public final void onBannerLoaded(OnBoardingBannerResponse onBoardingBannerResponse) {
        // Reset banner lists for each new response
        this.bannerImageUrls = new ArrayList<>();
        this.bannerBackgroundUrls = new ArrayList<>();

        // A null result leaves both lists empty rather than null.
        List<OnBoardingBanner> banners = onBoardingBannerResponse.getResult();
        if (banners != null) {
            for (OnBoardingBanner banner : banners) {
                // Null URLs are skipped, so the two lists can differ in length and their indexes
                // need not line up.
                String imageUrl = banner.getBannerImage().getUrl();
                if (imageUrl != null) {
                    bannerImageUrls.add(imageUrl);
                }
                String backgroundUrl = banner.getBannerBackground().getUrl();
                if (backgroundUrl != null) {
                    bannerBackgroundUrls.add(backgroundUrl);
                }
            }
        }
    }



    public final void startSplashAnimation() {
        // Returns at once if already started, so repeated calls before onStop start neither a
        // second timer nor new fades.
        if (this.timerStarted) return;
        this.timerStarted = true;
        // The interval equals the duration, so onTick has no real work and only onFinish matters.
        this.countDownTimer = new CountDownTimer(splashDelayMs, 2000) {

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                Fragment fragment = SplashFragment.this;
                // The fragment may have been detached during the two seconds; in that case nothing
                // is posted.
                if (!fragment.isAdded()) return;
                View rootView = fragment.getView();
                if (rootView != null) {
                    // Posting queues the runnable on the view's UI thread message queue instead of
                    // running it inside the timer callback.
                    rootView.post(new MatchesActionRunnable(fragment, 3));
                }
            }

        };
        countDownTimer.start();

        // Fades run only while the fragment has a view; the timer above starts either way.
        if (this.isAdded() && this.getView() != null) {
            AppCompatImageView promoView = this.getView() != null ? (AppCompatImageView) this.getView().findViewById(R.id.iv_season_promo) : null;
            View coreView = this.getView();
            // The order is promo then logo; a missing view becomes a null entry that is skipped
            // but still takes its index slot.
            Iterator my = CollectionsKt.listOf(new AppCompatImageView[]{promoView, coreView != null ? (AppCompatImageView) coreView.findViewById(R.id.iv_splash_screen_logo) : null}).iterator();

            // Fade the views in one after another
            int index = 0;
            while (my.hasNext()) {
                Object obj = my.next();
                int i = index + 1;
                // index counts up from 0 and can only go negative by int overflow, which this
                // check reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                AppCompatImageView appCompatImg = (AppCompatImageView) obj;
                if (appCompatImg != null) {
                    // Alpha is set to 0 before the view becomes visible so it does not flash at
                    // full opacity before the animator starts.
                    appCompatImg.setAlpha(0.0F);
                    appCompatImg.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat((Object) appCompatImg, "alpha", new float[]{0.0F, 1.0F});
                    animator.setDuration(500L);
                    // Staggers starts by 200 ms per position: promo at 0 ms, logo at 200 ms, each
                    // fading over 500 ms, so the logo is fully shown at 700 ms.
                    animator.setStartDelay(index * 200L);
                    this.animators.add(animator);
                    animator.start();
                }
                index = i;
            }
        }
    }



    @Override
    public final void onStop() {
        super.onStop();
        // The timer is null if startSplashAnimation never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Re-arms the guard so a later call to startSplashAnimation runs again.
        this.timerStarted = false;
        ArrayList my = this.animators;
        for (Object anim : my) {
            ((ObjectAnimator) anim).cancel();
        }
        // Cleared after cancelling so finished animators are neither cancelled again nor kept
        // alive.
        this.animators.clear();
    }

    // Returns the loading label, caching it after the first lookup; the argument is not used.
    public final View findLoadingView(int viewId) {
        // A cache hit returns without any view lookup.
        View cachedView = (View) this.viewCache6.get(R.id.tv_loading);
        if (cachedView == null) {
            View cacheMap = this.getView();
            View foundView = null;
            // With no view yet, returns null and caches nothing, so a later call retries the
            // lookup.
            if (cacheMap != null) {
                int loadingId = R.id.tv_loading;
                foundView = cacheMap.findViewById(loadingId);
                // Only non-null results are cached, so a missing label is looked up again on every
                // call.
                if (foundView != null) {
                    LinkedHashMap cache = this.viewCache6;
                    int key = R.id.tv_loading;
                    View view = foundView;
                    cache.put(key, view);
                    cachedView = view;
                } else {
                    cachedView = null;
                }
            } else {
                cachedView = null;
            }
        }

        return cachedView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops it holding views from the destroyed hierarchy, which a new
        // view would replace.
        clearCache();
    }

    @Override
    public final void clearCache() {
        viewCache6.clear();
    }

    /**
     * Returns the Lazy itself; callers must read its value to create the helper.
     */
    public final Lazy getAppUpdateHelper() {
        return appUpdateHelper$delegate;
    }

    @Override
    public final String getCacheKey() {
        // Uses the class's simple name, so every SplashFragment instance shares the same key.
        return tag3;
    }
}
