/*
 * Joins f and kh.b_2 into one type, adding no members.
 */
package ph;

public interface e_2<T> extends f<T>, kh.b_2 {
}
