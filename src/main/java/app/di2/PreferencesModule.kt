/*
 * Supplies the two preference stores: an AppPreferences object over the application context, and
 * the single Preferences DataStore kept in the file named below.
 */
package app.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {
    @Provides
    @Singleton
    fun provideSharedPrefManager(@ApplicationContext appContext: Context): AppPreferences {
        return AppPreferences(appContext)
    }

    private fun preferencesFile(appContext: Context) =
        appContext.preferencesDataStoreFile(name = "preference_fb")

    @Provides
    @Singleton
    fun providePreferencesDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> {
        val prefMigration = SharedPreferencesMigration(
            appContext,
            "SessionPref"
        )

        // The SupervisorJob keeps one failed child from cancelling the rest of this IO scope, and
        // the scope is never cancelled, so it lives as long as the process.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = {
                    emptyPreferences()
                }
            ),
            migrations = listOf(prefMigration),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        ) { preferencesFile(appContext) }
    }
}
