package com.tornera.fantasy.api.model.profile;

import rc.b_2;

/**
 * The key strings match the annotation values. CASH_FREE maps to "CASHFREE", with no underscore.
 */
public enum PaymentOptionsEnum {

    @b_2("AMAZON")
    AMAZON("AMAZON"),

    @b_2("CASHFREE")
    CASH_FREE("CASHFREE"),

    @b_2("CASHFREE_UPI")
    CASH_FREE_UPI("CASHFREE_UPI");

    private final String key;

    PaymentOptionsEnum(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
