/*
 * Immutable value that pairs a display label such as "2024-25" with the calendar year in which
 * that financial year starts; equality, hashing and text form all use both fields.
 */
package app.finance;

import kotlin.jvm.internal.Intrinsics;

public final class FinancialYear {

    public final String label;
    public final int startYear;

    public FinancialYear(String label, int startYear) {
        // The label must not be null; hashCode calls label.hashCode() without a check.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.startYear = startYear;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinancialYear)) {
            return false;
        }
        FinancialYear financialYear = (FinancialYear) obj;
        return Intrinsics.areEqual(this.label, financialYear.label) && this.startYear == financialYear.startYear;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses both fields, so it agrees with equals.
        return (this.label.hashCode() * 31) + this.startYear;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("FinancialYear(label=");
        sb.append(this.label);
        sb.append(", startYear=");
        sb.append(this.startYear);
        sb.append(')');
        return sb.toString();
    }
}
