/*
 * Holds the unread notification count that Gson reads from the nUnreadCount key, as a boxed
 * Integer that may be null.
 */
package com.tornera.fantasy.api.model.home.response;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class NotificationCount implements Serializable {

    @SerializedName("nUnreadCount")

    private Integer count;

    public NotificationCount(final Integer count) {

        this.count = count;

    }

    // Default-argument constructor: bit 0 of the mask selects the default count of 0
    public NotificationCount(Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {

        this((i & 1) != 0 ? Integer.valueOf(0) : num);

    }

    /**
     * Passes mask 1, so the count starts at 0 rather than null. When Gson builds the object
     * through this constructor, a missing nUnreadCount key reads as 0.
     */
    public NotificationCount() {

        this(null, 1, null);

    }

    public final Integer getCount() {

        return count;

    }

    public final void setCount(final Integer count) {

        this.count = count;

    }

}
