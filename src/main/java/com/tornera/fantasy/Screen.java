package com.tornera.fantasy;

/**
 * Screen names; labels can hold spaces, so MY_MATCH gives "My match", and compare them exactly.
 */
public enum Screen {
    SIGN_UP("Signup"),
    HOME("Home"),
    MY_MATCH("My match"),
    PROFILE("Profile"),
    LEAGUE("League"),
    MY_TEAM("My team"),
    LEADERBOARD("Leaderboard"),
    LOGIN("Login"),
    PRIVATE_CONTEST("Private contest"),
    DEPOSIT("Deposit");

    private final String value;

    Screen(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

    /** The same string as getLabel, under the name Kotlin callers read it by (`.value`). */
    public final String getValue() {
        return this.value;
    }
}
