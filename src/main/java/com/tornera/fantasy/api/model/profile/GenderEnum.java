package com.tornera.fantasy.api.model.profile;

import rc.b_2;

/**
 * Each constant's value matches its annotation, a single letter.
 */
public enum GenderEnum {

    @b_2("M")
    Male("M"),

    @b_2("F")
    Female("F"),

    @b_2("O")
    Other("O");

    private final String value;

    GenderEnum(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
