/*
 * Four verification states of a document; a label can differ from its constant name, e.g.
 * UNDER_REVIEW gives "Pending".
 */
package com.tornera.fantasy;

public enum DocumentStatus {
    NOT_ADDED("NotAdded"),
    VERIFIED("Verified"),
    UNDER_REVIEW("Pending"),
    REJECTED("Rejected");

    private final String value;

    DocumentStatus(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

}
