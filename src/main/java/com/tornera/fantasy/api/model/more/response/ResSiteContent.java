/*
 * Response wrapper whose data key holds a single StaticPageModel, unlike ResStaticContent, which
 * reads a list of them from the same key; the setter allows swapping the page after parsing.
 */
package com.tornera.fantasy.api.model.more.response;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.more.StaticPageModel;

public final class ResSiteContent extends BaseResponse {

    @SerializedName("data")
    private StaticPageModel data;

    /**
     * @return The data
     */
    public StaticPageModel getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(StaticPageModel data) {
        this.data = data;
    }

}
