/*
 * Rebuilds a fragment's word list for its current bookId from the daily plans in the database.
 * Each plan's ids, words, translations and phonetics are slash-separated strings split in
 * parallel. Each plan gives a "List <day>" header row followed by one row per entry. Rows go into
 * sectionWords on the handler's thread and word entries into pendingWords, while a side ruler of
 * day labels maps each label to its header's row index. When sign is 0, pendingWords becomes
 * wordList and handler messages 2 and 3 are sent.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.bean.WordListBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.sql.DBManager;

public final class WordListLoader implements Runnable {
    public final AllWordListFragment allWordListFragment;

    public WordListLoader(AllWordListFragment allWordListFragment) {
        this.allWordListFragment = allWordListFragment;
    }

    @Override
    public final void run() {
        List<DailyPlan> plans;
        if (allWordListFragment.bookId == null) {
            return;
        }
        // Locks this loader only, so it keeps overlapping runs of the same instance apart, but not
        // runs of different loaders that share the fragment.
        synchronized (this) {
            int i2;
            allWordListFragment.wordList.clear();
            List<WordListItem> it = new ArrayList();
            allWordListFragment.pendingWords.clear();
            int position = 0;
            DBManager dbManager = DBManager.getInstance(allWordListFragment.getContext());
            String list = allWordListFragment.bookId;
            // With no plans, only "MY_BOOK" continues with an empty list; any other book shows its
            // emptied wordList and returns here, with sectionWords left as before.
            if ((plans = dbManager.selectPlan(list)) == null) {
                if (!TextUtils.equals(allWordListFragment.bookId, "MY_BOOK")) {
                    allWordListFragment.handler.sendEmptyMessage(2);
                    return;
                }
                plans = new ArrayList();
            }
            allWordListFragment.rulerWords.clear();
            allWordListFragment.positionByIndex.clear();
            for (i2 = 0; i2 < plans.size(); i2++) {
                int id = 0;
                DailyPlan plan = (DailyPlan) plans.get(i2);
                String str = "/";
                // String.split drops trailing empty strings, so the four arrays can differ in
                // length, which the index checks below handle.
                String[] split = plan.getIds().split(str);
                String[] split2 = plan.getWords().split(str);
                String[] split3 = plan.getTrans().split(str);
                String[] split4 = plan.getUsPhone().split(str);
                Log.d("AllWordList", "run: " + i2 + " " + split.length + " " + split2.length + " " + split3.length + " " + split4.length);
                // Ruler labels come from plan 0 and every fifth plan after it: indices 0, 4, 9, 14
                // and so on, since (i2 + 1) % 5 is 0 at 4 and 9.
                if (i2 == 0 || (i2 + 1) % 5 == 0) {
                    String str2 = "" + plan.getDay();
                    allWordListFragment.rulerWords.add(str2);
                    // Maps the label to the index that this plan's header gets in the row list.
                    allWordListFragment.positionByIndex.put(str2, position);
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("List ");
                stringBuilder.append(plan.getDay());
                String bookBean = stringBuilder.toString();
                it.add(new WordListItem(null, bookBean));
                // Next header index: the entries actually added (ids that have a word) plus this
                // header. Two plans of 20 such entries put the second header at 21.
                position += Math.min(split.length, split2.length) + 1;
                for (int i3 = 0; i3 < split.length; i3++) {
                    String s = split[i3];
                    if (s != null) {
                        // Ids that don't match numberPattern are stored as 0 instead of reaching
                        // parseInt.
                        if (allWordListFragment.numberPattern.matcher(s).matches()) {
                            id = Integer.parseInt(split[i3]);
                        } else {
                            id = 0;
                        }
                        // Entries with no translation use the word itself as the translation.
                        // Entries beyond the word list are skipped in both branches, and phonetics
                        // are passed only when present.
                        if (i3 >= split3.length) {
                            if (split2.length > i3) {
                                WordListBean.DataEntity word = split4.length > i3 ? new WordListBean.DataEntity(id, split2[i3], split2[i3], split4[i3]) : new WordListBean.DataEntity(id, split2[i3], split2[i3]);
                                allWordListFragment.pendingWords.add(word);
                                it.add(new WordListItem(word, bookBean));
                            }
                        } else if (split2.length > i3) {
                            WordListBean.DataEntity word2;
                            if (split4.length > i3) {
                                word2 = new WordListBean.DataEntity(id, split2[i3], split3[i3], split4[i3]);
                            } else {
                                word2 = new WordListBean.DataEntity(id, split2[i3], split3[i3]);
                            }
                            allWordListFragment.pendingWords.add(word2);
                            it.add(new WordListItem(word2, bookBean));
                        }
                    }
                }
            }
            // The adapter reads sectionWords on the main thread, so the new rows replace it there.
            allWordListFragment.handler.post(() -> {
                allWordListFragment.sectionWords.clear();
                allWordListFragment.sectionWords.addAll(it);
            });
            // This is an assignment, not a copy: wordList and pendingWords become one list, so the
            // next run's clears at the top empty it. When sign is nonzero, wordList stays as it
            // was emptied at the top of this run.
            if (allWordListFragment.sign == 0 && (allWordListFragment.wordList = allWordListFragment.pendingWords) != null) {
                allWordListFragment.pendingLoad = true;
                allWordListFragment.handler.sendEmptyMessage(2);
                allWordListFragment.handler.sendEmptyMessage(3);
            }
        }
    }
}
