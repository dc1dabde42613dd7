/*
 * Stores and loads UserInfo records in the UserInfo table, with account as the value that update
 * and delete match on. Insert, update and delete each use an adapter built once in the constructor
 * and run inside a transaction that commits only if the statement finishes. deleteAllData reuses
 * one shared DELETE statement. Reads bind any argument into a pooled query, then build each
 * UserInfo with its no-argument constructor and setters, one column at a time. Cursors and queries
 * are released in finally blocks.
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
public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Database that every adapter and query runs against; its transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertData; replaces a row whose key conflicts instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

  /**
   * Used by delete; only the account of the passed object is read, so its other fields need not
   * match the stored row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserInfo;

  /**
   * Used by upData; finds the row to change by account.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInfo;

  /**
   * Single DELETE statement reused by deleteAllData through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public UserInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a UserInfo whose account already exists overwrites all eight
        // columns of that row.
        return "INSERT OR REPLACE INTO `UserInfo` (`account`,`gold`,`exp`,`level`,`schoolmate`,`nowSchoolmate`,`bubble`,`nowBubble`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Bind positions 1 to 8 follow the column list in the INSERT text; gold, exp and level are
        // bound as longs.
        stmt.bindString(1, value.getAccount());
        stmt.bindLong(2, value.getGold());
        stmt.bindLong(3, value.getExp());
        stmt.bindLong(4, value.getLevel());
        stmt.bindString(5, value.getSchoolmate());
        stmt.bindString(6, value.getNowSchoolmate());
        stmt.bindString(7, value.getBubble());
        stmt.bindString(8, value.getNowBubble());
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose account equals the object's; an object with an unknown account
        // removes nothing.
        return "DELETE FROM `UserInfo` WHERE `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindString(1, value.getAccount());
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Account is both set and the WHERE key, bound to the same value at positions 1 and 9, so
        // an update cannot rename an account. An account with no row updates nothing and raises no
        // error.
        return "UPDATE OR ABORT `UserInfo` SET `account` = ?,`gold` = ?,`exp` = ?,`level` = ?,`schoolmate` = ?,`nowSchoolmate` = ?,`bubble` = ?,`nowBubble` = ? WHERE `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindString(1, value.getAccount());
        stmt.bindLong(2, value.getGold());
        stmt.bindLong(3, value.getExp());
        stmt.bindLong(4, value.getLevel());
        stmt.bindString(5, value.getSchoolmate());
        stmt.bindString(6, value.getNowSchoolmate());
        stmt.bindString(7, value.getBubble());
        stmt.bindString(8, value.getNowBubble());
        stmt.bindString(9, value.getAccount());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserInfo";
        return _query;
      }
    };
  }

  /**
   * Empty because every column is an int or String, neither of which needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertData(final UserInfo userInfo) {
    // Throws if called from inside a suspending Room transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      // Reached only if insert did not throw; otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upData(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count returned by handle is dropped, so callers cannot tell whether any
      // row matched.
      __updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by account through the adapter, using the same commit-or-roll-back pattern as
      // insertData.
      __deletionAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the statement even if the transaction throws, so the next call can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    try {
      __db.beginTransaction();
      try {
        // Empties the whole UserInfo table in one statement.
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
  public List<UserInfo> getAllData() {
    final String _sql = "SELECT * FROM UserInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is resolved once; getColumnIndexOrThrow fails fast if the table lacks a
      // column.
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSchoolmate = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolmate");
      final int _cursorIndexOfNowSchoolmate = CursorUtil.getColumnIndexOrThrow(_cursor, "nowSchoolmate");
      final int _cursorIndexOfBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble");
      final int _cursorIndexOfNowBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "nowBubble");
      // Pre-sized to the row count; a table with no rows gives an empty list.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfo _item;
        // Unlike Quote, UserInfo is created with a no-argument constructor and then filled through
        // setters, each column copied into its matching property.
        _item = new UserInfo();
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpGold;
        _tmpGold = _cursor.getInt(_cursorIndexOfGold);
        _item.setGold(_tmpGold);
        final int _tmpExp;
        _tmpExp = _cursor.getInt(_cursorIndexOfExp);
        _item.setExp(_tmpExp);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpSchoolmate;
        _tmpSchoolmate = _cursor.getString(_cursorIndexOfSchoolmate);
        _item.setSchoolmate(_tmpSchoolmate);
        final String _tmpNowSchoolmate;
        _tmpNowSchoolmate = _cursor.getString(_cursorIndexOfNowSchoolmate);
        _item.setNowSchoolmate(_tmpNowSchoolmate);
        final String _tmpBubble;
        _tmpBubble = _cursor.getString(_cursorIndexOfBubble);
        _item.setBubble(_tmpBubble);
        final String _tmpNowBubble;
        _tmpNowBubble = _cursor.getString(_cursorIndexOfNowBubble);
        _item.setNowBubble(_tmpNowBubble);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInfo getDataByName(final String name) {
    final String _sql = "SELECT * FROM UserInfo WHERE account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name argument is compared against the account column.
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSchoolmate = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolmate");
      final int _cursorIndexOfNowSchoolmate = CursorUtil.getColumnIndexOrThrow(_cursor, "nowSchoolmate");
      final int _cursorIndexOfBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble");
      final int _cursorIndexOfNowBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "nowBubble");
      final UserInfo _result;
      // Reads only the first matching row; returns null when no account matches.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final int _tmpGold;
        _tmpGold = _cursor.getInt(_cursorIndexOfGold);
        _result.setGold(_tmpGold);
        final int _tmpExp;
        _tmpExp = _cursor.getInt(_cursorIndexOfExp);
        _result.setExp(_tmpExp);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final String _tmpSchoolmate;
        _tmpSchoolmate = _cursor.getString(_cursorIndexOfSchoolmate);
        _result.setSchoolmate(_tmpSchoolmate);
        final String _tmpNowSchoolmate;
        _tmpNowSchoolmate = _cursor.getString(_cursorIndexOfNowSchoolmate);
        _result.setNowSchoolmate(_tmpNowSchoolmate);
        final String _tmpBubble;
        _tmpBubble = _cursor.getString(_cursorIndexOfBubble);
        _result.setBubble(_tmpBubble);
        final String _tmpNowBubble;
        _tmpNowBubble = _cursor.getString(_cursorIndexOfNowBubble);
        _result.setNowBubble(_tmpNowBubble);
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
