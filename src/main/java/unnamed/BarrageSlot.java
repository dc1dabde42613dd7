package unnamed;

import learn.english.words.activity.BarrageActivity;

/**
 * Pairs a barrage activity with a fixed slot index. Both are set once and never change.
 */
public final class BarrageSlot {
    public final int index;
    public final BarrageActivity activity;
    public BarrageSlot(BarrageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

}
