/*
 * Loads the data WordSingleActivity shows and writes it straight into the activity's fields. It
 * reads the book's ignore and wrong lists, rebuilds wordList from every stored daily plan, then
 * narrows wordList and loads likeList according to function. It then posts WordListReadyTask to
 * the UI thread, parses each likeList record into startListeners, picks mode from the first word's
 * translations and appends each syllabification to stopListeners. The ready task is posted before
 * those last three steps, so it may run while they are still filling.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;

public final class WordSinglePlanLoader implements Runnable {

    public final WordSingleActivity activity;

    public WordSinglePlanLoader(WordSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WordSingleActivity context = activity;
        // beanList is startListeners itself, so adding to it fills the activity's list.
        List<WordLocalBean> beanList = context.startListeners;
        // The book gives function 1 its learned ids, function 2 its mastered (ignored) words and
        // function 9 its wrong words.
        context.Book = context.englishDao.getDataByName(context.bookId);
        if (context.Book != null) {
            // With no book both arrays keep their earlier values. Splitting an empty stored list
            // gives one empty string: "" gives [""], while "a/b" gives ["a", "b"].
            context.selectWords = context.Book.getIgnoreList() == null ? new String[0] : context.Book.getIgnoreList().split("/");
            context.notselectWords = context.Book.getWrongList() == null ? new String[0] : context.Book.getWrongList().split("/");
        }
        List<DailyPlan> list = DBManager.getInstance(context).selectPlan(context.bookId);
        // With no plan list nothing below runs, not even the UI task.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // ids, words and trans are parallel '/'-separated lists; words needs at least as
                // many entries as ids, and each id must parse as an int. Where trans runs short
                // the word is its own translation: ids "1/2/3", words "a/b/c" and trans "x/y" give
                // (3, c, c) last.
                String[] split = list.get(i).getIds().split("/");
                String[] word = list.get(i).getWords().split("/");
                String[] trans = list.get(i).getTrans().split("/");
                for (int j = 0; j < split.length; j++) {
                    if (j >= trans.length) {
                        context.wordList.add(new WordListBean.DataEntity(Integer.parseInt(split[j]), word[j], word[j]));
                    } else {
                        context.wordList.add(new WordListBean.DataEntity(Integer.parseInt(split[j]), word[j], trans[j]));
                    }

                }
            }
            if (context.function == 0) {
                WordSingleActivity.hideNavArrows(context);
                // Function 0 keeps every plan word and loads all stored records for the book.
                context.likeList = DBManager.getInstance(context).select(context.bookId);
            } else if (context.function == 1) {
                WordSingleActivity.hideNavArrows(context);
                List<WordListBean.DataEntity> dataEntities = new ArrayList<>();
                // Kept entries follow wordList order, and a word that appears in several plans is
                // kept once per appearance.
                String[] word = context.Book.getWordHoldCount().split("/");
                List<String> holdWord = new ArrayList<>();
                for (int i = 0; i < context.wordList.size(); i++) {
                    for (int j = 0; j < word.length; j++) {
                        int id = ((WordListBean.DataEntity) context.wordList.get(i)).getId();
                        if (String.valueOf(id).equals(word[j])) {
                            holdWord.add(((WordListBean.DataEntity) context.wordList.get(i)).getWord());
                            dataEntities.add((WordListBean.DataEntity) context.wordList.get(i));
                            break;
                        }
                    }
                }
                // clear() empties the old list object before the field moves to the new one, so
                // any other reference to it sees an empty list.
                context.wordList.clear();
                context.wordList = dataEntities;
                // With no matching word, no query runs and likeList keeps its earlier value.
                if (holdWord.size() > 0) {
                    context.likeList = DBManager.getInstance(context).selectQuery(context.bookId, holdWord.toArray(new String[0]));
                }
            } else if (context.function == 9) {
                List<WordListBean.DataEntity> dataEntities = new ArrayList<>();
                // Result order follows notselectWords. Only the first plan entry with each word is
                // taken.
                for (int i = 0; i < context.notselectWords.length; i++) {
                    for (int j = 0; j < context.wordList.size(); j++) {
                        String s = ((WordListBean.DataEntity) context.wordList.get(j)).getWord();
                        if (s.equals(context.notselectWords[i])) {
                            dataEntities.add((WordListBean.DataEntity) context.wordList.get(j));
                            break;
                        }
                    }
                }
                context.wordList.clear();
                context.wordList = dataEntities;
                String[] strings = context.notselectWords;
                // The query is skipped for an empty list, meaning no entries or the single empty
                // string from splitting "".
                if (strings.length > 1 || (strings.length > 0 && !TextUtils.equals(strings[0], ""))) {
                    context.likeList = DBManager.getInstance(context).selectQuery(context.bookId, context.notselectWords);
                }
            } else {
                // Any other function filters by selectWords, the ignored words, the same way
                // function 9 does.
                List<WordListBean.DataEntity> dataEntities = new ArrayList<>();
                for (int i = 0; i < context.selectWords.length; i++) {
                    for (int j = 0; j < context.wordList.size(); j++) {
                        String s = ((WordListBean.DataEntity) context.wordList.get(j)).getWord();
                        if (s.equals(context.selectWords[i])) {
                            dataEntities.add((WordListBean.DataEntity) context.wordList.get(j));
                            break;
                        }
                    }
                }
                context.wordList.clear();
                context.wordList = dataEntities;
                String[] strings = context.selectWords;
                if (strings.length > 1 || (strings.length > 0 && !TextUtils.equals(strings[0], ""))) {
                    context.likeList = DBManager.getInstance(context).selectQuery(context.bookId, context.selectWords);
                }
            }
            context.runOnUiThread(new WordListReadyTask(this));
            if (context.likeList != null) {
                for (int i = 0; i < context.likeList.size(); i++) {
                    // Each stored record is decoded and parsed into a WordLocalBean, in
                    // likeList order.
                    beanList.add((WordLocalBean) JsonUtils.parse(JsonParser.decodeData(((Word) context.likeList.get(i)).getData()), WordLocalBean.class, ParseOptions.DEFAULT_FEATURES));
                }
            }
            if (beanList.size() > 0) {
                // A first record without multi_tran leaves mode unchanged.
                if (beanList.get(0).getMulti_tran() != null) {
                    for (int i = 0; i < beanList.get(0).getMulti_tran().size(); i++) {
                        // mode becomes the index of the first translation of the first word whose
                        // country code contains language. It is unchanged when none match.
                        if (((Multi_tranEntity) beanList.get(0).getMulti_tran().get(i)).getCountry_code().contains(context.language)) {
                            context.mode = i;
                            break;
                        }
                    }
                }
            }
            // stopListeners gains one entry per startListeners entry in the same order; neither
            // list is cleared here.
            for (int i = 0; i < beanList.size(); i++) {
                context.stopListeners.add(beanList.get(i).getSyllabify());
            }
        }
    }

}
