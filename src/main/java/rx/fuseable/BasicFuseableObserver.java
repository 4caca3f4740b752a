/*
 * Base for an observer that sits between an upstream and a downstream and also serves the
 * downstream as a queue. It stores the upstream, keeps the upstream's queue view when the upstream
 * offers one, and hands itself to the downstream. Terminal signals are forwarded only once.
 */
package rx.fuseable;

import ih.n_2;
import io.reactivex.internal.disposables.DisposableHelper;
import kh.b_2;
import app.queue.e_2;
import zh.a_2;

public abstract class BasicFuseableObserver<T, R> implements n_2<T>, e_2<R> {

    public final n_2<? super R> downstream;

    public b_2 upstream;
    public e_2<T> queueDisposable;
    public boolean done;
    public int sourceMode;

    public BasicFuseableObserver(n_2<? super R> downstream) {
        this.downstream = downstream;
    }

    public final int requestFusion(int mode) {
        ph.f qd = queueDisposable;
        // A mode with bit 4 set is refused at once; otherwise the upstream queue picks the mode,
        // e.g. requestFusion(2) returns whatever q(2) returns and stores it as sourceMode unless
        // that is 0.
        if (qd != null && (mode & 4) == 0) {
            int m = qd.q(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final void e(b_2 d) {
        if (DisposableHelper.p(this.upstream, d)) {
            // The fields are set before downstream.e(this), so the downstream can already request
            // fusion from inside that call.
            this.upstream = d;
            if (d instanceof e_2) {
                this.queueDisposable = (e_2<T>) d;
            }
            downstream.e(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // A second error goes to a_2.b instead of the downstream, which has already received its
        // terminal signal.
        if (done) {
            a_2.b(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public final void g() {
        upstream.g();
    }

    @Override
    public final boolean isEmpty() {
        return queueDisposable.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void clear() {
        queueDisposable.clear();
    }
}
