/*
 * Declares one method, b, returning an ih.l_2 over T.
 */
package ph;

import ih.l_2;

public interface d_2<T> {
    l_2<T> b();
}
