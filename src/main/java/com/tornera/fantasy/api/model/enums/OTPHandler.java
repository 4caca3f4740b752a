/*
 * Channels for delivering one-time passwords, where the Gson code, the constant name and getValue
 * all use the same uppercase string.
 */
package com.tornera.fantasy.api.model.enums;

import com.google.gson.annotations.SerializedName;

public enum OTPHandler {

    @SerializedName("SMS")
    SMS("SMS"),

    @SerializedName("WHATSAPP")
    WHATSAPP("WHATSAPP");

    private final String value;

    OTPHandler(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
