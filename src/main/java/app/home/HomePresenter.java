/*
 * Starts home-screen network requests and routes their replies to a HomeView. Each request method
 * takes the home module from a lazily resolved ApiClient, enqueues the Retrofit call with an
 * ApiCallback carrying a request code, and registers the call with ApiClient.trackCall under a
 * class name. Replies return through onSuccess or onError with that code, which picks the view
 * method. One presenter is the callback for every request, so codes must stay distinct and match
 * the onSuccess cases.
 */
package app.home;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData;
import com.tornera.fantasy.api.model.home.response.BannerEventRes;
import com.tornera.fantasy.api.model.home.response.MatchListData;
import com.tornera.fantasy.api.model.home.response.ResBannerList;
import com.tornera.fantasy.api.model.home.response.ResMatchList;
import com.tornera.fantasy.api.model.home.response.ResMatchListKt;
import com.tornera.fantasy.api.model.home.response.ResNotificationCount;
import com.tornera.fantasy.api.model.home.response.ResNotificationList;
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility;
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList;
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation;
import com.tornera.fantasy.api.service.HomeModule;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseCallback;
import app.util.FormatUtils;
import app.home2.HomeView;
import app.leaderboard.HomeFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import retrofit2.Call;

public final class HomePresenter implements KoinComponent, ResponseCallback<Object> {
  public final HomeView view;
  /**
   * Holds the ApiClient lazy; it is read through getApi only.
   */
  public final Lazy api$delegate;

  /**
   * The caller's class name tags the tracked call; the count comes back under code 80 to
   * showNotificationCount.
   */
  public final void fetchNotificationCount(final Class<?> clazz) {
    final HomeModule module = this.getApi().getServices().getHomeModule();
    // Throws before any request is built if the services object has no home module.
    Objects.requireNonNull(module);
    final Call notificationCount = module.getNotificationCount();
    notificationCount.enqueue(new ApiCallback<>(this, 80));
    // Registered after enqueue, so the call is already running when tracked.
    ApiClient.trackCall(clazz.getSimpleName(), notificationCount);
  }

  @Override
  public void onError(final ResponseError response, final int n, final int n2) {
    // 581 is the event-banner request; on its failure the view is told it is complete before the
    // status is reported.
    if (n == 581) {
      this.view.onComplete();
    }
    final String message = response.getMessage();
    final HomeView view = this.view;
    // A null error message is reported as an empty string, so onStatus always gets non-null text.
    if (message == null) {
      view.onStatus(n, n2, "");
      return;
    }
    view.onStatus(n, n2, message);
  }

  @Override
  public void onSuccess(final int n, final int n2, final Object o) {
    // n is the request code given to ApiCallback; a code with no case here, such as 110 from
    // sendBannerTapCount, passes nothing to the view on success.
    switch (n) {
      case 84: {
        this.view.showStreamButton((ResStreamButtonVisibility) o);
        break;
      }
      case 83: {
        final ResMatchList list = (ResMatchList) o;
        final ArrayList<MatchModel> data = list.getData();
        if (data != null) {
          // Live matches are reordered in place before the view sees them.
          ResMatchListKt.sortByDateDesc(data);
        }
        this.view.showLiveMatches(list);
        break;
      }
      case 81: {
        this.view.showNotifications((ResNotificationList) o);
        break;
      }
      case 80: {
        this.view.showNotificationCount((ResNotificationCount) o);
        break;
      }
      case 58: {
        // Banner and promo replies are turned into their types by FormatUtils.parseResponse
        // instead of a direct cast.
        this.view.showBanners((ResBannerList) FormatUtils.parseResponse(ResBannerList.class, o));
        break;
      }
      case 57: {
        this.view.showPromo((PromoData) FormatUtils.parseResponse(PromoData.class, o));
        break;
      }
      case 56: {
        this.view.hideProgress();
        break;
      }
      case 25: {
        this.view.showMatchList((ResMatchList) o);
        break;
      }
      case 23: {
        // Upcoming and special lists are each ordered by sortByDate, then stable-sorted by
        // top-match descending, so matches with equal top-match keep their date order; e.g. date
        // order A(0), B(1), C(1) becomes B, C, A.
        final ResUpcomingMatchList list2 = (ResUpcomingMatchList) o;
        final MatchListData data2 = list2.getData();
        if (data2 != null) {
          final ArrayList<MatchModel> upcomingMatches = data2.getUpcomingMatches();
          if (upcomingMatches != null) {
            ResMatchListKt.sortByDate(upcomingMatches);
          }
        }
        final MatchListData data3 = list2.getData();
        if (data3 != null) {
          final List<MatchModel> upcomingMatches2 = data3.getUpcomingMatches();
          // Lists of zero or one match are not re-sorted; a null data or list skips both steps.
          if (upcomingMatches2 != null && upcomingMatches2.size() > 1) {
            CollectionsKt.sortWith(upcomingMatches2, new UpcomingMatchComparator<>());
          }
        }
        final MatchListData data4 = list2.getData();
        if (data4 != null) {
          final ArrayList<MatchModel> specialMatches = data4.getSpecialMatches();
          if (specialMatches != null) {
            ResMatchListKt.sortByDate(specialMatches);
          }
        }
        final MatchListData data5 = list2.getData();
        if (data5 != null) {
          final List<MatchModel> specialMatches2 = data5.getSpecialMatches();
          if (specialMatches2 != null && specialMatches2.size() > 1) {
            CollectionsKt.sortWith(specialMatches2, new SpecialMatchComparator<>());
          }
        }
        this.view.showUpcomingMatches(list2);
        break;
      }
      case 96: {
        this.view.showResult((BaseResponse) o);
        break;
      }
      case 95: {
        this.view.showPrivateLeagueValidation((ResPrivateLeagueValidation) o);
        break;
      }
      case 581: {
        this.view.showBannerEvent((BannerEventRes) o);
        break;
      }
    }
  }

