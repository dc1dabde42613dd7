/*
 * One step of reading a fragment's word list aloud. While playing with the index inside the
 * section list, it speaks that word's translation and then advances the index or stops playback.
 * Past the end it sends message 0 to the fragment's handler; when not playing it sends message 1.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

import learn.english.words.bean.WordListBean;

public final class SpeakWordsThread extends Thread {
    public final AllWordListFragment owner;

    public SpeakWordsThread(AllWordListFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public final void run() {
        AllWordListFragment allWordListFragment = this.owner;
        Handler handler = allWordListFragment.handler;
        ArrayList arrayList = allWordListFragment.sectionWords;
        if (allWordListFragment.isPlaying) {
            if (allWordListFragment.playIndex < arrayList.size()) {
                WordListBean.DataEntity dataEntity = ((WordListItem) arrayList.get(allWordListFragment.playIndex)).entry;
                if (dataEntity != null) {
                    String language = allWordListFragment.getResources().getConfiguration().locale.getLanguage();
                    // Speak the part after the first '.' when the translation has one
                    if (dataEntity.getTran().contains(".")) {
                        // With limit -1 split keeps empty parts, and index 1 is the text between
                        // the first and second dot: "n. apple" gives " apple", "a.b.c" gives "b".
                        allWordListFragment.playWord(dataEntity.getTran().split("\\.", -1)[1], language);
                    } else {
                        allWordListFragment.playWord(dataEntity.getTran(), language);
                    }
                }
                // The index moves on only while the list mode is active; otherwise both playing
                // flags are cleared after this word, and a null entry still takes this path.
                if (allWordListFragment.playListActive) {
                    allWordListFragment.playIndex++;
                    return;
                } else {
                    allWordListFragment.isPlaying = false;
                    allWordListFragment.autoPlaying = false;
                    return;
                }
            }
            handler.sendEmptyMessage(0);
            return;
        }
        handler.sendEmptyMessage(1);
    }
}
