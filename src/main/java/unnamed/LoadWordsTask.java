/*
 * Reloads the word book from localWordBookDao.getAllData() and splits the rows into reviewWords
 * (isIstop() true) and newWords (false). It appends one WordListBean.DataEntity per row to
 * displayItems. It then posts LoadWordsUiRunnable to the UI thread, with code 0 when rows exist or
 * 1 when there are none.
 */
package unnamed;

import java.util.ArrayList;

import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.LocalWordBook;

public final class LoadWordsTask implements Runnable {
    public final MyLibraryActivity activity;

    public LoadWordsTask(MyLibraryActivity myLibraryActivity) {
        this.activity = myLibraryActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MyLibraryActivity myLibraryActivity = this.activity;
        // allWords is replaced, not merged, and the two split lists are cleared next so they hold
        // only this load's rows.
        myLibraryActivity.allWords = myLibraryActivity.localWordBookDao.getAllData();
        ArrayList reviewWords = myLibraryActivity.reviewWords;
        reviewWords.clear();
        ArrayList newWords = myLibraryActivity.newWords;
        newWords.clear();
        if (myLibraryActivity.allWords.size() > 0) {
            for (int i = 0; i < myLibraryActivity.allWords.size(); i++) {
                if (((LocalWordBook) myLibraryActivity.allWords.get(i)).isIstop()) {
                    reviewWords.add((LocalWordBook) myLibraryActivity.allWords.get(i));
                } else {
                    newWords.add((LocalWordBook) myLibraryActivity.allWords.get(i));
                }
                // displayItems is appended to here, not cleared first, with an entry built from
                // each row's id, word and tran.
                myLibraryActivity.displayItems.add(new WordListBean.DataEntity(((LocalWordBook) myLibraryActivity.allWords.get(i)).getId(), ((LocalWordBook) myLibraryActivity.allWords.get(i)).getWord(), ((LocalWordBook) myLibraryActivity.allWords.get(i)).getTran()));
            }
            myLibraryActivity.runOnUiThread(new LoadWordsUiRunnable(this, 0));
            return;
        }
        myLibraryActivity.runOnUiThread(new LoadWordsUiRunnable(this, 1));
    }
}
