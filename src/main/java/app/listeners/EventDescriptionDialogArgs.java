/*
 * Holds the single required navigation argument, an event description string, which is read from a
 * Bundle and compared by value. fromBundle is the only code here that fills the map; equals,
 * hashCode and toString all read the value back through getEventDescription.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EventDescriptionDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * The key must be present and its string non-null, otherwise IllegalArgumentException is
     * thrown; the class loader is set before reading.
     */
    public static EventDescriptionDialogArgs fromBundle(Bundle bundle) {
        EventDescriptionDialogArgs eventDescriptionDialogArgs = new EventDescriptionDialogArgs();
        bundle.setClassLoader(EventDescriptionDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("eventDescription")) {
            throw new IllegalArgumentException("Required argument \"eventDescription\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("eventDescription");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"eventDescription\" is marked as non-null but was passed a null value.");
        }
        eventDescriptionDialogArgs.arguments.put("eventDescription", string);
        return eventDescriptionDialogArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EventDescriptionDialogArgs eventDescriptionDialogArgs = (EventDescriptionDialogArgs) obj;
        // Two instances are equal only when both hold the key or both lack it and their
        // descriptions match, with two null descriptions counting as equal.
        return this.arguments.containsKey("eventDescription") == eventDescriptionDialogArgs.arguments.containsKey("eventDescription") && (getEventDescription() == null ? eventDescriptionDialogArgs.getEventDescription() == null : getEventDescription().equals(eventDescriptionDialogArgs.getEventDescription()));
    }

    public String getEventDescription() {
        return (String) this.arguments.get("eventDescription");
    }

    public int hashCode() {
        // For example, an instance with no description hashes to 31.
        return 31 + (getEventDescription() != null ? getEventDescription().hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventDescriptionDialogArgs{eventDescription=");
        sb.append(getEventDescription());
        sb.append("}");
        return sb.toString();
    }
}
