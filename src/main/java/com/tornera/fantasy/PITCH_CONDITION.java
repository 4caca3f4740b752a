/*
 * Five pitch conditions keyed by short constant names. getLabel returns the full description, e.g.
 * FB gives "Fast & Bounce".
 */
package com.tornera.fantasy;

public enum PITCH_CONDITION {
    SND("Slow & Dusty pitch"),
    SB("Spinning Pitch"),
    FB("Fast & Bounce"),
    GP("Green Pitch"),
    FTP("Flat Track Pitch");

    private final String value;

    PITCH_CONDITION(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }
}
