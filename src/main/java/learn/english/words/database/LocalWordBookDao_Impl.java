/*
 * Maps LocalWordBook objects to rows of the LocalWordBook table, with delete and update keyed by
 * id. Each write runs inside its own transaction. The single insert uses INSERT OR REPLACE while
 * the list insert uses INSERT OR ABORT, so a conflict in a batch fails and rolls back the whole
 * batch instead of overwriting. Reads copy cursor columns into new objects, with istop stored as
 * 1/0. The two getDataByName overloads match the word column or the id column depending on the
 * argument type.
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

public final class LocalWordBookDao_Impl implements LocalWordBookDao {
  private final RoomDatabase __db;

  /**
   * Single-object insert adapter; OR REPLACE overwrites a row that conflicts on a unique
   * constraint.
   */
  private final EntityInsertionAdapter<LocalWordBook> __insertionAdapterOfLocalWordBook;

  /**
   * List insert adapter with the same binds but OR ABORT, so a conflicting row raises an error
   * instead of replacing.
   */
  private final EntityInsertionAdapter<LocalWordBook> __insertionAdapterOfLocalWordBook_1;

  private final EntityDeletionOrUpdateAdapter<LocalWordBook> __deletionAdapterOfLocalWordBook;

  /**
   * Update adapter shared by upData and upDateAll; it matches the row by the object's own id.
   */
  private final EntityDeletionOrUpdateAdapter<LocalWordBook> __updateAdapterOfLocalWordBook;

  /**
   * Compiled once and reused across deleteAllData calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public LocalWordBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalWordBook = new EntityInsertionAdapter<LocalWordBook>(__db) {
      @Override
      public String createQuery() {
        // Bind order is 1 id, 2 word, 3 tran, 4 data, 5 book_id, 6 addtime, 7 istop. Both insert
        // adapters and the update adapter repeat it, so a column change must be made in all three.
        return "INSERT OR REPLACE INTO `LocalWordBook` (`id`,`word`,`tran`,`data`,`book_id`,`addtime`,`istop`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWordBook value) {
        stmt.bindLong(1, value.getId());
        // The four String fields are bound with no null check.
        stmt.bindString(2, value.getWord());
        stmt.bindString(3, value.getTran());
        stmt.bindString(4, value.getData());
        stmt.bindString(5, value.getBook_id());
        stmt.bindLong(6, value.getAddtime());
        final int _tmp;
        // istop is stored as 1 or 0 and read back with any non-zero value meaning true.
        _tmp = value.isIstop() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfLocalWordBook_1 = new EntityInsertionAdapter<LocalWordBook>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row whose id or other unique column already exists makes insert throw,
        // and insertDataAll then rolls back every row of its list.
        return "INSERT OR ABORT INTO `LocalWordBook` (`id`,`word`,`tran`,`data`,`book_id`,`addtime`,`istop`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWordBook value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getWord());
        stmt.bindString(3, value.getTran());
        stmt.bindString(4, value.getData());
        stmt.bindString(5, value.getBook_id());
        stmt.bindLong(6, value.getAddtime());
        final int _tmp;
        _tmp = value.isIstop() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfLocalWordBook = new EntityDeletionOrUpdateAdapter<LocalWordBook>(__db) {
      @Override
      public String createQuery() {
        // Removes the row with this id; the other fields of the object do not matter.
        return "DELETE FROM `LocalWordBook` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWordBook value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocalWordBook = new EntityDeletionOrUpdateAdapter<LocalWordBook>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched from the object's current id, so this overwrites that id's
        // row and never moves a row to a new id; placeholder 8 fills the WHERE clause.
        return "UPDATE OR ABORT `LocalWordBook` SET `id` = ?,`word` = ?,`tran` = ?,`data` = ?,`book_id` = ?,`addtime` = ?,`istop` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWordBook value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getWord());
        stmt.bindString(3, value.getTran());
        stmt.bindString(4, value.getData());
        stmt.bindString(5, value.getBook_id());
        stmt.bindLong(6, value.getAddtime());
        final int _tmp;
        _tmp = value.isIstop() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this empties the table.
        final String _query = "DELETE FROM LocalWordBook";
        return _query;
      }
    };
  }

    /**
     * The list is empty because all columns are int, long, String or boolean and are converted
     * inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
  public void insertData(final LocalWordBook bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalWordBook.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in one transaction. For example, given a list of three where the second has an id
   * already stored, the ABORT insert throws on it, setTransactionSuccessful is never reached, and
   * endTransaction rolls back the first row too, leaving none of the three. An empty list commits
   * an empty transaction.
   */
  @Override
  public void insertDataAll(final List<LocalWordBook> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalWordBook_1.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id. A bean whose id is not stored changes nothing and raises no error.
   */
  @Override
  public void delete(final LocalWordBook bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalWordBook.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upData(final LocalWordBook bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalWordBook.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update for each bean inside one transaction, so a failure on any bean
   * undoes the earlier updates in the list. Beans with no matching id are passed over silently.
   */
  @Override
  public void upDateAll(final List<LocalWordBook> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalWordBook.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in the outer finally, so it goes
   * back to the shared slot even when the delete or the commit throws.
   */
  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  /**
   * Returns every row in SQLite's order, since there is no ORDER BY; an empty table gives an empty
   * list.
   */
  @Override
  public List<LocalWordBook> getAllData() {
    final String _sql = "SELECT * FROM localwordbook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up once before the loop, and a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTran = CursorUtil.getColumnIndexOrThrow(_cursor, "tran");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIstop = CursorUtil.getColumnIndexOrThrow(_cursor, "istop");
      final List<LocalWordBook> _result = new ArrayList<LocalWordBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalWordBook _item;
        _item = new LocalWordBook();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final String _tmpTran;
        _tmpTran = _cursor.getString(_cursorIndexOfTran);
        _item.setTran(_tmpTran);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpBook_id;
        _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        _item.setBook_id(_tmpBook_id);
        final long _tmpAddtime;
        // addtime is the one long column and is read with getLong to keep its full range.
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _item.setAddtime(_tmpAddtime);
        final boolean _tmpIstop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIstop);
        _tmpIstop = _tmp != 0;
        _item.setIstop(_tmpIstop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the word column of every row, duplicates included and in no set order; an empty
   * table gives an empty list.
   */
  @Override
  public List<String> getAllWord() {
    final String _sql = "Select word from localwordbook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 works because the query selects a single column, so no name lookup is needed.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches the word column. If several rows share the word, only the first the cursor yields is
   * returned, and null is returned when there is none.
   */
  @Override
  public LocalWordBook getDataByName(final String name) {
    final String _sql = "SELECT * FROM localwordbook WHERE word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTran = CursorUtil.getColumnIndexOrThrow(_cursor, "tran");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIstop = CursorUtil.getColumnIndexOrThrow(_cursor, "istop");
      final LocalWordBook _result;
      if(_cursor.moveToFirst()) {
        _result = new LocalWordBook();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _result.setWord(_tmpWord);
        final String _tmpTran;
        _tmpTran = _cursor.getString(_cursorIndexOfTran);
        _result.setTran(_tmpTran);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
        final String _tmpBook_id;
        _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        _result.setBook_id(_tmpBook_id);
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _result.setAddtime(_tmpAddtime);
        final boolean _tmpIstop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIstop);
        _tmpIstop = _tmp != 0;
        _result.setIstop(_tmpIstop);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This overload matches the id column rather than word, despite sharing the name. Java picks the
   * overload by argument type, so passing "apple" looks up by word and passing 5 looks up row id
   * 5.
   */
  @Override
  public LocalWordBook getDataByName(final int name) {
    final String _sql = "SELECT * FROM localwordbook WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTran = CursorUtil.getColumnIndexOrThrow(_cursor, "tran");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIstop = CursorUtil.getColumnIndexOrThrow(_cursor, "istop");
      final LocalWordBook _result;
      if(_cursor.moveToFirst()) {
        _result = new LocalWordBook();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _result.setWord(_tmpWord);
        final String _tmpTran;
        _tmpTran = _cursor.getString(_cursorIndexOfTran);
        _result.setTran(_tmpTran);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
        final String _tmpBook_id;
        _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        _result.setBook_id(_tmpBook_id);
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _result.setAddtime(_tmpAddtime);
        final boolean _tmpIstop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIstop);
        _tmpIstop = _tmp != 0;
        _result.setIstop(_tmpIstop);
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
