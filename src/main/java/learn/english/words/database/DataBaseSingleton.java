/*
 * Gives the rest of the app one shared Room database and hands out a DAO per table group through
 * abstract accessors that Room implements.
 */
package learn.english.words.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database (schema version 10, see DataBaseSingleton_Impl). One instance per
 * process, built on the application context.
 */
public abstract class DataBaseSingleton extends RoomDatabase {
    private static final String DB_NAME = "english_words.db";
    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * lock below publishes it.
     */
    private static volatile DataBaseSingleton instance;

    public static DataBaseSingleton getInstance(Context context) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two databases.
        if (instance == null) synchronized (DataBaseSingleton.class) {
            if (instance == null) {
                // The application context keeps the database from holding an Activity alive; only
                // the first caller's context is ever used.
                instance = Room.databaseBuilder(context.getApplicationContext(), DataBaseSingleton.class, DB_NAME).build();
            }
        }
        return instance;
    }

    public abstract EnglishWordBookDao englishWordBookDao();

    public abstract WordProgressDao wordProgressDao();

    public abstract LocalWordBookDao localWordBookDao();

    public abstract UserInfoDao userInfoDao();

    public abstract QuoteDao quoteDao();

    public abstract ArticleDao articleDao();
}
