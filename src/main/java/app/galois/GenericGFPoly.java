/*
 * Polynomials over a GenericGF field, kept with leading zeros removed so that the first
 * coefficient is nonzero unless the polynomial is zero. addOrSubtract XORs aligned coefficients,
 * multiplyByMonomial scales and shifts up in degree, and toString prints coefficients as powers of
 * a. Every result goes back through the constructor to restore that form.
 */
package app.galois;

public final class GenericGFPoly {
    // Coefficients run from the highest degree down to the constant term.
    public final int[] coefficients;
    public final GenericGF field;

    /**
     * Rejects an empty array. An input already in normal form is stored as the same array, not
     * copied, so later changes to it by the caller show through.
     */
    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Strip leading zero coefficients.
        int firstNonZero = 1;
        // Example: {0, 0, 5, 1} stops at index 2 and becomes {5, 1}; an all-zero input such as {0,
        // 0} becomes {0}.
        while (firstNonZero < length && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == length) {
            this.coefficients = new int[]{0};
            return;
        }
        this.coefficients = new int[(length - firstNonZero)];
        int[] stripped = this.coefficients;
        System.arraycopy(coefficients, firstNonZero, stripped, 0, stripped.length);
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        GenericGF otherField = other.field;
        GenericGF thisField = this.field;
        // GenericGF does not override equals, so this compares identity, and both operands must
        // come from the same field object.
        if (!thisField.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            // Swaps so that smaller holds the shorter array; the higher-degree terms found only in
            // the longer one are copied unchanged.
            int[] smaller = this.coefficients;
            int[] larger = other.coefficients;
            if (smaller.length > larger.length) {
                int[] swap = larger;
                larger = smaller;
                smaller = swap;
            }
            int[] sumDiff = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
            // Addition and subtraction in the field are both XOR.
            for (int i = lengthDiff; i < larger.length; i++) {
                // Example: {1, 2, 3} plus {4, 5} gives lengthDiff 1 and {1, 2 ^ 4, 3 ^ 5} = {1, 6,
                // 6}.
                sumDiff[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // Adding equal polynomials leaves leading zeros, e.g. {1, 2} plus {1, 2} is {0, 0},
            // which the constructor reduces to {0}.
            return new GenericGFPoly(thisField, sumDiff);
        }
    }

    public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        int i = 0;
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zero;
        } else {
            int length = this.coefficients.length;
            // The extra slots at the end stay zero, which multiplies by x^degree: {3, 1} with
            // degree 2 and coefficient 1 becomes {3, 1, 0, 0}; a zero polynomial here still
            // reduces to {0}.
            int[] product = new int[(degree + length)];
            while (i < length) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
                i++;
            }
            return new GenericGFPoly(this.field, product);
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder((this.coefficients.length - 1) * 8);
        for (int length = this.coefficients.length - 1; length >= 0; length--) {
            int coefficient = this.coefficients[(this.coefficients.length - 1) - length];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    stringBuilder.append(" - ");
                    coefficient = -coefficient;
                } else if (stringBuilder.length() > 0) {
                    stringBuilder.append(" + ");
                }
                if (length == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Coefficients print as powers of the generator a through logTable, and a
                    // coefficient of 1 is left out except on the constant term. In FIELD_16, {1,
                    // 2, 3} prints as x^2 + ax + a^4.
                    int logValue = this.field.logTable[coefficient];
                    if (logValue == 0) {
                        stringBuilder.append('1');
                    } else if (logValue == 1) {
                        stringBuilder.append('a');
                    } else {
                        stringBuilder.append("a^");
                        stringBuilder.append(logValue);
                    }
                }
                if (length != 0) {
                    if (length == 1) {
                        stringBuilder.append('x');
                    } else {
                        stringBuilder.append("x^");
                        stringBuilder.append(length);
                    }
                }
            }
        }
        // The zero polynomial {0} has no nonzero term, so it prints as an empty string.
        return stringBuilder.toString();
    }

    public final boolean isZero() {
        // Relies on the constructor's normal form, in which only the zero polynomial has a leading
        // 0.
        return this.coefficients[0] == 0;
    }
}
