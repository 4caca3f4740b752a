/*
 * Declares the callbacks a home screen implements to receive results. Each show method takes one
 * typed response (banners, promo, notifications, match lists, private-league validation,
 * stream-button visibility), while onStatus, onComplete, hideProgress and showResult carry
 * progress or generic outcomes.
 */
package app.home2;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData;
import com.tornera.fantasy.api.model.home.response.BannerEventRes;
import com.tornera.fantasy.api.model.home.response.ResBannerList;
import com.tornera.fantasy.api.model.home.response.ResMatchList;
import com.tornera.fantasy.api.model.home.response.ResNotificationCount;
import com.tornera.fantasy.api.model.home.response.ResNotificationList;
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility;
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList;
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation;

public interface HomeView {

    void showBannerEvent(BannerEventRes bannerEvent);

    void showPromo(PromoData promoData);

    void showNotificationCount(ResNotificationCount notificationCount);

    void showNotifications(ResNotificationList notifications);

    void showMatchList(ResMatchList matchList);

    void showPrivateLeagueValidation(ResPrivateLeagueValidation response);

    void showUpcomingMatches(ResUpcomingMatchList matches);

    /**
     * Takes the same ResMatchList type as showMatchList, so the method called, not the argument
     * type, tells the implementer which list arrived.
     */
    void showLiveMatches(ResMatchList matchList);

    void showStreamButton(ResStreamButtonVisibility visibility);

    /**
     * Reports an outcome as a request id, numeric status and message instead of a typed response
     * body.
     */
    void onStatus(int requestId, int status, String message);

    void onComplete();

    /** Code 56 (the promo pop-up acknowledgement) answered. */
    void hideProgress();

    void showResult(BaseResponse response);

    void showBanners(ResBannerList bannerList);

}
