package unnamed;

import java.util.List;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.Word;

/**
 * Runs after ExercisesActivity has its card words. Every word record of the book (bookRecords,
 * read by loadWords) is parsed into a WordLocalBean and kept in localWords, the pool the practice
 * meanings and option words are drawn from; records with a definition also go to definitionWords,
 * and those of the card words to wordList, the words practised after the cards.
 */
public final class LeftoverWordsChecker implements Runnable {
    public final ExercisesActivity activity;

    public LeftoverWordsChecker(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<Word> records = activity.bookRecords;
        for (int i = 0; i < records.size(); i++) {
            WordLocalBean bean = (WordLocalBean) JsonUtils.fromJson(JsonParser.parse(records.get(i).getData()),
                    WordLocalBean.class, ParseOptions.DEFAULT);
            activity.localWords.add(bean);
            if (bean.getDefinition() != null && !bean.getDefinition().equals("")) {
                activity.definitionWords.add(bean);
            }
            // the card words are the words practised after the last card
            if (activity.words.contains(bean.getWord())) {
                activity.wordList.add(new learn.english.words.bean.WordListBean.DataEntity(bean.getId(), bean.getWord(), bean.getTran()));
            }
        }
    }
}
