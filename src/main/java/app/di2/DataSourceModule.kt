package app.di2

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

/**
 * Every local source here takes a PreferenceStore. Passing the same instance to all of them keeps
 * their data in one store.
 */
object DataSourceModule {

    /**
     * Needs a TrackEventUseCase, so the analytics trackers from
     * UseCaseModule.provideTrackEventUseCase must exist before this source can be built.
     */
    fun provideUserLocalDataSource(
        dataStoreManager: PreferenceStore,
        appContext: Context,
        trackEventUseCase: TrackEventUseCase
    ): UserLocalDataSource {
        return UserLocalDataSource(
            dataStoreManager = dataStoreManager,
            context = appContext,
            trackEventUseCase = trackEventUseCase
        )
    }

    /**
     * This AccountRepository is the remote user source. RepositoryModule passes it alongside
     * AccountApi itself into UserRepositoryImpl.
     */
    fun provideUserRemoteDataSource(
        accountService: AccountApi
    ): AccountRepository {
        return AccountRepository(
            accountService = accountService
        )
    }

    fun provideRecentItemLocalDataSource(dataStoreManager: PreferenceStore): RecentItemsRepository {
        return RecentItemsRepository(
            dataStore = dataStoreManager
        )
    }

    fun provideFilterLocalDataSource(dataStoreManager: PreferenceStore): FilterRepository {
        return FilterRepository(
            dataStore = dataStoreManager
        )
    }

    fun provideRecentlySearchKeywordDataSource(dataStoreManager: PreferenceStore): SearchHistoryRepository {
        return SearchHistoryRepository(
            dataStore = dataStoreManager
        )
    }

    fun provideRecentNowProductSearchesLocalDataSource(
        dataStoreManager: PreferenceStore
    ): RecentSearchesRepository {
        return RecentSearchesRepository(
            dataStore = dataStoreManager
        )
    }

    fun provideRecentRegionAndSellerLocalDataSource(
        dataStoreManager: PreferenceStore
    ): RecentRegionAndSellerRepository {
        return RecentRegionAndSellerRepository(
            dataStore = dataStoreManager
        )
    }

    /**
     * The remote location source depends on both the location and seller services.
     */
    fun provideLocationRemoteDataSource(
        locationService: LocationApi,
        sellerService: SellerApi,
    ): app.account.LocationRepository {
        return app.account.LocationRepository(
            locationService = locationService,
            sellerService = sellerService
        )
    }

    /**
     * This is the local counterpart to provideLocationRemoteDataSource.
     * RepositoryModule.provideLocationRepository takes one of each.
     */
    fun provideLocationDataSource(dataStoreManager: PreferenceStore): app.prefs.LocationRepository {
        return app.prefs.LocationRepository(
            dataStore = dataStoreManager
        )
    }

    /**
     * Returns the app.account NotificationRepositoryImpl, which RepositoryModule imports under an
     * alias to avoid a name clash.
     */
    fun provideNotificationRemoteDataSource(
        notificationService: NotificationApi
    ): NotificationRepositoryImpl {
        return NotificationRepositoryImpl(
            notificationService = notificationService
        )
    }

    fun provideNotificationLocalDataSource(
        dataStoreManager: PreferenceStore,
    ): NotificationRepository {
        return NotificationRepository(
            dataStore = dataStoreManager
        )
    }
}
