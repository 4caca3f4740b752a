/*
 * Holds one eventDetails argument in a map and turns it into a Bundle, with equals, hashCode and
 * toString all based on that value. The constructor always stores the key, even for a null DTO.
 * Because of that, toBundle writes an eventDetails entry unless it throws.
 */
package app.opinion.screens;

import android.os.Bundle;
import android.os.Parcelable;

import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;

import java.io.Serializable;
import java.util.HashMap;

public final class QuestionDetailsArgs {
	public final HashMap arguments = new HashMap();

	public QuestionDetailsArgs(QuestionDetailsDTO eventDetails) {
		this.arguments.put("eventDetails", eventDetails);
	}

	public final Bundle toBundle() {
		Bundle bundle = new Bundle();
		HashMap args = this.arguments;
		if (args.containsKey("eventDetails")) {
			QuestionDetailsDTO eventDetails = (QuestionDetailsDTO) args.get("eventDetails");
			// Picks how the value is stored. A Parcelable type, or a null value, goes through
			// putParcelable. Otherwise the type must be Serializable, or toBundle throws
			// UnsupportedOperationException.
			if (!Parcelable.class.isAssignableFrom(QuestionDetailsDTO.class) && eventDetails != null) {
				if (Serializable.class.isAssignableFrom(QuestionDetailsDTO.class)) {
					bundle.putSerializable("eventDetails", (Serializable) Serializable.class.cast(eventDetails));
				} else {
					throw new UnsupportedOperationException(
							QuestionDetailsDTO.class.getName().concat(
									" must implement Parcelable or Serializable or must"
											+ " be an Enum."));
				}
			} else {
				bundle.putParcelable("eventDetails", (Parcelable) Parcelable.class.cast(eventDetails));
			}
		}
		return bundle;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object != null && QuestionDetailsArgs.class == object.getClass()) {
			QuestionDetailsArgs that = (QuestionDetailsArgs) object;
			// Only the presence of the key is compared here; the value itself is compared below.
			if (this.arguments.containsKey("eventDetails") != that.arguments.containsKey("eventDetails")) {
				return false;
			}
			// Two null details count as equal; otherwise the DTO's own equals decides.
			if (this.getEventDetails() != null ? this.getEventDetails().equals(that.getEventDetails()) : that.getEventDetails() == null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final String toString() {
		return "ActionPredictionListFragmentToEventDetailsFragment(actionId=2131361871){eventDetails=" + QuestionDetailsArgs.this.getEventDetails() + "}";
	}

	public final QuestionDetailsDTO getEventDetails() {
		return (QuestionDetailsDTO) arguments.get("eventDetails");
	}

	@Override
	public final int hashCode() {
		int result = 31;
		if (getEventDetails() != null) {
			result = getEventDetails().hashCode() + 31;
		}
		// With null details the result is 31 * 31 + 2131361871. Otherwise it is (hash + 31) * 31 +
		// 2131361871, and int overflow simply wraps.
		return result * 31 + 2131361871;
	}
}
