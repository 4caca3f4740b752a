/*
 * Gives HomeView an implementation that reacts to nothing. The methods onStatus, hideProgress and
 * onComplete have empty bodies. Every other callback takes a response object and only passes it to
 * Intrinsics.checkNotNullParameter, so a null argument throws and a non-null one is discarded. A
 * holder of this object can call any HomeView method without a screen behind it, and no call
 * changes any state.
 */
package com.tornera.fantasy.main.dashboard;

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

import app.home2.HomeView;

import kotlin.jvm.internal.Intrinsics;

public final class HomeEmptyCallbacks implements HomeView {


    @Override
    public final void onStatus(int value, int statusCode, String msg) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showUpcomingMatches(ResUpcomingMatchList resMatchList) {
        // The string given to the check is the parameter name the Kotlin runtime puts in its
        // exception message when a null arrives. The response itself is never read.
        Intrinsics.checkNotNullParameter(resMatchList, "resMatchList");
    }

    @Override
    public final void showLiveMatches(ResMatchList resMatchList) {
        Intrinsics.checkNotNullParameter(resMatchList, "resMatchList");
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void showResult(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public final void showNotifications(ResNotificationList response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public final void showBanners(ResBannerList resBannerList) {
        Intrinsics.checkNotNullParameter(resBannerList, "resBannerList");
    }

    @Override
    public final void showBannerEvent(BannerEventRes bannerEventRes) {
        Intrinsics.checkNotNullParameter(bannerEventRes, "bannerEventRes");
    }

    @Override
    public final void showPrivateLeagueValidation(ResPrivateLeagueValidation response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public final void showStreamButton(ResStreamButtonVisibility response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public final void showNotificationCount(ResNotificationCount response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    /**
     * The parameter keeps its resOpinionMatchList name even though its type is the plain
     * ResMatchList. The check message uses that same name.
     */
    @Override
    public final void showMatchList(ResMatchList resOpinionMatchList) {
        Intrinsics.checkNotNullParameter(resOpinionMatchList, "resOpinionMatchList");
    }

    @Override
    public final void showPromo(PromoData resInAppPromo) {
        Intrinsics.checkNotNullParameter(resInAppPromo, "resInAppPromo");
    }
}
