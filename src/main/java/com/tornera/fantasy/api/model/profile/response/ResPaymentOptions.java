/*
 * Response whose "data" key is a JSON array, read into an ArrayList of PaymentOptions in the
 * array's order; the list is null when the key is missing.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.PaymentOptions;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResPaymentOptions extends BaseResponse {

    @SerializedName("data")
    private ArrayList<PaymentOptions> data;

    public final ArrayList<PaymentOptions> getData() {
        return this.data;
    }

    public final void setData(ArrayList<PaymentOptions> arrayList) {
        this.data = arrayList;
    }
}
