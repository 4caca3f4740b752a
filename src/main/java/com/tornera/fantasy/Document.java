/*
 * Two identity documents, each with a display label returned by getLabel.
 */
package com.tornera.fantasy;

public enum Document {
    AADHAR("Aadhar"),
    PAN("PAN");

    private final String type;

    Document(String typeValue) {
        this.type = typeValue;
    }

    public final String getLabel() {
        return this.type;
    }
}
