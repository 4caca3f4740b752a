/*
 * Immutable value for a quarter number, 1 to 4 in the view model, together with whether it can be
 * chosen. Equality counts both fields, so the same number with different flags is unequal.
 */
package app.finance;

public final class Quarter {
    public final int number;
    public final boolean enabled;

    public Quarter(int number, boolean enabled) {
        this.number = number;
        this.enabled = enabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Quarter)) {
            return false;
        }
        Quarter quarter = (Quarter) obj;
        return this.number == quarter.number && this.enabled == quarter.enabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = this.number * 31;
        // The flag adds 1 or 0, so Quarter(3, true) hashes to 3 × 31 + 1 = 94.
        int enabledHash = this.enabled ? 1 : 0;
        if (enabledHash != 0) {
            enabledHash = 1;
        }
        return result + enabledHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Quarter(number=" + this.number + ", isEnabled=" + this.enabled + ")";
    }
}
