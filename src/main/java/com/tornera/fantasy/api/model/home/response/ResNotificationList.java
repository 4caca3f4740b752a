/*
 * Carries one page of notifications, which Gson reads from the response's "data" key into a list
 * kept beside the status fields inherited from BaseResponse.
 */
package com.tornera.fantasy.api.model.home.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.Notification;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * One page of notifications; null when the response has no "data".
 */
public final class ResNotificationList extends BaseResponse {
    /**
     * Gson fills this field directly; its name differs from the JSON key, so the annotation is
     * what links them.
     */
    @SerializedName("data")
    private List<Notification> notifications;

    public final List<Notification> getNotifications() {
        return this.notifications;
    }

    public final void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }
}
