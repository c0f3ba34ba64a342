/*
 * Shared Room plumbing for the two database classes in this package. openHelper wraps a version-1
 * RoomOpenHelper delegate that runs the given CREATE statements on a new file, drops the named
 * tables when asked, and passes the open database to the caller's callback. It then builds the
 * SQLite helper from the database's configuration. clear deletes every row of the named tables
 * inside one transaction on the writable database.
 */
package com.obleria.sdk.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The open helper and table clearing Room's generated database classes carry, shared by the two _Impl classes. */
final class RoomImpls {
  private RoomImpls() {}

  static SupportSQLiteOpenHelper openHelper(final RoomDatabase db, final DatabaseConfiguration config,
      final java.util.function.Consumer<SupportSQLiteDatabase> onOpen, final String[] createSql, final String... tables) {
    // Schema version 1. The joined table names serve as both the identity hash and the legacy
    // hash, which RoomOpenHelper stores in the file and checks on later opens. For example, the
    // tables {"action_log"} give "action_log".
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The statements run in array order. Each uses IF NOT EXISTS, so a table that is already
        // present is left untouched.
        for (String sql : createSql) {
          _db.execSQL(sql);
        }
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        for (String table : tables) {
          // Table names are quoted in backticks. IF EXISTS lets a drop pass even when the table is
          // already gone.
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // This is the caller's callback, which stores the database and starts invalidation
        // tracking.
        onOpen.accept(_db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, String.join(",", tables), String.join(",", tables));
    // The file name comes from the database configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  static void clear(final RoomDatabase db, final String... tables) {
    // Getting the writable database opens the file if it is not yet open, before the transaction
    // begins.
    final SupportSQLiteDatabase _db = db.getOpenHelper().getWritableDatabase();
    try {
      db.beginTransaction();
      for (String table : tables) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      db.setTransactionSuccessful();
    } finally {
      // This runs even if a DELETE throws. Without setTransactionSuccessful, the whole clear rolls
      // back and every table keeps its rows.
      db.endTransaction();
    }
  }
}
