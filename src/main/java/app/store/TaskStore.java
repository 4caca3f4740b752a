/*
 * Keeps one store per file name and caches the task that loads its ContestsFragment. getInstance
 * hands out the shared store, and loadData starts a load on the executor or returns the cached
 * task. saveData writes on the executor, then lets ResetContinuation swap the cache for a
 * completed task holding the saved value. await blocks a caller until a task settles.
 */
package app.store;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskImpl;
import tasks.TaskUtils;

public final class TaskStore {
    public static final HashMap instances = new HashMap();
    /**
     * Listener callbacks run on whichever thread completes the task, with no thread hop.
     */
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();
    public final ExecutorService executor;
    public final StoreFile storeFile;
    public TaskImpl task;

    public TaskStore(ExecutorService executorService, StoreFile storeFile) {
        this.executor = executorService;
        this.storeFile = storeFile;
        this.task = null;
    }


    // Blocks until the task completes (at most 5 units of the given time unit) and returns its result.
    public static Object await(Task task, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        // The same awaiter is handed to three calls on the task with the direct executor; each of
        // its callbacks releases its one-count latch.
        TaskAwaiter taskAwaiter = new TaskAwaiter<>();
        DirectExecutor directExecutor = DIRECT_EXECUTOR;
        task.g(directExecutor, taskAwaiter);
        task.d(directExecutor, taskAwaiter);
        task.a(directExecutor, taskAwaiter);
        // The wait is fixed at 5 of the given unit, e.g. 5 seconds for SECONDS; if the latch has
        // not reached zero by then, TimeoutException follows.
        if (taskAwaiter.latch.await(5, timeUnit)) {
            if (task.q()) {
                return task.m();
            }
            throw new ExecutionException(task.l());
        }
        throw new TimeoutException("Task await timed out.");
    }

    public static synchronized TaskStore getInstance(ExecutorService executorService, StoreFile storeFile) {
        TaskStore taskStore;
        // The static synchronized method already holds the class lock, so this block reenters it.
        // The first caller for a name fixes its executor and StoreFile; later calls with other
        // ones get the existing store.
        synchronized (TaskStore.class) {
            String str = storeFile.fileName;
            HashMap hashMap = instances;
            if (!hashMap.containsKey(str)) {
                hashMap.put(str, new TaskStore(executorService, storeFile));
            }
            taskStore = (TaskStore) hashMap.get(str);
        }
        return taskStore;
    }


    // Starts a new load when nothing is cached yet or the previous load finished unsuccessfully.
    public final synchronized Task<ContestsFragment> loadData() {
        TaskImpl current = this.task;
        if (current == null || (current.p() && !this.task.q())) {
            // The loader runs on the executor, and the new task replaces the cache before the
            // method returns.
            this.task = TaskUtils.call(this.executor, new loaders.StoreFileCallable(this.storeFile, 2));
        }
        return this.task;
    }

    public final Task<ContestsFragment> saveData(ContestsFragment contestsFragment) {
        // Not synchronized itself; ResetContinuation locks the store when it swaps the cached task
        // after the write.
        return TaskUtils.call(this.executor, new com.airbnb.lottie.j_2(this, contestsFragment, 3)).r(this.executor, new ResetContinuation(this, contestsFragment));
    }


    public static final class TaskAwaiter<TResult> implements SuccessListener<TResult>, FailureListener, CancelListener {
        public final CountDownLatch latch;

        public TaskAwaiter() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public final void onCanceled() {
            this.latch.countDown();
        }

        @Override
        public final void onFailure(Exception exc) {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(TResult tresult) {
            this.latch.countDown();
        }
    }
}
