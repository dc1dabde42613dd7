/*
 * Keeps word books and their daily study plans in a single SQLite file, learnEnglish.db, through
 * one process-wide DBManager instance. Each book is a table of _id, word and data rows, plus a
 * companion table with the book name and a "_plan" suffix that holds one row per day. Every public
 * method first turns "-" into "_" in the given name, because a hyphen is not allowed in an
 * unquoted SQL table name. It then checks with exitDataBase that the table exists, and returns
 * null or does nothing when it does not. Plan reads and writes call checkAddUsPhoneParam first, so
 * a plan table that lacks the usphone and date columns gains them before they are read or written.
 * addTable and addListTable must run before insert or insertPlan, since those skip missing tables
 * without any error.
 */
package learn.english.words.database.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import learn.english.words.database.DailyPlan;
import learn.english.words.database.Word;

public class DBManager {
    public static final String TAG = "DBManager";
    /**
     * Column names that checkAddUsPhoneParam adds to plan tables which do not yet have them.
     */
    private static final String COLUMN_USPHONE = "usphone";
    private static final String COLUMN_DATE = "date";
    /**
     * volatile makes sure a thread that sees a non-null instance in getInstance also sees its
     * opened database.
     */
    private static volatile DBManager instance;

    private Context context;
    private SQLiteDatabase writableDatabase;

    /**
     * Only the first getInstance call reaches this constructor, so that caller's context decides
     * which database file is opened for the rest of the process.
     */
    private DBManager(Context context) {
        this.context = context;
        if(context != null) {
            // With a null context nothing is opened and writableDatabase stays null; otherwise the
            // file is created in the app's database directory if it does not exist yet.
            writableDatabase = SQLiteDatabase.openOrCreateDatabase(new File(context.getDatabasePath("learnEnglish.db").getAbsolutePath()).getAbsolutePath(), null);
        }
    }

    /**
     * 如果{@param basename}表中没有{@link DBManager#COLUMN_USPHONE}和{@link DBManager#COLUMN_DATE}字段则进行添加
     *
     * @param basename 数据库名称
     */
    private void checkAddUsPhoneParam(String basename) {
        try {
            if (basename.contains("-"))
                basename = basename.replace("-", "_");
            boolean isAdd = false;
            String sql = "SELECT sql from sqlite_master where type ='table' and name =?;";
            Cursor cursor = writableDatabase.rawQuery(sql, new String[]{basename});
            // The sqlite_master row holds the table's CREATE statement text, and the method treats
            // the table as current only when both column names appear in that text.
            if (cursor.moveToNext()) {
                String sql2 = cursor.getString(0);
                if (sql2 != null && sql2.contains(COLUMN_USPHONE) && sql2.contains(COLUMN_DATE))
                    isAdd = true;
            }
            cursor.close();
            if (!isAdd) {
                // Each ALTER has its own try, so if adding usphone fails (for example because it
                // already exists), adding date is still attempted.
                try {
                    //增加COLUMN_USPHONE字段
                    writableDatabase.execSQL("ALTER TABLE " + basename + " ADD COLUMN " + COLUMN_USPHONE + " varchar;");
                } catch (SQLException e) {
                    // ignore
                }
                try {
                    //增加COLUMN_DATE字段
                    writableDatabase.execSQL("ALTER TABLE " + basename + " ADD COLUMN " + COLUMN_DATE + " varchar;");
                } catch (SQLException e) {
                    // ignore
                }
            }
        } catch (Exception e) {
            // Other failures, such as a null basename, are printed and swallowed, so callers go on
            // as if the columns exist.
            e.printStackTrace();
        }
    }

    /**
     * This is double-checked locking; once the instance exists, the context argument is ignored.
     */
    public static DBManager getInstance(Context context) {
        if (instance == null) synchronized (DBManager.class) {
            if (instance == null) {
                instance = new DBManager(context);
            }
        }
        return instance;
    }

    /**
     * Builds the parenthesised literal list for an SQL IN clause. Each element is quoted and
     * escaped, and a null element becomes the literal 'null'. Example: {"cat", "it's"} gives
     * ",'cat','it''s')", and replacing the first comma gives "('cat','it''s')".
     */
    private String stringDexToString(String[] s) {
        StringBuilder result = new StringBuilder();
        for (String word : s) {
            result.append(",").append(DatabaseUtils.sqlEscapeString(String.valueOf(word)));
        }
        result.append(")");
        String temp = result.toString();
        return temp.replaceFirst(",", "(");
    }

