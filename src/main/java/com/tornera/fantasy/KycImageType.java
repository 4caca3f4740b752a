/*
 * Four KYC image kinds; unlike most enums here, they carry no string.
 */
package com.tornera.fantasy;

public enum KycImageType {
    PAN,
    AADHAAR_FRONT,
    AADHAAR_BACK,
    BANK;

    KycImageType() {}
}
