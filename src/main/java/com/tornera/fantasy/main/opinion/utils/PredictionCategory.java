/*
 * Maps each prediction category to the bid status string it carries; only ALL uses a mixed-case
 * value, and the rest repeat their own names.
 */
package com.tornera.fantasy.main.opinion.utils;

public enum PredictionCategory {
    ALL("All"),
    MATCHED("MATCHED"),
    UNMATCHED("UNMATCHED"),
    CANCELLED("CANCELLED"),
    SETTLED("SETTLED"),
    PENDING("PENDING");

    private final String bidStatus;

    PredictionCategory(String str) {
        this.bidStatus = str;
    }

    public final String getBidStatus() {
        return this.bidStatus;
    }
}
