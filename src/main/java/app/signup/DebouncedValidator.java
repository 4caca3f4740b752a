/*
 * Debounces calls to an action: each invoke replaces the job held in a shared ObjectRef with a new
 * one launched in the lifecycle scope with a 300 ms delay.
 */
package app.signup;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

public final class DebouncedValidator extends Lambda implements Function1 {
    /**
     * Holds the current job across invocations; each validator in SignUpFragment gets its own ref,
     * so debouncing one field never cancels another's check.
     */
    public final ObjectRef<Job> job;
    public final CoroutineScope scope;
    public final long delayMillis;
    public final Function1<Object, Unit> action;

    // Cancels the pending job and schedules the action again after the delay
    @Override
    public final Object invoke(Object input) {
        ObjectRef<Job> objectRef = this.job;
        Job job = objectRef.element;
        // Null only before the first invoke.
        if (job != null) {
            job.cancel(null);
        }
                objectRef.element = DebounceCoroutineKt.launchDebounced(this.scope, this.delayMillis, this.action, input);
        return Unit.INSTANCE;
    }

    public DebouncedValidator(ObjectRef objectRef, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Function1 function1) {
        super(1);
        this.job = objectRef;
        this.scope = lifecycleCoroutineScopeImpl;
        // Fixed at 300 ms; the constructor takes no delay argument.
        this.delayMillis = 300L;
        this.action = function1;
    }
}
