/*
 * Image header parser that reports only EXIF orientation: both getType overloads always return
 * UNKNOWN, and getOrientation reads the Orientation tag through an ExifReader.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OrientationParser implements ImageTypeParser {
    @Override
    public final ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, ArrayPool arrayPool) {
        int orientation;
        ExifReader exifReader = new ExifReader(inputStream);
        ExifTag tag = exifReader.getExifAttribute("Orientation");
        // A missing tag, or one whose value cannot be parsed as a number, counts as 1, the EXIF
        // normal orientation.
        if (tag == null) {
            orientation = 1;
        } else {
            try {
                orientation = tag.getIntValue(exifReader.byteOrder);
            } catch (NumberFormatException e) {
                orientation = 1;
            }
        }
        // an undefined orientation is reported as -1
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public final ImageHeaderParser$ImageType getType(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
