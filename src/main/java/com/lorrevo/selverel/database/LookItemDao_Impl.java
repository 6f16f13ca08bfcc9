/*
 * Stores LookItem rows in a Room-managed SQLite table and exposes them as inserts, deletes and
 * observable queries. The constructor builds two reusable statement adapters on the same database.
 * One is an INSERT OR REPLACE that binds all 37 columns in a fixed order. The other is a DELETE
 * keyed on id. Writes wrap the adapter call in a transaction and are refused on the main thread,
 * while insert wraps the superclass's insert in an outer transaction so everything written during
 * that call commits or rolls back together. Each read returns LiveData from the database's
 * invalidation tracker, so its Callable re-runs whenever a write touches the LookItem table.
 */
package com.lorrevo.selverel.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorrevo.selverel.item.LookItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The database hands out a single instance of this class through lookItemDao, so the adapters and
 * converter below are built once and reused for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LookItemDao_Impl extends LookItemDao {
  // Supplies the transactions, invalidation tracker and main-thread check that every method here
  // relies on; the DAO never opens or closes it.
  private final RoomDatabase __db;

  // Compiles its INSERT once and reuses the prepared statement, binding it fresh for each entity.
  private final EntityInsertionAdapter<LookItem> __insertionAdapterOfLookItem;

  // Turns the products field into a single text column on write and back on read; the same
  // instance serves both directions, so any change to its format must still read rows already
  // stored.
  private final StringArrayConverter __stringArrayConverter = new StringArrayConverter();

  // Only deletes: it binds the id alone, so rows match by primary key and every other field of the
  // passed LookItem is ignored.
  private final EntityDeletionOrUpdateAdapter<LookItem> __deletionAdapterOfLookItem;

  public LookItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLookItem = new EntityInsertionAdapter<LookItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the AUTOINCREMENT key assigns the next id;
        // e.g. id 0 inserts a new row, while id 5 replaces the whole existing row 5 because of OR
        // REPLACE. The column order here must match the bind indices below one for one.
        return "INSERT OR REPLACE INTO `LookItem`(`id`,`thumbnail`,`watermarkedFile`,`createdAt`,`updatedAt`,`mediaType`,`brow`,`lipstick`,`lipliner`,`foundation`,`eyelinerCateye`,`eyelinerNatural`,`eyelinerPuppy`,`eyelinerSmoky`,`eyelinerWinged`,`lowerEyeliner`,`eyeshadowBrowHighlight`,`eyeshadowCrease`,`eyeshadowFullLid`,`eyeshadowInner`,`eyeshadowOuter`,`eyeshadowDefault`,`blushBlush`,`blushContour`,`blushHighlight`,`mascara`,`products`,`r`,`g`,`b`,`hairColorIntensity`,`shineIntensity`,`blendEffect`,`blendGradientTopOffset`,`blendGradientBottomOffset`,`skinSmoothingAmount`,`isHairMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookItem value) {
        stmt.bindLong(1, value.id);
        // Nullable text fields bind SQL NULL explicitly because bindString rejects a null value;
        // the same pattern repeats for every TEXT column below.
        if (value.thumbnail == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.thumbnail);
        }
        if (value.watermarkedFile == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.watermarkedFile);
        }
        // createdAt and updatedAt are NOT NULL integers in the schema, so they are always bound as
        // longs.
        stmt.bindLong(4, value.createdAt);
        stmt.bindLong(5, value.updatedAt);
        if (value.mediaType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mediaType);
        }
        if (value.brow == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.brow);
        }
        if (value.lipstick == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.lipstick);
        }
        if (value.lipliner == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lipliner);
        }
        if (value.foundation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.foundation);
        }
        if (value.eyelinerCateye == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.eyelinerCateye);
        }
        if (value.eyelinerNatural == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.eyelinerNatural);
        }
        if (value.eyelinerPuppy == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.eyelinerPuppy);
        }
        if (value.eyelinerSmoky == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.eyelinerSmoky);
        }
        if (value.eyelinerWinged == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.eyelinerWinged);
        }
        final int _tmp;
        // SQLite has no boolean type: true is stored as 1 and false as 0, and reads treat any
        // nonzero value as true.
        _tmp = value.lowerEyeliner ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.eyeshadowBrowHighlight == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.eyeshadowBrowHighlight);
        }
        if (value.eyeshadowCrease == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.eyeshadowCrease);
        }
        if (value.eyeshadowFullLid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.eyeshadowFullLid);
        }
        if (value.eyeshadowInner == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.eyeshadowInner);
        }
        if (value.eyeshadowOuter == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.eyeshadowOuter);
        }
        if (value.eyeshadowDefault == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.eyeshadowDefault);
        }
        if (value.blushBlush == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.blushBlush);
        }
        if (value.blushContour == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.blushContour);
        }
        if (value.blushHighlight == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.blushHighlight);
        }
        if (value.mascara == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.mascara);
        }
        final String _tmp_1;
        // The converter's output decides what is stored: a null result is stored as SQL NULL and
        // any string is stored as is.
        _tmp_1 = __stringArrayConverter.stringArrayToJson(value.products);
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        // The colour channels and blendEffect are bound as integers and the intensity and offset
        // fields as doubles, matching their INTEGER and REAL NOT NULL columns.
        stmt.bindLong(28, value.r);
        stmt.bindLong(29, value.g);
        stmt.bindLong(30, value.b);
        stmt.bindDouble(31, value.hairColorIntensity);
        stmt.bindDouble(32, value.shineIntensity);
        stmt.bindLong(33, value.blendEffect);
        stmt.bindDouble(34, value.blendGradientTopOffset);
        stmt.bindDouble(35, value.blendGradientBottomOffset);
        stmt.bindDouble(36, value.skinSmoothingAmount);
        final int _tmp_2;
        // isHairMode splits the rows into two groups, and each of the two count queries below
        // selects one of them.
        _tmp_2 = value.isHairMode ? 1 : 0;
        stmt.bindLong(37, _tmp_2);
      }
    };
    this.__deletionAdapterOfLookItem = new EntityDeletionOrUpdateAdapter<LookItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LookItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookItem value) {
        // Only the key is bound, so deleting a LookItem whose id matches no row changes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LookItem";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LookItem look) {
    // Runs the base implementation inside one transaction
    __db.beginTransaction();
    try {
      super.insert(look);
      // Reached only if the base logic returns normally; an exception skips it, and endTransaction
      // then rolls back every write made in between.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertItem(final LookItem look) {
    // Throws if called on the main thread unless the database was built to allow that, so callers
    // must dispatch inserts to a background thread.
    __db.assertNotMainThread();
    // If a transaction is already open, this one nests inside it, and nothing is committed until
    // the outermost one ends successfully.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLookItem.insert(look);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LookItem look) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity; its row count is discarded, so a missing row
      // goes unreported.
      __deletionAdapterOfLookItem.handle(look);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getTotalQuantity() {
    // Counts the rows whose isHairMode is 0; the LiveData re-runs this query whenever the LookItem
    // table changes.
    final String _sql = "SELECT COUNT(*) FROM LookItem WHERE isHairMode = 0";
    // The query takes no arguments, so it has 0 bind slots; the pooled statement is held until the
    // Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each re-run is a plain read with no enclosing transaction; the table name must
    // match the one registered with the invalidation tracker for refreshes to fire.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LookItem"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so an empty table reads as 0 here.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when reading throws, so repeated
          // refreshes don't leak cursors.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the acquired query to Room's pool only when the Callable is garbage collected,
        // which happens once the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getItemCount() {
    // Same as getTotalQuantity except that it counts rows with isHairMode 1; e.g. three stored
    // rows, two of them in hair mode, give 1 there and 2 here.
    final String _sql = "SELECT COUNT(*) FROM LookItem WHERE isHairMode = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"LookItem"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LookItem>> getAllLookItems() {
    // Returns the newest createdAt first; rows that share a timestamp come back in no guaranteed
    // order.
    final String _sql = "SELECT * FROM LookItem ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"LookItem"}, false, new Callable<List<LookItem>>() {
      @Override
      public List<LookItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indices are looked up once per query by name rather than by position, so SELECT
          // * maps correctly whatever the column order; a missing column throws instead of filling
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfWatermarkedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkedFile");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfBrow = CursorUtil.getColumnIndexOrThrow(_cursor, "brow");
          final int _cursorIndexOfLipstick = CursorUtil.getColumnIndexOrThrow(_cursor, "lipstick");
          final int _cursorIndexOfLipliner = CursorUtil.getColumnIndexOrThrow(_cursor, "lipliner");
          final int _cursorIndexOfFoundation = CursorUtil.getColumnIndexOrThrow(_cursor, "foundation");
          final int _cursorIndexOfEyelinerCateye = CursorUtil.getColumnIndexOrThrow(_cursor, "eyelinerCateye");
          final int _cursorIndexOfEyelinerNatural = CursorUtil.getColumnIndexOrThrow(_cursor, "eyelinerNatural");
          final int _cursorIndexOfEyelinerPuppy = CursorUtil.getColumnIndexOrThrow(_cursor, "eyelinerPuppy");
          final int _cursorIndexOfEyelinerSmoky = CursorUtil.getColumnIndexOrThrow(_cursor, "eyelinerSmoky");
          final int _cursorIndexOfEyelinerWinged = CursorUtil.getColumnIndexOrThrow(_cursor, "eyelinerWinged");
          final int _cursorIndexOfLowerEyeliner = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerEyeliner");
          final int _cursorIndexOfEyeshadowBrowHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "eyeshadowBrowHighlight");
          final int _cursorIndexOfEyeshadowCrease = CursorUtil.getColumnIndexOrThrow(_cursor, "eyeshadowCrease");
          final int _cursorIndexOfEyeshadowFullLid = CursorUtil.getColumnIndexOrThrow(_cursor, "eyeshadowFullLid");
          final int _cursorIndexOfEyeshadowInner = CursorUtil.getColumnIndexOrThrow(_cursor, "eyeshadowInner");
          final int _cursorIndexOfEyeshadowOuter = CursorUtil.getColumnIndexOrThrow(_cursor, "eyeshadowOuter");
          final int _cursorIndexOfEyeshadowDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "eyeshadowDefault");
          final int _cursorIndexOfBlushBlush = CursorUtil.getColumnIndexOrThrow(_cursor, "blushBlush");
          final int _cursorIndexOfBlushContour = CursorUtil.getColumnIndexOrThrow(_cursor, "blushContour");
          final int _cursorIndexOfBlushHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "blushHighlight");
          final int _cursorIndexOfMascara = CursorUtil.getColumnIndexOrThrow(_cursor, "mascara");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfR = CursorUtil.getColumnIndexOrThrow(_cursor, "r");
          final int _cursorIndexOfG = CursorUtil.getColumnIndexOrThrow(_cursor, "g");
          final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(_cursor, "b");
          final int _cursorIndexOfHairColorIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "hairColorIntensity");
          final int _cursorIndexOfShineIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "shineIntensity");
          final int _cursorIndexOfBlendEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "blendEffect");
          final int _cursorIndexOfBlendGradientTopOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "blendGradientTopOffset");
          final int _cursorIndexOfBlendGradientBottomOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "blendGradientBottomOffset");
          final int _cursorIndexOfSkinSmoothingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "skinSmoothingAmount");
          final int _cursorIndexOfIsHairMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isHairMode");
          // The list is sized to the row count up front; an empty table yields an empty list,
          // never null.
          final List<LookItem> _result = new ArrayList<LookItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LookItem _item;
            _item = new LookItem();
            // Each row is copied into a fresh LookItem, so editing a list entry changes nothing
            // stored until it is passed back to insert.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.watermarkedFile = _cursor.getString(_cursorIndexOfWatermarkedFile);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.mediaType = _cursor.getString(_cursorIndexOfMediaType);
            _item.brow = _cursor.getString(_cursorIndexOfBrow);
            _item.lipstick = _cursor.getString(_cursorIndexOfLipstick);
            _item.lipliner = _cursor.getString(_cursorIndexOfLipliner);
            _item.foundation = _cursor.getString(_cursorIndexOfFoundation);
            _item.eyelinerCateye = _cursor.getString(_cursorIndexOfEyelinerCateye);
            _item.eyelinerNatural = _cursor.getString(_cursorIndexOfEyelinerNatural);
            _item.eyelinerPuppy = _cursor.getString(_cursorIndexOfEyelinerPuppy);
            _item.eyelinerSmoky = _cursor.getString(_cursorIndexOfEyelinerSmoky);
            _item.eyelinerWinged = _cursor.getString(_cursorIndexOfEyelinerWinged);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLowerEyeliner);
            // Any nonzero value means true, mirroring the 1/0 written by the insert binding.
            _item.lowerEyeliner = _tmp != 0;
            _item.eyeshadowBrowHighlight = _cursor.getString(_cursorIndexOfEyeshadowBrowHighlight);
            _item.eyeshadowCrease = _cursor.getString(_cursorIndexOfEyeshadowCrease);
            _item.eyeshadowFullLid = _cursor.getString(_cursorIndexOfEyeshadowFullLid);
            _item.eyeshadowInner = _cursor.getString(_cursorIndexOfEyeshadowInner);
            _item.eyeshadowOuter = _cursor.getString(_cursorIndexOfEyeshadowOuter);
            _item.eyeshadowDefault = _cursor.getString(_cursorIndexOfEyeshadowDefault);
            _item.blushBlush = _cursor.getString(_cursorIndexOfBlushBlush);
            _item.blushContour = _cursor.getString(_cursorIndexOfBlushContour);
            _item.blushHighlight = _cursor.getString(_cursorIndexOfBlushHighlight);
            _item.mascara = _cursor.getString(_cursorIndexOfMascara);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProducts);
            // The stored text goes back to the converter exactly as read, including null when the
            // column is NULL.
            _item.products = __stringArrayConverter.jsonToStringArray(_tmp_1);
            _item.r = _cursor.getInt(_cursorIndexOfR);
            _item.g = _cursor.getInt(_cursorIndexOfG);
            _item.b = _cursor.getInt(_cursorIndexOfB);
            // The REAL columns are read back with getFloat, so at most float precision survives
            // the round trip.
            _item.hairColorIntensity = _cursor.getFloat(_cursorIndexOfHairColorIntensity);
            _item.shineIntensity = _cursor.getFloat(_cursorIndexOfShineIntensity);
            _item.blendEffect = _cursor.getInt(_cursorIndexOfBlendEffect);
            _item.blendGradientTopOffset = _cursor.getFloat(_cursorIndexOfBlendGradientTopOffset);
            _item.blendGradientBottomOffset = _cursor.getFloat(_cursorIndexOfBlendGradientBottomOffset);
            _item.skinSmoothingAmount = _cursor.getFloat(_cursorIndexOfSkinSmoothingAmount);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHairMode);
            _item.isHairMode = _tmp_2 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
