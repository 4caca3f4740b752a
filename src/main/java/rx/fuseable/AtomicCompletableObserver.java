/*
 * Observer for a completable source that stores its upstream disposable in itself as an atomic
 * reference; on completion or error it marks itself disposed, and an error is also wrapped in c_2
 * and passed to a_2.b.
 */
package rx.fuseable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import lh.c_2;
import zh.a_2;

public final class AtomicCompletableObserver extends AtomicReference<kh.b_2>
        implements ih.b_2, kh.b_2 {

    private static final long serialVersionUID = -7545121636549663526L;

    @Override
    public final void g() {
        DisposableHelper.e(this);
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable throwable) {
        lazySet(DisposableHelper.DISPOSED);
        a_2.b(new c_2(throwable));
    }

    @Override
    public final void e(kh.b_2 d) {
        DisposableHelper.m(this, d);
    }
}
