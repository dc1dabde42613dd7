/*
 * Runs one of several background jobs chosen by kind. Kinds 0 and 1 record a word answered on the
 * exercise or learn screen in the word-progress table and the host's list, then post a UI task.
 * Kind 2 and the default build a book from a downloaded word.db whose rows hold Base64-encoded
 * JSON, and kind 4 builds one from an extracted Anki collection directory and copies its media
 * pictures. All three book builders follow the same steps: create tables through DBManager, read
 * and parse each row into a WordLocalBean, and insert the words. They then pick a translation
 * index from the first bean and cut the beans into DailyPlan rows of slash-terminated fields.
 * Results return through runOnUiThread, a handler message or a broadcast.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordDeck;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.Word;
import learn.english.words.database.WordProgress;
import learn.english.words.database.sql.DBManager;

/**
 * The kind value selects the job in run(): 0 and 1 record answered words, 2 and the default
 * rebuild a book from the downloaded word.db, 4 imports an Anki collection; 3 and 5 were library
 * internals and do nothing. The casts in run() require source and target of
 * the matching types.
 */
public final class BookImportTask implements Runnable {
    /**
     * Fixed at construction; run() switches on it, so any value other than 0 to 5 falls into the
     * default learn-book branch.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 it gates recording the word. For kind 2 and the default a false value
     * skips the import and starts a fresh download or new book instead; for kind 4 it skips
     * straight to the UI post.
     */
    public boolean success;
    /**
     * Holds the answered word String for kinds 0 and 1, the FragmentActivity for kind 2 and the
     * default, and the collection directory File for kind 4.
     */
    public final Object source;
    /**
     * Holds the answer listener for kind 0, the playback callback for kind 1, the MainFragment for
     * kind 2, the SettingFragment for kind 4 and the LearnBookController for the default.
     */
    public final Object target;

    /**
     * Argument order differs from the other constructor: the fragment becomes target and host
     * becomes source. Nothing here checks that kind matches these types; a mismatch only shows up
     * as a ClassCastException when run() casts them.
     */
    public BookImportTask(androidx.fragment.app.Fragment fragment, boolean success, Object host, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.success = success;
        this.source = host;
    }

