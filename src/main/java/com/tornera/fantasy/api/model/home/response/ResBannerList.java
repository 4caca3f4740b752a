/*
 * Response wrapper whose data array Gson turns into a list of BannerModel, alongside the envelope
 * fields inherited from BaseResponse.
 */
package com.tornera.fantasy.api.model.home.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.BannerModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResBannerList extends BaseResponse {

    /**
     * Stays null when the payload has no data key, so check it before iterating.
     */
    @SerializedName("data")
    private ArrayList<BannerModel> banners;

    public final ArrayList<BannerModel> getBanners() {
        return banners;
    }

    public final void setBanners(final ArrayList<BannerModel> banners) {
        this.banners = banners;
    }
}
