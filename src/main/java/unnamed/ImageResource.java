/*
 * Adapts a bitmap to Glide's Resource and Initializable contracts in one of two modes chosen by
 * the constructor. Mode 0 holds a Bitmap and the BitmapPool it goes back to; mode 1 holds
 * Resources and another resource whose bitmap is wrapped in a BitmapDrawable on each get. Every
 * method switches on that mode, so value and source must keep the types their constructor gave
 * them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public final class ImageResource implements Resource, Initializable {
    public final int type;
    public final Object value;
    public final Object source;

    public ImageResource(BitmapPool pool, Bitmap bitmap) {
        type = 0;
        Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.value = bitmap;
        Preconditions.checkNotNull(pool, "BitmapPool must not be null");
        this.source = pool;
    }

    public ImageResource(Resources resources, Resource resource) {
        this.type = 1;
        Preconditions.checkNotNull(resources, "Argument must not be null");
        this.value = resources;
        Preconditions.checkNotNull(resource, "Argument must not be null");
        this.source = resource;
    }

    /**
     * A null bitmap yields null instead of an exception; the pool is still checked whenever a
     * bitmap is present.
     */
    public static ImageResource of(BitmapPool bitmapPool, Bitmap bitmap) {
        return bitmap != null ? new ImageResource(bitmapPool, bitmap) : null;
    }

    @Override
    public void initialize() {
        switch (this.type) {
            case 0:
                ((Bitmap) this.value).prepareToDraw();
                return;
            default:
                // Mode 1 initializes the wrapped resource only if that resource supports
                // initialization.
                Object obj = this.source;
                if (obj instanceof Initializable) {
                    ((Initializable) obj).initialize();
                    return;
                }
                return;
        }
    }

    @Override
    public int getSize() {
        switch (this.type) {
            case 0:
                return Util.getBitmapByteSize((Bitmap) this.value);
            default:
                // The drawable shares the wrapped bitmap, so size and recycling are delegated to
                // the wrapped resource.
                return ((Resource) this.source).getSize();
        }
    }

    @Override
    public Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Bitmap.class;
            default:
                return BitmapDrawable.class;
        }
    }

    @Override
    public void recycle() {
        switch (this.type) {
            case 0:
                ((BitmapPool) this.source).put((Bitmap) this.value);
                return;
            default:
                ((Resource) this.source).recycle();
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0:
                return (Bitmap) this.value;
            default:
                // Each call creates a new drawable. The wrapped resource's get must return a
                // Bitmap, or the cast fails.
                return new BitmapDrawable((Resources) this.value, (Bitmap) ((Resource) this.source).get());
        }
    }
}
