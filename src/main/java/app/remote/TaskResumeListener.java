/*
 * Bridges a Play services Task to a coroutine Continuation: when the task completes, onComplete
 * resumes the continuation once with the task's result.
 */
package app.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class TaskResumeListener<TResult> implements OnCompleteListener {
    public final Continuation<String> continuation;

    public TaskResumeListener(Continuation<String> safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            this.continuation.resumeWith(it.getResult());
        } else {
            // A failed or cancelled task resumes with an empty string instead of an exception, so
            // the awaiting code never sees the task's error.
            this.continuation.resumeWith("");
        }
    }
}
