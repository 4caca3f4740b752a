package app.signup;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.kotlin.n_2;

import ni.k_2;
import ni.q_2;

import jobs.core.a1_2;
import jobs.core.x;

/**
 * Debounces a validation. Each call cancels the pending job and starts a new one in the lifecycle
 * scope. Typing "a", "ab", "abc" within 300 ms runs the action once, with "abc".
 */
public final class DebouncedValidator extends k_2 implements mi.l_2 {
    /**
     * This holder is shared across calls, so the next call can find and cancel the previous job.
     */
    public final q_2<a1_2> job;
    public final x scope;
    public final long delayMillis;
    public final mi.l_2<Object, n_2> action;

    // Cancels the pending job and schedules the action again after the delay
    @Override
    public final Object invoke(Object input) {
        q_2<a1_2> objectRef = this.job;
        a1_2 job = objectRef.a;
        if (job != null) {
            job.c(null);
        }
        DebounceCoroutine debounceCoroutine = new DebounceCoroutine(this.delayMillis, this.action, input, null);
        objectRef.a = l6.b_2.A0(this.scope, null, debounceCoroutine, 3);
        return n_2.a;
    }

    public DebouncedValidator(q_2 objectRef, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, mi.l_2 function1) {
        super(1);
        this.job = objectRef;
        this.scope = lifecycleCoroutineScopeImpl;
        this.delayMillis = 300L;
        this.action = function1;
    }
}
