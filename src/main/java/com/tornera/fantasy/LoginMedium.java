/*
 * Two login mediums, each with a display label that getLabel returns unchanged.
 */
package com.tornera.fantasy;

public enum LoginMedium {
    OTP("OTP"),
    TRUECALLER("Truecaller");

    private final String value;

    LoginMedium(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

}
