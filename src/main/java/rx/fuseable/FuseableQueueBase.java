/*
 * Base for queue-style subscriptions that keep their state in the inherited AtomicInteger; offer
 * always throws because values are never pushed in through it.
 */
package rx.fuseable;

import app.queue.e_2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FuseableQueueBase<T> extends AtomicInteger implements e_2<T> {

    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
