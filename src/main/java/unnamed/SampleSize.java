/*
 * Holds source and target sizes, a sample size, and an index into SCALE_FACTORS.
 */
package unnamed;

public final class SampleSize {

	public static final float[] SCALE_FACTORS = {
		2.0F, 1.5F, 1.17F, 1.0F, 0.83F, 0.67F
	};

	public int scaleIndex;
	public int sourceHeight;
	public int targetWidth;
	public int targetHeight;
	public int sourceWidth;
	public int sampleSize;

}
