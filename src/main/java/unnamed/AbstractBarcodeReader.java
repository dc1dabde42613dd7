package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class AbstractBarcodeReader implements Reader {

    /**
     * Returns the average per-pixel deviation of measured runs from the pattern, or infinity if
     * any single run deviates too much. pattern needs at least counters.length entries. Example:
     * counters {2,4,2}, pattern {1,2,1} give unit width 8/4 = 2, scaled pattern {2,4,2} and
     * variance 0.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            // If we don't even have one pixel per unit of bar width, assume this is too small
            // to reliably match, so fail:
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        // The limit is given in pattern units, so it is scaled to pixels here.
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int i = 0; i < numCounters; i++) {
            int counter = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
    /**
     * Fills counters with the lengths of consecutive alternating runs from start, beginning with
     * the colour found there. Throws if start is past the row or too few runs fit, except that the
     * last run may end at the row edge.
     */
    public static void recordPattern(int start, BitArray row, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw NotFoundException.INSTANCE;
        }
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            boolean pixel = row.get(i);
            if (pixel ^ isWhite) { // that is, exactly one is true
                counters[counterPosition]++;
            } else {
                counterPosition++;
                if (counterPosition == numCounters) {
                    break;
                } else {
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }
            i++;
        }
        // If we read fully the last section of pixels and filled up our counters -- or filled
        // the last counter but ran off the side of the image, OK. Otherwise, a problem.
        if (!(counterPosition == numCounters || counterPosition == numCounters - 1 && i == end)) {
            throw NotFoundException.INSTANCE;
        }
    }
    /**
     * Walks left past counters.length + 1 colour changes, then records forwards, so the recorded
     * runs end just before the run containing start. Throws if the row's left edge is reached
     * first, including when start is 0.
     */
    public static void recordPatternInReverse(int start, BitArray row, int[] counters) throws NotFoundException {
        // This could be more efficient I guess
        int numTransitionsLeft = counters.length;
        boolean last = row.get(start);
        while (start > 0 && numTransitionsLeft >= 0) {
            if (row.get(--start) != last) {
                numTransitionsLeft--;
                last = !last;
            }
        }
        if (numTransitionsLeft >= 0) {
            throw NotFoundException.INSTANCE;
        }
        AbstractBarcodeReader.recordPattern(start + 1, row, counters);
    }

    @Override
    public void reset() {
    }

    @Override
    public BarcodeResult decode(DispatchHelper image, Map hints) throws NotFoundException, FormatException {
        KeyboardHelper binary = (KeyboardHelper) image.primary;
        try {
            return doDecode(image, hints);
        } catch (NotFoundException nfe) {
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            if (tryHarder) {
                CropBitmap source = (CropBitmap) binary.image;
            }
            throw nfe;
        }
    }

    public abstract BarcodeResult decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException, ChecksumException, FormatException;

    public final BarcodeResult doDecode(DispatchHelper image, Map hints) throws NotFoundException {
        KeyboardHelper helper = (KeyboardHelper) image.primary;
        CropBitmap binary = (CropBitmap) helper.image;
        int width = binary.width;
        int height = binary.height;
        BitArray row = new BitArray(width);

        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        // Row spacing is height/32, or height/256 when trying harder, but at least one row.
        // Example: height 480 gives step 15, or 1 when trying harder.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines;
        if (tryHarder) {
            maxLines = height; // Look at the whole image, not just the center
        } else {
            maxLines = 15; // 15 rows spaced 1/32 apart is roughly the middle half of the image
        }

        int middle = height / 2;
        for (int x = 0; x < maxLines; x++) {

            // Scanning from the middle out. Determine which row we're looking at next:
            int rowStepsAboveOrBelow = (x + 1) / 2;
            boolean isAbove = (x & 0x01) == 0; // i.e. is x even?
            // Rows alternate out from the middle: middle, middle-step, middle+step, middle-2*step,
            // middle+2*step.
            int rowNumber = middle + rowStepsAboveOrBelow * rowStep * (isAbove ? 1 : -1);
            if (rowNumber < 0 || rowNumber >= height) {
                // Oops, if we run off the top or bottom, stop
                break;
            }

            // Estimate black point for this row and load it:
            try {
                row = image.filterRow(row, rowNumber);
            } catch (NotFoundException ignored) {
                // A row whose black point cannot be estimated is skipped, not treated as a
                // failure.
                continue;
            }

            // While we have the image data in a BitArray, it's fairly cheap to reverse it in place to
            // handle decoding upside down barcodes.
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) { // trying again?
                    row.reverse(); // reverse the row and continue
                    // This means we will only ever draw result points *once* in the life of this method
                    // since we want to avoid drawing the wrong points after flipping the row, and,
                    // don't want to clutter with noise from every single row scan -- just the scans
                    // that start on the center line.
                    if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        // A copy is made so the caller's hint map is left unmodified.
                        Map newHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
                        newHints.putAll(hints);
                        newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints = newHints;
                    }
                }
                try {
                    // Look for a barcode
                    BarcodeResult result = decodeRow(rowNumber, row, hints);
                    // We found our barcode
                    if (attempt == 1) {
                        // But it was upside down, so note that
                        result.putMetadata(MetadataKind.ORIENTATION, 180);
                        // And remember to flip the result points horizontally.
                        Point2[] points = result.resultPoints;
                        if (points != null) {
                            // The row was decoded reversed, so the first two points are mirrored
                            // back across the width. Example: width 100, x 10 becomes 89.
                            points[0] = new Point2(width - points[0].x - 1, points[0].y);
                            points[1] = new Point2(width - points[1].x - 1, points[1].y);
                        }
                    }
                    return result;
                } catch (ReaderException ignored) {
                    // continue -- just couldn't decode this row
                }
            }
        }

        throw NotFoundException.INSTANCE;
    }
}
