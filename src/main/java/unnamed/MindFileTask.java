package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import learn.english.words.R;
import learn.english.words.activity.WordMindActivity;

/**
 * Shows a mind-map picture stored in file full screen (kind 2). The picture is decoded on the
 * calling thread and shown on the UI thread, unless the loading round (flags) was dismissed
 * meanwhile.
 */
public final class MindFileTask implements Runnable {
    public final WordMindActivity activity;
    public final File file;
    public final boolean[] flags;
    public final int kind;

    public MindFileTask(WordMindActivity activity, File file, boolean[] flags, int kind) {
        this.activity = activity;
        this.file = file;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        activity.runOnUiThread(() -> {
            if (flags[0] || activity.isDestroyed()) {
                return;
            }
            if (bitmap != null) {
                ((ImageView) activity.findViewById(R.id.mind_image)).setImageBitmap(bitmap);
                activity.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.recycler_view).setVisibility(View.GONE);
            }
            activity.loadingDialog.dismiss();
        });
    }
}
