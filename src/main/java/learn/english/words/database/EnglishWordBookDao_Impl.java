/*
 * Maps EnglishWordBook objects to rows of the EnglishWordBook table on a RoomDatabase and back.
 * The constructor builds three statement adapters, insert-or-replace, delete by book_id and update
 * by book_id, which bind an object's sixteen fields to SQL placeholders in a fixed column order.
 * insertData, delete and upData each run one adapter inside their own transaction. Reads copy each
 * cursor column into a new EnglishWordBook through its setters and turn the two 0/1 integer
 * columns back into booleans. getDataByNameWatch wraps the single-row read in a LiveData that
 * re-queries whenever the table changes.
 */
package learn.english.words.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EnglishWordBookDao_Impl implements EnglishWordBookDao {
  /**
   * Database that every statement and transaction in this class runs against; the LiveData query
   * reaches it through getDb.
   */
  private final RoomDatabase __db;
  /**
   * Insert adapter used by insertData; it compiles the SQL from createQuery and calls bind for the
   * object being written.
   */
  private final EntityInsertionAdapter<EnglishWordBook> __insertionAdapterOfEnglishWordBook;

  /**
   * Delete adapter used by delete; it matches rows on book_id only, so the other fields of the
   * passed object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<EnglishWordBook> __deletionAdapterOfEnglishWordBook;

  /**
   * Update adapter used by upData; it rewrites every column of the row whose book_id equals the
   * object's.
   */
  private final EntityDeletionOrUpdateAdapter<EnglishWordBook> __updateAdapterOfEnglishWordBook;

  public EnglishWordBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means an insert that collides with an existing row on a unique constraint deletes
    // that row and writes this one, so insertData also serves as an overwrite.
    this.__insertionAdapterOfEnglishWordBook = new EntityInsertionAdapter<EnglishWordBook>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indexes below: 1 is book_id, 5 isNewDay, 12 account
        // and 16 wrongList. Adding or moving a column means renumbering every bind in both this
        // adapter and the update adapter.
        return "INSERT OR REPLACE INTO `EnglishWordBook` (`book_id`,`name`,`picture`,`dayone`,`isNewDay`,`wordDayMission`,`totalCount`,`totalDay`,`oss`,`ignoreList`,`wordHoldCount`,`account`,`version`,`progress`,`diction`,`wrongList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnglishWordBook value) {
        // Only the account column gets a null check. Every other String field goes straight to
        // bindString, which the Android SQLite binding rejects for null, so those getters need to
        // return a value.
        stmt.bindString(1, value.getBook_id());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getPicture());
        stmt.bindString(4, value.getDayone());
        final int _tmp;
        // SQLite has no boolean type, so isNewDay is stored as 1 or 0, and the reads below treat
        // any non-zero value as true.
        _tmp = value.isNewDay() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The int counters are passed to bindLong, the only integer bind, and are widened without
        // loss.
        stmt.bindLong(6, value.getWordDayMission());
        stmt.bindLong(7, value.getTotalCount());
        stmt.bindLong(8, value.getTotalDay());
        stmt.bindString(9, value.getOss());
        stmt.bindString(10, value.getIgnoreList());
        stmt.bindString(11, value.getWordHoldCount());
        // A book made by the Wi-Fi import has no account JSON: bound as SQL NULL.
        if (value.getAccount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccount());
        }
        stmt.bindString(13, value.getVersion());
        stmt.bindLong(14, value.getProgress());
        final int _tmp_1;
        // diction uses the same 1/0 encoding as isNewDay.
        _tmp_1 = value.isDiction() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        stmt.bindString(16, value.getWrongList());
      }
    };
    // Binds only book_id, so a delete removes the row with that id whatever the other fields hold,
    // and removes nothing when no row has it.
    this.__deletionAdapterOfEnglishWordBook = new EntityDeletionOrUpdateAdapter<EnglishWordBook>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EnglishWordBook` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnglishWordBook value) {
        stmt.bindString(1, value.getBook_id());
      }
    };
    // OR ABORT makes a constraint violation during the update abort the statement and raise an
    // error, and upData's transaction then rolls back.
    this.__updateAdapterOfEnglishWordBook = new EntityDeletionOrUpdateAdapter<EnglishWordBook>(__db) {
      @Override
      public String createQuery() {
        // book_id is both set and matched in the WHERE clause from the object's current value, so
        // an update can never move a row to a new id. For example, if a row is stored as "a" and
        // the object is edited to "b", upData writes to row "b" if one exists, and row "a" stays
        // unchanged.
        return "UPDATE OR ABORT `EnglishWordBook` SET `book_id` = ?,`name` = ?,`picture` = ?,`dayone` = ?,`isNewDay` = ?,`wordDayMission` = ?,`totalCount` = ?,`totalDay` = ?,`oss` = ?,`ignoreList` = ?,`wordHoldCount` = ?,`account` = ?,`version` = ?,`progress` = ?,`diction` = ?,`wrongList` = ? WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnglishWordBook value) {
        // Indexes 1 to 16 repeat the insert adapter's binding exactly; the two must be kept in
        // step.
        stmt.bindString(1, value.getBook_id());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getPicture());
        stmt.bindString(4, value.getDayone());
        final int _tmp;
        _tmp = value.isNewDay() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getWordDayMission());
        stmt.bindLong(7, value.getTotalCount());
        stmt.bindLong(8, value.getTotalDay());
        stmt.bindString(9, value.getOss());
        stmt.bindString(10, value.getIgnoreList());
        stmt.bindString(11, value.getWordHoldCount());
        // A book made by the Wi-Fi import has no account JSON: bound as SQL NULL.
        if (value.getAccount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccount());
        }
        stmt.bindString(13, value.getVersion());
        stmt.bindLong(14, value.getProgress());
        final int _tmp_1;
        _tmp_1 = value.isDiction() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        stmt.bindString(16, value.getWrongList());
        // Index 17 fills the WHERE placeholder, which selects the row to overwrite.
        stmt.bindString(17, value.getBook_id());
      }
    };
  }

  /**
   * Static accessor that the LiveData callable uses to reach the database from inside its
   * anonymous class.
   */
  public static RoomDatabase getDb(EnglishWordBookDao_Impl _this) {
        return _this.__db;
    }

    /**
     * The list is empty because every column maps to a String, int or boolean that the binds and
     * reads convert inline, so no converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the delete in a transaction. If handle throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back. The row count that handle returns is discarded, so deleting a
     * book that is not stored is silent.
     */
    @Override
  public void delete(final EnglishWordBook word) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEnglishWordBook.handle(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row with no ORDER BY, so list order is whatever SQLite returns. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<EnglishWordBook> getAllData() {
    // The lowercase name still matches the EnglishWordBook table because SQLite compares table
    // names without regard to case.
    final String _sql = "SELECT * FROM englishwordbook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a column is absent, so a table missing any of these sixteen columns fails here rather
      // than partway through a row.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfDayone = CursorUtil.getColumnIndexOrThrow(_cursor, "dayone");
      final int _cursorIndexOfIsNewDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDay");
      final int _cursorIndexOfWordDayMission = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDayMission");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfTotalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDay");
      final int _cursorIndexOfOss = CursorUtil.getColumnIndexOrThrow(_cursor, "oss");
      final int _cursorIndexOfIgnoreList = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreList");
      final int _cursorIndexOfWordHoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHoldCount");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDiction = CursorUtil.getColumnIndexOrThrow(_cursor, "diction");
      final int _cursorIndexOfWrongList = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongList");
      // The list is sized to the row count up front so adding items never regrows it.
      final List<EnglishWordBook> _result = new ArrayList<EnglishWordBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EnglishWordBook _item;
        _item = new EnglishWordBook();
        final String _tmpBook_id;
        _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        _item.setBook_id(_tmpBook_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPicture;
        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        _item.setPicture(_tmpPicture);
        final String _tmpDayone;
        _tmpDayone = _cursor.getString(_cursorIndexOfDayone);
        _item.setDayone(_tmpDayone);
        final boolean _tmpIsNewDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNewDay);
        // Any non-zero stored value reads as true, not only 1.
        _tmpIsNewDay = _tmp != 0;
        _item.setNewDay(_tmpIsNewDay);
        final int _tmpWordDayMission;
        _tmpWordDayMission = _cursor.getInt(_cursorIndexOfWordDayMission);
        _item.setWordDayMission(_tmpWordDayMission);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        _item.setTotalCount(_tmpTotalCount);
        final int _tmpTotalDay;
        _tmpTotalDay = _cursor.getInt(_cursorIndexOfTotalDay);
        _item.setTotalDay(_tmpTotalDay);
        final String _tmpOss;
        _tmpOss = _cursor.getString(_cursorIndexOfOss);
        _item.setOss(_tmpOss);
        final String _tmpIgnoreList;
        _tmpIgnoreList = _cursor.getString(_cursorIndexOfIgnoreList);
        _item.setIgnoreList(_tmpIgnoreList);
        final String _tmpWordHoldCount;
        _tmpWordHoldCount = _cursor.getString(_cursorIndexOfWordHoldCount);
        _item.setWordHoldCount(_tmpWordHoldCount);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpDiction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDiction);
        _tmpDiction = _tmp_1 != 0;
        _item.setDiction(_tmpDiction);
        final String _tmpWrongList;
        _tmpWrongList = _cursor.getString(_cursorIndexOfWrongList);
        _item.setWrongList(_tmpWrongList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite the parameter name, the argument is matched against book_id. The first matching row
   * becomes the result, and null is returned when there is none.
   */
  @Override
  public EnglishWordBook getDataByName(final String name) {
    final String _sql = "SELECT * FROM englishwordbook WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfDayone = CursorUtil.getColumnIndexOrThrow(_cursor, "dayone");
      final int _cursorIndexOfIsNewDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDay");
      final int _cursorIndexOfWordDayMission = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDayMission");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfTotalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDay");
      final int _cursorIndexOfOss = CursorUtil.getColumnIndexOrThrow(_cursor, "oss");
      final int _cursorIndexOfIgnoreList = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreList");
      final int _cursorIndexOfWordHoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHoldCount");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDiction = CursorUtil.getColumnIndexOrThrow(_cursor, "diction");
      final int _cursorIndexOfWrongList = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongList");
      final EnglishWordBook _result;
      // moveToFirst returns false on an empty result, and that is how the null case is chosen.
      if(_cursor.moveToFirst()) {
        _result = new EnglishWordBook();
        final String _tmpBook_id;
        _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        _result.setBook_id(_tmpBook_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPicture;
        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        _result.setPicture(_tmpPicture);
        final String _tmpDayone;
        _tmpDayone = _cursor.getString(_cursorIndexOfDayone);
        _result.setDayone(_tmpDayone);
        final boolean _tmpIsNewDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNewDay);
        _tmpIsNewDay = _tmp != 0;
        _result.setNewDay(_tmpIsNewDay);
        final int _tmpWordDayMission;
        _tmpWordDayMission = _cursor.getInt(_cursorIndexOfWordDayMission);
        _result.setWordDayMission(_tmpWordDayMission);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        _result.setTotalCount(_tmpTotalCount);
        final int _tmpTotalDay;
        _tmpTotalDay = _cursor.getInt(_cursorIndexOfTotalDay);
        _result.setTotalDay(_tmpTotalDay);
        final String _tmpOss;
        _tmpOss = _cursor.getString(_cursorIndexOfOss);
        _result.setOss(_tmpOss);
        final String _tmpIgnoreList;
        _tmpIgnoreList = _cursor.getString(_cursorIndexOfIgnoreList);
        _result.setIgnoreList(_tmpIgnoreList);
        final String _tmpWordHoldCount;
        _tmpWordHoldCount = _cursor.getString(_cursorIndexOfWordHoldCount);
        _result.setWordHoldCount(_tmpWordHoldCount);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final boolean _tmpDiction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDiction);
        _tmpDiction = _tmp_1 != 0;
        _result.setDiction(_tmpDiction);
        final String _tmpWrongList;
        _tmpWrongList = _cursor.getString(_cursorIndexOfWrongList);
        _result.setWrongList(_tmpWrongList);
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
   * Returns a LiveData whose value is recomputed by re-running the book_id query each time the
   * invalidation tracker reports a write to englishwordbook; a missing row yields null. The
   * argument is bound once here, so the watched id is fixed for the life of the LiveData.
   */
  @Override
  public LiveData<EnglishWordBook> getDataByNameWatch(final String name) {
    final String _sql = "SELECT * FROM englishwordbook WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    // The table array names what to watch; false means the callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"englishwordbook"}, false, new Callable<EnglishWordBook>() {
      @Override
      public EnglishWordBook call() throws Exception {
        // Runs on each refresh and reuses the one statement bound above; only the cursor is
        // created per call.
        final Cursor _cursor = DBUtil.query(EnglishWordBookDao_Impl.getDb(EnglishWordBookDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfDayone = CursorUtil.getColumnIndexOrThrow(_cursor, "dayone");
          final int _cursorIndexOfIsNewDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDay");
          final int _cursorIndexOfWordDayMission = CursorUtil.getColumnIndexOrThrow(_cursor, "wordDayMission");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfTotalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDay");
          final int _cursorIndexOfOss = CursorUtil.getColumnIndexOrThrow(_cursor, "oss");
          final int _cursorIndexOfIgnoreList = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreList");
          final int _cursorIndexOfWordHoldCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordHoldCount");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfDiction = CursorUtil.getColumnIndexOrThrow(_cursor, "diction");
          final int _cursorIndexOfWrongList = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongList");
          final EnglishWordBook _result;
          if(_cursor.moveToFirst()) {
            _result = new EnglishWordBook();
            final String _tmpBook_id;
            _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
            _result.setBook_id(_tmpBook_id);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpPicture;
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            _result.setPicture(_tmpPicture);
            final String _tmpDayone;
            _tmpDayone = _cursor.getString(_cursorIndexOfDayone);
            _result.setDayone(_tmpDayone);
            final boolean _tmpIsNewDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNewDay);
            _tmpIsNewDay = _tmp != 0;
            _result.setNewDay(_tmpIsNewDay);
            final int _tmpWordDayMission;
            _tmpWordDayMission = _cursor.getInt(_cursorIndexOfWordDayMission);
            _result.setWordDayMission(_tmpWordDayMission);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            _result.setTotalCount(_tmpTotalCount);
            final int _tmpTotalDay;
            _tmpTotalDay = _cursor.getInt(_cursorIndexOfTotalDay);
            _result.setTotalDay(_tmpTotalDay);
            final String _tmpOss;
            _tmpOss = _cursor.getString(_cursorIndexOfOss);
            _result.setOss(_tmpOss);
            final String _tmpIgnoreList;
            _tmpIgnoreList = _cursor.getString(_cursorIndexOfIgnoreList);
            _result.setIgnoreList(_tmpIgnoreList);
            final String _tmpWordHoldCount;
            _tmpWordHoldCount = _cursor.getString(_cursorIndexOfWordHoldCount);
            _result.setWordHoldCount(_tmpWordHoldCount);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _result.setAccount(_tmpAccount);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
            final boolean _tmpDiction;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDiction);
            _tmpDiction = _tmp_1 != 0;
            _result.setDiction(_tmpDiction);
            final String _tmpWrongList;
            _tmpWrongList = _cursor.getString(_cursorIndexOfWrongList);
            _result.setWrongList(_tmpWrongList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement has to outlive this call because later
          // refreshes reuse it.
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when the callable itself is finalized, since it
      // stays bound for every refresh until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts or overwrites one book inside a transaction; a failure rolls it back.
   */
  @Override
  public void insertData(final EnglishWordBook word) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnglishWordBook.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row whose book_id matches the object's. When none matches, nothing is written
   * and no error is raised, because the affected-row count from handle is dropped.
   */
  @Override
  public void upData(final EnglishWordBook word) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEnglishWordBook.handle(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
