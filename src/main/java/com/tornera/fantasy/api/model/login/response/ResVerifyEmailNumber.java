/*
 * Response to an email or number verification call. It carries the same "Authorization" token key
 * as the login response, and its "data" object is parsed straight into a User.
 */
package com.tornera.fantasy.api.model.login.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.User;

import com.google.gson.annotations.SerializedName;

public final class ResVerifyEmailNumber extends BaseResponse {
    @SerializedName("Authorization")
    private String apiToken;
    /**
     * The field is named user, but the JSON key is "data".
     */
    @SerializedName("data")
    private User user;

    public final String getApiToken() {
        return apiToken;
    }

    public final User getUser() {
        return user;
    }

    public final void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
