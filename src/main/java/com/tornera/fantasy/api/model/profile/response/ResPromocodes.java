/*
 * Response listing promo codes: the JSON array under "data" becomes the ArrayList that
 * getPromocodeList returns, with each element read as a Promocode; the list is null when the key
 * is missing.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.Promocode;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResPromocodes extends BaseResponse {

    @SerializedName("data")
    private ArrayList<Promocode> promocodeList;

    public final ArrayList<Promocode> getPromocodeList() {
        return this.promocodeList;
    }

    public final void setPromocodeList(ArrayList<Promocode> arrayList) {
        this.promocodeList = arrayList;
    }
}
