/*
 * Provides the concrete Room database behind DataBaseSingleton: createOpenHelper builds a delegate
 * that creates, drops, opens and validates six tables at schema version 10, then hands it to the
 * configured SQLite open-helper factory. When the file opens, the delegate stores the handle in
 * mDatabase and starts the invalidation tracker, which createInvalidationTracker sets up to watch
 * the same six table names. clearAllTables empties every table in one transaction, then
 * checkpoints and vacuums the file. Each DAO accessor creates its implementation lazily, at most
 * once, and passes it this database instance.
 */
package learn.english.words.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("deprecation")
public final class DataBaseSingleton_Impl extends DataBaseSingleton {
  /**
   * Each DAO field stays null until its accessor first runs. It is volatile so that a thread
   * reading it outside the synchronized block sees either null or a fully constructed DAO, never a
   * half-built one.
   */
  private volatile EnglishWordBookDao _englishWordBookDao;

  private volatile WordProgressDao _wordProgressDao;

  private volatile LocalWordBookDao _localWordBookDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile QuoteDao _quoteDao;

  private volatile ArticleDao _articleDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 10 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to decide whether to call createAllTables, run migrations, or
    // drop and recreate.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns mirror the fields of EnglishWordBook. The boolean fields isNewDay and
        // diction, and every int field, become INTEGER NOT NULL. String fields are nullable TEXT,
        // except book_id, which is the NOT NULL primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EnglishWordBook` (`book_id` TEXT NOT NULL, `name` TEXT, `picture` TEXT, `dayone` TEXT, `isNewDay` INTEGER NOT NULL, `wordDayMission` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, `totalDay` INTEGER NOT NULL, `oss` TEXT, `ignoreList` TEXT, `wordHoldCount` TEXT, `account` TEXT, `version` TEXT, `progress` INTEGER NOT NULL, `diction` INTEGER NOT NULL, `wrongList` TEXT, PRIMARY KEY(`book_id`))");
        // Keying on word allows only one count row per distinct word.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WordProgress` (`word` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // book_id here is a plain TEXT column with no foreign key to EnglishWordBook, so removing
        // a book does not touch these rows at the database level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalWordBook` (`id` INTEGER NOT NULL, `word` TEXT, `tran` TEXT, `data` TEXT, `book_id` TEXT, `addtime` INTEGER NOT NULL, `istop` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`account` TEXT NOT NULL, `gold` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `level` INTEGER NOT NULL, `schoolmate` TEXT, `nowSchoolmate` TEXT, `bubble` TEXT, `nowBubble` TEXT, PRIMARY KEY(`account`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Quote` (`id` INTEGER NOT NULL, `content` TEXT, `author` TEXT, `type` TEXT, `collected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only Article uses AUTOINCREMENT. In SQLite this means an id freed by a deleted row is
        // never handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `words` TEXT)");
        // room_master_table holds a single row with id 42. That row stores the identity hash that
        // is also passed to RoomOpenHelper below, which compares the two to detect a schema that
        // changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7063ffa9cb0a8c6f5ad6485ac6ffefe4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `EnglishWordBook`");
        _db.execSQL("DROP TABLE IF EXISTS `WordProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalWordBook`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Quote`");
        _db.execSQL("DROP TABLE IF EXISTS `Article`");
        // mCallbacks is read once into a local variable. A null list means no callbacks are
        // registered, and the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The order matters. mDatabase is assigned and the invalidation tracker is initialised
        // before any user callback runs, so a callback's onOpen already sees a live database and a
        // working tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS content-sync triggers before migration steps run, so a migration is never
        // blocked by stale triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count. The fourth TableInfo.Column argument is 1 only
        // for the PRIMARY KEY column.
        final HashMap<String, TableInfo.Column> _columnsEnglishWordBook = new HashMap<String, TableInfo.Column>(16);
        _columnsEnglishWordBook.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, 1));
        _columnsEnglishWordBook.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEnglishWordBook.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsEnglishWordBook.put("dayone", new TableInfo.Column("dayone", "TEXT", false, 0, null, 1));
        _columnsEnglishWordBook.put("isNewDay", new TableInfo.Column("isNewDay", "INTEGER", true, 0, null, 1));
        _columnsEnglishWordBook.put("wordDayMission", new TableInfo.Column("wordDayMission", "INTEGER", true, 0, null, 1));
        _columnsEnglishWordBook.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, 1));
        _columnsEnglishWordBook.put("totalDay", new TableInfo.Column("totalDay", "INTEGER", true, 0, null, 1));
        _columnsEnglishWordBook.put("oss", new TableInfo.Column("oss", "TEXT", false, 0, null, 1));
        _columnsEnglishWordBook.put("ignoreList", new TableInfo.Column("ignoreList", "TEXT", false, 0, null, 1));
        _columnsEnglishWordBook.put("wordHoldCount", new TableInfo.Column("wordHoldCount", "TEXT", false, 0, null, 1));
        _columnsEnglishWordBook.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsEnglishWordBook.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsEnglishWordBook.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsEnglishWordBook.put("diction", new TableInfo.Column("diction", "INTEGER", true, 0, null, 1));
        _columnsEnglishWordBook.put("wrongList", new TableInfo.Column("wrongList", "TEXT", false, 0, null, 1));
        // Both sets are empty because no table in this schema declares foreign keys or indices.
        final HashSet _foreignKeysEnglishWordBook = new HashSet<>(0);
        final HashSet _indicesEnglishWordBook = new HashSet<>(0);
        final TableInfo _infoEnglishWordBook = new TableInfo("EnglishWordBook", _columnsEnglishWordBook, _foreignKeysEnglishWordBook, _indicesEnglishWordBook);
        final TableInfo _existingEnglishWordBook = TableInfo.read(_db, "EnglishWordBook");
        if (! _infoEnglishWordBook.equals(_existingEnglishWordBook)) {
          // The failure message gives the table name, the entity class, and both structures
          // printed in full, so the differing column can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "EnglishWordBook(learn.english.words.database.EnglishWordBook).\n"
                  + " Expected:\n" + _infoEnglishWordBook + "\n"
                  + " Found:\n" + _existingEnglishWordBook);
        }
        // WordProgress expects two columns, with word as the NOT NULL primary key.
        final HashMap<String, TableInfo.Column> _columnsWordProgress = new HashMap<String, TableInfo.Column>(2);
        _columnsWordProgress.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, 1));
        _columnsWordProgress.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWordProgress = new HashSet<>(0);
        final HashSet _indicesWordProgress = new HashSet<>(0);
        final TableInfo _infoWordProgress = new TableInfo("WordProgress", _columnsWordProgress, _foreignKeysWordProgress, _indicesWordProgress);
        final TableInfo _existingWordProgress = TableInfo.read(_db, "WordProgress");
        if (! _infoWordProgress.equals(_existingWordProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "WordProgress(learn.english.words.database.WordProgress).\n"
                  + " Expected:\n" + _infoWordProgress + "\n"
                  + " Found:\n" + _existingWordProgress);
        }
        // LocalWordBook expects seven columns. Only id, addtime and istop are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLocalWordBook = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalWordBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalWordBook.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
        _columnsLocalWordBook.put("tran", new TableInfo.Column("tran", "TEXT", false, 0, null, 1));
        _columnsLocalWordBook.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsLocalWordBook.put("book_id", new TableInfo.Column("book_id", "TEXT", false, 0, null, 1));
        _columnsLocalWordBook.put("addtime", new TableInfo.Column("addtime", "INTEGER", true, 0, null, 1));
        _columnsLocalWordBook.put("istop", new TableInfo.Column("istop", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLocalWordBook = new HashSet<>(0);
        final HashSet _indicesLocalWordBook = new HashSet<>(0);
        final TableInfo _infoLocalWordBook = new TableInfo("LocalWordBook", _columnsLocalWordBook, _foreignKeysLocalWordBook, _indicesLocalWordBook);
        final TableInfo _existingLocalWordBook = TableInfo.read(_db, "LocalWordBook");
        if (! _infoLocalWordBook.equals(_existingLocalWordBook)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalWordBook(learn.english.words.database.LocalWordBook).\n"
                  + " Expected:\n" + _infoLocalWordBook + "\n"
                  + " Found:\n" + _existingLocalWordBook);
        }
        // UserInfo is keyed by the account string. gold, exp and level are required integers.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsUserInfo.put("account", new TableInfo.Column("account", "TEXT", true, 1, null, 1));
        _columnsUserInfo.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("schoolmate", new TableInfo.Column("schoolmate", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("nowSchoolmate", new TableInfo.Column("nowSchoolmate", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("bubble", new TableInfo.Column("bubble", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("nowBubble", new TableInfo.Column("nowBubble", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUserInfo = new HashSet<>(0);
        final HashSet _indicesUserInfo = new HashSet<>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(learn.english.words.database.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Quote expects five columns. collected is the only required field besides id.
        final HashMap<String, TableInfo.Column> _columnsQuote = new HashMap<String, TableInfo.Column>(5);
        _columnsQuote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuote.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsQuote.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsQuote.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsQuote.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysQuote = new HashSet<>(0);
        final HashSet _indicesQuote = new HashSet<>(0);
        final TableInfo _infoQuote = new TableInfo("Quote", _columnsQuote, _foreignKeysQuote, _indicesQuote);
        final TableInfo _existingQuote = TableInfo.read(_db, "Quote");
        if (! _infoQuote.equals(_existingQuote)) {
          return new RoomOpenHelper.ValidationResult(false, "Quote(learn.english.words.database.Quote).\n"
                  + " Expected:\n" + _infoQuote + "\n"
                  + " Found:\n" + _existingQuote);
        }
        // The expected structure does not record AUTOINCREMENT, so only the column names, types,
        // nullability and key position are compared.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(4);
        _columnsArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsArticle.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsArticle.put("words", new TableInfo.Column("words", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysArticle = new HashSet<>(0);
        final HashSet _indicesArticle = new HashSet<>(0);
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        if (! _infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "Article(learn.english.words.database.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // This point is reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The first hash string is the same one written into room_master_table by createAllTables.
    // RoomOpenHelper uses the delegate and these hashes at open time to choose between create,
    // migrate and validate.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openCallback, "7063ffa9cb0a8c6f5ad6485ac6ffefe4", "0f8627d582e110fdf32af51f5f459fd1");
    // The file name comes from config.name. Under standard SQLiteOpenHelper behaviour, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqlOpenHelper = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openHelper, false, false);
    // The actual helper comes from the factory held in config, so the SQLite implementation is
    // chosen by whoever built the configuration.
    return config.sqliteOpenHelperFactory.create(_sqlOpenHelper);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty. The listed table names must
    // match the CREATE TABLE names exactly, because observers are matched by table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EnglishWordBook","WordProgress","LocalWordBook","UserInfo","Quote","Article");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs run in one transaction, so a failure leaves either every table intact or
      // the whole transaction rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EnglishWordBook`");
      _db.execSQL("DELETE FROM `WordProgress`");
      _db.execSQL("DELETE FROM `LocalWordBook`");
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `Quote`");
      _db.execSQL("DELETE FROM `Article`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint sees the committed deletes. It writes the
      // write-ahead log back into the main file, and the returned cursor is closed immediately
      // because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when no enclosing transaction is open, to shrink the file after every row is gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation declares it needs.
    // Room uses this map to check the converters supplied to the database builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EnglishWordBookDao.class, EnglishWordBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WordProgressDao.class, WordProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalWordBookDao.class, LocalWordBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuoteDao.class, QuoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The list is always empty, so this class contributes no automatic migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public EnglishWordBookDao englishWordBookDao() {
    // Uses double-checked locking. The first null check avoids taking the lock once the DAO
    // exists. The second check, inside synchronized(this), stops two racing threads from both
    // constructing it. For example, if threads A and B both see null, A builds the DAO inside the
    // lock, and B then finds it set and returns the same instance.
    if (_englishWordBookDao != null) {
      return _englishWordBookDao;
    } else {
      synchronized(this) {
        if(_englishWordBookDao == null) {
          _englishWordBookDao = new EnglishWordBookDao_Impl(this);
        }
        return _englishWordBookDao;
      }
    }
  }

  @Override
  public WordProgressDao wordProgressDao() {
    // Same lazy, double-checked creation as englishWordBookDao, guarded by the same lock on this.
    if (_wordProgressDao != null) {
      return _wordProgressDao;
    } else {
      synchronized(this) {
        if(_wordProgressDao == null) {
          _wordProgressDao = new WordProgressDao_Impl(this);
        }
        return _wordProgressDao;
      }
    }
  }

  @Override
  public LocalWordBookDao localWordBookDao() {
    // Same pattern as above. All six accessors share the lock on this, so creating one DAO briefly
    // blocks the creation of another.
    if (_localWordBookDao != null) {
      return _localWordBookDao;
    } else {
      synchronized(this) {
        if(_localWordBookDao == null) {
          _localWordBookDao = new LocalWordBookDao_Impl(this);
        }
        return _localWordBookDao;
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Same lazy single-instance creation as above for the UserInfo DAO.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public QuoteDao quoteDao() {
    // Same lazy single-instance creation as above for the Quote DAO.
    if (_quoteDao != null) {
      return _quoteDao;
    } else {
      synchronized(this) {
        if(_quoteDao == null) {
          _quoteDao = new QuoteDao_Impl(this);
        }
        return _quoteDao;
      }
    }
  }

  @Override
  public ArticleDao articleDao() {
    // Same lazy single-instance creation as above for the Article DAO, the last of the six.
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }
}
