/*
 * Response wrapper reading an ArrayList of StaticPageModel from the data key. Each page may carry
 * its own subPages, which this class does not touch, and the list is null until parsed or set.
 */
package com.tornera.fantasy.api.model.more.response;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.more.StaticPageModel;

import java.util.ArrayList;

public final class ResStaticContent extends BaseResponse {

    @SerializedName("data")
    private ArrayList<StaticPageModel> data;

    /**
     * @return The data
     */
    public ArrayList<StaticPageModel> getData() {
        return data;
    }

    public void setData(ArrayList<StaticPageModel> data) {
        this.data = data;
    }


}
