package app.signup;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import jobs.core.a1_2;
import jobs.core.x;

/**
 * Debounces a validation. Each call cancels the pending job and starts a new one in the lifecycle
 * scope. Typing "a", "ab", "abc" within 300 ms runs the action once, with "abc".
 */
public final class DebouncedValidator extends Lambda implements Function1 {
    /**
     * This holder is shared across calls, so the next call can find and cancel the previous job.
     */
    public final ObjectRef<a1_2> job;
    public final x scope;
    public final long delayMillis;
    public final Function1<Object, Unit> action;

    // Cancels the pending job and schedules the action again after the delay
    @Override
    public final Object invoke(Object input) {
        ObjectRef<a1_2> objectRef = this.job;
        a1_2 job = objectRef.a;
        if (job != null) {
            job.c(null);
        }
        DebounceCoroutine debounceCoroutine = new DebounceCoroutine(this.delayMillis, this.action, input, null);
        objectRef.a = l6.b_2.A0(this.scope, null, debounceCoroutine, 3);
        return Unit.INSTANCE;
    }

    public DebouncedValidator(ObjectRef objectRef, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Function1 function1) {
        super(1);
        this.job = objectRef;
        this.scope = lifecycleCoroutineScopeImpl;
        this.delayMillis = 300L;
        this.action = function1;
    }
}
