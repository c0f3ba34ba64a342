/*
 * Implements ActionLogDao on a Room database. Deletes go through two reusable prepared statements,
 * and upsert goes through an adapter that pairs an INSERT with an UPDATE. Reads run pooled
 * RoomSQLiteQuery objects and map each cursor row, column by column, into an ActionLog. SendState
 * is stored as its constant name and converted in both directions by the two private switch
 * helpers. The blocking methods assert that they are not inside a suspending transaction, and
 * every statement or query they acquire is released in a finally block.
 */
package ads.cache;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionLogDaoImpl implements ActionLogDao {
  // Database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Compiled single-row DELETE, acquired before each use and released afterwards so it can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Tries the insert first and, when a uniqueness conflict occurs, falls back to the update; both
  // adapters bind the same seven column values.
  private final EntityUpsertionAdapter<ActionLog> __upsertionAdapterOfActionLog;

  public ActionLogDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text, and the base class handles compiling and
    // sharing it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM action_log WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM action_log";
        return _query;
      }
    };
    this.__upsertionAdapterOfActionLog = new EntityUpsertionAdapter<ActionLog>(new EntityInsertionAdapter<ActionLog>(__db) {
      @Override
      protected void bind(
          @NonNull final SupportSQLiteStatement statement, @NonNull final ActionLog entity) {
        // Binds the id as a long, but the INSERT wraps it in nullif(?, 0), so an id of 0 is
        // inserted as NULL rather than 0, while an id of 42 is inserted as 42.
        statement.bindLong(1, entity.getId());
        // Each nullable field is checked first because the bind calls take non-null values; a null
        // field becomes SQL NULL in its column.
        if (entity.getAdRequest() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAdRequest());
        }
        if (entity.getAdResponse() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdResponse());
        }
        if (entity.getPlacementCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlacementCode());
        }
        if (entity.getTimeoutValue() == null) {
          statement.bindNull(5);
        } else {
          // The Integer timeout is unboxed and bound as a long; this is safe here because the null
          // case was handled above.
          statement.bindLong(5, entity.getTimeoutValue());
        }
        if (entity.getRequestUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRequestUrl());
        }
        // State has no null branch and is always written as its constant name, for example SENT as
        // "SENT".
        statement.bindString(7, __SendState_enumToString(entity.getState()));
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 7 match the bind indices above in column order.
        return "INSERT INTO `action_log` (`id`,`ad_request`,`ad_response`,`placement_code`,`timeout_value`,`request_url`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ActionLog>(__db) {
      // The update binds the same seven values in the same order, then binds the id again as
      // parameter 8 for the WHERE clause.
      @Override
      protected void bind(
          @NonNull final SupportSQLiteStatement statement, @NonNull final ActionLog entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAdRequest() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAdRequest());
        }
        if (entity.getAdResponse() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdResponse());
        }
        if (entity.getPlacementCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlacementCode());
        }
        if (entity.getTimeoutValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTimeoutValue());
        }
        if (entity.getRequestUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRequestUrl());
        }
        statement.bindString(7, __SendState_enumToString(entity.getState()));
        // Parameter 8 repeats the id set in parameter 1, so an update rewrites the row's other
        // columns but keeps its key.
        statement.bindLong(8, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `action_log` SET `id` = ?,`ad_request` = ?,`ad_response` = ?,`placement_code` = ?,`timeout_value` = ?,`request_url` = ?,`state` = ? WHERE `id` = ?";
      }
    });
  }

  @NonNull
  private String __SendState_enumToString(@NonNull final SendState _value) {
    switch (_value) {
      case NOT_SENT: return "NOT_SENT";
      case SENT: return "SENT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  @NonNull
  private SendState __SendState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NOT_SENT": return SendState.NOT_SENT;
      case "SENT": return SendState.SENT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement returns to reuse even if the
      // transaction throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The single placeholder is bound before the transaction starts; the statement is not cleared
    // between uses, so each call must rebind it.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public ActionLog getActionLogById(final long id) {
    final String _sql = "SELECT * FROM action_log WHERE id = ?";
    // Takes a pooled query object sized for one argument; the finally block returns it to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so a missing or renamed column throws here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_request");
      final int _cursorIndexOfAdResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_response");
      final int _cursorIndexOfPlacementCode = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_code");
      final int _cursorIndexOfTimeoutValue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_value");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "request_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ActionLog _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAdRequest;
        if (_cursor.isNull(_cursorIndexOfAdRequest)) {
          _tmpAdRequest = null;
        } else {
          _tmpAdRequest = _cursor.getString(_cursorIndexOfAdRequest);
        }
        final String _tmpAdResponse;
        if (_cursor.isNull(_cursorIndexOfAdResponse)) {
          _tmpAdResponse = null;
        } else {
          _tmpAdResponse = _cursor.getString(_cursorIndexOfAdResponse);
        }
        final String _tmpPlacementCode;
        if (_cursor.isNull(_cursorIndexOfPlacementCode)) {
          _tmpPlacementCode = null;
        } else {
          _tmpPlacementCode = _cursor.getString(_cursorIndexOfPlacementCode);
        }
        final Integer _tmpTimeoutValue;
        // isNull must be checked because getInt returns 0 for NULL, so a stored NULL timeout would
        // otherwise come back as 0.
        if (_cursor.isNull(_cursorIndexOfTimeoutValue)) {
          _tmpTimeoutValue = null;
        } else {
          _tmpTimeoutValue = _cursor.getInt(_cursorIndexOfTimeoutValue);
        }
        final String _tmpRequestUrl;
        if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
          _tmpRequestUrl = null;
        } else {
          _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
        }
        final SendState _tmpState;
        // State is read without a null check and passes through the converter, which throws on any
        // text other than the two names.
        _tmpState = __SendState_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _result = new ActionLog(_tmpId,_tmpAdRequest,_tmpAdResponse,_tmpPlacementCode,_tmpTimeoutValue,_tmpRequestUrl,_tmpState);
      } else {
        // No row with this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActionLog> getActionLogsByState(final SendState sent) {
    final String _sql = "SELECT * FROM action_log WHERE state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __SendState_enumToString(sent));
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_request");
      final int _cursorIndexOfAdResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_response");
      final int _cursorIndexOfPlacementCode = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_code");
      final int _cursorIndexOfTimeoutValue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_value");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "request_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // The list is presized to the row count, and an empty result gives an empty list, never
      // null.
      final List<ActionLog> _result = new ArrayList<ActionLog>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in
      // cursor order.
      while (_cursor.moveToNext()) {
        final ActionLog _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAdRequest;
        if (_cursor.isNull(_cursorIndexOfAdRequest)) {
          _tmpAdRequest = null;
        } else {
          _tmpAdRequest = _cursor.getString(_cursorIndexOfAdRequest);
        }
        final String _tmpAdResponse;
        if (_cursor.isNull(_cursorIndexOfAdResponse)) {
          _tmpAdResponse = null;
        } else {
          _tmpAdResponse = _cursor.getString(_cursorIndexOfAdResponse);
        }
        final String _tmpPlacementCode;
        if (_cursor.isNull(_cursorIndexOfPlacementCode)) {
          _tmpPlacementCode = null;
        } else {
          _tmpPlacementCode = _cursor.getString(_cursorIndexOfPlacementCode);
        }
        final Integer _tmpTimeoutValue;
        if (_cursor.isNull(_cursorIndexOfTimeoutValue)) {
          _tmpTimeoutValue = null;
        } else {
          _tmpTimeoutValue = _cursor.getInt(_cursorIndexOfTimeoutValue);
        }
        final String _tmpRequestUrl;
        if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
          _tmpRequestUrl = null;
        } else {
          _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
        }
        final SendState _tmpState;
        _tmpState = __SendState_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _item = new ActionLog(_tmpId,_tmpAdRequest,_tmpAdResponse,_tmpPlacementCode,_tmpTimeoutValue,_tmpRequestUrl,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object upsert(final ActionLog actionLog, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction makes the insert attempt and any fallback update commit or roll
        // back together.
        __db.beginTransaction();
        try {
          final Long _result = __upsertionAdapterOfActionLog.upsertAndReturnId(actionLog);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
