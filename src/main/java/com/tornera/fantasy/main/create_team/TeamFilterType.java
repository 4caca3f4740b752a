/*
 * Lists the three team filter values: TEAM_A, TEAM_B and BOTH.
 */
package com.tornera.fantasy.main.create_team;

public enum TeamFilterType {
    TEAM_A, TEAM_B, BOTH
}
