/*
 * Navigation arguments for the event-details screen, carrying one required QuestionDetailsDTO
 * under the key eventDetails. fromBundle fills the arguments and throws an exception for a bundle
 * without the key, for a type that is neither Parcelable nor Serializable, or for a null value.
 * equals, hashCode and toString all go through getEventDetails.
 */
package app.opinion.bid;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;

import java.io.Serializable;
import java.util.HashMap;

public final class EventDetailsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static EventDetailsFragmentArgs fromBundle(Bundle bundle) {
        EventDetailsFragmentArgs eventDetailsFragmentArgs = new EventDetailsFragmentArgs();
        // The bundle's class loader is set to this class's loader before reading, so a parcelled
        // DTO can be rebuilt from the app's classes.
        bundle.setClassLoader(EventDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("eventDetails")) {
            throw new IllegalArgumentException("Required argument \"eventDetails\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(QuestionDetailsDTO.class) && !Serializable.class.isAssignableFrom(QuestionDetailsDTO.class)) {
            throw new UnsupportedOperationException(QuestionDetailsDTO.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // The key can exist with a null value, which the check below turns into an
            // IllegalArgumentException.
            QuestionDetailsDTO obj = (QuestionDetailsDTO) bundle.get("eventDetails");
            if (obj != null) {
                eventDetailsFragmentArgs.arguments.put("eventDetails", obj);
                return eventDetailsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"eventDetails\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (EventDetailsFragmentArgs.class != object.getClass()) {
                return false;
            }
            EventDetailsFragmentArgs obj = (EventDetailsFragmentArgs) object;
            // Two instances differ if only one of them holds the key, even when both would return
            // null from getEventDetails.
            if (this.arguments.containsKey("eventDetails") != obj.arguments.containsKey("eventDetails")) {
                return false;
            }
            if (getEventDetails() != null ? !getEventDetails().equals(obj.getEventDetails()) : obj.getEventDetails() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final QuestionDetailsDTO getEventDetails() {
        return (QuestionDetailsDTO) this.arguments.get("eventDetails");
    }

    @Override
    public final int hashCode() {
        // Missing details hash as 0, so every such instance hashes to 31.
        return 31 + (getEventDetails() != null ? getEventDetails().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EventDetailsFragmentArgs{eventDetails=" + getEventDetails() + "}";
    }
}
