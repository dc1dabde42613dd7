/*
 * Rebuilds the fragment's word lists from the saved daily plans for bookName while holding the
 * fragment's monitor for the whole job. Each plan stores its ids, words and translations as
 * slash-separated strings, which are split and matched by index into allWords. filteredWords is
 * then chosen by sign: 0 shares allWords, 3 keeps the words also found in the local word book, and
 * any other value is passed to filterWords. Message 2 tells the handler to show the result.
 */
package learn.english.words.activity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.bean.WordListBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.sql.DBManager;

public final class WordListLoader
    implements Runnable {

  public final WordListActivity.WordListFragment host;

  public WordListLoader(WordListActivity.WordListFragment wordListFragment) {
    this.host = wordListFragment;
  }

  @Override
  public final void run() {
    // While bookName is null, nothing runs and no message is sent.
    if (this.host.bookName != null) {
      synchronized (this.host) {
        this.host.filteredWords.clear();
        this.host.allWords.clear();
        List selectPlan = DBManager.getInstance(this.host.getContext())
            .selectPlan(this.host.bookName);
        // With no plans, any book other than "MY_BOOK" reports the cleared lists at once;
        // "MY_BOOK" continues with an empty list so it still reaches the filtering below.
        if (selectPlan == null) {
          if (!TextUtils.equals(this.host.bookName, "MY_BOOK")) {
            this.host.handler.sendEmptyMessage(2);
            return;
          }
          selectPlan = new ArrayList();
        }
        for (int i = 0; i < selectPlan.size(); i++) {
          DailyPlan dailyPlan = (DailyPlan) selectPlan.get(i);
          String ids = dailyPlan.getIds();
          // For example, ids "3/7", words "cat/dog" and trans "feline" give the entries (3, cat,
          // feline) and (7, dog, dog).
          String[] split = ids.split("/");
          String[] split2 = dailyPlan.getWords().split("/");
          String[] split3 = dailyPlan.getTrans().split("/");
          for (int i2 = 0; i2 < split.length; i2++) {
            if (split[i2] != null) {
              int i3;
              // An id that digitPattern does not match becomes 0.
              if (this.host.digitPattern.matcher(split[i2]).matches()) {
                i3 = Integer.parseInt(split[i2]);
              } else {
                i3 = 0;
              }
              // A missing translation falls back to the word itself, and an index that has no word
              // is skipped.
              if (i2 >= split3.length) {
                if (split2.length > i2) {
                  this.host.allWords.add(new WordListBean.DataEntity(i3, split2[i2], split2[i2]));
                }
              } else if (split2.length > i2) {
                this.host.allWords.add(new WordListBean.DataEntity(i3, split2[i2], split3[i2]));
              }
            }
          }
        }
        if (this.host.sign == 0) {
          // Both fields then refer to the same list, so a later change to one shows in the other.
          this.host.filteredWords = this.host.allWords;
          if (this.host.filteredWords != null) {
            this.host.handler.sendEmptyMessage(2);
          }
        } else if (this.host.sign == 3) {
          List allData = this.host.localWordBookDao.getAllData();
          if (allData != null) {
            for (int i6 = 0; i6 < allData.size(); i6++) {
              for (int i7 = 0; i7 < this.host.allWords.size(); i7++) {
                if (((LocalWordBook) allData.get(i6)).getWord()
                    .equals(((WordListBean.DataEntity) this.host.allWords.get(i7)).getWord())) {
                  // contains skips words that were already added, and break stops at the first new
                  // match.
                  if (!this.host.filteredWords.contains(this.host.allWords.get(i7))) {
                    this.host.filteredWords.add((WordListBean.DataEntity) this.host.allWords.get(i7));
                    break;
                  }
                }
              }
            }
            // When the DAO returns null, no message is sent.
            this.host.handler.sendEmptyMessage(2);
          }
        } else {
          WordListActivity.WordListFragment.filterWords(this.host);
        }
      }
    }
  }
}
