/*
 * Base class for Glide bitmap transformations. transform checks the requested size, swaps the
 * original-size marker for the source bitmap's own width or height, and passes the bitmap and the
 * app's Glide bitmap pool to the subclass's transformBitmap. If the subclass hands back the same
 * bitmap, the incoming resource is returned as is. Otherwise the new bitmap is wrapped in a
 * resource backed by the pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapResizer implements Transformation<Bitmap> {
    /**
     * Returns the bitmap to return from {@link #transform(Context, Resource, int, int)}. If the
     * transformation doesn't modify the bitmap, return toTransform.
     */
    public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap toTreat = resource.get();
        // Integer.MIN_VALUE is the original-size marker that the check above lets through, so a
        // 640x480 source requested at that marker on both sides is transformed at 640x480.
        int treatedWidth = outWidth == Integer.MIN_VALUE ? toTreat.getWidth() : outWidth;
        int treatedHeight = outHeight == Integer.MIN_VALUE ? toTreat.getHeight() : outHeight;
        Bitmap transformed = transformBitmap(pool, toTreat, treatedWidth, treatedHeight);
        final Resource<Bitmap> result;
        if (toTreat.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, pool);
        }
        return result;
    }
}
