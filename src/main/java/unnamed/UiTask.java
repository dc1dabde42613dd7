package unnamed;

import android.graphics.Bitmap;

/**
 * Work posted to the UI thread. Kind 16: a word picture downloaded for a learning card
 * (TaskHolder with a CheckLetterTask target) is shown in that card's image view.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public UiTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                CheckLetterTask task = (CheckLetterTask) ((TaskHolder) owner).target;
                task.view.setImageBitmap((Bitmap) value);
                break;
        }
    }
}
