/*
 * Holds navigation arguments for a dialog that needs an OptionSelectListener. fromBundle reads the
 * single required argument into the arguments map. equals, hashCode and toString are all built
 * from that one value through getOptionSelectListener.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.tornera.fantasy.main.dashboard.profile.presenter.OptionSelectListener;

import java.io.Serializable;
import java.util.HashMap;

public final class OptionSelectDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static OptionSelectDialogArgs fromBundle(Bundle bundle) {
        OptionSelectDialogArgs imagePickerDialogArgs = new OptionSelectDialogArgs();
        // The class loader is set before reading so that a Parcelable listener can be unmarshalled
        // from the bundle.
        bundle.setClassLoader(OptionSelectDialogArgs.class.getClassLoader());
        // Three cases throw: a missing key, a listener type that is neither Parcelable nor
        // Serializable, and a stored null.
        if (!bundle.containsKey("optionSelectListener")) {
            throw new IllegalArgumentException("Required argument \"optionSelectListener\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(OptionSelectListener.class) || Serializable.class.isAssignableFrom(OptionSelectListener.class)) {
            OptionSelectListener optionSelectListener = (OptionSelectListener) bundle.get("optionSelectListener");
            if (optionSelectListener != null) {
                imagePickerDialogArgs.arguments.put("optionSelectListener", optionSelectListener);
                return imagePickerDialogArgs;
            }
            throw new IllegalArgumentException("Argument \"optionSelectListener\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(OptionSelectListener.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OptionSelectDialogArgs imagePickerDialogArgs = (OptionSelectDialogArgs) obj;
        // Two instances are equal only when both have or both lack the key, and their listeners
        // are equal or both null.
        if (this.arguments.containsKey("optionSelectListener") != imagePickerDialogArgs.arguments.containsKey("optionSelectListener")) {
            return false;
        }
        if (getOptionSelectListener() == null ? imagePickerDialogArgs.getOptionSelectListener() == null : getOptionSelectListener().equals(imagePickerDialogArgs.getOptionSelectListener())) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ImagePickerDialogArgs{optionSelectListener=" + getOptionSelectListener() + "}";
    }

    public final OptionSelectListener getOptionSelectListener() {
        return (OptionSelectListener) this.arguments.get("optionSelectListener");
    }

    @Override
    public final int hashCode() {
        // Adds 31 to the listener's hash, or gives 31 when it is null; a listener hash of 5 gives
        // 36.
        return (getOptionSelectListener() != null ? getOptionSelectListener().hashCode() : 0) + 31;
    }
}
