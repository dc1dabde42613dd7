package unnamed;

/**
 * What a word card does once its example sentence has been read (WordFragment.actionCallback);
 * kind picks the screen. 14: the word detail pager, where nothing follows the sentence.
 */
public final class IndexedListener implements ActionCallback {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 14:
                // The detail pager plays nothing after the sentence.
                return;
            default:
                return;
        }
    }
}
