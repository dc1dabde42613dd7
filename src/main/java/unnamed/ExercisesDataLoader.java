/*
 * Turns the word records held by an exercises activity into the data its exercises use, writing
 * every result into the activity's own lists and fields. Records are parsed into word beans and
 * one translation index is chosen for the current language. Words with images become picture
 * entries, and for English the words with a definition are collected. Each question word is then
 * matched by spelling to a bean, and once initialized so is each extra word that was not removed.
 * A match yields a list entry, an id slot, syllables and an affix bean, plus a word-book entry for
 * question words.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.bean.WordPicBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.Word;

/**
 * Keeps only the activity reference, so bookRecords, words, language and the other inputs must be
 * set on the activity before run; the lists it fills are appended to here and never cleared.
 */
public final class ExercisesDataLoader implements Runnable {
    public final ExercisesActivity activity;

    public ExercisesDataLoader(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // These locals are the activity's own lists, not copies, so every add below changes
        // activity state: localItems receives word-book entries, contentList affix beans, words
        // syllable strings, items list entries, questions supplies the words to place, and
        // arrayList receives the parsed records.
        final ExercisesActivity activity = this.activity;
        final ArrayList localItems = activity.localWordBooks;
        final ArrayList contentList = activity.cognateWords;
        final ArrayList words = activity.syllables;
        final ArrayList items = activity.wordList;
        final ArrayList<String> questions = activity.words;
        final ArrayList<WordLocalBean> arrayList = activity.localWords;

        // Each Word record's JSON becomes one WordLocalBean, so localWords index j lines up with
        // bookRecords index j. The later bookRecords.get(j) calls depend on that alignment.
        for (int i = 0; i < activity.bookRecords.size(); i++) {
            final WordLocalBean element = JsonUtils.cast(JsonParser.parse(((Word) activity.bookRecords.get(i)).getData()), WordLocalBean.class, ParseOptions.DEFAULT);
            arrayList.add(element);
        }

        // Find the translation entry that matches the current language
        if (arrayList.size() > 0 && arrayList.get(0).getMulti_tran() != null) {
            // Only the first word's translations are scanned, and the index found is then used for
            // every word. A country code matches when it merely contains language. If nothing
            // matches, tranIndex keeps whatever value it already had.
            for (int i = 0; i < arrayList.get(0).getMulti_tran().size(); i++) {
                if (arrayList.get(0).getMulti_tran().get(i).getCountry_code().contains(activity.language)) {
                    // Example: country codes ["zh", "en"] with language "en" give tranIndex 1; the
                    // break keeps the first match even if a later code also contains the language.
                    activity.tranIndex = i;
                    break;
                }
            }
        }

        // One picture entry is built for each word whose image is neither null nor empty; the
        // whole list replaces the picture bean's data after the loop, even when it is empty.
        final ArrayList<WordPicBean.DataEntity> pictures = new ArrayList<WordPicBean.DataEntity>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getImage() != null && !arrayList.get(i).getImage().equals("")) {
                final WordPicBean.DataEntity dataEntity = new WordPicBean.DataEntity();
                dataEntity.setWord(arrayList.get(i).getWord());
                dataEntity.setImage(arrayList.get(i).getImage());
                dataEntity.setImage_oss(arrayList.get(i).getImage_oss());
                // Reads multi_tran only when tranIndex is in range, otherwise falls back to
                // the plain tran field.
                if (arrayList.get(i).getMulti_tran() != null && activity.tranIndex < arrayList.get(i).getMulti_tran().size()) {
                    // Only the text before the first comma is kept when the translation splits
                    // into several parts: "run,sprint" gives "run". Since split drops trailing
                    // empty parts, "run," has one part and is kept whole, comma included.
                    final String[] parts = arrayList.get(i).getMulti_tran().get(activity.tranIndex).getTran().split(",");
                    if (parts.length > 1) {
                        dataEntity.setTran(parts[0]);
                    }
                    else {
                        dataEntity.setTran(arrayList.get(i).getMulti_tran().get(activity.tranIndex).getTran());
                    }
                }
                else {
                    // The same first-part rule is applied to the plain tran field.
                    final String[] parts = arrayList.get(i).getTran().split(",");
                    if (parts.length > 1) {
                        dataEntity.setTran(parts[0]);
                    }
                    else {
                        dataEntity.setTran(arrayList.get(i).getTran());
                    }
                }
                pictures.add(dataEntity);
            }
            // For an English locale, a word counts as defined if it has a definition or a
            // non-empty English translation at tranIndex.
            if (activity.language.equals("en") && (!TextUtils.isEmpty(arrayList.get(i).getDefinition()) || (arrayList.get(i).getMulti_tran() != null && activity.tranIndex < arrayList.get(i).getMulti_tran().size() && arrayList.get(i).getMulti_tran().get(activity.tranIndex).getCountry_code().equals("en") && !arrayList.get(i).getMulti_tran().get(activity.tranIndex).getTran().equals("")))) {
                activity.definitionWords.add(arrayList.get(i));
            }
        }
        activity.wordPicBean.setData(pictures);
        // On the first run initialized is false, so the else branch places question words only and
        // then sets the flag; later runs also place the extra words, before the questions.
        if (activity.initialized) {
            // The extra words' text is split on "/": "cat/dog/fox" gives [cat, dog, fox].
            final String[] parts = activity.extraWords.toString().split("/");
            final ArrayList<String> extraWords = new ArrayList<String>(Arrays.asList(parts));
            // Each removed word deletes only its first occurrence: removing dog from [cat, dog,
            // fox, dog] leaves [cat, fox, dog]. The break also matters because remove shifts later
            // elements down, so scanning on would skip one.
            for (String removed : activity.removedWords) {
                for (int i = 0; i < extraWords.size(); ++i) {
                    if (extraWords.get(i).equals(removed)) {
                        extraWords.remove(i);
                        break;
                    }
                }
            }
            // Question ids take slots 0 to questions.size() - 1 and extra words the slots after
            // them. For example, 3 questions and 2 extras give 5 slots, with the extras at 3 and
            // 4. A word that matches no bean leaves its slot null.
            activity.wordIds = new String[questions.size() + extraWords.size()];
            for (int i = 0; i < extraWords.size(); i++) {
                // Only the first bean whose word equals the extra word is used, because of the
                // break after it; an extra word with no bean adds nothing to any list.
                for (int j = 0; j < arrayList.size(); ++j) {
                    if (extraWords.get(i).equals(arrayList.get(j).getWord())) {
                        // Beans with multi_tran take the translation path. Beans without it use
                        // the plain tran, and their list entry gets id 0 while wordIds still
                        // records the real id.
                        if (arrayList.get(j).getMulti_tran() != null && (arrayList.get(j).getMulti_tran() != null || !activity.language.equals("zh"))) {
                            // The definition is used instead of the translation when tranIndex is
                            // past this word's list, or when the entry at tranIndex has a country
                            // code that does not contain the language.
                            if (activity.tranIndex >= arrayList.get(j).getMulti_tran().size() || !arrayList.get(j).getMulti_tran().get(activity.tranIndex).getCountry_code().contains(activity.language)) {
                                if (arrayList.get(j).getDefinition() == null || arrayList.get(j).getDefinition().equals("")) {
                                    items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), extraWords.get(i), ""));
                                }
                                else {
                                    // Use the shortest line of the definition
                                    final String[] lines = arrayList.get(j).getDefinition().split("\n");
                                    String definition = arrayList.get(j).getDefinition();
                                    // The search starts from the whole text, so a one-line
                                    // definition stays as it is. For "1. to move fast\n2. run",
                                    // the 15-character line replaces the whole text and then "2.
                                    // run" (6) wins. On a tie the earlier line stays, because the
                                    // test is strictly less.
                                    for (int k = 0; k < lines.length; ++k) {
                                        if (lines[k].length() < definition.length()) {
                                            definition = lines[k];
                                        }
                                    }
                                    items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), extraWords.get(i), definition));
                                }
                            }
                            else if (activity.language.equals("en")) {
                                // replaceFirst takes a regex, so the '.' in "\n1." matches any
                                // character and the match can sit anywhere. "\n1. quick\n2. fast"
                                // becomes " quick\n2. fast", and its first line " quick" is kept
                                // with the leading space.
                                items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), extraWords.get(i), arrayList.get(j).getMulti_tran().get(activity.tranIndex).getTran().replaceFirst("\n1.", "").split("\n")[0]));
                            }
                            else {
                                // Other languages take the translation at tranIndex unchanged.
                                items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), extraWords.get(i), arrayList.get(j).getMulti_tran().get(activity.tranIndex).getTran()));
                            }
                        }
                        else {
                            items.add(new WordListBean.DataEntity(0, extraWords.get(i), arrayList.get(j).getTran()));
                        }
                        // The extra word's id goes after all question slots, matching the array
                        // layout built above.
                        activity.wordIds[questions.size() + i] = String.valueOf(arrayList.get(j).getId());
                        // Words without syllabify add nothing here, so the syllable list can be
                        // shorter than the list entries and does not line up with them by index.
                        if (arrayList.get(j).getSyllabify() != null) {
                            words.add(arrayList.get(j).getSyllabify());
                        }
                        final WordSExercisesBean bean = new WordSExercisesBean();
                        bean.setTitle(arrayList.get(j).getWord());
                        bean.setHint(arrayList.get(j).getAffix());
                        bean.setUrl(arrayList.get(j).getStructure());
                        bean.setOption(arrayList.get(j).getAffix_list());
                        // In this branch the extras reach items and cognateWords before the
                        // questions do. wordIds puts the questions first.
                        contentList.add(bean);
                        break;
                    }
                }
            }
            // Questions are matched the same way as extras, but each one also produces a word-book
            // entry holding the chosen text and the record's raw data.
            for (int i = 0; i < questions.size(); i++) {
                for (int j = 0; j < arrayList.size(); ++j) {
                    if (questions.get(i).equals(arrayList.get(j).getWord())) {
                        activity.wordIds[i] = String.valueOf(arrayList.get(j).getId());
                        final LocalWordBook localWordBook = new LocalWordBook();
                        localWordBook.setId(arrayList.get(j).getId());
                        localWordBook.setWord(arrayList.get(j).getWord());
                        // Same branching as for extra words, so the list entry and the word-book
                        // entry always carry the same text.
                        if (arrayList.get(j).getMulti_tran() != null && (arrayList.get(j).getMulti_tran() != null || !activity.language.equals("zh"))) {
                            if (activity.tranIndex >= arrayList.get(j).getMulti_tran().size() || !arrayList.get(j).getMulti_tran().get(activity.tranIndex).getCountry_code().contains(activity.language)) {
                                if (arrayList.get(j).getDefinition() == null || arrayList.get(j).getDefinition().equals("")) {
                                    localWordBook.setTran("");
                                    items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), questions.get(i), ""));
                                }
                                else {
                                    final String[] lines = arrayList.get(j).getDefinition().split("\n");
                                    String tran = arrayList.get(j).getDefinition();
                                    for (int k = 0; k < lines.length; ++k) {
                                        if (lines[k].length() < tran.length()) {
                                            tran = lines[k];
                                        }
                                    }
                                    localWordBook.setTran(tran);
                                    items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), questions.get(i), tran));
                                }
                            }
                            else if (activity.language.equals("en")) {
                                final String tran = arrayList.get(j).getMulti_tran().get(activity.tranIndex).getTran().replaceFirst("\n1.", "").split("\n")[0];
                                localWordBook.setTran(tran);
                                items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), questions.get(i), tran));
                            }
                            else {
                                localWordBook.setTran(arrayList.get(j).getMulti_tran().get(activity.tranIndex).getTran());
                                items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), questions.get(i), arrayList.get(j).getMulti_tran().get(activity.tranIndex).getTran()));
                            }
                        }
                        else {
                            localWordBook.setTran(arrayList.get(j).getTran());
                            // As with extras, the list entry gets id 0 here while the word-book
                            // entry and wordIds keep the real id.
                            items.add(new WordListBean.DataEntity(0, questions.get(i), arrayList.get(j).getTran()));
                        }
                        // Uses index j into bookRecords, which is valid only because localWords
                        // was filled in the same order.
                        localWordBook.setData(((Word) activity.bookRecords.get(j)).getData());
                        localItems.add(localWordBook);
                        if (arrayList.get(j).getSyllabify() != null) {
                            words.add(arrayList.get(j).getSyllabify());
                        }
                        final WordSExercisesBean bean = new WordSExercisesBean();
                        bean.setTitle(arrayList.get(j).getWord());
                        bean.setHint(arrayList.get(j).getAffix());
                        bean.setUrl(arrayList.get(j).getStructure());
                        bean.setOption(arrayList.get(j).getAffix_list());
                        contentList.add(bean);
                        break;
                    }
                }
            }
        }
        else {
            // First run: exactly one slot per question, and no extra words are placed.
            activity.wordIds = new String[questions.size()];
            for (int i = 0; i < questions.size(); i++) {
                for (int j = 0; j < arrayList.size(); ++j) {
                    if (questions.get(i).equals(arrayList.get(j).getWord())) {
                        final LocalWordBook localWordBook = new LocalWordBook();
                        localWordBook.setId(arrayList.get(j).getId());
                        localWordBook.setWord(arrayList.get(j).getWord());
                        if (arrayList.get(j).getMulti_tran() != null && (arrayList.get(j).getMulti_tran() != null || !activity.language.equals("zh"))) {
                            // The test is written the other way round from the branch above: the
                            // translation is used when tranIndex is in range and its country code
                            // contains the language, and the definition otherwise. By De Morgan
                            // the outcome is the same.
                            if (activity.tranIndex < arrayList.get(j).getMulti_tran().size() && arrayList.get(j).getMulti_tran().get(activity.tranIndex).getCountry_code().contains(activity.language)) {
                                if (activity.language.equals("en")) {
                                    final String tran = arrayList.get(j).getMulti_tran().get(activity.tranIndex).getTran().replaceFirst("\n1.", "").split("\n")[0];
                                    localWordBook.setTran(tran);
                                    items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), questions.get(i), tran));
                                }
                                else {
                                    localWordBook.setTran(arrayList.get(j).getMulti_tran().get(activity.tranIndex).getTran());
                                    items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), questions.get(i), arrayList.get(j).getMulti_tran().get(activity.tranIndex).getTran()));
                                }
                            }
                            else if (arrayList.get(j).getDefinition() == null || arrayList.get(j).getDefinition().equals("")) {
                                localWordBook.setTran("");
                                items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), questions.get(i), ""));
                            }
                            else {
                                final String[] lines = arrayList.get(j).getDefinition().split("\n");
                                String tran = arrayList.get(j).getDefinition();
                                for (int k = 0; k < lines.length; ++k) {
                                    if (lines[k].length() < tran.length()) {
                                        tran = lines[k];
                                    }
                                }
                                localWordBook.setTran(tran);
                                items.add(new WordListBean.DataEntity(arrayList.get(j).getId(), questions.get(i), tran));
                            }
                        }
                        else {
                            localWordBook.setTran(arrayList.get(j).getTran());
                            items.add(new WordListBean.DataEntity(0, questions.get(i), arrayList.get(j).getTran()));
                        }
                        localWordBook.setData(((Word) activity.bookRecords.get(j)).getData());
                        localItems.add(localWordBook);
                        activity.wordIds[i] = String.valueOf(arrayList.get(j).getId());
                        if (arrayList.get(j).getSyllabify() != null) {
                            words.add(arrayList.get(j).getSyllabify());
                        }
                        final WordSExercisesBean bean = new WordSExercisesBean();
                        bean.setTitle(arrayList.get(j).getWord());
                        bean.setHint(arrayList.get(j).getAffix());
                        bean.setUrl(arrayList.get(j).getStructure());
                        bean.setOption(arrayList.get(j).getAffix_list());
                        contentList.add(bean);
                        break;
                    }
                }
            }
            // Set only at the end of the first pass; the next run appends to the same lists
            // through the extended path.
            activity.initialized = true;
        }
    }
}
