/*
 * Zero-argument Kotlin function that calls the trades fragment's current listener on each invoke
 * and returns Unit.
 */
package app.opinion.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManagerClearLambda extends Lambda implements Function0 {
    public final MyTradesFragment manager;

    public ManagerClearLambda(MyTradesFragment manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        this.manager.getListener().invoke();
        return Unit.INSTANCE;
    }
}
