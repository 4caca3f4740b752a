/*
 * Observer for a single-value source that forwards success and error directly to the downstream.
 * It passes its upstream disposable, together with the shared parent reference, to
 * DisposableHelper.j, so disposal is tracked through that parent rather than in this object.
 */
package rx.fuseable;

import ih.q_2;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import kh.b_2;

public final class SingleRelayObserver<T> implements q_2<T> {

    public final AtomicReference<b_2> parent;

    public final q_2<? super T> downstream;

    public SingleRelayObserver(AtomicReference<b_2> parent,
                                q_2<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public final void e(b_2 d) {
        DisposableHelper.j(parent, d);
    }

    @Override
    public final void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
