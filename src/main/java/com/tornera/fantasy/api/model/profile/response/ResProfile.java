package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.User;
import com.google.gson.annotations.SerializedName;

/**
 * The user's profile (getProfileInfo, getProfileStatistics, saveProfile); the user arrives under "data".
 */
public final class ResProfile extends BaseResponse {
    @SerializedName("data")
    private User user;

    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
