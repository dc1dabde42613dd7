/*
 * When sign is 3, rebuilds the fragment's filteredWords from the words in allWords that also
 * appear in the local word book; in every case it then sends message 2 so the handler refreshes
 * the list.
 */
package learn.english.words.activity;

import java.util.List;

import learn.english.words.bean.WordListBean;
import learn.english.words.database.LocalWordBook;

public final class WordListFilterTask
    implements Runnable {

  public final WordListActivity.WordListFragment host;

  public WordListFilterTask(WordListActivity.WordListFragment wordListFragment) {
    this.host = wordListFragment;
  }

  @Override
  public final void run() {
    List wordListItems = host.allWords;
    if (host.sign == 3) {
      host.filteredWords.clear();
      List allData = host.localWordBookDao.getAllData();
      if (allData != null) {
        for (int i = 0; i < allData.size(); i++) {
          // For each local-book word, only its first match in allWords is added, so the result
          // follows the local book's order.
          for (int i2 = 0; i2 < wordListItems.size(); i2++) {
            if (((LocalWordBook) allData.get(i)).getWord()
                .equals(((WordListBean.DataEntity) wordListItems.get(i2)).getWord())) {
              host.filteredWords.add((WordListBean.DataEntity) wordListItems.get(i2));
              break;
            }
          }
        }
      }
    }
    host.handler.sendEmptyMessage(2);
  }
}
