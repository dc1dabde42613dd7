/*
 * Does the dictation test's database work off the UI thread and writes the results straight into
 * the activity's fields. Kind 0 fills allWords, words and translations in matching order, then
 * historyList, and then posts DictationSetupTask to the UI thread, which reads those lists. Any
 * other kind saves ignoredWords onto wordBook and finishes the activity, so the save happens only
 * if kind 0 already loaded the book.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.activity.DictationSetupTask;
import learn.english.words.activity.DictationTestActivity;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;

/**
 * Background work of the dictation test. Kind 0 loads the words of the requested plan lists
 * (skipping the book's ignored words) and hands over to DictationSetupTask on the UI thread;
 * kind 1 stores the ignore list on the book after the result was submitted and closes the test.
 */
public final class DictationWorkerTask implements Runnable {
    public final DictationTestActivity activity;
    public final int kind;

    public DictationWorkerTask(DictationTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DictationTestActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.wordBook = activity.wordBookDao.getDataByName(activity.bookId);
                // The stored ignore list replaces the current value only when both the book and
                // its list exist; otherwise ignoredWords keeps what it had.
                if (activity.wordBook != null && activity.wordBook.getIgnoreList() != null) {
                    activity.ignoredWords = activity.wordBook.getIgnoreList();
                }
                // Ignored words are '/'-separated: "apple/pear" gives two entries, and each plan
                // word is compared against all of them.
                String[] ignored = activity.ignoredWords.split("/");
                DBManager dbManager = DBManager.getInstance(activity);
                for (String list : activity.listIds) {
                    // Empty ids are skipped before parseInt would throw on them.
                    if (list.equals("")) {
                        continue;
                    }
                    DailyPlan plan = dbManager.getPlanByName(activity.bookId, Integer.parseInt(list));
                    if (plan == null || plan.getWords() == null || plan.getWords().equals("")) {
                        continue;
                    }
                    // The three lists run in parallel, so index i in each describes the same word.
                    // A missing translation becomes "", which keeps the activity's three lists the
                    // same length.
                    String[] ids = plan.getIds().split("/");
                    String[] words = plan.getWords().split("/");
                    String[] trans = plan.getTrans().split("/");
                    for (int i = 0; i < words.length; i++) {
                        boolean isIgnored = false;
                        for (String word : ignored) {
                            if (word.equals(words[i])) {
                                isIgnored = true;
                                break;
                            }
                        }
                        if (isIgnored) {
                            continue;
                        }
                        activity.allWords.add(Integer.parseInt(ids[i]));
                        activity.words.add(words[i]);
                        activity.translations.add(i < trans.length ? trans[i] : "");
                    }
                }
                // Looks up stored records for only the words that were kept; a null result becomes
                // an empty list, so later code never sees null.
                List<Word> history = dbManager.selectQuery(activity.bookId,
                        activity.words.toArray(new String[0]));
                activity.historyList = history != null ? history : new ArrayList();
                activity.runOnUiThread(new DictationSetupTask(this));
                return;
            }
            default: {
                if (activity.wordBook != null) {
                    activity.wordBook.setIgnoreList(activity.ignoredWords);
                    activity.wordBookDao.upData(activity.wordBook);
                }
                activity.finish();
                return;
            }
        }
    }
}
