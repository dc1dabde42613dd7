/*
 * Plain mutable holder pairing an index with a DeltaInfo. It is the element type of ResponseInfo's
 * choices array, and @Keep stops code shrinkers from renaming or removing it.
 */
package learn.english.words.internet;

import androidx.annotation.Keep;

@Keep
public final class ChoicesInfo {
    private DeltaInfo delta;
    private int index;

    public final DeltaInfo getDelta() {
        return delta;
    }

    public final int getIndex() {
        return index;
    }

    public final void setDelta(DeltaInfo deltaInfo) {
        delta = deltaInfo;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
