package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to an animated drawable by transforming its first frame and
 * handing the transformation and result to the frame loader.
 */
public final class TransformationWrapper implements ImageTransformation<GifDrawableType> {

    public final ImageTransformation<Bitmap> transformation;

    public TransformationWrapper(ImageTransformation<Bitmap> transformation) {
        str.checkNotNull("Argument must not be null", transformation);
        this.transformation = transformation;
    }

    @Override
    public Resource<GifDrawableType> transform(Context context, Resource<GifDrawableType> resource,
            int outWidth, int outHeight) {
        GifDrawableType gifDrawableType = resource.get();
        BitmapPool pool = com.bumptech.glide.a.b(context).e;
        Bitmap firstFrame = ((FrameLoader) gifDrawableType.state.frameLoader).firstFrame;

        ImageResource bitmapResource = new ImageResource(pool, firstFrame);

        Resource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth,
                outHeight);

        // The temporary first-frame resource is recycled only when the transformation returned a
        // different one. Recycling the returned resource would free the bitmap still being used.
        if (bitmapResource != transformed) {
            bitmapResource.recycle();
        }

        Bitmap bitmap = transformed.get();
        ((FrameLoader) gifDrawableType.state.frameLoader).setFrameTransformation(transformation, bitmap);
        // The same resource is returned. The change lives in the frame loader's state.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }

    /**
     * Equality and hash depend only on the wrapped transformation, as does the disk cache key.
     */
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
