/*
 * Carries the bShowStreamButton flag as a nullable Boolean. That gives three states: true, false
 * and not sent.
 */
package com.tornera.fantasy.api.model.home.response;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class StreamButtonVisibility implements Serializable {
    @SerializedName(value="bShowStreamButton")
    private Boolean isStreamButtonVisible;

    public StreamButtonVisibility(Boolean isStreamButtonVisible) {
        this.isStreamButtonVisible = isStreamButtonVisible;
    }

    /**
     * Returns the boxed value. Unboxing it when it is null throws, so compare it against
     * Boolean.TRUE or check for null first.
     */
    public final Boolean isStreamButtonVisible() {
        return isStreamButtonVisible;
    }

    public final void setStreamButtonVisible(final Boolean streamButtonVisible) {
        isStreamButtonVisible = streamButtonVisible;
    }

    // Default-argument constructor: bit 0 of the mask selects the default value of null
    public StreamButtonVisibility(Boolean bShowStreamButton, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : bShowStreamButton);
    }

    /**
     * Passes mask 1, so the flag starts as null, the same as calling the one-argument constructor
     * with null.
     */
    public StreamButtonVisibility() {
        this(null, 1, null);
    }
}
