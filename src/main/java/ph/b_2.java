/*
 * Declares one method, d, returning an ih.d_2 over T.
 */
package ph;

public interface b_2<T> {
    ih.d_2<T> d();
}
