/*
 * Three team creation flows, each with a camelCase label returned by getLabel, e.g. COPY_TEAM
 * gives "copyTeam".
 */
package com.tornera.fantasy;

public enum TeamCreationFlow {
    JOIN_CONTEST("joinContest"),
    CREATE_NEW_TEAM("createNewTeam"),
    COPY_TEAM("copyTeam");

    private final String value;

    TeamCreationFlow(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

}
