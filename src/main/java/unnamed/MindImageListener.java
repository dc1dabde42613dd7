/*
 * Glide calls this with the downloaded file; the listener copies it into the cache file, then
 * hands that file to a MindFileTask on a new thread, which decodes and shows it. Both callbacks
 * return false, so Glide still passes the result on to its target.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.WordMindActivity;

/**
 * Receives a downloaded mind-map picture: it is copied to file (the res/word_mind cache) and then
 * shown by MindFileTask. A failed download only closes the loading dialog.
 */
public final class MindImageListener implements RequestListener<File> {
    public final WordMindActivity activity;
    public final File file;
    public final boolean[] flags;

    public MindImageListener(WordMindActivity activity, File file, boolean[] flags) {
        this.activity = activity;
        this.file = file;
        this.flags = flags;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        activity.runOnUiThread(() -> activity.loadingDialog.dismiss());
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        // The cache folder is created first, so opening the output stream cannot fail for lack of
        // a directory.
        file.getParentFile().mkdirs();
        try (FileInputStream in = new FileInputStream(resource); FileOutputStream out = new FileOutputStream(file)) {
            QuoteActivity.copyStream(in, out);
        } catch (IOException e) {
            // A failed copy is only logged; the display task still runs, and if the file cannot be
            // decoded it only closes the dialog.
            e.printStackTrace();
        }
        new Thread(new MindFileTask(activity, file, flags, 2)).start();
        return false;
    }
}
