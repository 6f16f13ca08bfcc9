/*
 * Defines the SQLite schema behind the LookItem store and wires it into Room. createOpenHelper
 * builds the open callback, which creates the single LookItem table at schema version 3 and
 * records the schema identity hash. The same callback checks the table's shape after migrations
 * and, on every open, attaches the invalidation tracker before user callbacks run.
 * createInvalidationTracker registers LookItem as the only observed table, which is what lets the
 * DAO's LiveData queries refresh after writes. lookItemDao lazily builds one shared DAO, and
 * clearAllTables empties the table and compacts the file.
 */
package com.lorrevo.selverel.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelverelDatabase_Impl extends SelverelDatabase {
  // Set at most once, by lookItemDao; volatile lets the unlocked read there see a fully built DAO.
  private volatile LookItemDao _lookItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(3) sets the schema version, and the hash strings passed after the delegate identify
    // this schema to Room when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column definitions must agree exactly with validateMigration below and with the
        // DAO's insert column list; IF NOT EXISTS makes a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LookItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnail` TEXT, `watermarkedFile` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `mediaType` TEXT, `brow` TEXT, `lipstick` TEXT, `lipliner` TEXT, `foundation` TEXT, `eyelinerCateye` TEXT, `eyelinerNatural` TEXT, `eyelinerPuppy` TEXT, `eyelinerSmoky` TEXT, `eyelinerWinged` TEXT, `lowerEyeliner` INTEGER NOT NULL, `eyeshadowBrowHighlight` TEXT, `eyeshadowCrease` TEXT, `eyeshadowFullLid` TEXT, `eyeshadowInner` TEXT, `eyeshadowOuter` TEXT, `eyeshadowDefault` TEXT, `blushBlush` TEXT, `blushContour` TEXT, `blushHighlight` TEXT, `mascara` TEXT, `products` TEXT, `r` INTEGER NOT NULL, `g` INTEGER NOT NULL, `b` INTEGER NOT NULL, `hairColorIntensity` REAL NOT NULL, `shineIntensity` REAL NOT NULL, `blendEffect` INTEGER NOT NULL, `blendGradientTopOffset` REAL NOT NULL, `blendGradientBottomOffset` REAL NOT NULL, `skinSmoothingAmount` REAL NOT NULL, `isHairMode` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash so later opens can tell whether the file matches; OR
        // REPLACE keeps a single row under a fixed id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '084bcb3a4efc2452c36be42ab489f37d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only LookItem and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `LookItem`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the check; the callbacks run
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up before the user onOpen
        // callbacks run, so a callback that reads or writes through Room already has change
        // tracking in place.
        SelverelDatabase_Impl.this.mDatabase = _db;
        SelverelDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape of LookItem after migrations: name, SQL type, NOT NULL flag and
        // primary-key position (1 for id, 0 for all others). The map is sized for the 37 columns.
        final HashMap<String, TableInfo.Column> _columnsLookItem = new HashMap<String, TableInfo.Column>(37);
        _columnsLookItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLookItem.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsLookItem.put("watermarkedFile", new TableInfo.Column("watermarkedFile", "TEXT", false, 0));
        _columnsLookItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsLookItem.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsLookItem.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0));
        _columnsLookItem.put("brow", new TableInfo.Column("brow", "TEXT", false, 0));
        _columnsLookItem.put("lipstick", new TableInfo.Column("lipstick", "TEXT", false, 0));
        _columnsLookItem.put("lipliner", new TableInfo.Column("lipliner", "TEXT", false, 0));
        _columnsLookItem.put("foundation", new TableInfo.Column("foundation", "TEXT", false, 0));
        _columnsLookItem.put("eyelinerCateye", new TableInfo.Column("eyelinerCateye", "TEXT", false, 0));
        _columnsLookItem.put("eyelinerNatural", new TableInfo.Column("eyelinerNatural", "TEXT", false, 0));
        _columnsLookItem.put("eyelinerPuppy", new TableInfo.Column("eyelinerPuppy", "TEXT", false, 0));
        _columnsLookItem.put("eyelinerSmoky", new TableInfo.Column("eyelinerSmoky", "TEXT", false, 0));
        _columnsLookItem.put("eyelinerWinged", new TableInfo.Column("eyelinerWinged", "TEXT", false, 0));
        _columnsLookItem.put("lowerEyeliner", new TableInfo.Column("lowerEyeliner", "INTEGER", true, 0));
        _columnsLookItem.put("eyeshadowBrowHighlight", new TableInfo.Column("eyeshadowBrowHighlight", "TEXT", false, 0));
        _columnsLookItem.put("eyeshadowCrease", new TableInfo.Column("eyeshadowCrease", "TEXT", false, 0));
        _columnsLookItem.put("eyeshadowFullLid", new TableInfo.Column("eyeshadowFullLid", "TEXT", false, 0));
        _columnsLookItem.put("eyeshadowInner", new TableInfo.Column("eyeshadowInner", "TEXT", false, 0));
        _columnsLookItem.put("eyeshadowOuter", new TableInfo.Column("eyeshadowOuter", "TEXT", false, 0));
        _columnsLookItem.put("eyeshadowDefault", new TableInfo.Column("eyeshadowDefault", "TEXT", false, 0));
        _columnsLookItem.put("blushBlush", new TableInfo.Column("blushBlush", "TEXT", false, 0));
        _columnsLookItem.put("blushContour", new TableInfo.Column("blushContour", "TEXT", false, 0));
        _columnsLookItem.put("blushHighlight", new TableInfo.Column("blushHighlight", "TEXT", false, 0));
        _columnsLookItem.put("mascara", new TableInfo.Column("mascara", "TEXT", false, 0));
        _columnsLookItem.put("products", new TableInfo.Column("products", "TEXT", false, 0));
        _columnsLookItem.put("r", new TableInfo.Column("r", "INTEGER", true, 0));
        _columnsLookItem.put("g", new TableInfo.Column("g", "INTEGER", true, 0));
        _columnsLookItem.put("b", new TableInfo.Column("b", "INTEGER", true, 0));
        _columnsLookItem.put("hairColorIntensity", new TableInfo.Column("hairColorIntensity", "REAL", true, 0));
        _columnsLookItem.put("shineIntensity", new TableInfo.Column("shineIntensity", "REAL", true, 0));
        _columnsLookItem.put("blendEffect", new TableInfo.Column("blendEffect", "INTEGER", true, 0));
        _columnsLookItem.put("blendGradientTopOffset", new TableInfo.Column("blendGradientTopOffset", "REAL", true, 0));
        _columnsLookItem.put("blendGradientBottomOffset", new TableInfo.Column("blendGradientBottomOffset", "REAL", true, 0));
        _columnsLookItem.put("skinSmoothingAmount", new TableInfo.Column("skinSmoothingAmount", "REAL", true, 0));
        _columnsLookItem.put("isHairMode", new TableInfo.Column("isHairMode", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so an index that a migration added to the table
        // would also fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLookItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLookItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLookItem = new TableInfo("LookItem", _columnsLookItem, _foreignKeysLookItem, _indicesLookItem);
        final TableInfo _existingLookItem = TableInfo.read(_db, "LookItem");
        // Any difference, such as a column left nullable that should be NOT NULL, aborts the open
        // with an exception that lists both shapes, rather than running on a mismatched table.
        if (! _infoLookItem.equals(_existingLookItem)) {
          throw new IllegalStateException("Migration didn't properly handle LookItem(com.lorrevo.selverel.item.LookItem).\n"
                  + " Expected:\n" + _infoLookItem + "\n"
                  + " Found:\n" + _existingLookItem);
        }
      }
    }, "084bcb3a4efc2452c36be42ab489f37d", "9424a864e60b47d7dcdade6ab9a6cfbd");
    // The file name comes from the configuration, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper; the database is not opened
    // until it is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so change notifications come only from LookItem
    // itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // LookItem is the only tracked table, and the DAO's LiveData observes this same name, so
    // renaming it here would stop automatic refreshes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LookItem");
  }

  @Override
  public LookItemDao lookItemDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock keeps two racing threads from building two DAOs.
    if (_lookItemDao != null) {
      return _lookItemDao;
    } else {
      synchronized(this) {
        if(_lookItemDao == null) {
          _lookItemDao = new LookItemDao_Impl(this);
        }
        return _lookItemDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room 2.x declares this abstract: empties LookItem in one transaction, then reclaims space
    // outside it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes every row but keeps the table, and AUTOINCREMENT state survives in
      // sqlite_sequence, so new ids continue from the highest ever used rather than restarting at
      // 1.
      _db.execSQL("DELETE FROM `LookItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the write-ahead log is checkpointed into the main file even after a
      // failed delete; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller still holds an outer one the
      // compaction is skipped rather than throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
