package app.store;

import java.util.concurrent.Executor;

// Runs every submitted task immediately on the calling thread.
public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        // Exceptions from the task go straight to the caller of execute.
        runnable.run();
    }
}
