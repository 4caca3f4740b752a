/*
 * Base for a d_2 that wraps an upstream d_2 of another element type and keeps it as source.
 */
package app.rx;

import ih.d_2;

public abstract class SourceTransformObservable<T, R> extends d_2<R> {
    public final d_2<T> source;

    public SourceTransformObservable(d_2<T> observable) {
        if (observable == null) {
            // Rejects a null upstream at construction, so subclasses can read source without a
            // null check.
            throw new NullPointerException("source is null");
        }
        this.source = observable;
    }
}
