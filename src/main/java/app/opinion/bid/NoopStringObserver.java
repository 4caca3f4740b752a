/*
 * Observer with an empty onChanged, so observing through it changes nothing.
 */
package app.opinion.bid;

import androidx.lifecycle.Observer;

public final class NoopStringObserver implements Observer {
    // Emitted values are ignored.
    @Override
    public final void onChanged(Object obj) {
    }
}
