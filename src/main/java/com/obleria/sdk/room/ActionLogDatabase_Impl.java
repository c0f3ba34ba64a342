/*
 * Room database over a single action_log table. createOpenHelper builds the SQLite helper through
 * RoomImpls, and its open callback gives the opened database to the base class and then starts
 * change tracking. clearAllTables empties the table inside one transaction. actionLogDao builds
 * one ActionLogDaoImpl when it is first asked for, and every later caller gets that same instance.
 */
package com.obleria.sdk.room;

import ads.cache.ActionLogDao;
import ads.cache.ActionLogDaoImpl;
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

/** The class Room's annotation processor would generate for ActionLogDatabase. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionLogDatabase_Impl extends ActionLogDatabase {
  // actionLogDao reads this field without a lock. volatile makes a DAO stored inside the
  // synchronized block visible to those reads.
  private volatile ActionLogDao _actionLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // id is an autoincrement key, and state is the only other NOT NULL column. The trailing
    // "action_log" is the table list used for drop, clear and the schema hash.
    return RoomImpls.openHelper(this, config, _db -> {
      // mDatabase must be set before the tracker starts, because tracking runs on this open
      // database.
      mDatabase = _db;
      internalInitInvalidationTracker(_db);
    }, new String[] {
        "CREATE TABLE IF NOT EXISTS `action_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_request` TEXT, `ad_response` TEXT, `placement_code` TEXT, `timeout_value` INTEGER, `request_url` TEXT, `state` TEXT NOT NULL)"},
        "action_log");
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so there are no shadow tables or views, and only writes to action_log
    // notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "action_log");
  }

  @Override
  public void clearAllTables() {
    RoomImpls.clear(this, "action_log");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ActionLogDao.class, ActionLogDaoImpl.getRequiredConverters());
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
  public ActionLogDao actionLogDao() {
    // Double-checked locking: the second null test under the lock stops two first callers from
    // each creating a DAO.
    if (_actionLogDao != null) {
      return _actionLogDao;
    }
    synchronized (this) {
      if (_actionLogDao == null) {
        _actionLogDao = new ActionLogDaoImpl(this);
      }
      return _actionLogDao;
    }
  }
}
