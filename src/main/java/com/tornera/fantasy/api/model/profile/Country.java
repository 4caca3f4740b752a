package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;

import rc.b_2;

/**
 * A country row. Its id is what State.countryId refers to.
 */
public final class Country implements Serializable {

    @b_2("id")
    private String id;

    @b_2("country_name")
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
