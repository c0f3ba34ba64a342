/*
 * Room database of cache entries with one lazily created, shared instance; a version change
 * without migrations wipes the stored data.
 */
package com.obleria.sdk.room

import ads.cache.ObleRiaCache as Cache
import ads.cache.CacheDao
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Cache::class], version = 1)
abstract class ObleRiaCacheDatabase : RoomDatabase() {
  abstract fun cacheDao() : CacheDao

  companion object {
    private var instance : ObleRiaCacheDatabase? = null
    /**
     * Synchronization makes concurrent first calls build a single database, and later calls reuse
     * it.
     */
    @Synchronized
    fun getInstance(context: Context) = run {
      val tempInstance = instance
      if(tempInstance != null) tempInstance else {
        synchronized(ObleRiaCacheDatabase::class) {
          instance = Room.databaseBuilder(
            context.applicationContext,
            ObleRiaCacheDatabase::class.java,
            "obleria-cache-database"
          ).fallbackToDestructiveMigration().build()
        }
        // The !! gives this getter a non-null return type.
        instance!!
      }
    }
  }
}
