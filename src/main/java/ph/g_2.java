/*
 * Joins f with sk.c_2, declaring nothing of its own.
 */
package ph;

public interface g_2<T> extends f<T>, sk.c_2 {
}
