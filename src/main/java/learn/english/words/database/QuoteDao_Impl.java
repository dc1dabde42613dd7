/*
 * Maps Quote objects to rows of the Quote table through the RoomDatabase passed to the
 * constructor. Writes go through adapters and a shared delete statement built once in the
 * constructor. Each write runs in its own transaction, which is marked successful only after the
 * statement finishes, so a thrown error rolls it back. Reads bind their arguments into a pooled
 * query, walk the cursor, and turn each row back into a Quote, with the collected flag stored as
 * the integer 1 or 0. The cursor and query are released in finally blocks whether or not reading
 * throws.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class QuoteDao_Impl implements QuoteDao {
  /**
   * Database handle shared by every adapter and query; all transactions in this class begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insertData; its statement replaces any existing row with a conflicting key instead
   * of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuote;

  /**
   * Reused by upData; it finds the row to change by id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuote;

  /**
   * One DELETE statement reused across deleteAllData calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  /**
   * Builds the three write statements once, so each DAO call reuses them instead of rebuilding the
   * SQL.
   */
  public QuoteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuote = new EntityInsertionAdapter<Quote>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a Quote whose id already exists overwrites that row rather
        // than throwing a constraint error.
        return "INSERT OR REPLACE INTO `Quote` (`id`,`content`,`author`,`type`,`collected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Quote value) {
        // Placeholders are 1-based and follow the column order in the INSERT text; changing the
        // order in one place but not the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getContent());
        stmt.bindString(3, value.getAuthor());
        stmt.bindString(4, value.getType());
        final int _tmp;
        // SQLite has no boolean type, so collected is stored as 1 for true and 0 for false;
        // getDataOfLike depends on this by filtering on collected = 1.
        _tmp = value.getCollected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfQuote = new EntityDeletionOrUpdateAdapter<Quote>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used in WHERE; OR ABORT makes a conflicting change fail the
        // statement, and a Quote whose id has no row updates nothing without error.
        return "UPDATE OR ABORT `Quote` SET `id` = ?,`content` = ?,`author` = ?,`type` = ?,`collected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Quote value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getContent());
        stmt.bindString(3, value.getAuthor());
        stmt.bindString(4, value.getType());
        final int _tmp;
        _tmp = value.getCollected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Parameter 6 is the WHERE id, bound to the same id as parameter 1, so an update can never
        // move a row to a different id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quote";
        return _query;
      }
    };
  }

  /**
   * Empty because every column is an int, String or boolean, none of which needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertData(final Quote quote) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuote.insert(quote);
      // Marks the transaction to commit; if insert throws, this line is skipped and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upData(final Quote quote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and returns the changed-row count, which is discarded here, so
      // updating a missing id is silent.
      __updateAdapterOfQuote.handle(quote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even when the transaction fails, so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; SQLite matches table names case-insensitively, so quote and Quote are
        // the same table.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<Quote> getAllData() {
    final String _sql = "SELECT * FROM quote";
    // The second argument is the number of bound parameters: zero here and one in the filtered
    // queries. The query is released back to Room's pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once, before the loop; a missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      // Sized to the row count; an empty table returns an empty list, never null.
      final List<Quote> _result = new ArrayList<Quote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Quote _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpCollected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollected);
        // Any non-zero integer reads as true, mirroring the 1/0 written by the adapters.
        _tmpCollected = _tmp != 0;
        _item = new Quote(_tmpId,_tmpContent,_tmpAuthor,_tmpType,_tmpCollected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Quote> getDataByType(final String type) {
    final String _sql = "SELECT * FROM quote WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type string is bound as a parameter, not concatenated into the SQL, so its contents
    // cannot change the query.
    _statement.bindString(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      final List<Quote> _result = new ArrayList<Quote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Quote _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpCollected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollected);
        _tmpCollected = _tmp != 0;
        _item = new Quote(_tmpId,_tmpContent,_tmpAuthor,_tmpType,_tmpCollected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Quote> getDataOfLike() {
    // Returns only Quotes stored with collected true, since the adapters write true as 1.
    final String _sql = "SELECT * FROM quote WHERE collected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      final List<Quote> _result = new ArrayList<Quote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Quote _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpCollected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollected);
        _tmpCollected = _tmp != 0;
        _item = new Quote(_tmpId,_tmpContent,_tmpAuthor,_tmpType,_tmpCollected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Quote getDataById(final int id) {
    final String _sql = "SELECT * FROM quote WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for bindLong.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      final Quote _result;
      // Only the first row is read; if no Quote has this id, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpCollected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollected);
        _tmpCollected = _tmp != 0;
        _result = new Quote(_tmpId,_tmpContent,_tmpAuthor,_tmpType,_tmpCollected);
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
