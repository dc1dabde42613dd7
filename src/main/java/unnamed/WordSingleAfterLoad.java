package unnamed;

import java.util.List;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;

/**
 * Background step after WordSingleLoader shows a list passed in the "data" extra: reads the
 * stored records of those words from the book's table (none when the book has no table), and,
 * as WordSinglePlanLoader does, keeps each parsed bean and its syllabification.
 */
public final class WordSingleAfterLoad implements Runnable {
    public final WordSingleActivity activity;

    public WordSingleAfterLoad(WordSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String[] words = new String[activity.wordList.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = ((WordListBean.DataEntity) activity.wordList.get(i)).getWord();
        }
        List<Word> records = DBManager.getInstance(activity).selectQuery(activity.bookId, words);
        activity.likeList = records;
        if (records != null) {
            for (Word record : records) {
                WordLocalBean bean = JsonUtils.parse(JsonParser.decodeData(record.getData()), WordLocalBean.class, ParseOptions.DEFAULT_FEATURES);
                activity.startListeners.add(bean);
                activity.stopListeners.add(bean.getSyllabify());
            }
        }
    }
}
