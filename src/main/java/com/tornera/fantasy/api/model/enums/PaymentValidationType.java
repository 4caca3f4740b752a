/*
 * Payment directions whose getValue labels differ from their names: WITHDRAWAL gives "Withdraw"
 * and DEPOSIT gives "Deposit".
 */
package com.tornera.fantasy.api.model.enums;

public enum PaymentValidationType {
    DEPOSIT("Deposit"),
    WITHDRAWAL("Withdraw");

    private final String value;

    PaymentValidationType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
