package com.tornera.fantasy;

/**
 * KYC document kinds; each label equals the constant name in uppercase.
 */
public enum KycDocType {
    AADHAR("AADHAR"),
    PAN("PAN"),
    BANK("BANK");

    private final String type;

    KycDocType(String typeValue) {
        this.type = typeValue;
    }

    public final String getLabel() {
        return this.type;
    }

    /** The same string as getLabel, under the name Kotlin callers read it by (`.value`). */
    public final String getValue() {
        return this.type;
    }
}
