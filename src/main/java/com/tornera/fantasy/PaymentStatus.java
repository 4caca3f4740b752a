/*
 * Three payment states, each with a lowercase label returned by getLabel, e.g. REFUNDED gives
 * "refunded".
 */
package com.tornera.fantasy;

public enum PaymentStatus {
    PENDING("pending"),
    SUCCESS("success"),
    REFUNDED("refunded");

    private final String value;

    PaymentStatus(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }
}
