/*
 * Adapts a Bitmap transformation to Glide GIF resources. It applies the transformation to the
 * GIF's first frame and hands both the transformation and the transformed frame to the
 * GifDrawable, which keeps the same resource. Cache keys, equality and hashing all delegate to the
 * wrapped transformation, so wrappers around equal transformations are treated as equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class TransformationWrapper implements Transformation<GifDrawable> {

    public final Transformation<Bitmap> transformation;

    public TransformationWrapper(Transformation<Bitmap> transformation) {
        Preconditions.checkNotNull(transformation, "Argument must not be null");
        this.transformation = transformation;
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource,
            int outWidth, int outHeight) {
        GifDrawable gifDrawableType = resource.get();
        BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        // Only the first frame is transformed here; the drawable receives the transformation so it
        // can apply it to the other frames itself.
        Bitmap firstFrame = gifDrawableType.getFirstFrame();

        BitmapResource bitmapResource = new BitmapResource(firstFrame, pool);

        Resource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth,
                outHeight);

        // If the transformation returned a new resource, the temporary first-frame wrapper is
        // recycled into the pool; if it returned the same one, recycling would release the bitmap
        // still in use.
        if (bitmapResource != transformed) {
            bitmapResource.recycle();
        }

        Bitmap bitmap = transformed.get();
        gifDrawableType.setFrameTransformation(transformation, bitmap);
        // The incoming GIF resource is returned as is, since the change takes effect through the
        // drawable's frame transformation.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransformationWrapper) {
            TransformationWrapper other = (TransformationWrapper) o;
            return transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }
}