  @Override
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin(this);
  }

  /**
   * Reports a banner tap for the given string; tracked under HomeFragment's name whoever calls it.
   */
  public final void sendBannerTapCount(final String s) {
    final HomeModule module = this.getApi().getServices().getHomeModule();
    Objects.requireNonNull(module);
    final Call bannerTapCount = module.bannerTapCount(s);
    bannerTapCount.enqueue(new ApiCallback<>(this, 110));
    ApiClient.trackCall(HomeFragment.class.getSimpleName(), bannerTapCount);
  }

  public final void sendFcmToken(final Class clazz, final String s) {
    final ApiClient api = this.getApi();
    final HomeModule module = api.getServices().getHomeModule();
    Objects.requireNonNull(module);
    // The token goes in a JSON body under key sPushToken; the reply arrives as code 96 and goes to
    // showResult.
    final Call fcmToken = module.sendFcmToken(api.buildJsonBody("sPushToken", s));
    fcmToken.enqueue(new ApiCallback<>(this, 96));
    ApiClient.trackCall(clazz.getSimpleName(), fcmToken);
  }

  public HomePresenter(final HomeView view) {
    this.view = view;
    // The SYNCHRONIZED lazy runs ApiServiceInitializer once even if several threads call getApi
    // first, and defers the Koin lookup to the first request.
    this.api$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ApiServiceInitializer(this));
  }

  public final ApiClient getApi() {
    return (ApiClient) this.api$delegate.getValue();
  }

  /** The name the home screens use for getApi. */
  public final ApiClient getApiClient() {
    return getApi();
  }

  /** The name NotificationFragment uses for getApi. */
  public final ApiClient getRepository() {
    return getApi();
  }

  /** Home banners of place "H"; the reply arrives as code 58 (showBanners). */
  public final void getBanners() {
    final HomeModule module = this.getApi().getServices().getHomeModule();
    Objects.requireNonNull(module);
    final Call bannersList = module.getBannersList("H");
    bannersList.enqueue(new ApiCallback<>(this, 58));
    ApiClient.trackCall(HomeFragment.class.getSimpleName(), bannersList);
  }

  /** The in-app promo pop-up; the reply arrives as code 57 (showPromo). */
  public final void getInAppPromo() {
    final HomeModule module = this.getApi().getServices().getHomeModule();
    Objects.requireNonNull(module);
    final Call inAppPromo = module.getInAppPromo();
    inAppPromo.enqueue(new ApiCallback<>(this, 57));
    ApiClient.trackCall(HomeFragment.class.getSimpleName(), inAppPromo);
  }

  /** The event banners; the reply arrives as code 581 (showBannerEvent). */
  public final void getBannerEvents() {
    final HomeModule module = this.getApi().getServices().getHomeModule();
    Objects.requireNonNull(module);
    final Call eventBannerRes = module.getEventBannerRes();
    eventBannerRes.enqueue(new ApiCallback<>(this, 581));
    ApiClient.trackCall(HomeFragment.class.getSimpleName(), eventBannerRes);
  }
}
