package app.ui.form;

import androidx.lifecycle.d0_2;

public final class FlagState {
    public final d0_2<Boolean> visible;
    public final d0_2<Boolean> enabled;

    public FlagState() {
        // Both flags start false and share one initial value.
        Boolean initial = Boolean.FALSE;
        this.visible = new d0_2<>(initial);
        this.enabled = new d0_2<>(initial);
    }
}
