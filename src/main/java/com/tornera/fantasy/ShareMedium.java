/*
 * Three share channels, each with a display label that getLabel returns unchanged.
 */
package com.tornera.fantasy;

public enum ShareMedium {
    WHATSAPP("WhatsApp"),
    SMS("SMS"),
    OTHER("Other");

    private final String value;

    ShareMedium(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

}
