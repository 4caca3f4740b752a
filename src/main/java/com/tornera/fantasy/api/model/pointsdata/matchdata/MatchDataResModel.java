/*
 * Carries match data as an unparsed Gson JsonObject, fixed at construction, so callers read the
 * fields they need themselves.
 */
package com.tornera.fantasy.api.model.pointsdata.matchdata;

import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.BaseResponse;

public final class MatchDataResModel extends BaseResponse {

    private final JsonObject data;

    public MatchDataResModel(JsonObject data) {
        this.data = data;
    }

    public JsonObject getData() {
        return this.data;
    }
}
