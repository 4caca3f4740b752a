/*
 * Four match results, each mapped to a short code, e.g. NO_RESULT gives "NR".
 */
package com.tornera.fantasy;

public enum MatchStats {
    WIN("W"),
    LOST("L"),
    DRAW("D"),
    NO_RESULT("NR");

    private final String value;

    MatchStats(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

}
