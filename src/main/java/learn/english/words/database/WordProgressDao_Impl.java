/*
 * Keeps one row per word, with an integer count, in the WordProgress table, matching rows by word
 * for update and delete. Each write goes through an adapter built in the constructor and runs in
 * its own transaction that commits only if the statement completes. Reads bind the word into a
 * pooled query and fill WordProgress objects through setters. The cursor and query are released in
 * finally blocks.
 */
package learn.english.words.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class WordProgressDao_Impl implements WordProgressDao {
  /**
   * Database that every adapter and query runs on.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertData; OR REPLACE overwrites the count of a word that is already stored.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWordProgress;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWordProgress;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWordProgress;

  public WordProgressDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordProgress = new EntityInsertionAdapter<WordProgress>(__db) {
      @Override
      public String createQuery() {
        // For example, inserting word "run" with count 3 when "run" already holds 1 leaves one row
        // with count 3, not 4.
        return "INSERT OR REPLACE INTO `WordProgress` (`word`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordProgress value) {
        stmt.bindString(1, value.getWord());
        stmt.bindLong(2, value.getCount());
      }
    };
    this.__deletionAdapterOfWordProgress = new EntityDeletionOrUpdateAdapter<WordProgress>(__db) {
      @Override
      public String createQuery() {
        // Removes the row for the passed object's word; its count is not checked.
        return "DELETE FROM `WordProgress` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordProgress value) {
        stmt.bindString(1, value.getWord());
      }
    };
    this.__updateAdapterOfWordProgress = new EntityDeletionOrUpdateAdapter<WordProgress>(__db) {
      @Override
      public String createQuery() {
        // Word appears in SET and WHERE with the same value (positions 1 and 3), so only count
        // actually changes; a word with no row is not added.
        return "UPDATE OR ABORT `WordProgress` SET `word` = ?,`count` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordProgress value) {
        stmt.bindString(1, value.getWord());
        stmt.bindLong(2, value.getCount());
        stmt.bindString(3, value.getWord());
      }
    };
  }

  /**
   * Empty because word and count are a String and an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertData(final WordProgress wordProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWordProgress.insert(wordProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlarm(final WordProgress wordProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertData: setTransactionSuccessful is skipped if handle
      // throws, so endTransaction rolls back.
      __deletionAdapterOfWordProgress.handle(wordProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upDataAlarm(final WordProgress wordProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, so updating an unknown word silently does
      // nothing.
      __updateAdapterOfWordProgress.handle(wordProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WordProgress> getAllData() {
    // The table name is lowercase here; SQLite table names are case-insensitive, so this reads the
    // WordProgress table.
    final String _sql = "SELECT * FROM wordprogress";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // Sized to the cursor's row count; an empty table yields an empty list.
      final List<WordProgress> _result = new ArrayList<WordProgress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordProgress _item;
        _item = new WordProgress();
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WordProgress getDataByName(final String name) {
    final String _sql = "SELECT * FROM wordprogress WHERE word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name argument is matched against the word column.
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final WordProgress _result;
      // Returns null when no row holds this word; otherwise the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new WordProgress();
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _result.setWord(_tmpWord);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
