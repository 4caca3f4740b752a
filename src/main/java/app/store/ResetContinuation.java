/*
 * Runs after a save finishes and replaces the TaskStore's cached task with an already completed
 * one holding the saved ContestsFragment, so later loadData calls find a non-null task holding
 * that value.
 */
package app.store;

import com.google.android.gms.tasks.Task;

import tasks.TaskContinuation;
import tasks.TaskUtils;

public final class ResetContinuation implements TaskContinuation {
    public final TaskStore store;
    public final boolean resetOnSuccess;
    public final ContestsFragment result;

    public ResetContinuation(TaskStore taskStore, ContestsFragment contestsFragment) {
        this.store = taskStore;
        this.resetOnSuccess = true;
        this.result = contestsFragment;
    }

    @Override
    public final Task then(Object obj) {
        TaskStore taskStore = this.store;
        boolean resetOnSuccess = this.resetOnSuccess;
        ContestsFragment result = this.result;
        if (resetOnSuccess) {
            // Replace the cached task with one already completed with the saved value.
            synchronized (taskStore) {
                taskStore.task = TaskUtils.forResult(result);
            }
        } else {
            taskStore.getClass();
        }
        // obj is not read; the returned task always completes with the saved value.
        return TaskUtils.forResult(result);
    }
}
