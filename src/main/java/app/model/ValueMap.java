/*
 * Thin wrapper around a raw HashMap whose put takes the value before the key.
 */
package app.model;

import java.util.HashMap;

public final class ValueMap {
    public final HashMap map = new HashMap();

    public final void put(Object obj, String str) {
        // The second argument is the key; repeating a key replaces its earlier value.
        map.put(str, obj);
    }
}
