/*
 * Models a binary finite field GF(size) built from a primitive polynomial, with shared instances
 * for the field sizes used by Aztec, QR Code and Data Matrix. The constructor fills the exponent
 * and log tables once, and multiply and inverse then work purely by table lookup. zero and one
 * wrap the coefficient arrays {0} and {1} in ArrayQueue instances bound to this field.
 */
package unnamed;

public final class GaloisField {

    public static final GaloisField GF_AZTEC_12;
    public static final GaloisField GF_AZTEC_10;
    public static final GaloisField GF_AZTEC_6;
    public static final GaloisField GF_AZTEC_4;

    public static final GaloisField GF_QR_CODE;
    public static final GaloisField GF_DATA_MATRIX;

    public static final GaloisField GF_DATA_MATRIX_ALIAS;
    public static final GaloisField GF_AZTEC_6_ALIAS;

    static {
        GF_AZTEC_12 = new GaloisField(0x1069, 4096, 1);
        GF_AZTEC_10 = new GaloisField(0x409, 1024, 1);
        GF_AZTEC_6 = new GaloisField(0x43, 64, 1);
        GF_AZTEC_4 = new GaloisField(0x13, 16, 1);

        GF_QR_CODE = new GaloisField(0x11d, 256, 0);

        GF_DATA_MATRIX = new GaloisField(0x12d, 256, 1);

        GF_DATA_MATRIX_ALIAS = GF_DATA_MATRIX;
        GF_AZTEC_6_ALIAS = GF_AZTEC_6;
    }

    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final ArrayQueue zero;
    public final ArrayQueue one;
    public final int primitive;

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled before the table lookup.
        if (a == 0 || b == 0) return 0;

        int[] logTable = this.logTable;
        int logSum = logTable[a] + logTable[b];

        // Nonzero elements cycle with period size - 1, so the summed logs wrap modulo size - 1; in
        // GF(16), logs 10 and 9 give 19 % 15 = 4.
        return expTable[logSum % (size - 1)];
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];

        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // When the shift reaches the field's bit width, XOR with the primitive polynomial
            // reduces it; with 0x13 and size 16, 8 << 1 = 16 becomes (16 ^ 19) & 15 = 3.
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // The loop stops at size - 1 because expTable[size - 1] cycles back to 1, and mapping it
        // would overwrite logTable[1] = 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new ArrayQueue(this, new int[]{0});
        one = new ArrayQueue(this, new int[]{1});
    }

    public final int inverse(int a) {
        if (a == 0) throw new ArithmeticException();

        // a times exp[size - 1 - log a] equals exp[size - 1] = 1; for example, in GF(16) the
        // inverse of exp[4] is exp[11].
        return expTable[size - logTable[a] - 1];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(7);
        sb.append("GF(0x").append(Integer.toHexString(primitive));
        sb.append(',').append(size);
        sb.append(')');
        return sb.toString();
    }

}
