/*
 * Carries the single navigation argument optionSelectListener for the
 * ActionKycUploadFragmentToImagePickerDialog action and turns it into a Bundle. The value lives in
 * the arguments map under the key optionSelectListener. The constructor rejects null, so after
 * construction the key is always present. toBundle, equals, hashCode and toString all read the
 * value back through getOptionSelectListener.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcelable;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.presenter.OptionSelectListener;

import java.io.Serializable;
import java.util.HashMap;

public final class OptionSelectFragmentArgs {

    /**
     * Keyed by argument name; containsKey tells whether an argument was set, separately from its
     * value.
     */
    public final HashMap arguments = new HashMap();

    public OptionSelectFragmentArgs(OptionSelectListener optionSelectListener) {
        if (optionSelectListener == null) {
            throw new IllegalArgumentException("Argument \"optionSelectListener\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("optionSelectListener", optionSelectListener);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("optionSelectListener")) {
            OptionSelectListener optionSelectListener = (OptionSelectListener) this.arguments.get("optionSelectListener");
            // The checks look at the declared OptionSelectListener type, not the runtime object,
            // so every instance takes the same branch; a null value is written as a null
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(OptionSelectListener.class) || optionSelectListener == null) {
                bundle.putParcelable("optionSelectListener", (Parcelable) Parcelable.class.cast(optionSelectListener));
                return bundle;
            } else if (Serializable.class.isAssignableFrom(OptionSelectListener.class)) {
                bundle.putSerializable("optionSelectListener", (Serializable) Serializable.class.cast(optionSelectListener));
                return bundle;
            } else {
                // Reached when OptionSelectListener is neither Parcelable nor Serializable, so the
                // argument cannot go into a Bundle.
                throw new UnsupportedOperationException(OptionSelectListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            return bundle;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OptionSelectFragmentArgs.class != obj.getClass()) {
            return false;
        }
        OptionSelectFragmentArgs optionSelectFragmentArgs = (OptionSelectFragmentArgs) obj;
        // Equal when both have or both lack the key and the listeners are equal, with two nulls
        // counting as equal.
        return this.arguments.containsKey("optionSelectListener") == optionSelectFragmentArgs.arguments.containsKey("optionSelectListener") && (getOptionSelectListener() == null ? optionSelectFragmentArgs.getOptionSelectListener() == null : getOptionSelectListener().equals(optionSelectFragmentArgs.getOptionSelectListener()));
    }

    @Override
    public final int hashCode() {
        // Folds the listener hash with the action id; a null listener gives (0 + 31) * 31 = 961
        // plus the action id.
        return ((((getOptionSelectListener() != null ? getOptionSelectListener().hashCode() : 0) + 31) * 31) + R.id.ActionKycUploadFragmentToImagePickerDialog);
    }

    @Override
    public final String toString() {
        // Produces text of the form
        // ActionKycUploadFragmentToImagePickerDialog(actionId=<id>){optionSelectListener=<listener>}.
        StringBuilder sb = new StringBuilder("ActionKycUploadFragmentToImagePickerDialog(actionId=");
        sb.append((int) R.id.ActionKycUploadFragmentToImagePickerDialog);
        sb.append("){optionSelectListener=");
        sb.append(getOptionSelectListener());
        sb.append("}");
        return sb.toString();
    }

    public final OptionSelectListener getOptionSelectListener() {
        return (OptionSelectListener) this.arguments.get("optionSelectListener");
    }
}
