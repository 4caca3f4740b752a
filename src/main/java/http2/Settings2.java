/*
 * Holds ten integer settings indexed by id, plus a bitmask recording which ids were set; ids of
 * ten or more are ignored.
 */
package http2;

public final class Settings2 {
    public int set;
    public final int[] values = new int[10];

    public final void set(int id, int value) {
        int[] iArr = this.values;
        if (id >= iArr.length) {
            return;
        }
        // Example: set(4, 100) sets bit 16 and stores 100 in values[4], so isSet(4) then returns
        // true.
        this.set = (1 << id) | this.set;
        iArr[id] = value;
    }

    public final boolean isSet(int id) {
        return ((1 << id) & this.set) != 0;
    }
}
