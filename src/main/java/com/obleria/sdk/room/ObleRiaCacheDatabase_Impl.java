/*
 * Room database over the obleria_cache table. createOpenHelper passes the table's schema to
 * RoomImpls, and the open callback records the database and starts invalidation tracking, in that
 * order. clearAllTables deletes every row in one transaction. cacheDao creates one CacheDaoImpl on
 * its first call and returns that same instance afterwards.
 */
package com.obleria.sdk.room;

import ads.cache.CacheDao;
import ads.cache.CacheDaoImpl;
import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The class Room's annotation processor would generate for ObleRiaCacheDatabase. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObleRiaCacheDatabase_Impl extends ObleRiaCacheDatabase {
  // Volatile, so the unlocked read at the top of cacheDao sees a DAO that another thread stored
  // under the lock.
  private volatile CacheDao _cacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // fileUrl is the primary key, so each URL has at most one row. videoQuality is the only
    // nullable column.
    return RoomImpls.openHelper(this, config, _db -> {
      mDatabase = _db;
      // Runs after mDatabase is set, because the tracker reads from that database.
      internalInitInvalidationTracker(_db);
    }, new String[] {
        "CREATE TABLE IF NOT EXISTS `obleria_cache` (`fileUrl` TEXT NOT NULL, `accessCount` INTEGER NOT NULL, `lastAccessTime` INTEGER NOT NULL, `lastBatchTime` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `videoQuality` INTEGER, `isCached` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, PRIMARY KEY(`fileUrl`))"},
        "obleria_cache");
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views to map, so observers hear only about writes to
    // obleria_cache.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "obleria_cache");
  }

  @Override
  public void clearAllTables() {
    RoomImpls.clear(this, "obleria_cache");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Registers the DAO's declared converters so Room can check that the builder supplied them.
    _typeConvertersMap.put(CacheDao.class, CacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public CacheDao cacheDao() {
    // If the field is still null after the lock is taken, a new DAO is built. Otherwise the one
    // stored by an earlier caller is returned.
    if (_cacheDao != null) {
      return _cacheDao;
    }
    synchronized (this) {
      if (_cacheDao == null) {
        _cacheDao = new CacheDaoImpl(this);
      }
      return _cacheDao;
    }
  }
}
