/*
 * Adds to ih.g_2 one method, p, returning a boolean for a T.
 */
package ph;

public interface a_2<T> extends ih.g_2<T> {
    boolean p(T value);
}
