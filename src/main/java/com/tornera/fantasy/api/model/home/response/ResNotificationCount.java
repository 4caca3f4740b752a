/*
 * Response wrapper carrying the NotificationCount object found under the data key, next to the
 * BaseResponse envelope fields.
 */
package com.tornera.fantasy.api.model.home.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResNotificationCount extends BaseResponse {

    /**
     * Null if data is missing. When data is present but lacks nUnreadCount, the nested count is 0.
     */
    @SerializedName("data")

    private NotificationCount notificationCount;

    public final NotificationCount getNotificationCount() {

        return notificationCount;

    }

    public final void setNotificationCount(final NotificationCount notificationCount) {

        this.notificationCount = notificationCount;

    }

}
