/*
 * Stores repair records in the `repair` table through Room and reads them back. Each RepairVO is
 * flattened into one row: its remark and image lists are turned into strings by the two type
 * converters, and the five usage items of its ProductUsageVO each take an id/quantity/name column
 * triple. getRepairById reverses that mapping column for column. Inserts are deferred inside a
 * Single until it is subscribed, deletes run at once on the caller's thread, and the lookup
 * returns LiveData that re-queries whenever the `repair` table changes; all three share the one
 * RoomDatabase held here.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnenix.shared.data.vos.ImageVO;
import com.telnenix.shared.data.vos.ProductUsageVO;
import com.telnenix.shared.data.vos.RemarkVO;
import com.telnenix.shared.data.vos.RepairVO;
import com.telnenix.shared.data.vos.UsageItemVO;
import com.telnenix.shared.typeconverters.ImageVOTypeConverter;
import com.telnenix.shared.typeconverters.RemarkVOTypeConverter;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RepairDao_Impl implements RepairDao {
  // Database whose transactions, invalidation tracker and statement pool every method here goes
  // through.
  private final RoomDatabase __db;

  // Writes a RepairVO with INSERT OR REPLACE, so a row that clashes with an existing row's key
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<RepairVO> __insertionAdapterOfRepairVO;

  // One instance is used both in bind() and when reading, so the remarks column is written and
  // parsed by the same converter.
  private final RemarkVOTypeConverter __remarkVOTypeConverter = new RemarkVOTypeConverter();

  // Shared the same way for the images column, so writing and reading use one converter.
  private final ImageVOTypeConverter __imageVOTypeConverter = new ImageVOTypeConverter();

  // Reusable compiled DELETE; deleteRepairById borrows it with acquire() and must hand it back
  // with release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteRepairById;

  public RepairDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRepairVO = new EntityInsertionAdapter<RepairVO>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the indices used in bind(): 1 id, 2 requestId, 3 remarks, 4
        // createdAt, 5 images, then 6–20 as five triples of id, quantity, name for onu type, fiber
        // patch cord, termination box, fiber cable and onu adapter. Reordering columns here means
        // renumbering every bind call.
        return "INSERT OR REPLACE INTO `repair` (`id`,`requestId`,`remarks`,`createdAt`,`images`,`product_usage_onu_type_id`,`product_usage_onu_type_quantity`,`product_usage_onu_type_name`,`product_usage_fiber_patch_cord_id`,`product_usage_fiber_patch_cord_quantity`,`product_usage_fiber_patch_cord_name`,`product_usage_termination_boxid`,`product_usage_termination_boxquantity`,`product_usage_termination_boxname`,`product_usage_fiber_cableid`,`product_usage_fiber_cablequantity`,`product_usage_fiber_cablename`,`product_usage_onu_adapter_id`,`product_usage_onu_adapter_quantity`,`product_usage_onu_adapter_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RepairVO value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRequestId());
        final String _tmp;
        // A null converter result is stored as SQL NULL instead of being passed to bindString.
        _tmp = __remarkVOTypeConverter.fromListToGson(value.getRemarks());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        final String _tmp_1;
        _tmp_1 = __imageVOTypeConverter.fromListToGson(value.getImages());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // A null ProductUsageVO writes NULL into all fifteen columns 6–20; otherwise each item
        // fills its own triple on its own. Example: onu type with id 3, quantity 2 and a null name
        // binds 6=3, 7=2, 8=NULL.
        final ProductUsageVO _tmp_2 = value.getProductUsage();
        if (_tmp_2 != null) {
          final UsageItemVO _tmp_3 = _tmp_2.getOnuType();
          if (_tmp_3 != null) {
            // When an item is present its id and quantity are always bound as numbers; only its
            // name can become NULL.
            stmt.bindLong(6, _tmp_3.getId());
            stmt.bindLong(7, _tmp_3.getQuantity());
            if (_tmp_3.getName() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmp_3.getName());
            }
          } else {
            // A missing item leaves all three of its columns NULL, which is what the reader checks
            // to rebuild the item as null.
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
          }
          final UsageItemVO _tmp_4 = _tmp_2.getFiberPatchCord();
          if (_tmp_4 != null) {
            stmt.bindLong(9, _tmp_4.getId());
            stmt.bindLong(10, _tmp_4.getQuantity());
            if (_tmp_4.getName() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmp_4.getName());
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
          final UsageItemVO _tmp_5 = _tmp_2.getTerminationBox();
          if (_tmp_5 != null) {
            stmt.bindLong(12, _tmp_5.getId());
            stmt.bindLong(13, _tmp_5.getQuantity());
            if (_tmp_5.getName() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmp_5.getName());
            }
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          final UsageItemVO _tmp_6 = _tmp_2.getFiberCable();
          if (_tmp_6 != null) {
            stmt.bindLong(15, _tmp_6.getId());
            stmt.bindLong(16, _tmp_6.getQuantity());
            if (_tmp_6.getName() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmp_6.getName());
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
          final UsageItemVO _tmp_7 = _tmp_2.getOnuAdapter();
          if (_tmp_7 != null) {
            stmt.bindLong(18, _tmp_7.getId());
            stmt.bindLong(19, _tmp_7.getQuantity());
            if (_tmp_7.getName() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmp_7.getName());
            }
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          // With no product usage every usage column is NULL, and on read that all-NULL pattern
          // yields a null product usage again, so null survives a round trip.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__preparedStmtOfDeleteRepairById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on requestId rather than id, so every row carrying that requestId is removed.
        final String _query = "DELETE FROM repair WHERE requestId == ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertRepair(final RepairVO repair) {
    // Nothing touches the database until the Single is subscribed, and each new subscription runs
    // the insert again.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id that the insertion adapter reports for the written row.
          long _result = __insertionAdapterOfRepairVO.insertAndReturnId(repair);
          // Without this call endTransaction rolls back; if the insert throws, the finally block
          // ends the transaction unmarked, so nothing is kept and the error reaches the Single's
          // subscriber.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteRepairById(final int requestId) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is released in the finally block, even when the delete throws, so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRepairById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, requestId);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored; a requestId with no rows is simply a no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRepairById.release(_stmt);
    }
  }

  @Override
  public LiveData<RepairVO> getRepairById(final int requestId) {
    final String _sql = "SELECT * FROM repair WHERE requestId == ?";
    // The bound query lives as long as the LiveData, because call() may run many times; it is only
    // released in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestId);
    // Watching the "repair" table means any write to it, including insertRepair and
    // deleteRepairById, re-runs call() and pushes the new result to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"repair"}, false, new Callable<RepairVO>() {
      @Override
      public RepairVO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter; a
          // missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfOnuTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_onu_type_id");
          final int _cursorIndexOfOnuTypeQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_onu_type_quantity");
          final int _cursorIndexOfOnuTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_onu_type_name");
          final int _cursorIndexOfFiberPatchCordId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_fiber_patch_cord_id");
          final int _cursorIndexOfFiberPatchCordQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_fiber_patch_cord_quantity");
          final int _cursorIndexOfFiberPatchCordName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_fiber_patch_cord_name");
          final int _cursorIndexOfTerminationBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_termination_boxid");
          final int _cursorIndexOfTerminationBoxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_termination_boxquantity");
          final int _cursorIndexOfTerminationBoxName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_termination_boxname");
          final int _cursorIndexOfFiberCableId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_fiber_cableid");
          final int _cursorIndexOfFiberCableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_fiber_cablequantity");
          final int _cursorIndexOfFiberCableName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_fiber_cablename");
          final int _cursorIndexOfOnuAdapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_onu_adapter_id");
          final int _cursorIndexOfOnuAdapterQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_onu_adapter_quantity");
          final int _cursorIndexOfOnuAdapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_usage_onu_adapter_name");
          final RepairVO _result;
          // Only the first row is read; if several rows share a requestId, which one comes back
          // depends on SQLite's row order, and no rows gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final List<RemarkVO> _tmpRemarks;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRemarks);
            // The stored string, which may be NULL, goes back through the same converter that
            // produced it in bind().
            _tmpRemarks = __remarkVOTypeConverter.fromGsonToList(_tmp);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final List<ImageVO> _tmpImages;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __imageVOTypeConverter.fromGsonToList(_tmp_1);
            final ProductUsageVO _tmpProductUsage;
            // The product usage is null only when all fifteen columns are NULL, mirroring the else
            // branch of bind(); if any one is set, the object is built and each item is decided
            // separately.
            if (((_cursor.isNull(_cursorIndexOfOnuTypeId)) && (_cursor.isNull(_cursorIndexOfOnuTypeQuantity)) && (_cursor.isNull(_cursorIndexOfOnuTypeName)) && (_cursor.isNull(_cursorIndexOfFiberPatchCordId)) && (_cursor.isNull(_cursorIndexOfFiberPatchCordQuantity)) && (_cursor.isNull(_cursorIndexOfFiberPatchCordName)) && (_cursor.isNull(_cursorIndexOfTerminationBoxId)) && (_cursor.isNull(_cursorIndexOfTerminationBoxQuantity)) && (_cursor.isNull(_cursorIndexOfTerminationBoxName)) && (_cursor.isNull(_cursorIndexOfFiberCableId)) && (_cursor.isNull(_cursorIndexOfFiberCableQuantity)) && (_cursor.isNull(_cursorIndexOfFiberCableName)) && (_cursor.isNull(_cursorIndexOfOnuAdapterId)) && (_cursor.isNull(_cursorIndexOfOnuAdapterQuantity)) && (_cursor.isNull(_cursorIndexOfOnuAdapterName)))) {
              _tmpProductUsage = null;
            } else {
              final UsageItemVO _tmpOnuType;
              // An item is rebuilt when any of its three columns is set; a NULL id or quantity
              // then reads as 0 from getInt, so a row with only a name gives id 0 and quantity 0.
              if (!(_cursor.isNull(_cursorIndexOfOnuTypeId) && _cursor.isNull(_cursorIndexOfOnuTypeQuantity) && _cursor.isNull(_cursorIndexOfOnuTypeName))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfOnuTypeId);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfOnuTypeQuantity);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfOnuTypeName);
                _tmpOnuType = new UsageItemVO(_tmpId_1,_tmpQuantity,_tmpName);
              } else {
                _tmpOnuType = null;
              }
              final UsageItemVO _tmpFiberPatchCord;
              if (!(_cursor.isNull(_cursorIndexOfFiberPatchCordId) && _cursor.isNull(_cursorIndexOfFiberPatchCordQuantity) && _cursor.isNull(_cursorIndexOfFiberPatchCordName))) {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfFiberPatchCordId);
                final int _tmpQuantity_1;
                _tmpQuantity_1 = _cursor.getInt(_cursorIndexOfFiberPatchCordQuantity);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfFiberPatchCordName);
                _tmpFiberPatchCord = new UsageItemVO(_tmpId_2,_tmpQuantity_1,_tmpName_1);
              } else {
                _tmpFiberPatchCord = null;
              }
              final UsageItemVO _tmpTerminationBox;
              if (!(_cursor.isNull(_cursorIndexOfTerminationBoxId) && _cursor.isNull(_cursorIndexOfTerminationBoxQuantity) && _cursor.isNull(_cursorIndexOfTerminationBoxName))) {
                final int _tmpId_3;
                _tmpId_3 = _cursor.getInt(_cursorIndexOfTerminationBoxId);
                final int _tmpQuantity_2;
                _tmpQuantity_2 = _cursor.getInt(_cursorIndexOfTerminationBoxQuantity);
                final String _tmpName_2;
                _tmpName_2 = _cursor.getString(_cursorIndexOfTerminationBoxName);
                _tmpTerminationBox = new UsageItemVO(_tmpId_3,_tmpQuantity_2,_tmpName_2);
              } else {
                _tmpTerminationBox = null;
              }
              final UsageItemVO _tmpFiberCable;
              if (!(_cursor.isNull(_cursorIndexOfFiberCableId) && _cursor.isNull(_cursorIndexOfFiberCableQuantity) && _cursor.isNull(_cursorIndexOfFiberCableName))) {
                final int _tmpId_4;
                _tmpId_4 = _cursor.getInt(_cursorIndexOfFiberCableId);
                final int _tmpQuantity_3;
                _tmpQuantity_3 = _cursor.getInt(_cursorIndexOfFiberCableQuantity);
                final String _tmpName_3;
                _tmpName_3 = _cursor.getString(_cursorIndexOfFiberCableName);
                _tmpFiberCable = new UsageItemVO(_tmpId_4,_tmpQuantity_3,_tmpName_3);
              } else {
                _tmpFiberCable = null;
              }
              final UsageItemVO _tmpOnuAdapter;
              if (!(_cursor.isNull(_cursorIndexOfOnuAdapterId) && _cursor.isNull(_cursorIndexOfOnuAdapterQuantity) && _cursor.isNull(_cursorIndexOfOnuAdapterName))) {
                final int _tmpId_5;
                _tmpId_5 = _cursor.getInt(_cursorIndexOfOnuAdapterId);
                final int _tmpQuantity_4;
                _tmpQuantity_4 = _cursor.getInt(_cursorIndexOfOnuAdapterQuantity);
                final String _tmpName_4;
                _tmpName_4 = _cursor.getString(_cursorIndexOfOnuAdapterName);
                _tmpOnuAdapter = new UsageItemVO(_tmpId_5,_tmpQuantity_4,_tmpName_4);
              } else {
                _tmpOnuAdapter = null;
              }
              _tmpProductUsage = new ProductUsageVO(_tmpOnuType,_tmpFiberPatchCord,_tmpTerminationBox,_tmpFiberCable,_tmpOnuAdapter);
            }
            // Argument order differs from column order: product usage comes before createdAt here.
            _result = new RepairVO(_tmpId,_tmpRequestId,_tmpRemarks,_tmpProductUsage,_tmpCreatedAt,_tmpImages);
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
        // Returns the query to Room's pool once this callable is garbage collected.
        _statement.release();
      }
    });
  }
}
