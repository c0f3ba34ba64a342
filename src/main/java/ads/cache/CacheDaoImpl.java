/*
 * Implements CacheDao directly on Room's runtime, and each suspend method runs its SQL through
 * CoroutinesRoom.execute. Reads go through read(), which maps each row to an ObleRiaCache, and
 * deletes go through write(). upsert uses one EntityInsertionAdapter built in the constructor.
 * Write methods ask execute for a transaction and also open one explicitly around their statement.
 */
package ads.cache;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The DAO Room's annotation processor would generate for CacheDao (table obleria_cache; contentType 1 is video, 0 image). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDaoImpl implements CacheDao {
  // Shared prefix; each query method appends its own WHERE clause.
  private static final String SELECT = "SELECT * FROM obleria_cache";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ObleRiaCache> __upsertAdapter;

  public CacheDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapter = new EntityInsertionAdapter<ObleRiaCache>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // fileUrl is the primary key, so OR REPLACE removes any row with the same URL and inserts
        // the new one. Every column is overwritten, counters included, rather than merged.
        return "INSERT OR REPLACE INTO `obleria_cache` (`fileUrl`,`accessCount`,`lastAccessTime`,`lastBatchTime`,`fileSize`,`videoQuality`,`isCached`,`contentType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ObleRiaCache entity) {
        // Indices follow the placeholder order in createQuery: 1 is fileUrl and 8 is contentType.
        statement.bindString(1, entity.getFileUrl());
        statement.bindLong(2, entity.getAccessCount());
        statement.bindLong(3, entity.getLastAccessTime());
        statement.bindLong(4, entity.getLastBatchTime());
        statement.bindLong(5, entity.getFileSize());
        // videoQuality is nullable, so a null must be bound explicitly as SQL NULL, since bindLong
        // takes a primitive.
        if (entity.getVideoQuality() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getVideoQuality());
        }
        // SQLite has no boolean type, so isCached is stored as 1 or 0, which read() and the
        // isCached = 1 filter expect.
        statement.bindLong(7, entity.isCached() ? 1 : 0);
        statement.bindLong(8, entity.getContentType());
      }
    };
  }

  @Override
  public Object getCache(@NonNull final String key, @NonNull final Continuation<? super ObleRiaCache> continuation) {
    // Because fileUrl is the primary key, at most one row matches; no match returns null.
    return CoroutinesRoom.execute(__db, false, () -> {
      final List<ObleRiaCache> found = read(SELECT + " WHERE fileUrl = ?", key);
      return found.isEmpty() ? null : found.get(0);
    }, continuation);
  }

  @Override
  public Object getAll(@NonNull final Continuation<? super List<ObleRiaCache>> continuation) {
    return CoroutinesRoom.execute(__db, false, () -> read(SELECT), continuation);
  }

  @Override
  public Object getAllVideoCaches(@NonNull final Continuation<? super List<ObleRiaCache>> continuation) {
    // Video and image rows are told apart only by contentType 1 and 0, so a row with any other
    // value is returned by neither query.
    return CoroutinesRoom.execute(__db, false, () -> read(SELECT + " WHERE contentType = 1"), continuation);
  }

  @Override
  public Object getAllImageCaches(@NonNull final Continuation<? super List<ObleRiaCache>> continuation) {
    return CoroutinesRoom.execute(__db, false, () -> read(SELECT + " WHERE contentType = 0"), continuation);
  }

  @Override
  public Object getAllCachedVideoCaches(@NonNull final Continuation<? super List<ObleRiaCache>> continuation) {
    return CoroutinesRoom.execute(__db, false, () -> read(SELECT + " WHERE contentType = 1 AND isCached = 1"), continuation);
  }

  @Override
  public Object upsert(@NonNull final ObleRiaCache adCache, @NonNull final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // The insert commits only if setTransactionSuccessful is reached. If the insert throws,
      // endTransaction rolls it back.
      __db.beginTransaction();
      try {
        __upsertAdapter.insert(adCache);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object delete(@NonNull final String key, @NonNull final Continuation<? super Unit> continuation) {
    return write("DELETE FROM obleria_cache WHERE fileUrl = ?", key, continuation);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Unit> continuation) {
    // A null key tells write() to bind nothing, so the statement, which has no placeholder, runs
    // as is.
    return write("DELETE FROM obleria_cache", null, continuation);
  }

  private Object write(final String sql, final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
      if (key != null) {
        _stmt.bindString(1, key);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        _stmt.close();
      }
    }, continuation);
  }

  // Binds each argument as a string to placeholders 1 to n in order, then runs the query and
  // builds one ObleRiaCache per row. The cursor and the pooled query are released even if mapping
  // throws.
  private List<ObleRiaCache> read(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ObleRiaCache> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are looked up by name, and getColumnIndexOrThrow throws if one is missing. A
        // NULL videoQuality stays null, and any nonzero isCached reads as true.
        _result.add(new ObleRiaCache(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastBatchTime")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize")),
            _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isCached")) != 0,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "contentType"))));
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the query back to Room's pool, so it must not be touched after this.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a string, number or boolean.
    return Collections.emptyList();
  }
}
