/*
 * Zero-argument function that wraps the owning dialog's current context in a Koin parameter
 * holder, built on each call so it carries the context at resolution time.
 */
package app.leaderboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the injection parameters (the dialog's context)
public final class ContextProvider extends Lambda<Object> implements Function0<Object> {
    public final LineupAnnouncementDialog owner;

    public ContextProvider(LineupAnnouncementDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return org.koin.core.parameter.DefinitionParametersKt.parametersOf(owner.getContext());
    }
}