    /**
     * day is the primary key, so a plan table can hold at most one row per day; IF NOT EXISTS
     * makes repeated calls harmless.
     */
    public void addListTable(String name) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        name = name + "_plan";
        writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + name + "(day integer primary key, " +
                "ids varchar,"
                + "words varchar, trans varchar,"
                + "progress varchar, " + COLUMN_USPHONE + " varchar, "
                + COLUMN_DATE + " varchar"
                + ");");
    }

    /**
     * _id is the primary key, so each word row is found by the id the caller gives its Word in
     * insert and update.
     */
    public void addTable(String name) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + name
                + "(_id integer primary key, "
                + "word varchar, "
                + "data varchar);");
    }

    /**
     * Removes every row but keeps the table, so later inserts do not need addTable again.
     */
    public void clean(String name) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        if (exitDataBase(name))
            writableDatabase.execSQL("delete from " + name);
    }

    public void cleanPlan(String name) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        name = name + "_plan";
        if (exitDataBase(name))
            writableDatabase.execSQL("delete from " + name);
    }

    /**
     * The word table and the plan table are each dropped only if present, so this also works for a
     * book that never had a plan.
     */
    public void delete(String name) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        if (exitDataBase(name))
            writableDatabase.execSQL("drop table " + name);
        if (exitDataBase(name + "_plan"))
            writableDatabase.execSQL("drop table " + name + "_plan");
    }

    /**
     * Removes only the row for one day and leaves the other days of the plan in place.
     */
    public void deletePlanList(String name, int day) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        name = name + "_plan";
        if (exitDataBase(name))
            writableDatabase.delete(name, "day=?", new String[]{String.valueOf(day)});
    }

    /**
     * Returns true when sqlite_master lists a table with exactly this name; a null name gives
     * false. The hyphen replacement is repeated here so direct callers get the same naming rule.
     */
    public boolean exitDataBase(String databaseName) {
        if (databaseName == null) return false;
        if (databaseName.contains("-"))
            databaseName = databaseName.replace("-", "_");
        boolean result = false;
        String sql = "select count(*) as c from sqlite_master where type ='table' and name =?;";
        Cursor cursor = writableDatabase.rawQuery(sql, new String[]{databaseName});
        if (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            if (count > 0) {
                result = true;
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Returns null when the plan table or the day's row is missing. If reading a column throws, it
     * returns the DailyPlan filled so far instead of null.
     */
    public DailyPlan getPlanByName(String bookname, int dayIndex) {
        if (bookname.contains("-"))
            bookname = bookname.replace("-", "_");
        bookname = bookname + "_plan";
        if (!exitDataBase(bookname))
            return null;
        checkAddUsPhoneParam(bookname);
        DailyPlan result = new DailyPlan();
        Cursor cursor = null;
        try {
            // The first array element lists every column as one comma-joined string, which query
            // places into the SELECT as is; the values below are looked up by column name.
            cursor = writableDatabase.query(bookname, new String[]{"day,ids, words, trans, progress, " + COLUMN_USPHONE + ", " + COLUMN_DATE, COLUMN_USPHONE}, "day=?", new String[]{String.valueOf(dayIndex)}, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                if (cursor != null) cursor.close();
                return null;
            }
            // day is the primary key, so the first row is the only row.
            cursor.moveToFirst();
            result.setIds(cursor.getString(cursor.getColumnIndex("ids")));
            result.setDay(cursor.getInt(cursor.getColumnIndex("day")));
            result.setProgress(cursor.getString(cursor.getColumnIndex("progress")));
            result.setTrans(cursor.getString(cursor.getColumnIndex("trans")));
            result.setWords(cursor.getString(cursor.getColumnIndex("words")));
            result.setUsPhone(cursor.getString(cursor.getColumnIndex(COLUMN_USPHONE)));
            result.setDate(cursor.getString(cursor.getColumnIndex(COLUMN_DATE)));
            cursor.close();
            return result;
        } catch (Exception e) {
            if (cursor != null) cursor.close();
            return result;
        }
    }

    /**
     * The word column is not unique, so when several rows share the name, only the first row the
     * query returns is used.
     */
    public Word getWordByName(String bookname, String name) {
        if (bookname.contains("-"))
            bookname = bookname.replace("-", "_");
        if (!exitDataBase(bookname))
            return null;
        Word result = new Word();
        Cursor cursor = writableDatabase.query(bookname, new String[]{"word,data"}, "word=?", new String[]{name}, null, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return null;
        }
        cursor.moveToFirst();
        result.setWord(cursor.getString(cursor.getColumnIndex("word")));
        result.setData(cursor.getString(cursor.getColumnIndex("data")));
        cursor.close();
        return result;
    }

    /**
     * Gives callers the shared handle held by the singleton; it is null if no context was given.
     */
    public SQLiteDatabase getWritableDatabase() {
        return writableDatabase;
    }

    /**
     * Each Word becomes a row keyed by its own id. Android's insert returns -1 instead of throwing
     * when a row conflicts, so a duplicate id is skipped and the loop goes on.
     */
    public void insert(String name, List<Word> words) {
        if (name.contains("-"))
            name = name.replace("-", "_");

        if (exitDataBase(name)) {
            for (int index = 0; index < words.size(); index++) {
                ContentValues cv = new ContentValues();
                cv.put("_id", words.get(index).getId());
                cv.put("word", words.get(index).getWord());
                cv.put("data", words.get(index).getData());
                writableDatabase.insert(name, null, cv);
            }
        }
    }

    /**
     * Because day is the primary key, inserting a day that already has a row adds nothing; the
     * upDatePlan methods change existing days.
     */
    public void insertPlan(String name, DailyPlan dp) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        name = name + "_plan";
        if (!exitDataBase(name))
            return;
        checkAddUsPhoneParam(name);
        ContentValues cv = new ContentValues();
        cv.put("day", dp.getDay());
        cv.put("ids", dp.getIds());
        cv.put("words", dp.getWords());
        cv.put("trans", dp.getTrans());
        cv.put("progress", dp.getProgress());
        cv.put(COLUMN_USPHONE, dp.getUsPhone());
        cv.put(COLUMN_DATE, dp.getDate());
        writableDatabase.insert(name, null, cv);
    }

    /**
     * Returns null, not an empty list, both for a missing table and for an empty one, so callers
     * must check for null.
     */
    public List<Word> select(String name) {
        if (name != null && name.contains("-"))
            name = name.replace("-", "_");
        if (!exitDataBase(name))
            return null;

        ArrayList<Word> result = new ArrayList<>();
        Cursor cursor = writableDatabase.query(name, null, null, null, null, null, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return null;
        }
        // Column positions are looked up once, outside the loop, and reused for every row.
        int _id = cursor.getColumnIndex("_id");
        int word = cursor.getColumnIndex("word");
        int data = cursor.getColumnIndex("data");
        while (cursor.moveToNext()) {
            result.add(new Word(cursor.getInt(_id), cursor.getString(word), cursor.getString(data)));
        }
        cursor.close();
        return result;
    }

    public List<DailyPlan> selectPlan(String name) {
        if (name != null && name.contains("-"))
            name = name.replace("-", "_");
        name = name + "_plan";
        if (!exitDataBase(name))
            return null;
        checkAddUsPhoneParam(name);
        ArrayList<DailyPlan> result = new ArrayList<>();
        Cursor cursor = writableDatabase.query(name, null, null, null, null, null, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return null;
        }
        cursor.moveToFirst();
        do {
            int day;
            String ids;
            String words;
            String trans;
            String progress;
            String usPhone;
            String date;
            // If a column cannot be read, the loop stops and the plans collected so far are
            // returned.
            try {
                day = cursor.getInt(cursor.getColumnIndex("day"));
                ids = cursor.getString(cursor.getColumnIndex("ids"));
                words = cursor.getString(cursor.getColumnIndex("words"));
                trans = cursor.getString(cursor.getColumnIndex("trans"));
                progress = cursor.getString(cursor.getColumnIndex("progress"));
                usPhone = cursor.getString(cursor.getColumnIndex(COLUMN_USPHONE));
                date = cursor.getString(cursor.getColumnIndex(COLUMN_DATE));
            } catch (Exception e) {
                break;
            }
            DailyPlan plan = new DailyPlan();
            plan.setDay(day);
            plan.setIds(ids);
            plan.setWords(words);
            plan.setTrans(trans);
            plan.setProgress(progress);
            plan.setUsPhone(usPhone);
            plan.setDate(date);
            result.add(plan);
        } while (cursor.moveToNext());
        cursor.close();
        return result;
    }

    public List<Word> selectQuery(String name, String[] words) {
        if (name != null && name.contains("-"))
            name = name.replace("-", "_");

        if (!exitDataBase(name))
            return null;

        ArrayList<Word> result = new ArrayList<>();
        // The requested words go into the SQL text as escaped literals built by stringDexToString,
        // so no bind arguments are passed.
        String sql = "select * from " + name + " where word in " + stringDexToString(words);
        Cursor cursor = writableDatabase.rawQuery(sql, new String[]{});
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return null;
        }
        int _id = cursor.getColumnIndex("_id");
        int word = cursor.getColumnIndex("word");
        int data = cursor.getColumnIndex("data");

        // keep the requested order; only the first matching row per word is taken
        for (int index = 0; index < words.length; index++) {
            // The cursor is rescanned from its first row for each requested word. Words with no
            // matching row are left out, so the result can be shorter than the input, and a word
            // requested twice appears twice.
            cursor.moveToFirst();
            do {
                if (cursor.getString(word).equals(words[index])) {
                    result.add(new Word(cursor.getInt(_id), cursor.getString(word), cursor.getString(data)));
                    break;
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return result;
    }

    /**
     * Writes progress, and also the date column: when progress is non-empty, the date is set to
     * today's month and day (for example "03/07"), using the default locale and time zone. When
     * progress is null or empty, the date is cleared to "".
     */
    public void upDatePlan(String name, DailyPlan dp) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        name = name + "_plan";
        if (!exitDataBase(name))
            return;
        checkAddUsPhoneParam(name);
        ContentValues cv = new ContentValues();
        cv.put("progress", dp.getProgress());
        if (TextUtils.isEmpty(dp.getProgress())) {
            cv.put(COLUMN_DATE, "");
        } else {
            Date date = new Date();
            cv.put(COLUMN_DATE, new SimpleDateFormat("MM/dd").format(date));
        }
        writableDatabase.update(name, cv, "day=?", new String[]{String.valueOf(dp.getDay())});
    }

    /**
     * Replaces words, ids, trans and usphone for the day. Progress is left untouched, and the
     * stored date is kept unless dp has a non-empty date.
     */
    public void upDatePlanNewWord(String name, DailyPlan dp) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        name = name + "_plan";
        if (!exitDataBase(name))
            return;
        checkAddUsPhoneParam(name);
        ContentValues cv = new ContentValues();
        cv.put("words", dp.getWords());
        cv.put("ids", dp.getIds());
        cv.put("trans", dp.getTrans());
        cv.put(COLUMN_USPHONE, dp.getUsPhone());
        if (!TextUtils.isEmpty(dp.getDate()))
            cv.put(COLUMN_DATE, dp.getDate());
        writableDatabase.update(name, cv, "day=?", new String[]{String.valueOf(dp.getDay())});
    }

    /**
     * Changes only the words and trans columns of the given day's row.
     */
    public void upDatePlanTrans(String name, DailyPlan dp) {
        if (name.contains("-"))
            name = name.replace("-", "_");
        name = name + "_plan";
        if (!exitDataBase(name))
            return;
        checkAddUsPhoneParam(name);
        ContentValues cv = new ContentValues();
        cv.put("words", dp.getWords());
        cv.put("trans", dp.getTrans());
        writableDatabase.update(name, cv, "day=?", new String[]{String.valueOf(dp.getDay())});
    }

    /**
     * Changes only the data column; a Word whose id has no row is not inserted, and nothing
     * happens when the table is missing.
     */
    public void update(String name, List<Word> words) {
        if (name.contains("-"))
            name = name.replace("-", "_");

        if (exitDataBase(name)) {
            // The row matched is the one whose _id is the Word's own id, as insert() stored it.
            for (int index = 0; index < words.size(); index++) {
                ContentValues cv = new ContentValues();
                cv.put("data", words.get(index).getData());
                writableDatabase.update(name, cv, "_id=?", new String[]{String.valueOf(words.get(index).getId())});
            }
        }
    }

}
