/*
 * Response whose "data" object Gson reads into this package's URL model, next to the status and
 * message inherited from BaseResponse.
 */
package com.tornera.fantasy.api.model;

import com.google.gson.annotations.SerializedName;

public class UrlResponse extends BaseResponse {

    @SerializedName("data")
    private com.tornera.fantasy.api.model.URL urls;

    public final com.tornera.fantasy.api.model.URL getUrls() {
        return this.urls;
    }

    public final void setUrls(com.tornera.fantasy.api.model.URL url) {
        this.urls = url;
    }
}
