/*
 * State entry from snake_case keys, holding its own id, its name, the owning country's id and an
 * is_restricted flag. City.stateId and this countryId link the three location types through String
 * ids.
 */
package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class State implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("state_name")
    private String stateName;

    @SerializedName("country_id")
    private String countryId;

    /**
     * Boxed Boolean, so isRestricted() returns null when the key is absent, and unboxing it
     * directly in a condition would throw NullPointerException.
     */
    @SerializedName("is_restricted")
    private Boolean isRestricted;

    public final String getCountryId() {
        return countryId;
    }

    public final String getId() {
        return id;
    }

    public final String getStateName() {
        return stateName;
    }

    public final Boolean isRestricted() {
        return isRestricted;
    }

    public final void setCountryId(String str) {
        countryId = str;
    }

    public final void setId(String str) {
        id = str;
    }

    public final void setRestricted(Boolean bool) {
        isRestricted = bool;
    }

    public final void setStateName(String str) {
        stateName = str;
    }
}
