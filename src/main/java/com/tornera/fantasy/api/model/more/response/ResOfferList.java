/*
 * Response wrapper holding the OfferModel items found under the data key. The getter hands back
 * the same ArrayList, and the field stays null if the key is absent and nothing sets it.
 */
package com.tornera.fantasy.api.model.more.response;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.more.OfferModel;

import java.util.ArrayList;

public final class ResOfferList extends BaseResponse {

    @SerializedName("data")
    private ArrayList<OfferModel> offers;

    /**
     * @return The offers
     */
    public ArrayList<OfferModel> getOffers() {
        return offers;
    }

    /**
     * @param offers The data
     */
    public void setOffers(ArrayList<OfferModel> offers) {
        this.offers = offers;
    }
}
