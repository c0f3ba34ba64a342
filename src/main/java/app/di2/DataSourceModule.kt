/*
 * Builds the singleton local and remote data sources that the repositories in RepositoryModule
 * wrap. The local ones all read and write through one shared PreferenceStore. The remote ones each
 * wrap a service interface from app.api. Every provider is @Singleton in SingletonComponent, so
 * each object is created on first request and then reused for the application's lifetime. Dagger
 * keys these bindings by return type, so the function names play no part in which provider is
 * chosen.
 */
package app.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import android.content.Context
import analytics.TrackEventUseCase
import app.account.AccountRepository
import app.account.NotificationRepositoryImpl
import app.api.AccountApi
import app.api.LocationApi
import app.api.NotificationApi
import app.api.SellerApi
import app.prefs.FilterRepository
import app.prefs.NotificationRepository
import app.prefs.PreferenceStore
import app.prefs.RecentItemsRepository
import app.prefs.RecentRegionAndSellerRepository
import app.prefs.RecentSearchesRepository
import app.prefs.SearchHistoryRepository
import app.prefs.UserLocalDataSource

@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    /**
     * Besides storage, this source gets the application context, not an activity context, and a
     * TrackEventUseCase. Building it therefore also builds the analytics trackers in
     * UseCaseModule, which run their init on that first request.
     */
    @Provides
    @Singleton
    fun provideUserLocalDataSource(
        dataStoreManager: PreferenceStore,
        @ApplicationContext appContext: Context,
        trackEventUseCase: TrackEventUseCase
    ): UserLocalDataSource {
        return UserLocalDataSource(
            dataStoreManager = dataStoreManager,
            context = appContext,
            trackEventUseCase = trackEventUseCase
        )
    }

    /**
     * Returned as the concrete AccountRepository type; UserRepositoryImpl in RepositoryModule
     * receives it alongside its own AccountApi argument.
     */
    @Provides
    @Singleton
    fun provideUserRemoteDataSource(
        accountService: AccountApi
    ): AccountRepository {
        return AccountRepository(
            accountService = accountService
        )
    }

    @Provides
    @Singleton
    fun provideRecentItemLocalDataSource(dataStoreManager: PreferenceStore): RecentItemsRepository {
        return RecentItemsRepository(
            dataStoreManager = dataStoreManager
        )
    }

    @Provides
    @Singleton
    fun provideFilterLocalDataSource(dataStoreManager: PreferenceStore): FilterRepository {
        return FilterRepository(
            dataStoreManager = dataStoreManager
        )
    }

    @Provides
    @Singleton
    fun provideRecentlySearchKeywordDataSource(dataStoreManager: PreferenceStore): SearchHistoryRepository {
        return SearchHistoryRepository(
            dataStoreManager = dataStoreManager
        )
    }

    @Provides
    @Singleton
    fun provideRecentNowProductSearchesLocalDataSource(
        dataStoreManager: PreferenceStore
    ): RecentSearchesRepository {
        return RecentSearchesRepository(
            dataStoreManager = dataStoreManager
        )
    }

    @Provides
    @Singleton
    fun provideRecentRegionAndSellerLocalDataSource(
        dataStoreManager: PreferenceStore
    ): RecentRegionAndSellerRepository {
        return RecentRegionAndSellerRepository(
            dataStoreManager = dataStoreManager
        )
    }

    /**
     * Two classes share the simple name LocationRepository, so both this remote one and the
     * preference-backed one below are written fully qualified; RepositoryModule combines the two
     * in LocationRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideLocationRemoteDataSource(
        locationService: LocationApi,
        sellerService: SellerApi,
    ): app.account.LocationRepository {
        return app.account.LocationRepository(
            locationService = locationService,
            sellerService = sellerService
        )
    }

    @Provides
    @Singleton
    fun provideLocationDataSource(dataStoreManager: PreferenceStore): app.prefs.LocationRepository {
        return app.prefs.LocationRepository(
            dataStoreManager = dataStoreManager
        )
    }

    /**
     * This NotificationRepositoryImpl is the app.account class, not the app.data.repository class
     * of the same name; RepositoryModule imports it under an alias and passes it in as the remote
     * source.
     */
    @Provides
    @Singleton
    fun provideNotificationRemoteDataSource(
        notificationService: NotificationApi
    ): NotificationRepositoryImpl {
        return NotificationRepositoryImpl(
            notificationService = notificationService
        )
    }

    @Provides
    @Singleton
    fun provideNotificationLocalDataSource(
        dataStoreManager: PreferenceStore,
    ): NotificationRepository {
        return NotificationRepository(
            dataStoreManager = dataStoreManager
        )
    }
}