    /**
     * Stores every argument as given; the caller must pair kind with the source and target types
     * that run() casts to.
     */
    public BookImportTask(int kind, Object target, Object source, boolean success) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.success = success;
    }

    // Kind 3's constructor (an androidx.lifecycle internal pasted in, never built by app code) was removed.

    private static boolean isWithin(File base, File file) throws IOException {
        // Canonical paths resolve ".." and symlinks before comparing, and the trailing separator
        // stops a sibling with a shared prefix from passing, e.g. base /data/media does not
        // contain /data/media2/a.png.
        String basePath = base.getCanonicalPath() + File.separator;
        // True only for strict descendants; the base directory itself fails because its canonical
        // path lacks the trailing separator.
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Reads the Anki collection file in the source directory and creates or refreshes a "PC_" book
     * from its notes. It writes word rows, ten-word daily plans and book metadata, then copies
     * note pictures listed in the media file. It finishes by posting a UI task whether or not
     * success was set.
     */
    private final void importAnkiCollection() {
        File sourceDir = (File) this.source;
        SettingFragment fragment = (SettingFragment) this.target;
        if (success) {
            List<EnglishWordBook> allData = fragment.englishWordBookDao.getAllData();
            // The locale language picks which multi_tran entry supplies translations, and "en"
            // switches the plan builder to its English-definition branch.
            String language = fragment.getResources().getConfiguration().locale.getLanguage();
            String path = sourceDir.getAbsolutePath() + "/collection.anki2";
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
            ArrayList<WordDeck> deckList = new ArrayList<>();
            ArrayList arr_word = new ArrayList();
            List<Word> old_word = new ArrayList<>();
            Cursor cursor = database.query("col", null, null, null,
                    null, null, null);
            // str becomes the book name and book_id the raw id; if the col table has no rows both
            // stay empty and the book id is just the prefix.
            String str = "";
            String book_id = str;
            if (cursor.moveToFirst()) {
                do {
                    // Column 10 of col is handled as plain text: the name and id are cut out by
                    // string positions, not by a JSON parser.
                    String string = cursor.getString(10);
                    Log.d("csc", "run: " + string);
                    // Cuts from the last "name" key onward; text without that key makes
                    // lastIndexOf return -1 and substring throw.
                    str = string.substring(string.lastIndexOf("\"name\":\""));
                    // Example: from "name":"Verbs","id":5 the split on a quote-comma keeps
                    // "name":"Verbs, and the two replaces leave Verbs.
                    str = str.split("\",")[0].replace("\"name\":\"", "").replace("\"", "");
                    // Takes the first double-quoted token, e.g. {"1700":{...} gives 1700. With
                    // several col rows each one overwrites str and book_id, so the last row wins.
                    book_id = string.split("\"")[1];
                } while (cursor.moveToNext());
            }
            // The same collection imported again yields the same id, which is how the scan below
            // detects an existing book.
            book_id = "PC_" + book_id;
            cursor.close();

            boolean local = false;

            // Linear scan comparing trimmed ids; it stops at the first match and sets local.
            Iterator<EnglishWordBook> iterator4 = allData.iterator();
            while (true) {
                if (!iterator4.hasNext()) {
                    break;
                }
                if (iterator4.next().getBook_id().trim().equals(book_id.trim())) {
                    local = true;
                    break;
                }
            }

            // On re-import the current word rows are saved in old_word before the delete call, so
            // held-word ids can be reconciled against the new notes further down.
            if (local) {
                old_word = DBManager.getInstance(fragment.getContext()).select(book_id);
                DBManager.getInstance(fragment.getContext()).delete(book_id);
            }
            // The word table for book_id is created again before the notes are inserted.
            DBManager.getInstance(fragment.getContext()).addTable(book_id);
            cursor = database.query("notes", null, null, null,
                    null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    // Each note gives a WordDeck pairing column 7 with column 6, which is later
                    // searched for media values, and a Word built from id column 0, column 7 and
                    // the JSON in column 10.
                    deckList.add(new WordDeck(cursor.getString(7), cursor.getString(6)));
                    arr_word.add(new Word(cursor.getInt(0), cursor.getString(7), cursor.getString(10)));
                } while (cursor.moveToNext());
            }
            cursor.close();
            // The collection is closed here; everything needed later is already held in deckList
            // and arr_word.
            database.close();
            ArrayList listBeans = new ArrayList();
            for (int i = 0; i < arr_word.size(); i++) {
                listBeans.add(JsonUtils.fromJson(JsonParser.parse(((Word) arr_word.get(i)).getData()), WordLocalBean.class, ParseOptions.DEFAULT_OPTIONS));
            }
            // Word rows are inserted in note order, before the sort below, so only the daily plans
            // follow the sorted order.
            DBManager.getInstance(fragment.getContext()).insert(book_id, arr_word);
            int k1, k3;
            k1 = k3 = 0;

            if ((listBeans.size() > 0) && (((WordLocalBean) listBeans.get(0)).getMulti_tran() != null)) {
                for (int j = 0; j < ((WordLocalBean) listBeans.get(0)).getMulti_tran().size(); j++) {
                    if (((WordLocalBean) listBeans.get(0)).getMulti_tran().get(j).getCountry_code().contains(language)) {
                        k1 = j;
                        break;
                    }
                }
            }

            Collections.sort(listBeans, new SortComparator(12));
            DBManager.getInstance(fragment.getContext()).addListTable(book_id);
            StringBuilder stringBuilder1 = new StringBuilder();
            StringBuilder stringBuilder2 = new StringBuilder();
            StringBuilder stringBuilder3 = new StringBuilder();
            StringBuilder stringBuilder4 = new StringBuilder();
            // m is the day number written to each plan, starting at 1 and rising by one per
            // flushed plan.
            int m = 1;
            for (int s = 0; s < listBeans.size(); s++) {
                stringBuilder1.append(((WordLocalBean) listBeans.get(s)).getWord());
                stringBuilder1.append("/");
                // In the English branch the first entry coded "en" supplies the text; other
                // languages take entry k1 or the plain tran in the else branch.
                if (language.equals("en")) {
                    // falls back to the word itself unless a non-empty English translation was appended
                    boolean b = true;
                    if (((WordLocalBean) listBeans.get(s)).getMulti_tran() != null) {
                        for (int h = 0; h < ((WordLocalBean) listBeans.get(s)).getMulti_tran().size(); h++) {
                            if (((WordLocalBean) listBeans.get(s)).getMulti_tran().get(h).getCountry_code().equals("en")) {
                                if (!((WordLocalBean) listBeans.get(s)).getMulti_tran().get(h).getTran().equals("")) {
                                    b = false;
                                    // Example: "n. a fruit\n1. apple" splits into two parts; the
                                    // first has no digit, so "n. a fruit" plus " apple" is
                                    // appended. A first part holding a digit is used alone, and
                                    // single-line text falls back to the word.
                                    String[] tarr = ((WordLocalBean) listBeans.get(s)).getMulti_tran().get(h).getTran().split("\n");
                                    if (tarr.length > 1) {
                                        Pattern pattern = Pattern.compile("[0-9]");
                                        Matcher matcher = pattern.matcher(tarr[0]);
                                        if (matcher.find()) {
                                            stringBuilder2.append(tarr[0]);
                                            stringBuilder2.append("/");
                                        } else {
                                            stringBuilder2.append(tarr[0]);
                                            stringBuilder2.append(tarr[1].replace("1.", ""));
                                            stringBuilder2.append("/");
                                        }
                                    } else {
                                        stringBuilder2.append(((WordLocalBean) listBeans.get(s)).getWord());
                                        stringBuilder2.append("/");
                                    }
                                }
                                // Only the first "en" entry is looked at; when its text is empty b
                                // stays true and the word itself is used below.
                                break;
                            }
                        }
                    }

                    if (b) {
                        stringBuilder2.append(((WordLocalBean) listBeans.get(s)).getWord());
                        stringBuilder2.append("/");
                    }
                } else {
                    // Guards against beans with no multi_tran or too few entries for index k1,
                    // using the plain tran in that case.
                    if (((WordLocalBean) listBeans.get(s)).getMulti_tran() == null || k1 >= ((WordLocalBean) listBeans.get(s)).getMulti_tran().size()) {
                        stringBuilder2.append(((WordLocalBean) listBeans.get(s)).getTran());
                        stringBuilder2.append("/");
                    } else {
                        stringBuilder2.append(((WordLocalBean) listBeans.get(s)).getMulti_tran().get(k1).getTran());
                        stringBuilder2.append("/");
                    }
                }
                // Words, translations, ids and phonetics each gain one slash-terminated slot per
                // word, so the nth slot of every string belongs to the same word.
                stringBuilder3.append(((WordLocalBean) listBeans.get(s)).getId());
                stringBuilder3.append("/");
                // Prefers the US phonetic, then the UK one. A lone space keeps the slot when both
                // are empty, so the four strings stay aligned.
                if (!TextUtils.isEmpty(((WordLocalBean) listBeans.get(s)).getUsphone())) {
                    stringBuilder4.append(((WordLocalBean) listBeans.get(s)).getUsphone());
                    stringBuilder4.append("/");
                } else if (!TextUtils.isEmpty(((WordLocalBean) listBeans.get(s)).getUkphone())) {
                    stringBuilder4.append(((WordLocalBean) listBeans.get(s)).getUkphone());
                    stringBuilder4.append("/");
                } else {
                    stringBuilder4.append(" /");
                }
                // A plan is flushed after every tenth word and after the last word. Example: 23
                // beans give days 1 and 2 with ten words each and day 3 with three.
                if (++k3 != 10) {
                    if (s != listBeans.size() - 1) {
                        continue;
                    }
                }

                DailyPlan bean3 = new DailyPlan();
                bean3.setDay(m);
                bean3.setWords(stringBuilder1.toString());
                bean3.setTrans(stringBuilder2.toString());
                bean3.setIds(stringBuilder3.toString());
                bean3.setUsPhone(stringBuilder4.toString());
                DBManager.getInstance(fragment.getContext()).insertPlan(book_id, bean3);
                // Clearing the builders and resetting k3 makes each plan hold only its own day's
                // words.
                stringBuilder1.delete(0, stringBuilder1.length());
                stringBuilder2.delete(0, stringBuilder2.length());
                stringBuilder3.delete(0, stringBuilder3.length());
                stringBuilder4.delete(0, stringBuilder4.length());
                m++;
                k3 = 0;
            }
            // A new book gets the parsed name and a count of parsed beans. Its day mission of 10
            // matches the fixed chunk size used above.
            if (!local) {
                EnglishWordBook cs2 = new EnglishWordBook();
                cs2.setBook_id(book_id);
                cs2.setName(str);
                cs2.setPicture("https://cdn.example/wordapp/bookimg_customer/CUSTOMER_COVER_EIGHT.png");
                cs2.setVersion("1");
                cs2.setTotalCount(listBeans.size());
                cs2.setProgress(0);
                cs2.setDiction(false);
                cs2.setTotalDay(0);
                cs2.setNewDay(true);
                cs2.setOss("");
                cs2.setWordDayMission(10);
                fragment.englishWordBookDao.insertData(cs2);
            } else {
                // The existing book is looked up by its id, its total count updated and its
                // held-word string trimmed.
                EnglishWordBook bookById = fragment.englishWordBookDao.getDataByName(book_id);
                bookById.setTotalCount(listBeans.size());
                String wordHoldCount = bookById.getWordHoldCount();

                // wordHoldCount is a slash-separated id string. For each old word whose id appears
                // in it and which is not in the new notes, "/id" is removed; e.g. "/3/7" loses id
                // 7 and becomes "/3".
                if ((old_word.size() > 0) && bookById.getWordHoldCount() != null) {
                    for (Word word : old_word) {
                        if (bookById.getWordHoldCount().contains("" + ((WordLocalBean) JsonUtils.fromJson(JsonParser.parse(word.getData()), WordLocalBean.class, ParseOptions.DEFAULT_OPTIONS)).getId())) {
                            // arr_word.contains relies on Word.equals to decide whether an old
                            // word survives the re-import.
                            if (!arr_word.contains(word)) {
                                wordHoldCount = wordHoldCount.replace("/" + ((WordLocalBean) JsonUtils.fromJson(JsonParser.parse(word.getData()), WordLocalBean.class, ParseOptions.DEFAULT_OPTIONS)).getId(), "");
                            }
                        }
                    }
                }

                bookById.setWordHoldCount(wordHoldCount);
                fragment.englishWordBookDao.upData(bookById);
            }

            // The media file is read line by line; each line is parsed as a JSON map whose last
            // entry gives a file name key and a value searched for in deck info.
            String mediaUri = sourceDir.getAbsolutePath() + "/media";

            // java.nio.file needs API 26, so on older devices no pictures are copied while the
            // words, plans and book row are still written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Path newLocal = Paths.get(mediaUri);

                    Charset charset = StandardCharsets.UTF_8;

                    List<String> lines = java.nio.file.Files.readAllLines(newLocal);
                    if (lines.size() > 0) {
                        for (String line : lines) {
                            Map jsonElemrntNewConfig = JsonParser.parse(line);
                            Map<String, String> map = JsonUtils.fromJson(jsonElemrntNewConfig, Map.class, ParseOptions.DEFAULT_OPTIONS);
                            String key = null, vaule = null;
                            // Only the last entry of each map is kept; earlier entries on the same
                            // line are ignored.
                            for (String s : map.keySet()) {
                                key = s;
                                vaule = map.get(s);
                            }
                            if (key != null && vaule != null) {
                                for (WordDeck wordDeck : deckList) {
                                    // Every deck whose info contains the value gets a copy of the
                                    // same file, named after that deck's word.
                                    if (wordDeck.getDeckInfo().contains(vaule)) {
                                        File file = new File(sourceDir.getAbsolutePath() + "/" + key);
                                        String path2 = fragment.getActivity().getFilesDir().getAbsolutePath() + "/wordPicture/" + wordDeck.getWord() + ".png";
                                        File file1 = new File(path2);
                                        // Both the source file and the target picture must resolve
                                        // inside their directories; a key such as "../x" or a word
                                        // holding path separators is skipped.
                                        if (!isWithin(sourceDir, file)
                                                || !isWithin(new File(fragment.getActivity().getFilesDir(), "wordPicture"), file1)) {
                                            continue;
                                        }
                                        // An existing picture is replaced. createNewFile needs the
                                        // wordPicture directory to exist; an IOException here or
                                        // while copying jumps to the catch below and ends the rest
                                        // of the media loop.
                                        if (file1.exists()) {
                                            file1.delete();
                                            file1.createNewFile();
                                        } else {
                                            file1.createNewFile();
                                        }

                                        // 文件流
                                        FileInputStream fis = new FileInputStream(file);
                                        FileOutputStream fos = new FileOutputStream(file1);
                                        // Copies in 1024-byte blocks until read returns -1,
                                        // writing only the len bytes actually read.
                                        byte[] b = new byte[1024];
                                        int len;
                                        // 从输入流中读取数据
                                        while ((len = fis.read(b)) != -1) {
                                            // 写入到输出流
                                            fos.write(b, 0, len);
                                        }
                                        // 关闭流
                                        fis.close();
                                        fos.close();
                                    }
                                }
                            }

                        }
                    }


                } catch (IOException e) {
                    // Media errors are only logged; the book and plans already written stay in
                    // place.
                    Log.d("csc", "run: error" + e);
                    e.printStackTrace();
                }

            }

        }
        // Outside the success check, so the settings UI task is posted after a failed import as
        // well.
        fragment.getActivity().runOnUiThread(new TaskRunnable3(this, 12));
    }

    @Override
    public final void run() {
        // Fields are copied into locals before the switch; each case casts them to the types its
        // kind requires.
        int k = this.kind;
        Object target = this.target;
        Object source = this.source;
        switch (k) {
            case 0:
                // Kind 0 records a word answered in an exercise. It skips words already counted in
                // this session or present in the host's slash-separated ignore list, so one word
                // is stored at most once per session.
                ExerciseController controller = ((ExerciseAnswerListener) target).owner;
                String word = (String) source;
                if (!controller.exerciseWords.contains(word) && !((ExercisesActivity) controller.host).ignoreList.contains(word + "/") && !AppUtils.containsConcat("/", word, "/", ((ExercisesActivity) controller.host).ignoreList)) {
                    // When success is false nothing is stored, but the exercise UI task is still
                    // posted after the if block.
                    if (success) {
                        controller.exerciseWords.add(word);
                        // The found or newly built row is kept in controller.currentProgress as
                        // well as the host's list.
                        controller.currentProgress = ((ExercisesActivity) controller.host).wordProgressDao.getDataByName(word);
                        if (controller.currentProgress != null) {
                            // An existing progress row gains one count; otherwise a new row starts
                            // at 1. In both cases the row is added to ignoredProgress.
                            controller.currentProgress.setCount(controller.currentProgress.getCount() + 1);
                            ((ExercisesActivity) controller.host).wordProgressDao.upDataAlarm(controller.currentProgress);
                        } else {
                            controller.currentProgress = new WordProgress();
                            controller.currentProgress.setCount(1);
                            controller.currentProgress.setWord(word);
                            ((ExercisesActivity) controller.host).wordProgressDao.insertData(controller.currentProgress);
                        }
                        ((ExercisesActivity) controller.host).ignoredProgress.add(controller.currentProgress);
                    }
                }
                ((ExercisesActivity) controller.host).runOnUiThread(new ExerciseUiTask(this));
                return;
            case 1:
                // Kind 1 repeats kind 0 for the learn screen, using learnWords, ignoreListString
                // and bookedWords in place of the exercise fields.
                ExerciseController holder = ((WordPlaybackCallback) target).holder;
                String word1 = (String) source;
                if (!holder.learnWords.contains(word1) && !((LearnActivity) holder.host).ignoreListString.contains(word1 + "/") && !AppUtils.containsConcat("/", word1, "/", ((LearnActivity) holder.host).ignoreListString)) {
                    // A false success stores nothing, and the learn-step runnable is still posted.
                    if (success) {
                        holder.learnWords.add(word1);
                        // Same count rule as kind 0: an existing row is raised by one and updated,
                        // a missing one is inserted with a count of 1.
                        holder.currentProgress = ((LearnActivity) holder.host).wordProgressDao.getDataByName(word1);
                        if (holder.currentProgress != null) {
                            holder.currentProgress.setCount(holder.currentProgress.getCount() + 1);
                            ((LearnActivity) holder.host).wordProgressDao.upDataAlarm(holder.currentProgress);
                        } else {
                            holder.currentProgress = new WordProgress();
                            holder.currentProgress.setCount(1);
                            holder.currentProgress.setWord(word1);
                            ((LearnActivity) holder.host).wordProgressDao.insertData(holder.currentProgress);
                        }
                        ((LearnActivity) holder.host).bookedWords.add(holder.currentProgress);
                    }
                }
                ((LearnActivity) holder.host).runOnUiThread(new LearnStepRunnable(this));
                return;
            case 2:
                // Kind 2 rebuilds the current book of the main fragment from word.db in the app
                // files directory.
                FragmentActivity fragmentActivity = (FragmentActivity) source;
                MainFragment MainFragment = (MainFragment) target;
                if (success) {
                    // The downloaded file is read once and deleted right after, so a later
                    // download starts without a stale file.
                    String path5 = fragmentActivity.getFilesDir().getAbsolutePath() + "/word.db";
                    DBManager.getInstance(fragmentActivity).addTable(MainFragment.currentBook.getBook_id());
                    ArrayList wordList = new ArrayList();
                    try {
                        SQLiteDatabase database2 = SQLiteDatabase.openOrCreateDatabase(path5, null);
                        Cursor cursor3 = database2.query("word", null, null, null,
                                null, null, null);
                        if (cursor3.moveToFirst()) {
                            do {
                                // Columns 0, 1 and 2 give the id, the word and the Base64-encoded
                                // JSON data.
                                wordList.add(new Word(cursor3.getInt(0), cursor3.getString(1), cursor3.getString(2)));
                            } while (cursor3.moveToNext());
                        }
                        cursor3.close();
                        database2.close();
                        File file3 = new File(path5);
                        if (file3.isFile()) {
                            file3.delete();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // An empty list requests a new download, yet the method carries on: no words
                    // or plans are inserted, but the refresh, UI task and broadcast below still
                    // run.
                    if (wordList.size() == 0) {
                        MainFragment.downloadWordBookOss(MainFragment);
                    }
                    ArrayList listBeans2 = new ArrayList();
                    for (int k2 = 0; k2 < wordList.size(); k2++) {
                        // Flag 0 is Base64.DEFAULT. The decoded JSON replaces the Base64 text in
                        // each Word, so the insert below stores readable JSON.
                        byte[] decode = Base64.decode(((Word) wordList.get(k2)).getData(), 0);
                        String text = new String(decode);
                        ((Word) wordList.get(k2)).setData(text);
                        listBeans2.add(JsonUtils.fromJson(JsonParser.parse(((Word) wordList.get(k2)).getData()), WordLocalBean.class, ParseOptions.DEFAULT_OPTIONS));
                    }
                    DBManager.getInstance(fragmentActivity).insert(MainFragment.currentBook.getBook_id(), wordList);
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e3) {
                        e3.printStackTrace();
                    }
                    int k3, k6;
                    k3 = k6 = 0;


                    // k3 is chosen the same way as k1 in the collection import, from the first
                    // bean and the fragment's language.
                    if ((listBeans2.size() > 0) && (((WordLocalBean) listBeans2.get(0)).getMulti_tran() != null)) {
                        for (int j2 = 0; j2 < ((WordLocalBean) listBeans2.get(0)).getMulti_tran().size(); j2++) {
                            if (((WordLocalBean) listBeans2.get(0)).getMulti_tran().get(j2).getCountry_code().contains(MainFragment.language)) {
                                k3 = j2;
                                break;
                            }
                        }
                    }

                    // No sort happens in this branch, so plans follow the row order of word.db.
                    DBManager.getInstance(fragmentActivity).addListTable(MainFragment.currentBook.getBook_id());
                    StringBuilder wordsBuilder = new StringBuilder();
                    StringBuilder transBuilder = new StringBuilder();
                    StringBuilder idsBuilder = new StringBuilder();
                    StringBuilder phoneBuilder = new StringBuilder();
                    int i7 = 1;
                    for (int s2 = 0; s2 < listBeans2.size(); s2++) {
                        wordsBuilder.append(((WordLocalBean) listBeans2.get(s2)).getWord());
                        wordsBuilder.append("/");
                        if (MainFragment.language.equals("en")) {
                            boolean found = false;
                            for (int i8 = 0; ((WordLocalBean) listBeans2.get(s2)).getMulti_tran() != null && i8 < ((WordLocalBean) listBeans2.get(s2)).getMulti_tran().size(); i8++) {
                                if (((WordLocalBean) listBeans2.get(s2)).getMulti_tran().get(i8).getCountry_code().equals("en")) {
                                    found = true;
                                    // An empty "en" text appends the word straight away, giving
                                    // the same result as the not-found fallback below.
                                    if (((WordLocalBean) listBeans2.get(s2)).getMulti_tran().get(i8).getTran().equals("")) {
                                        transBuilder.append(((WordLocalBean) listBeans2.get(s2)).getWord());
                                        transBuilder.append("/");
                                    } else {
                                        String[] tarr = ((WordLocalBean) listBeans2.get(s2)).getMulti_tran().get(i8).getTran().split("\n");
                                        if (tarr.length > 1) {
                                            Pattern pattern = Pattern.compile("[0-9]");
                                            Matcher matcher = pattern.matcher(tarr[0]);
                                            if (matcher.find()) {
                                                transBuilder.append(tarr[0]);
                                                transBuilder.append("/");
                                            } else {
                                                transBuilder.append(tarr[0]);
                                                transBuilder.append(tarr[1].replace("1.", ""));
                                                transBuilder.append("/");
                                            }
                                        } else {
                                            transBuilder.append(((WordLocalBean) listBeans2.get(s2)).getWord());
                                            transBuilder.append("/");
                                        }
                                    }
                                    break;
                                }
                            }
                            if (!found) {
                                transBuilder.append(((WordLocalBean) listBeans2.get(s2)).getWord());
                                transBuilder.append("/");
                            }
                        } else {
                            if (((WordLocalBean) listBeans2.get(s2)).getMulti_tran() == null || k3 >= ((WordLocalBean) listBeans2.get(s2)).getMulti_tran().size()) {
                                transBuilder.append(((WordLocalBean) listBeans2.get(s2)).getTran());
                                transBuilder.append("/");
                            } else {
                                transBuilder.append(((WordLocalBean) listBeans2.get(s2)).getMulti_tran().get(k3).getTran());
                                transBuilder.append("/");
                            }
                        }
                        idsBuilder.append(((WordLocalBean) listBeans2.get(s2)).getId());
                        idsBuilder.append("/");
                        if (!TextUtils.isEmpty(((WordLocalBean) listBeans2.get(s2)).getUsphone())) {
                            phoneBuilder.append(((WordLocalBean) listBeans2.get(s2)).getUsphone());
                            phoneBuilder.append("/");
                        } else if (!TextUtils.isEmpty(((WordLocalBean) listBeans2.get(s2)).getUkphone())) {
                            phoneBuilder.append(((WordLocalBean) listBeans2.get(s2)).getUkphone());
                            phoneBuilder.append("/");
                        } else {
                            phoneBuilder.append(" /");
                        }
                        // The day size comes from the current book. A mission of 0 or less is
                        // never matched by k6, which starts at 1, so all words go into a single
                        // plan flushed at the last word.
                        k6++;
                        if (k6 != MainFragment.currentBook.getWordDayMission() && s2 != listBeans2.size() - 1) {
                        } else {
                            DailyPlan bean6 = new DailyPlan();
                            bean6.setDay(i7);
                            bean6.setWords(wordsBuilder.toString());
                            bean6.setTrans(transBuilder.toString());
                            bean6.setIds(idsBuilder.toString());
                            bean6.setUsPhone(phoneBuilder.toString());
                            DBManager.getInstance(fragmentActivity).insertPlan(MainFragment.currentBook.getBook_id(), bean6);
                            wordsBuilder.delete(0, wordsBuilder.length());
                            transBuilder.delete(0, transBuilder.length());
                            idsBuilder.delete(0, idsBuilder.length());
                            phoneBuilder.delete(0, phoneBuilder.length());
                            i7++;
                            k6 = 0;
                        }
                    }
                    // After the plans are written, the daily state is refreshed, a UI task is
                    // posted and a broadcast tells listeners to reload the word list.
                    MainFragment.refreshDailyState(MainFragment);
                    fragmentActivity.runOnUiThread(new TaskRunnable2(6, this, fragmentActivity));

                    Intent intent = new Intent("refresh_word_list");
                    // setPackage limits delivery of the broadcast to this app's own receivers.
                    intent.setPackage(fragmentActivity.getPackageName());
                    fragmentActivity.sendBroadcast(intent);
                } else {
                    // A failed download starts a new one instead of building the book.
                    MainFragment.downloadWordBookOss(MainFragment);
                }
                return;
            case 3:
                // Was androidx.lifecycle's one-shot observer dispatch (library internals, never built here).
                return;
            case 4:
                importAnkiCollection();
                return;
            case 5:
                // Was material's SwipeDismissBehavior settle runnable (library internals, never built here).
                return;
            default:
                // The default kind rebuilds the learn controller's book from word.db, with a sort
                // order chosen by the controller.
                FragmentActivity fragmentActivity2 = (FragmentActivity) source;
                LearnBookController controller2 = (LearnBookController) target;
                if (success) {
                    // The downloaded file is deleted after reading, as in kind 2.
                    String path2 = fragmentActivity2.getFilesDir().getAbsolutePath() + "/word.db";
                    DBManager.getInstance(fragmentActivity2).addTable(controller2.bookId);
                    ArrayList wordList = new ArrayList();
                    try {
                        SQLiteDatabase database3 = SQLiteDatabase.openOrCreateDatabase(path2, null);
                        Cursor cursor2 = database3.query("word", null, null, null,
                                null, null, null);
                        if (cursor2.moveToFirst()) {
                            do {
                                wordList.add(new Word(cursor2.getInt(0), cursor2.getString(1), cursor2.getString(2)));
                            } while (cursor2.moveToNext());
                        }
                        cursor2.close();
                        database3.close();
                        File file2 = new File(path2);
                        if (file2.isFile()) {
                            file2.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty list starts a new book but does not stop this branch; the plan loop
                    // then writes nothing and the handler message is still sent.
                    if (wordList.size() == 0) {
                        LearnBookController.startNewBook(controller2);
                    }
                    ArrayList listBeans = new ArrayList();
                    for (int k2 = 0; k2 < wordList.size(); k2++) {
                        byte[] decode = Base64.decode(((Word) wordList.get(k2)).getData(), 0);
                        String str = new String(decode);
                        ((Word) wordList.get(k2)).setData(str);
                        listBeans.add(JsonUtils.fromJson(JsonParser.parse(((Word) wordList.get(k2)).getData()), WordLocalBean.class, ParseOptions.DEFAULT_OPTIONS));
                    }
                    DBManager.getInstance(fragmentActivity2).insert(controller2.bookId, wordList);
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                    // translationIndex is set only on a match, so without one it keeps whatever
                    // value the controller already held.
                    if (listBeans.size() > 0) {
                        if (((WordLocalBean) listBeans.get(0)).getMulti_tran() != null) {
                            for (int j = 0; j < ((WordLocalBean) listBeans.get(0)).getMulti_tran().size(); j++) {
                                if (((WordLocalBean) listBeans.get(0)).getMulti_tran().get(j).getCountry_code().contains(controller2.language)) {
                                    controller2.translationIndex = j;
                                    break;
                                }
                            }
                        }
                    }
                    // sortMode 2 shuffles the words, 1 and any other value sort them with
                    // differently built comparators, and the plans follow that order.
                    int i = controller2.sortMode;
                    if (i == 2) {
                        Collections.shuffle(listBeans);
                    } else if (i == 1) {
                        Collections.sort(listBeans, new SortComparator(this, 16));
                    } else {
                        Collections.sort(listBeans, new SortComparator(17));
                    }
                    DBManager.getInstance(fragmentActivity2).addListTable(controller2.bookId);
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder stringBuilder2 = new StringBuilder();
                    StringBuilder stringBuilder3 = new StringBuilder();
                    StringBuilder stringBuilder4 = new StringBuilder();
                    // k5 counts words in the current day. Day numbers come from controller2.day,
                    // which is not reset here and goes up by one per plan.
                    int k5 = 0;
                    for (int k3 = 0; k3 < listBeans.size(); k3++) {
                        stringBuilder.append(((WordLocalBean) listBeans.get(k3)).getWord());
                        stringBuilder.append("/");
                        if (controller2.language.equals("en")) {
                            boolean found = false;
                            for (int j2 = 0; ((WordLocalBean) listBeans.get(k3)).getMulti_tran() != null && j2 < ((WordLocalBean) listBeans.get(k3)).getMulti_tran().size(); j2++) {
                                if (((WordLocalBean) listBeans.get(k3)).getMulti_tran().get(j2).getCountry_code().equals("en")) {
                                    found = true;
                                    if (((WordLocalBean) listBeans.get(k3)).getMulti_tran().get(j2).getTran().equals("")) {
                                        stringBuilder2.append(((WordLocalBean) listBeans.get(k3)).getWord());
                                        stringBuilder2.append("/");
                                    } else {
                                        String[] tarr = ((WordLocalBean) listBeans.get(k3)).getMulti_tran().get(j2).getTran().split("\n");
                                        if (tarr.length > 1) {
                                            Pattern pattern = Pattern.compile("[0-9]");
                                            Matcher matcher = pattern.matcher(tarr[0]);
                                            if (matcher.find()) {
                                                stringBuilder2.append(tarr[0]);
                                                stringBuilder2.append("/");
                                            } else {
                                                stringBuilder2.append(tarr[0]);
                                                stringBuilder2.append(tarr[1].replace("1.", ""));
                                                stringBuilder2.append("/");
                                            }
                                        } else {
                                            stringBuilder2.append(((WordLocalBean) listBeans.get(k3)).getWord());
                                            stringBuilder2.append("/");
                                        }
                                    }
                                    break;
                                }
                            }
                            if (!found) {
                                stringBuilder2.append(((WordLocalBean) listBeans.get(k3)).getWord());
                                stringBuilder2.append("/");
                            }
                        } else {
                            if (((WordLocalBean) listBeans.get(k3)).getMulti_tran() == null || controller2.translationIndex >= ((WordLocalBean) listBeans.get(k3)).getMulti_tran().size()) {
                                stringBuilder2.append(((WordLocalBean) listBeans.get(k3)).getTran());
                                stringBuilder2.append("/");
                            } else {
                                stringBuilder2.append(((WordLocalBean) listBeans.get(k3)).getMulti_tran().get(controller2.translationIndex).getTran());
                                stringBuilder2.append("/");
                            }
                        }
                        stringBuilder3.append(((WordLocalBean) listBeans.get(k3)).getId());
                        stringBuilder3.append("/");
                        if (!TextUtils.isEmpty(((WordLocalBean) listBeans.get(k3)).getUsphone())) {
                            stringBuilder4.append(((WordLocalBean) listBeans.get(k3)).getUsphone());
                            stringBuilder4.append("/");
                        } else if (!TextUtils.isEmpty(((WordLocalBean) listBeans.get(k3)).getUkphone())) {
                            stringBuilder4.append(((WordLocalBean) listBeans.get(k3)).getUkphone());
                            stringBuilder4.append("/");
                        } else {
                            stringBuilder4.append(" /");
                        }
                        k5++;
                        // Flushes when the controller's day mission is reached or at the last
                        // word. Example: 25 words with a mission of 10 give plans of 10, 10 and 5.
                        if (k5 == controller2.wordDayMission || k3 == listBeans.size() - 1) {
                            // The flushed plan stays in controller2.dailyPlan, so after the loop
                            // it holds the last day written.
                            controller2.dailyPlan = new DailyPlan();
                            controller2.dailyPlan.setDay(controller2.day);
                            controller2.dailyPlan.setWords(stringBuilder.toString());
                            controller2.dailyPlan.setTrans(stringBuilder2.toString());
                            controller2.dailyPlan.setIds(stringBuilder3.toString());
                            controller2.dailyPlan.setUsPhone(stringBuilder4.toString());
                            DBManager.getInstance(fragmentActivity2).insertPlan(controller2.bookId, controller2.dailyPlan);
                            stringBuilder.delete(0, stringBuilder.length());
                            stringBuilder2.delete(0, stringBuilder2.length());
                            stringBuilder3.delete(0, stringBuilder3.length());
                            stringBuilder4.delete(0, stringBuilder4.length());
                            controller2.day++;
                            k5 = 0;
                        }
                    }
                    // Message 0 tells the controller's handler that the import finished; it is
                    // sent only on the success path.
                    controller2.handler.sendEmptyMessage(0);
                    return;
                }
                // Reached only when success is false, and it starts a new book instead of
                // importing.
                LearnBookController.startNewBook(controller2);
        }
    }
}
