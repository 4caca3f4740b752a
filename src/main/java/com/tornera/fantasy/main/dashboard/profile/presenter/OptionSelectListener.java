package com.tornera.fantasy.main.dashboard.profile.presenter;

import java.io.Serializable;

/**
 * Listener notified when an option is selected.
 *
 * @param selectedValue The selected option value.
 */
public interface OptionSelectListener extends Serializable {
    /**
     * Extends Serializable, so implementations must keep only serializable state.
     */
    public abstract void onOptionSelected(java.lang.String selectedValue);
}
