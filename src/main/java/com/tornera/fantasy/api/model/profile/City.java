/*
 * City entry mapped from the snake_case keys id, city_name and state_id. stateId is a text id
 * linking the city to a State, whose id field is also a String.
 */
package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class City implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("city_name")
    private String cityName;

    @SerializedName("state_id")
    private String stateId;

    public final String getCityName() {
        return cityName;
    }

    public final String getId() {
        return id;
    }

    public final String getStateId() {
        return stateId;
    }

    public final void setCityName(String str) {
        cityName = str;
    }

    public final void setId(String str) {
        id = str;
    }

    public final void setStateId(String str) {
        stateId = str;
    }
}
