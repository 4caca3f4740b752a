package rx.fuseable;

import ih.n_2;
import zh.a_2;

/**
 * State values: 8 means fused and awaiting a value, 16 means the value is ready for poll, 2 means
 * emitted directly, 32 means consumed or cleared.
 */
public class SingleItemSubscription<T> extends FuseableQueueBase<T> {

    private static final long serialVersionUID = -5502432239815349361L;

    public final n_2<? super T> downstream;

    public T value;

    public SingleItemSubscription(n_2<? super T> downstream) {
        this.downstream = downstream;
    }

    /**
     * Tries to complete this subscription.
     * <p>If the value is requested via poll(), the value is delivered
     *    through it. Otherwise the value is emitted to the downstream
     *    observer.
     *
     * @param value the value to emit
     */
    public final void complete(T value) {
        int s = get();

        // Any of the bits 2, 4, 16 or 32 means no more values are taken
        if ((s & 0x36) != 0) {
            return;
        }

        n_2<? super T> downstream = this.downstream;

        // In fused mode the value is parked and downstream gets f(null) as a signal to poll.
        if (s == 8) {
            this.value = value;
            lazySet(16);
            downstream.f(null);
        } else {
            lazySet(2);
            downstream.f(value);
        }

        // Skips onComplete if the state became 4 during the downstream call.
        if (get() != 4) {
            downstream.onComplete();
        }
    }

    /**
     * Fails this subscription.
     * @param ex the error
     */
    public final void fail(Throwable ex) {
        int s = get();

        if ((s & 0x36) != 0) {
            a_2.b(ex);
            return;
        }

        lazySet(2);
        downstream.onError(ex);
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final int q(int mode) {
        // Only a mode with bit 2 is accepted; anything else gets 0, meaning no fusion.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final T poll() throws Exception {
        // Returns the value once. The switch to 32 makes a second poll return null.
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }
}
