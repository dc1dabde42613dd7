/*
 * Runs a word card's background job, picked by kind, and reports back only through the fragment's
 * handler. Kind 0 flips the word's My Library entry: an existing entry with the same word is
 * deleted (message 4), otherwise the fragment's localWordBook is filled from localWord and
 * inserted (message 3). Kind 1 looks the word up in its book's table and any other kind looks it
 * up in My Library. A found word goes through show, which sets localWord and syncs localWordBook
 * before message 0; a word found in neither place goes to loadWordDetailByWord.
 */
package unnamed;

import android.content.Context;

import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;

/**
 * Background work of a word card (WordFragment). kind 0: stars or unstars the word in My Library
 * (handler message 3 starred, 4 unstarred); 1: loads the word from its book's table; 2: loads it
 * from My Library. A loaded word fills the card (message 0); a word not stored locally is asked
 * from the server instead.
 */
public final class WordTask implements Runnable {
    public final WordFragment fragment;
    public final int kind;

    public WordTask(WordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WordFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // A card with no context has nothing to show into, so the job quits before touching any
        // database.
        if (context == null) {
            return;
        }
        switch (kind) {
            case 0: {
                // Starring needs a loaded word to copy from; before show has run there is nothing
                // to store.
                if (fragment.localWord == null) {
                    return;
                }
                // The match is by word text, not id, so a second tap on the same word always takes
                // the delete branch.
                LocalWordBook stored = fragment.localWordBookDao.getDataByName(fragment.localWord.getWord());
                if (stored != null) {
                    fragment.localWordBookDao.delete(stored);
                    fragment.handler.sendEmptyMessage(4);
                    return;
                }
                // The fragment's own localWordBook object is filled and inserted, so the card and
                // the stored row share one object that show also writes.
                LocalWordBook book = fragment.localWordBook;
                book.setId(fragment.localWord.getId());
                book.setWord(fragment.localWord.getWord());
                book.setData(JsonParser.toJson(fragment.localWord));
                book.setTran(translation(fragment.localWord, fragment.locale));
                book.setBook_id(fragment.bookId);
                book.setAddtime(System.currentTimeMillis());
                fragment.localWordBookDao.insertData(book);
                fragment.handler.sendEmptyMessage(3);
                return;
            }
            case 1: {
                // The lookup is limited to the table of fragment.bookId; the same word in another
                // book is not found here.
                Word word = DBManager.getInstance(context).getWordByName(fragment.bookId, fragment.word);
                if (word == null) {
                    fragment.loadWordDetailByWord(fragment.word);
                    return;
                }
                show(fragment, word.getData());
                return;
            }
            // Every kind other than 0 and 1 lands here, not only 2.
            default: {
                LocalWordBook stored = fragment.localWordBookDao.getDataByName(fragment.word);
                if (stored == null) {
                    fragment.loadWordDetailByWord(fragment.word);
                    return;
                }
                show(fragment, stored.getData());
            }
        }
    }

    private static void show(WordFragment fragment, String data) {
        // localWord is set before message 0 is sent, so the handler sees the new word; the stored
        // row keeps the raw, undecoded data string.
        fragment.localWord = JsonUtils.parse(JsonParser.decodeData(data), WordLocalBean.class, ParseOptions.DEFAULT);
        fragment.localWordBook.setId(fragment.localWord.getId());
        fragment.localWordBook.setWord(fragment.localWord.getWord());
        fragment.localWordBook.setData(data);
        fragment.handler.sendEmptyMessage(0);
    }

    /** The translation for the app language when the word has one, else its plain translation. */
    private static String translation(WordLocalBean word, String language) {
        // A null list or null language skips the search and gives the plain translation.
        if (word.getMulti_tran() != null && language != null) {
            for (learn.english.words.bean.Multi_tranEntity entity : word.getMulti_tran()) {
                // The match is a substring test: with language "es", the first entry whose code
                // contains "es" wins, and later entries are not checked.
                if (entity.getCountry_code() != null && entity.getCountry_code().contains(language)) {
                    return entity.getTran();
                }
            }
        }
        return word.getTran();
    }
}
