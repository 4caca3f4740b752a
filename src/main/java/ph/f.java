/*
 * Extends the queue contract j_2 with q, mapping int to int.
 */
package ph;

public interface f<T> extends j_2<T> {
    int q(int value);
}
