/*
 * Room database of action log entries, reached through one lazily built, process-wide instance; a
 * version change without migrations drops and recreates its tables.
 */
package com.obleria.sdk.room

import ads.cache.ActionLog
import ads.cache.ActionLogDao
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ActionLog::class], version = 1, exportSchema = false )
abstract class ActionLogDatabase : RoomDatabase() {

    abstract fun actionLogDao() : ActionLogDao
    companion object {
        private var instance : ActionLogDatabase? = null

        /**
         * Because the method is synchronized, concurrent first calls build only one database, and
         * later calls get the stored instance.
         */
        @Synchronized
        fun getInstance(context: Context) = run {
            val tempInstance = instance
            if(tempInstance != null) tempInstance else {
                synchronized(ActionLogDatabase::class) {
                    // Application context keeps the cached singleton from holding an activity.
                    instance = Room.databaseBuilder(context.applicationContext, ActionLogDatabase::class.java, "log-database")
                        .fallbackToDestructiveMigration()
                        .build()
                }
                // The result type is nullable, since instance is a nullable var.
                instance
            }
        }
    }
}
