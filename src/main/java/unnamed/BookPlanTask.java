/*
 * Background job on a shared LearnBookController, with the method field choosing the work. Method
 * 0 creates or resets the stored word-book record. It then either starts a fresh book or rebuilds
 * that book's daily study plan from its stored words, writing one DailyPlan row per batch of
 * wordDayMission words and finally sending message 0 to the controller's handler. Any other method
 * value reloads the saved learning mode and progress, then posts a method-1 task that refreshes
 * the controller's views. Results are passed back only through controller fields such as
 * bookState, day, dailyPlan and translationIndex.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;

/**
 * 生单词表线程
 */
public final class BookPlanTask implements Runnable {
    /**
     * Chooses the job in run: 0 builds the plan, 1 refreshes views, and any other value loads
     * saved settings.
     */
    public final int method;
    public final LearnBookController controller;

    public BookPlanTask(LearnBookController controller, int method) {
        this.method = method;
        this.controller = controller;
    }

    @Override
    public final void run() {
        LearnBookController controller = this.controller;
        switch (this.method) {
            case 0:
                Handler mHandler = controller.handler;
                FragmentActivity activity = controller.getActivity();
                // Without an attached activity nothing is written and the handler gets no message.
                if (activity != null) {
                    // A missing record means a first start and sets bookState 0. An existing
                    // record is reset to zero progress and days and sets bookState 1.
                    EnglishWordBook data = controller.wordBookDao.getDataByName(controller.bookId);
                    if (data == null) {
                        data = new EnglishWordBook();
                        data.setBook_id(controller.bookId);
                        data.setName(controller.bookName);
                        data.setPicture(controller.picture);
                        data.setVersion(controller.version);
                        data.setTotalCount(controller.totalCount);
                        data.setProgress(0);
                        data.setTotalDay(0);
                        data.setNewDay(true);
                        // The account column holds a small JSON object with only the learning
                        // mode, so learnMode 2 is stored as {"learnmode":2}; the default branch
                        // reads it back.
                        data.setAccount("{\"learnmode\":" + controller.learnMode + "}");
                        data.setOss(controller.oss);
                        data.setWordDayMission(controller.wordDayMission);
                        controller.wordBookDao.insertData(data);
                        controller.bookState = 0;
                    } else {
                        // The reset keeps the stored picture and oss but overwrites mission size,
                        // count, name and version from the controller.
                        data.setWordDayMission(controller.wordDayMission);
                        data.setTotalCount(controller.totalCount);
                        data.setName(controller.bookName);
                        data.setVersion(controller.version);
                        data.setProgress(0);
                        data.setTotalDay(0);
                        data.setAccount("{\"learnmode\":" + controller.learnMode + "}");
                        data.setNewDay(true);
                        data.setDayone("");
                        controller.wordBookDao.upData(data);
                        controller.bookState = 1;
                    }
                    if (controller.bookState == 0) {
                        // A new book goes to startNewBook, so on this path this task writes no
                        // plan and sends no message itself.
                        LearnBookController.startNewBook(controller);
                    } else {
                        DBManager db = DBManager.getInstance(activity);
                        List<Word> wordList = db.select(controller.bookId);
                        // With no stored words, message 0 is still sent, but old plan rows are
                        // neither cleaned nor replaced.
                        if (wordList == null) {
                            mHandler.sendEmptyMessage(0);
                        } else {
                            List<WordLocalBean> list = new ArrayList<>();
                            for (int j = 0; j < wordList.size(); j++) {
                                // Each stored word row keeps its entry as JSON text, which is
                                // parsed here into a WordLocalBean.
                                WordLocalBean wordData = (WordLocalBean) JsonUtils.toJavaObject(
                                        JsonParser.parseObject(wordList.get(j).getData()),
                                        WordLocalBean.class,
                                        ParseOptions.global);
                                list.add(wordData);
                            }
                            // The translation slot is chosen once, from the first word only: the
                            // first multi_tran entry whose country code contains
                            // controller.language. Later words reuse that index, and if nothing
                            // matches, the previous translationIndex stays.
                            if (list.size() > 0 && list.get(0).getMulti_tran() != null) {
                                for (int i = 0; i < list.get(0).getMulti_tran().size(); i++) {
                                    if (list.get(0).getMulti_tran().get(i).getCountry_code().contains(controller.language)) {
                                        controller.translationIndex = i;
                                        break;
                                    }
                                }
                            }
                            // Mode 2 shuffles, while 1 and every other value sort with one of two
                            // SortComparator variants. The mode used is saved under WORD_ORDER
                            // after the plan is written.
                            int order = controller.sortMode;
                            if (order == 2) {
                                Collections.shuffle(list);
                            } else if (order == 1) {
                                Collections.sort(list, new SortComparator(this, 14));
                            } else {
                                Collections.sort(list, new SortComparator(15));
                            }
                            DBManager dbi = DBManager.getInstance(controller.getContext());
                            // Old plan rows for the book are removed before any are inserted, so
                            // running the task again replaces the plan instead of adding a second
                            // one.
                            dbi.cleanPlan(controller.bookId);
                            // The word, translation, id and phonetic builders gather one day at a
                            // time and are emptied after each day is stored. The hold and ignore
                            // builders gather across the whole book.
                            StringBuilder sbWord = new StringBuilder();
                            StringBuilder sbTran = new StringBuilder();
                            StringBuilder sbId = new StringBuilder();
                            StringBuilder sbPhone = new StringBuilder();
                            StringBuilder sb_WordHolds = new StringBuilder();
                            // Held ids and ignored words are stored as slash-separated lists; a
                            // null column leaves an empty array, so nothing is kept.
                            String[] wordHolds = new String[0];
                            if (data.getWordHoldCount() != null) {
                                wordHolds = data.getWordHoldCount().split("/");
                            }
                            StringBuilder sb_WordIgnore = new StringBuilder();
                            String[] wordIgnores = new String[0];
                            if (data.getIgnoreList() != null) {
                                wordIgnores = data.getIgnoreList().split("/");
                            }
                            // j counts words in the current day while k walks the ordered list.
                            // Each word adds one slash-ended item to every day builder, so items
                            // in words, trans, ids and phones line up by position.
                            for (int j = 0, k = 0; k < list.size(); k++) {
                                sbWord.append(list.get(k).getWord()).append("/");
                                // For English, the first multi_tran entry with code en decides the
                                // text. A tran of two lines "adj." and "1. big" has no digit in
                                // its first line, so it gives "adj. big/". If the first line has a
                                // digit, only that line is kept. A one-line tran, or no en entry,
                                // falls back to the word itself.
                                if (controller.language.equals("en")) {
                                    int m = 0;
                                    while (true) {
                                        if (list.get(k).getMulti_tran() != null && m < list.get(k).getMulti_tran().size()) {
                                            if (list.get(k).getMulti_tran().get(m).getCountry_code().equals("en")) {
                                                if (!list.get(k).getMulti_tran().get(m).getTran().equals("")) {
                                                    String[] va = list.get(k).getMulti_tran().get(m).getTran().split("\n");
                                                    if (va.length > 1) {
                                                        Pattern p = Pattern.compile("[0-9]");
                                                        Matcher m1 = p.matcher(va[0]);
                                                        if (m1.find()) {
                                                            sbTran.append(va[0]).append("/");
                                                        } else {
                                                            sbTran.append(va[0]).append(va[1].replace("1.", "")).append("/");
                                                        }

                                                        break;
                                                    } else {
                                                        sbTran.append(list.get(k).getWord()).append("/");
                                                        break;
                                                    }
                                                }
                                                // first English entry has no translation
                                                sbTran.append(list.get(k).getWord()).append("/");
                                                break;
                                            }
                                            m++;
                                        } else {
                                            sbTran.append(list.get(k).getWord()).append("/");
                                            break;
                                        }
                                    }
                                } else {
                                    // For other languages, the plain tran is used when there is no
                                    // multi_tran list or it has no entry at tranIndex. Otherwise the
                                    // entry at tranIndex is used.
                                    if (list.get(k).getMulti_tran() == null || controller.translationIndex >= list.get(k).getMulti_tran().size()) {
                                        sbTran.append(list.get(k).getTran()).append("/");
                                    } else {
                                        sbTran.append(list.get(k).getMulti_tran().get(controller.translationIndex).getTran()).append("/");
                                    }
                                }
                                sbId.append(list.get(k).getId()).append("/");

                                // Only held ids that still match a word in this list are carried
                                // over, each written once. Empty pieces from the split are skipped
                                // before parsing.
                                int wordId = list.get(k).getId();
                                for (String wordHold : wordHolds) {
                                    if (!wordHold.isEmpty() && wordId == Integer.parseInt(wordHold)) {
                                        sb_WordHolds.append(wordId).append("/");
                                        break;
                                    }
                                }
                                // Ignored words are matched by exact text and likewise rebuilt
                                // only from words still in the list.
                                String word = list.get(k).getWord();
                                for (String wordIgnore : wordIgnores) {
                                    if (Objects.equals(word, wordIgnore)) {
                                        sb_WordIgnore.append(word).append("/");
                                        break;
                                    }
                                }
                                // The US phonetic wins, then the UK one. A single space keeps the
                                // position when both are empty.
                                if (!TextUtils.isEmpty(list.get(k).getUsphone())) {
                                    sbPhone.append(list.get(k).getUsphone()).append("/");
                                } else {
                                    if (!TextUtils.isEmpty(list.get(k).getUkphone())) {
                                        sbPhone.append(list.get(k).getUkphone()).append("/");
                                    } else {
                                        sbPhone.append(" ").append("/");
                                    }
                                }
                                j = j + 1;
                                // A day is stored after wordDayMission words or at the last word.
                                // With 25 words and a mission of 10, three days get 10, 10 and 5
                                // words. Because j is at least 1 here, a mission of 0 or less
                                // never matches, and every word lands in one final day.
                                if (j == controller.wordDayMission || k == list.size() - 1) {
                                    // Each stored day is also left in controller.dailyPlan, so
                                    // after the loop it holds the last day, and controller.day
                                    // ends one past the last day written.
                                    DailyPlan dailyPlan = controller.dailyPlan = new DailyPlan();
                                    dailyPlan.setDay(controller.day);
                                    dailyPlan.setWords(sbWord.toString());
                                    dailyPlan.setTrans(sbTran.toString());
                                    dailyPlan.setIds(sbId.toString());
                                    dailyPlan.setUsPhone(sbPhone.toString());
                                    dbi.insertPlan(controller.bookId, dailyPlan);
                                    sbWord.delete(0, sbWord.length());
                                    sbTran.delete(0, sbTran.length());
                                    sbId.delete(0, sbId.length());
                                    sbPhone.delete(0, sbPhone.length());
                                    controller.day = controller.day + 1;
                                    j = 0;
                                }
                            }
                            // The rebuilt hold and ignore lists replace the stored ones, which
                            // drops entries whose words are not in the list.
                            data.setWordHoldCount(sb_WordHolds.toString());
                            data.setIgnoreList(sb_WordIgnore.toString());
                            controller.wordBookDao.upData(data);
                            Preferences.putInt(controller.getContext(), "WORD_ORDER", controller.sortMode);
                            sb_WordHolds.delete(0, sb_WordHolds.length());
                            sb_WordIgnore.delete(0, sb_WordIgnore.length());
                            // On this path, message 0 tells the handler the new plan is stored.
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                }
                break;
            case 1:
                controller.updateViews();
                break;
            default:
                // learnMode is replaced only when the account text mentions learnmode.
                // pendingChanges takes the stored progress whenever a record exists.
                EnglishWordBook data2 = controller.wordBookDao.getDataByName(controller.bookId);
                if (data2 != null && data2.getAccount() != null && data2.getAccount().contains("learnmode")) {
                    controller.learnMode = (Integer) JsonParser.parseObject(data2.getAccount()).get("learnmode");
                }
                if (data2 != null) {
                    controller.pendingChanges = data2.getProgress();
                }
                // The radios show the loaded mode once the main thread gets to it.
                controller.handler.post(new BookPlanTask(controller, 1));
                break;
        }
    }
}
