package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Load listener of the right/wrong answer animations: an animated (GIF) result plays only once.
 * The kind tells the four call sites apart (0, 1 learning screen; 2, 3 exercise page).
 */
public final class ImageTintTransformation implements RequestListener<Drawable> {
    public final int kind;

    public ImageTintTransformation(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).setLoopCount(1);
        }
        return false;
    }
}
