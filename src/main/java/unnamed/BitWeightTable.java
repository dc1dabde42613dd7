package unnamed;

public abstract class BitWeightTable {
    public static final float[][] weightTable = new float[2787][8];
    static {
        // each entry holds the lengths of eight successive runs of equal bits, scaled by 1/17
        for (int i = 0; i < 2787; i++) {
            // Bits are consumed from the least significant end, one run of equal bits at a time.
            int stream = ColorUtils.d[i];

            int current = stream & 1;
            for (int i1 = 0; i1 < 8; i1++) {
                float count = 0;
                int bit;
                while ((bit = stream & 1) == current) {
                    count++;
                    stream >>= 1;
                }
                // The first run read, the lowest-order one, goes to index 7, so the row reads from
                // the highest-order run down.
                weightTable[i][7 - i1] = count / 17;
                current = bit;
            }
        }
    }

}
