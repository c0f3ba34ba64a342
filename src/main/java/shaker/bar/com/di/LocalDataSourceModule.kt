/*
 * Creates the preferences DataStore and the AppPreferences wrapper from the application context.
 * On first access, the DataStore migrates the "SessionPref" shared preferences into the
 * "preference_fb" file. A corrupted file is replaced with empty preferences, and the store runs on
 * its own IO scope.
 */
package shaker.bar.com.di

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.prefs.AppPreferences as SharedPrefManager

// Not a Hilt module: app.di2.PreferencesModule binds the same DataStore (same file) and AppPreferences.
object LocalDataSourceModule {

    /**
     * Each call creates a new DataStore for the same file. DataStore rejects two active instances
     * on one file, so call this once per process.
     */
    fun providePreferencesDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() }
        ),
        migrations = listOf(SharedPreferencesMigration(appContext, "SessionPref")),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { appContext.preferencesDataStoreFile("preference_fb") }
    )

    /**
     * Returns a new instance on every call.
     */
    fun provideSharedPrefManager(
        @ApplicationContext appContext: Context
    ): SharedPrefManager = SharedPrefManager(appContext)

}
