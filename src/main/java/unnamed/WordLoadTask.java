package unnamed;

import android.text.TextUtils;

import java.util.List;

import learn.english.words.bean.WordListBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.WordProgress;
import learn.english.words.database.sql.DBManager;

/**
 * Loads words in the background. For a WrongWordFragment: every word of the book's plans goes to
 * wordItems, and those named in the book's wrong list ("/"-joined words) to selectedItems, in
 * plan order; then the list is redrawn (handler message 2). For a WordFragment with a word: mode 1
 * posts 1 when the word is in the local word book (starred) and 2 otherwise; mode 0 posts 5 with
 * the word's review level (its progress count, capped at 5) in arg1.
 */
public final class WordLoadTask implements Runnable {
    public final Object owner;
    public final String word;
    public final int mode;

    public WordLoadTask(Object owner) {
        this(owner, null, 0);
    }

    public WordLoadTask(Object owner, String word, int mode) {
        this.owner = owner;
        this.word = word;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (owner instanceof WordFragment) {
            WordFragment fragment = (WordFragment) owner;
            if (mode == 1) {
                fragment.handler.sendEmptyMessage(fragment.localWordBookDao.getDataByName(word) != null ? 1 : 2);
            } else {
                WordProgress progress = fragment.wordProgressDao.getDataByName(word);
                android.os.Message message = new android.os.Message();
                message.what = 5;
                message.arg1 = progress == null || progress.getCount() < 1 ? 0 : Math.min(progress.getCount(), 5);
                fragment.handler.sendMessage(message);
            }
            return;
        }
        if (owner instanceof WrongWordFragment) {
            WrongWordFragment fragment = (WrongWordFragment) owner;
            if (fragment.bookId == null || fragment.getContext() == null) {
                return;
            }
            synchronized (fragment) {
                fragment.wordItems.clear();
                fragment.selectedItems.clear();
                List<DailyPlan> plans = DBManager.getInstance(fragment.getContext()).selectPlan(fragment.bookId);
                if (plans != null) {
                    for (DailyPlan plan : plans) {
                        String[] ids = plan.getIds().split("/");
                        String[] words = plan.getWords().split("/");
                        String[] trans = plan.getTrans().split("/");
                        for (int i = 0; i < ids.length && i < words.length; i++) {
                            // Ids that are not numbers become 0; a missing translation reuses the word.
                            int id = fragment.digitsPattern.matcher(ids[i]).matches() && ids[i].length() > 0 ? Integer.parseInt(ids[i]) : 0;
                            fragment.wordItems.add(new WordListBean.DataEntity(id, words[i], i < trans.length ? trans[i] : words[i]));
                        }
                    }
                }
                String wrongList = fragment.wordBook == null ? null : fragment.wordBook.getWrongList();
                if (!TextUtils.isEmpty(wrongList)) {
                    for (Object item : fragment.wordItems) {
                        if (("/" + wrongList + "/").contains("/" + ((WordListBean.DataEntity) item).getWord() + "/")) {
                            fragment.selectedItems.add(item);
                        }
                    }
                }
                fragment.needsRefresh = true;
            }
            fragment.handler.sendEmptyMessage(2);
        }
    }
}
