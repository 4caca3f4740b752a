/*
 * Filter categories, each paired with a lowercase label from getValue; these constants have no
 * SerializedName, so Gson would use the constant names.
 */
package com.tornera.fantasy.api.model.enums;

public enum FilterListTypes {
    ENTRY("entry"),
    NUMBER_OF_TEAMS("number of teams"),
    PRIZE_POOL("prize pool"),
    CONTEST_TYPE("contest type"),
    LEAGUE_TYPE("league type");

    private final String value;

    FilterListTypes(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
