/*
 * Turns LearnActivity's pending word records into the activity's study lists, then queues picture
 * loading on the UI thread. Each record's JSON becomes a WordLocalBean that feeds the word,
 * wrong-word, book and exercise lists, and either wordMap or a LearnActivity.fetchWordExtra call.
 * pendingWords is then replaced by the book's full selection, the unlearned words are appended,
 * and translationIndex is set before LoadWordPicsTask is posted.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.sql.DBManager;

public final class LearnWordsLoader implements Runnable {
    public final LearnActivity activity;

    public LearnWordsLoader(LearnActivity learnActivity) {
        this.activity = learnActivity;
    }

    @Override
    public final void run() {
        // These aliases point at the activity's own lists, so every add below changes activity
        // state directly.
        ArrayList<LocalWordBook> wb = activity.localWordList;
        ArrayList<WordListBean.DataEntity> wl = activity.wrongWordsList;
        ArrayList<WordLocalBean> cw = activity.wordLocalList;

        for (int i = 0; i < activity.pendingWords.size(); i++) {
            WordLocalBean bean = (WordLocalBean) JsonUtils.fromJson(JsonParser.parse(activity.pendingWords.get(i).getData()),
                    WordLocalBean.class, ParseOptions.DEFAULT);
            // The same bean reference is appended three times in a row, so wordLocalList grows by
            // three entries per pending word, as localWordList does below.
            cw.add(bean);
            cw.add(bean);
            cw.add(bean);
            LocalWordBook book = new LocalWordBook();
            // Translation choice: with no multi_tran and an empty language, the plain tran is
            // used; with a multi_tran list, the list is searched by language; with no multi_tran
            // and a non-empty language, no wrongWordsList entry is added and the book gets no
            // translation.
            if (bean.getMulti_tran() == null && activity.language.equals("")) {
                wl.add(new WordListBean.DataEntity(bean.getId(), activity.pendingWords.get(i).getWord(), bean.getTran()));
                book.setTran(bean.getTran());
            } else if (bean.getMulti_tran() != null) {
                for (int j = 0; ; j++) {
                    // Reached when no entry matched, including an empty list; the book's
                    // translation is still empty here because every match breaks out of the loop
                    // first.
                    if (j >= bean.getMulti_tran().size()) {
                        // No translation for the language: fall back to the definition, or to the word itself
                        if (TextUtils.isEmpty(book.getTran())) {
                            if (!TextUtils.isEmpty(bean.getDefinition())) {
                                wl.add(new WordListBean.DataEntity(bean.getId(), activity.pendingWords.get(i).getWord(),
                                        bean.getDefinition().split("\n")[0]));
                                // The list entry takes the first definition line, while the book
                                // takes the shortest line, with ties going to the earlier one:
                                // "run fast\ngo" gives "run fast" and "go".
                                String[] definitions = bean.getDefinition().split("\n");
                                String definition = bean.getDefinition();
                                for (String str : definitions) {
                                    if (str.length() < definition.length()) {
                                        definition = str;
                                    }
                                }
                                book.setTran(definition);
                            } else {
                                // With no definition either, the word itself stands in as the list
                                // translation and the book gets an empty string.
                                wl.add(new WordListBean.DataEntity(bean.getId(), activity.pendingWords.get(i).getWord(),
                                        activity.pendingWords.get(i).getWord()));
                                book.setTran("");
                            }
                        }
                        break;
                    }
                    // String.contains("") is true, so with an empty language the first entry
                    // always matches.
                    if (bean.getMulti_tran().get(j).getCountry_code()
                            .contains(activity.language)) {
                        if (activity.language.equals("")) {
                            // replaceFirst takes a regex, so the dot matches any character:
                            // "n.\n1. to run\n2. flee" becomes "n. to run\n2. flee", and the split
                            // keeps "n. to run".
                            String mMeaning = bean.getMulti_tran().get(j).getTran()
                                    .replaceFirst("\n1.", "")
                                    .split("\n")[0];
                            wl.add(new WordListBean.DataEntity(bean.getId(), activity.pendingWords.get(i).getWord(), mMeaning));
                            book.setTran(mMeaning);
                            break;
                        } else {
                            wl.add(new WordListBean.DataEntity(bean.getId(), activity.pendingWords.get(i).getWord(), bean.getMulti_tran()
                                    .get(j).getTran()));
                            book.setTran(bean.getMulti_tran().get(j).getTran());
                            break;
                        }
                    }
                }
            }

            // Id, word and raw JSON are set whichever translation path ran; the same book object
            // is then added three times.
            book.setId(bean.getId());
            book.setWord(bean.getWord());
            book.setData(activity.pendingWords.get(i).getData());
            wb.add(book);
            wb.add(book);
            wb.add(book);

            WordSExercisesBean wordSExercisesBean = new WordSExercisesBean();
            wordSExercisesBean.setTitle(bean.getWord());
            wordSExercisesBean.setHint(bean.getAffix());
            wordSExercisesBean.setUrl(bean.getStructure());
            wordSExercisesBean.setOption(bean.getAffix_list());
            activity.exerciseList.add(wordSExercisesBean);

            if (bean.getSyllabify() != null) {
                activity.isLoadingWords.add(bean.getSyllabify());
            }
            // With no exchange data, the extras are requested through
            // LearnActivity.fetchWordExtra; otherwise the bean's own fields are copied into a
            // WordExpandBean stored in wordMap under the word.
            if (bean.getExchange() == null) {
                LearnActivity.fetchWordExtra(activity, activity.pendingWords.get(i).getWord());
            } else {
                WordExpandBean wordExpandBean = new WordExpandBean();
                WordExpandBean.DataEntity dataEntity = new WordExpandBean.DataEntity();
                dataEntity.setAffix(bean.getAffix());
                dataEntity.setAffix2(bean.getAffix2());
                dataEntity.setAffix3(bean.getAffix3());
                dataEntity.setAffix_list(bean.getAffix_list());
                dataEntity.setAffix_wordlist(bean.getAffix_wordlist());
                dataEntity.setCombination(bean.getCombination());
                dataEntity.setAffix_wordlist2(bean.getAffix_wordlist2());
                dataEntity.setAffix_wordlist3(bean.getAffix_wordlist3());
                dataEntity.setDerive_wordlist(bean.getDerive_wordlist());
                dataEntity.setExample_list(bean.getExample_list());
                dataEntity.setExchange(bean.getExchange());
                dataEntity.setExplain(bean.getExplain());
                dataEntity.setId(bean.getId());
                dataEntity.setMeaning(bean.getMeaning());
                dataEntity.setMeaning2(bean.getMeaning2());
                dataEntity.setMeaning2_multi_tran(bean.getMeaning2_multi_tran());
                dataEntity.setMeaning3(bean.getMeaning3());
                dataEntity.setMeaning3_multi_tran(bean.getMeaning3_multi_tran());
                dataEntity.setMeaning_multi_tran(bean.getMeaning_multi_tran());
                dataEntity.setPhrase(bean.getPhrase());
                dataEntity.setSimilar(bean.getSimilar());
                dataEntity.setStructure(bean.getStructure());
                dataEntity.setSyllable(bean.getSyllable());
                dataEntity.setSyllable_meaning(bean.getSyllable_meaning());
                dataEntity.setSynonym(bean.getSynonym());
                wordExpandBean.setData(dataEntity);
                activity.wordMap.put(activity.pendingWords.get(i).getWord(), wordExpandBean);
            }
        }
        // pendingWords is replaced by the book's full selection, and each word not in
        // learnWordNames is appended once, after the triplicated entries.
        activity.pendingWords = DBManager.getInstance(activity).select(activity.bookId);
        for (int i = 0; i < activity.pendingWords.size(); i++) {
            if (!activity.learnWordNames.contains(activity.pendingWords.get(i).getWord())) {
                WordLocalBean bean = (WordLocalBean) JsonUtils.fromJson(JsonParser.parse(activity.pendingWords.get(i).getData()),
                        WordLocalBean.class, ParseOptions.DEFAULT);
                cw.add(bean);
            }
        }

        // translationIndex becomes the first index in the first bean's multi_tran whose country
        // code contains the language; with no match or no such list, it keeps its earlier value.
        if (cw.size() > 0 && cw.get(0) != null && cw.get(0).getMulti_tran() != null) {
            for (int i = 0; i < cw.get(0).getMulti_tran().size(); i++) {
                if (cw.get(0).getMulti_tran().get(i).getCountry_code().contains(activity.language)) {
                    activity.translationIndex = i;
                    break;
                }
            }
        }

        // Picture loading is posted to the UI thread only after every list above is filled.
        activity.runOnUiThread(new LoadWordPicsTask(this));
    }
}
