/*
 * Turns an unzipped word package into a stored book and its day-by-day study plans. run reads
 * every row of word.db into Word objects, decodes each row's data into a WordLocalBean, stores the
 * words, then cuts the reordered beans into DailyPlan rows. Each ending, failed or not, sets
 * unzipState before sending handler message 1. Only a full success also broadcasts
 * refresh_word_list and calls loadPlan, and it does so from this worker thread.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import learn.english.words.activity.ClockActivity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;

/**
 * Kind 0: after ClockActivity's word package is unzipped (AnimatorHolder kind 20), imports
 * files/word.db into the book's table, writes day plans of wordDayMission words in the "WORD_ORDER"
 * order (2 shuffled, 1 A to Z, unset or other the package's order), deletes word.db,
 * closes the wait dialog (handler message 1) and loads the plan. Runs on a worker thread.
 */
public final class UnzipResultTask implements Runnable {
    public final int kind;
    public final ClockActivity activity;
    public final boolean unzipped;

    public UnzipResultTask(int kind, ClockActivity activity, boolean unzipped) {
        this.kind = kind;
        this.activity = activity;
        this.unzipped = unzipped;
    }

    @Override
    public final void run() {
        ClockActivity activity = this.activity;
        // A failed unzip leaves nothing to import: unzipState 0 marks the failure, and message 1
        // still goes out so the wait dialog closes.
        if (!unzipped) {
            activity.unzipState = 0;
            activity.handler.sendEmptyMessage(1);
            return;
        }
        String path = activity.getFilesDir().getAbsolutePath() + "/word.db";
        DBManager manager = DBManager.getInstance(activity);
        manager.addTable(activity.bookId);
        ArrayList<Word> wordList = new ArrayList<>();
        try {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
            Cursor cursor = database.query("word", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position, so the package's word table must keep this
                    // column order.
                    wordList.add(new Word(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
            // word.db is deleted only after a full read; when an exception is thrown first, it
            // stays on disk.
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in opening, querying or reading ends the same way as a failed unzip, and
            // nothing is inserted into the book.
            activity.unzipState = 0;
            activity.handler.sendEmptyMessage(1);
            return;
        }
        // The data column holds Base64 of the WordLocalBean JSON.
        ArrayList<WordLocalBean> beans = new ArrayList<>();
        Gson gson = new Gson();
        for (Word word : wordList) {
            // Flag 0 is Base64.DEFAULT. The decoded JSON replaces the stored data, so
            // manager.insert below receives the decoded text, not the Base64.
            word.setData(new String(Base64.decode(word.getData(), 0)));
            beans.add(gson.fromJson(word.getData(), WordLocalBean.class));
        }
        manager.insert(activity.bookId, wordList);
        // As BookImportTask: the word table keeps the package's order, the plans follow WORD_ORDER.
        int order = Preferences.getInt(activity, "WORD_ORDER", 0);
        if (order == 2) {
            Collections.shuffle(beans);
        } else if (order == 1) {
            Collections.sort(beans, new SortComparator(this, 16));
        }
        manager.addListTable(activity.bookId);
        // A null language becomes the empty string, which every non-null country code contains, so
        // translation then takes the first entry that has a code.
        String language = activity.language == null ? "" : activity.language;
        int mission = activity.englishWordBook.getWordDayMission();
        StringBuilder words = new StringBuilder();
        StringBuilder trans = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        StringBuilder phones = new StringBuilder();
        int day = 1;
        int count = 0;
        // Each bean adds one slash-terminated field to each of the four builders, so field k of
        // words, trans, ids and phones always belongs to the same word; without a US or UK
        // phonetic, a space holds that word's slot.
        for (int i = 0; i < beans.size(); i++) {
            WordLocalBean bean = beans.get(i);
            words.append(bean.getWord()).append("/");
            trans.append(translation(bean, language)).append("/");
            ids.append(bean.getId()).append("/");
            if (!TextUtils.isEmpty(bean.getUsphone())) {
                phones.append(bean.getUsphone()).append("/");
            } else if (!TextUtils.isEmpty(bean.getUkphone())) {
                phones.append(bean.getUkphone()).append("/");
            } else {
                phones.append(" /");
            }
            count++;
            // A plan is written once mission words have gathered or at the last bean: with 25
            // beans and mission 10, days 1 and 2 hold 10 words and day 3 the last 5. Since count
            // is at least 1 here, a mission of 0 or less never matches, and all words go into one
            // day. An empty book writes no plan.
            if (count == mission || i == beans.size() - 1) {
                DailyPlan plan = new DailyPlan();
                plan.setDay(day);
                plan.setWords(words.toString());
                plan.setTrans(trans.toString());
                plan.setIds(ids.toString());
                plan.setUsPhone(phones.toString());
                manager.insertPlan(activity.bookId, plan);
                words.setLength(0);
                trans.setLength(0);
                ids.setLength(0);
                phones.setLength(0);
                day++;
                count = 0;
            }
        }
        // unzipState 2 marks success and is set before message 1 is sent.
        activity.unzipState = 2;
        activity.handler.sendEmptyMessage(1);
        Intent intent = new Intent("refresh_word_list");
        // setPackage limits the refresh broadcast to this app's own package.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        activity.loadPlan();
    }

    /**
     * The translation whose country code contains the UI language (English: the part of speech
     * with the first definition); the word itself when there is none.
     */
    private static String translation(WordLocalBean bean, String language) {
        List<Multi_tranEntity> multi = bean.getMulti_tran();
        if (multi == null) {
            return bean.getTran();
        }
        for (Multi_tranEntity entry : multi) {
            // Only the first entry whose code contains the language is used; later matches are
            // never looked at.
            if (entry.getCountry_code() != null && entry.getCountry_code().contains(language)) {
                String tran = entry.getTran();
                if (TextUtils.isEmpty(tran)) {
                    return bean.getWord();
                }
                if (!language.equals("en")) {
                    return tran;
                }
                // As BookImportTask: "n.\n1. a tree" gives "n. a tree"; a first line with a digit stays alone.
                String[] lines = tran.split("\n");
                // A one-line English translation gives the word itself rather than that line.
                if (lines.length < 2) {
                    return bean.getWord();
                }
                return lines[0].matches(".*[0-9].*") ? lines[0] : lines[0] + lines[1].replace("1.", "");
            }
        }
        return bean.getWord();
    }
}
