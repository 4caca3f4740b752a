/*
 * Two reminder offsets whose labels give the minutes as text, e.g. FIFTEEN_MINUTE gives "15 min".
 */
package com.tornera.fantasy;

public enum ReminderType {
    FIFTEEN_MINUTE("15 min"),
    THIRTY_MINUTE("30 min");

    private final String type;

    ReminderType(String typeValue) {
        this.type = typeValue;
    }

    public final String getLabel() {
        return this.type;
    }

}
