/*
 * Three match states, each with a lowercase label from getLabel, e.g. LIVE gives "live".
 */
package com.tornera.fantasy;

public enum MatchState {
    UPCOMING("upcoming"),
    LIVE("live"),
    COMPLETED("completed");

    private final String value;

    MatchState(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

}
