/*
 * Arithmetic over a binary Galois field of the given size. The constructor fills power and
 * logarithm tables from the primitive polynomial, and multiply adds logarithms modulo size minus
 * one. GenericGFPoly builds on the field's zero polynomial and on multiply.
 */
package app.galois;

import network.ApiCaller;

public final class GenericGF {
    public static final GenericGF FIELD_4096 = new GenericGF(4201, 4096, 1);
    public static final GenericGF FIELD_1024 = new GenericGF(1033, 1024, 1);
    public static final GenericGF FIELD_64 = new GenericGF(67, 64, 1);
    public static final GenericGF FIELD_16 = new GenericGF(19, 16, 1);
    public static final GenericGF FIELD_256_BASE0 = new GenericGF(285, 256, 0);
    public static final GenericGF FIELD_256_BASE1 = new GenericGF(301, 256, 1);
    public final int size;
    public final int[] logTable;
    public final int[] expTable;
    public final GenericGFPoly zero;
    public final int generatorBase;
    public final int primitive;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Build the exponent table by repeated doubling modulo the primitive polynomial.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            // Masking with size - 1 reduces correctly only when size is a power of two, as it is
            // in every constant above. For example, in FIELD_16, doubling 8 gives 16, and (16 ^
            // 19) & 15 = 3, so expTable[4] = 3.
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Skips the last entry, which in FIELD_16 is 1 again (expTable[15] = 1), so logTable[1]
        // stays 0 instead of becoming 15; logTable[0] is never set.
        for (x = 0; x < size - 1; x++) {
            this.logTable[this.expTable[x]] = x;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
        new GenericGFPoly(this, new int[]{1});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GF(0x");
        stringBuilder.append(Integer.toHexString(this.primitive));
        stringBuilder.append(',');
        return ApiCaller.appendAndBuild(stringBuilder, this.size, ')');
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example in FIELD_16: multiply(8, 2) adds logs 3 + 1 = 4 and returns expTable[4] = 3.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }
}
