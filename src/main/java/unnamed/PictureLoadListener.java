package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Watches the load of a word picture cached at files/wordPicture/<word>.png. A cached file that
 * cannot be decoded is deleted and the picture hidden, so the next visit downloads it again.
 */
public final class PictureLoadListener implements RequestListener<Drawable> {
    public final WordFragment fragment;
    public final File file;

    public PictureLoadListener(WordFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (file.isFile()) {
            file.delete();
        }
        fragment.pictureView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                         boolean isFirstResource) {
        return false;
    }
}
