/*
 * Builds the use cases and loaders that sit on top of the repository interfaces, plus the
 * analytics pipeline. PlacementAdsLoader is created once and injected into PopupAdsLoader,
 * SplashAdsLoader and ObleRiaLoader, so all three share it and its ObleRiaApi. The four
 * notification use cases likewise share one NotificationApi. The tracker provider has side
 * effects: it initializes every tracker and publishes the list to a static field, and it runs only
 * when TrackEventUseCase is first requested.
 */
package app.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import android.content.Context
import analytics.AnalyticsEventTrackerImpl
import analytics.EtcItemsUseCase
import analytics.FilterUseCase
import analytics.PaymentAvailabilityUseCase
import analytics.ProductItemUseCase
import analytics.TestGroupUseCase
import analytics.TrackEventUseCase
import analytics2.AnalyticsTracker
import analytics2.ChannelIOTracker
import analytics2.FirebaseTracker
import analytics2.MixpanelTracker
import analytics2.JalsanoTracker
import analytics2.SentryTracker
import app.api2.AppConfigApi
import app.api2.BannerApi
import app.api2.ItemService
import app.api2.ObleRiaApi
import app.api2.NotificationApi
import app.api2.PaymentApi
import app.api2.PopupApi
import app.api2.SplashApi
import app.domain.notification.GetNotificationsCountUseCase
import app.domain.notification.GetNotificationsUseCase
import app.domain.notification.SetNotificationUseCase
import app.domain.notification.UpdateNotificationUseCase
import app.domain.splash.ObleRiaLoader
import app.domain.splash.PlacementAdsLoader
import app.domain.splash.PopupAdsLoader
import app.domain.splash.SplashAdsLoader

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    /**
     * ProductItemUseCase and FilterUseCase both receive the same ItemService singleton, so both
     * work against one ItemRepositoryImpl instance.
     */
    @Provides
    @Singleton
    fun provideGetProductUseCase(productRepository: ItemService): ProductItemUseCase {
        return ProductItemUseCase(productRepository = productRepository)
    }

    /**
     * TestGroupUseCase and EtcItemsUseCase both wrap the one AppConfigApi instance, which is
     * EtcRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideGetExperimentGroupUseCase(etcRepository: AppConfigApi): TestGroupUseCase {
        return TestGroupUseCase(
            etcRepository = etcRepository
        )
    }

    @Provides
    @Singleton
    fun provideGetFeatureFlagsMapUseCase(etcRepository: AppConfigApi): EtcItemsUseCase {
        return EtcItemsUseCase(
            etcRepository = etcRepository
        )
    }

    @Provides
    @Singleton
    fun provideValidateProductPaymentAvailableUseCase(paymentRepository: PaymentApi): PaymentAvailabilityUseCase {
        return PaymentAvailabilityUseCase(paymentRepository = paymentRepository)
    }

    /**
     * Depends on PlacementAdsLoader, which Dagger builds first from the provider below; the order
     * of declarations in this object does not matter.
     */
    @Provides
    @Singleton
    fun provideGetPopupAdsUseCase(
        popupRepository: PopupApi,
        getObleRiaUseCase: PlacementAdsLoader
    ): PopupAdsLoader {
        return PopupAdsLoader(
            popupRepository = popupRepository,
            getObleRiaUseCase = getObleRiaUseCase
        )
    }

    @Provides
    @Singleton
    fun provideGetObleRiaUseCase(
        obleRiaRepository: ObleRiaApi
    ): PlacementAdsLoader {
        return PlacementAdsLoader(
            obleRiaRepository = obleRiaRepository
        )
    }

    @Provides
    @Singleton
    fun provideGetSplashAdsUseCase(
        splashRepository: SplashApi,
        getObleRiaUseCase: PlacementAdsLoader
    ): SplashAdsLoader {
        return SplashAdsLoader(
            splashRepository = splashRepository,
            getObleRiaUseCase = getObleRiaUseCase
        )
    }

    /**
     * Despite the similar name, this returns ObleRiaLoader, which wraps the banner API plus a
     * PlacementAdsLoader. PlacementAdsLoader itself comes from provideGetObleRiaUseCase.
     */
    @Provides
    @Singleton
    fun provideGetBannerUseCase(
        bannerRepository: BannerApi,
        getObleRiaUseCase: PlacementAdsLoader
    ): ObleRiaLoader {
        return ObleRiaLoader(
            bannerRepository = bannerRepository,
            getObleRiaUseCase = getObleRiaUseCase
        )
    }

    @Provides
    @Singleton
    fun provideFilterUseCase(
        productRepository: ItemService
    ): FilterUseCase {
        return FilterUseCase(
            productRepository = productRepository
        )
    }

    /**
     * Each tracker is initialized with the application context in list order before the list is
     * published. Code reading the static field therefore only gets this list after all five inits
     * have returned. If an init throws, provisioning fails and neither the static field nor the
     * use case is set.
     */
    @Provides
    @Singleton
    fun provideTrackEventUseCase(@ApplicationContext context: Context): TrackEventUseCase {
        val trackers = listOf<AnalyticsTracker>(
            MixpanelTracker(),
            JalsanoTracker(),
            ChannelIOTracker(),
            SentryTracker(),
            FirebaseTracker,
        )
        // Runs once per application because this provider is @Singleton; FirebaseTracker is an
        // object rather than a constructed instance, so it is the same instance inside and outside
        // this list.
        trackers.forEach { it.init(context) }
        // This is the static field in the analytics package, not the analytics2 AnalyticsTracker
        // type the list is declared with; it holds the same list instance that the returned
        // AnalyticsEventTrackerImpl uses.
        analytics.AnalyticsTracker.trackers = trackers
        return AnalyticsEventTrackerImpl(trackers)
    }

    /**
     * All four notification use cases receive the NotificationApi singleton from RepositoryModule,
     * so the count, list, set and update calls all go through one repository instance.
     */
    @Provides
    @Singleton
    fun provideGetNotificationsCountUseCase(
        notificationRepository: NotificationApi
    ): GetNotificationsCountUseCase {
        return GetNotificationsCountUseCase(
            NotificationRepository = notificationRepository
        )
    }

    @Provides
    @Singleton
    fun provideGetNotificationsUseCase(
        notificationRepository: NotificationApi
    ): GetNotificationsUseCase {
        return GetNotificationsUseCase(
            NotificationRepository = notificationRepository
        )
    }

    @Provides
    @Singleton
    fun provideSetNotificationUseCase(
        notificationRepository: NotificationApi
    ): SetNotificationUseCase {
        return SetNotificationUseCase(
            NotificationRepository = notificationRepository
        )
    }

    @Provides
    @Singleton
    fun provideUpdateNotificationUseCase(
        notificationRepository: NotificationApi
    ): UpdateNotificationUseCase {
        return UpdateNotificationUseCase(
            NotificationRepository = notificationRepository
        )
    }
}
