/*
 * Wraps one LinearLayout so callers can reach it as a final field.
 */
package app.binding.profile;

import android.widget.LinearLayout;

public final class ContainerHolder {
    public final LinearLayout container;

    public ContainerHolder(LinearLayout container, int i) {
        this.container = container;
    }
}
