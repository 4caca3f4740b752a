/*
 * Country entry with a text id and a name from the keys id and country_name. State refers to it
 * through its countryId field, which is also a String.
 */
package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Country implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("country_name")
    private String countryName;

    public final String getCountryName() {
        return countryName;
    }

    public final String getId() {
        return id;
    }

    public final void setCountryName(String str) {
        countryName = str;
    }

    public final void setId(String str) {
        id = str;
    }
}
