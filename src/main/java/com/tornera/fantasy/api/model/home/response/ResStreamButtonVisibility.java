/*
 * Response wrapper for the stream button flag, which Gson reads from the data object into a
 * StreamButtonVisibility.
 */
package com.tornera.fantasy.api.model.home.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResStreamButtonVisibility extends BaseResponse {
    /**
     * Null when data is absent, which callers must handle separately from a false flag.
     */
    @SerializedName(value="data")
    private StreamButtonVisibility streamButtonVisibility;

    public final StreamButtonVisibility getStreamButtonVisibility() {
        return streamButtonVisibility;
    }

    public final void setStreamButtonVisibility(final StreamButtonVisibility streamButtonVisibility) {
        this.streamButtonVisibility = streamButtonVisibility;
    }
}
