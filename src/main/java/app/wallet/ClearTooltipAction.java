/*
 * A one-argument Kotlin function that ignores its argument, clears the host ProfileFragment's
 * tooltip field and returns Unit.
 */
package app.wallet;

import app.profile.options.ProfileFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearTooltipAction extends Lambda implements Function1 {
    public final ProfileFragment host;

    public ClearTooltipAction(ProfileFragment profileFragment) {
        super(1);
        this.host = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // After this, the fragment no longer refers to the old tooltip.
        this.host.tooltip = null;
        return Unit.INSTANCE;
    }
}
