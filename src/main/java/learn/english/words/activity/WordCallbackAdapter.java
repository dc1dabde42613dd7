/*
 * Glide listener that makes a loaded GIF play only once by setting its loop count to 1.
 */
package learn.english.words.activity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class WordCallbackAdapter implements RequestListener<GifDrawable> {
    @Override
    public final boolean onLoadFailed(GlideException loadError, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(GifDrawable obj, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        obj.setLoopCount(1);
        // Returning false lets Glide still set the drawable on the target after the loop count is
        // changed.
        return false;
    }
}
