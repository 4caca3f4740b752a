/*
 * Withdrawal methods whose getValue returns an uppercase code; for Bank, that code differs from
 * the constant's name.
 */
package com.tornera.fantasy.api.model.enums;

public enum WithDrawType {
    Bank("CASHFREE"),
    Paytm("PAYTM"),
    Amazon("AMAZON");

    private final String value;

    private WithDrawType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
