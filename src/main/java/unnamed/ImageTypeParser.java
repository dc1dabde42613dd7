/*
 * Declares image-header queries in Glide's types: getType reads the image type from a stream or a
 * ByteBuffer, and getOrientation reads an orientation from a stream using an ArrayPool.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
   ImageHeaderParser.ImageType getType(InputStream stream) throws IOException;
   
   ImageHeaderParser.ImageType getType(ByteBuffer buffer) throws IOException;
   
   int getOrientation(InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws IOException;
}
