/*
 * Implements ArticleDao with Room helpers over a single RoomDatabase. The constructor builds four
 * reusable statements: insert-or-replace, delete by id, update by id and delete all. Each has its
 * SQL and, where needed, a binder that copies Article fields into numbered parameters. Every write
 * method checks that no suspending transaction is active, then runs its statement between begin
 * and end of a transaction, so a throw before setTransactionSuccessful rolls the change back.
 * getAllData runs a query and maps each cursor row into a new Article, highest id first.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDao_Impl implements ArticleDao {
    // Every statement helper below is created against this same database, so all operations share
    // its connection and transactions.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfArticle;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfArticle;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfArticle;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

    public ArticleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfArticle = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites an existing row with the same id, and nullif turns an id
                // of 0 into NULL. So inserting Article(5, ...) over an existing row 5 replaces it,
                // while Article(0, ...) is inserted without an explicit id.
                return "INSERT OR REPLACE INTO `Article` (`id`,`title`,`content`,`words`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (Article) value);
            }

            public void bind(SupportSQLiteStatement statement, Article value) {
                // Parameters 1 to 4 follow the column list in the SQL above, and null strings are
                // bound as SQL NULL rather than skipped.
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContent());
                }
                if (value.getWords() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getWords());
                }
            }
        };
        this.__deletionAdapterOfArticle = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Article` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (Article) value);
            }

            // Only the id is bound, so the other fields of the passed Article do not affect which
            // row is deleted.
            public void bind(SupportSQLiteStatement statement, Article value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfArticle = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice with the same value: position 1 sets it and position 5
                // selects the row. The row keeps its id, and an id with no matching row changes
                // nothing.
                return "UPDATE OR ABORT `Article` SET `id` = ?,`title` = ?,`content` = ?,`words` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (Article) value);
            }

            public void bind(SupportSQLiteStatement statement, Article value) {
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContent());
                }
                if (value.getWords() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getWords());
                }
                statement.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so this lowercase name refers to the
                // same Article table.
                final String _query = "DELETE FROM article";
                return _query;
            }
        };
    }

    // All columns are int or String, so no type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertData(Article data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached; if insert throws, the insert is rolled back.
            __insertionAdapterOfArticle.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllData() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it returns for reuse even when the delete or commit throws.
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

    @Override
    public void delete(Article item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete-by-id statement bound with this item's id.
            __deletionAdapterOfArticle.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upData(Article item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfArticle.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Article> getAllData() {
        // Sorting by id descending puts the highest id first; an empty table yields an empty list.
        final String _sql = "SELECT * FROM article ORDER BY id DESC";
        // The query has no parameters, hence zero bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once before the loop, and a missing column
            // throws instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
            // Sized to the row count up front so adding rows does not grow the list.
            final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Article _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                // A NULL column is turned into a null field rather than read as a string.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpWords;
                if (_cursor.isNull(_cursorIndexOfWords)) {
                    _tmpWords = null;
                } else {
                    _tmpWords = _cursor.getString(_cursorIndexOfWords);
                }
                _item = new Article(_tmpId,_tmpTitle,_tmpContent,_tmpWords);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
