/*
 * Fourteen weather conditions, most keyed by the initials of their description. getLabel returns
 * the full text, e.g. TWR gives "Thunderstorm With Rain". SMOKE, MIST and FOG use the word itself.
 */
package com.tornera.fantasy;

public enum WEATHER {
    BC("Broken Clouds"),
    SMOKE("Smoke"),
    CS("Clear Sky"),
    FC("Few Clouds"),
    SC("Scattered Clouds"),
    TWR("Thunderstorm With Rain"),
    HZ("Haze"),
    OC("Overcast Clouds"),
    LR("Light Rain\u2019"),
    MIST("Mist"),
    FOG("Fog"),
    MR("Moderate Rain"),
    LS("Light Snow"),
    HR("Heavy Rain");

    private final String value;

    WEATHER(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

}
