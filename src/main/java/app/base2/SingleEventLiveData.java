/*
 * Marks each set or posted value pending; ObserverHandler wrappers clear the mark on first
 * delivery, so re-attached observers don't receive the stale value again.
 */
package app.base2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
  public final AtomicBoolean pending;

  public SingleEventLiveData() {
    this.pending = new AtomicBoolean(false);
  }

  // Wraps the observer so that each value reaches it only once
  @Override
  public final void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
    super.observe(owner, new ObserverHandler(this, observer, 0));
  }

  @Override
  public final void setValue(final T t) {
    // Raised before the super call, which may notify observers at once and needs the flag already
    // true.
    this.pending.set(true);
    super.setValue(t);
  }

  @Override
  public final void postValue(final T t) {
    this.pending.set(true);
    super.postValue(t);
  }
}
