/*
 * Keeps one remark list per installation in the `splicing` table: each SplicingDBVO becomes a row
 * of installationId plus its remarks serialized to a string by RemarkVOTypeConverter. Inserts are
 * deferred in a Single until subscribed, deletes run at once on the caller's thread, and the
 * lookup returns LiveData that re-queries whenever the `splicing` table changes.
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

import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO;
import com.telnenix.shared.data.vos.RemarkVO;
import com.telnenix.shared.typeconverters.RemarkVOTypeConverter;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SplicingDBDao_Impl implements SplicingDBDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so saving a row whose key already exists replaces the stored remark
  // list rather than failing.
  private final EntityInsertionAdapter<SplicingDBVO> __insertionAdapterOfSplicingDBVO;

  private final RemarkVOTypeConverter __remarkVOTypeConverter = new RemarkVOTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteSplicingDataById;

  public SplicingDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplicingDBVO = new EntityInsertionAdapter<SplicingDBVO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `splicing` (`installationId`,`remarkList`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplicingDBVO value) {
        stmt.bindLong(1, value.getInstallationId());
        final String _tmp;
        // A null converter result is stored as SQL NULL instead of being passed to bindString.
        _tmp = __remarkVOTypeConverter.fromListToGson(value.getRemarkList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteSplicingDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM splicing WHERE installationId == ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertSplicingData(final SplicingDBVO data) {
    // No database work happens until subscription, and each subscription inserts again inside its
    // own transaction.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSplicingDBVO.insertAndReturnId(data);
          // If the insert throws, this is skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteSplicingDataById(final int installationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSplicingDataById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, installationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even if the delete throws.
      __preparedStmtOfDeleteSplicingDataById.release(_stmt);
    }
  }

  @Override
  public LiveData<SplicingDBVO> getSplicingDataById(final int installationId) {
    final String _sql = "SELECT * FROM splicing WHERE installationId == ?";
    // Kept bound for the LiveData's whole life because call() reruns on every change; released
    // only in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, installationId);
    // Any write to "splicing", including the insert and delete above, triggers call() again and
    // updates observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"splicing"}, false, new Callable<SplicingDBVO>() {
      @Override
      public SplicingDBVO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInstallationId = CursorUtil.getColumnIndexOrThrow(_cursor, "installationId");
          final int _cursorIndexOfRemarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkList");
          final SplicingDBVO _result;
          // Only the first matching row is read; with no match the LiveData value is null.
          if(_cursor.moveToFirst()) {
            final int _tmpInstallationId;
            _tmpInstallationId = _cursor.getInt(_cursorIndexOfInstallationId);
            final List<RemarkVO> _tmpRemarkList;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRemarkList);
            // Parsed with the same converter that wrote it, so a NULL column goes through the
            // converter's own null handling.
            _tmpRemarkList = __remarkVOTypeConverter.fromGsonToList(_tmp);
            _result = new SplicingDBVO(_tmpInstallationId,_tmpRemarkList);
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
        // Returns the query to Room's pool when this callable is garbage collected.
        _statement.release();
      }
    });
  }
}
