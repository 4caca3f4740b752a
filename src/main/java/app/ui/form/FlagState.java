/*
 * Two LiveData flags, visible and enabled, both starting at false so any observer gets a value as
 * soon as it attaches.
 */
package app.ui.form;

import androidx.lifecycle.MutableLiveData;

public final class FlagState {
    public final MutableLiveData<Boolean> visible;
    public final MutableLiveData<Boolean> enabled;

    public FlagState() {
        Boolean initial = Boolean.FALSE;
        this.visible = new MutableLiveData<>(initial);
        this.enabled = new MutableLiveData<>(initial);
    }
}
