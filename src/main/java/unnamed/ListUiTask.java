package unnamed;

import java.util.ArrayList;

import learn.english.words.activity.CommonSentenceActivity;

/**
 * Puts a loaded list on screen, on the UI thread. Kind 3: the sections of CommonSentenceActivity.
 */
public final class ListUiTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final ArrayList items;

    public ListUiTask(int kind, Object owner, ArrayList items) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // kind 3 is the only one created
        CommonSentenceActivity activity = (CommonSentenceActivity) owner;
        activity.sentences.clear();
        if (items != null) {
            activity.sentences.addAll(items);
        }
        activity.getBinding().recyclerView.getAdapter().notifyDataSetChanged();
    }
}
