/*
 * Binds each repository interface from app.api2 to its implementation in app.data.repository, so
 * consumers inject the interface and never the Impl class. Most implementations wrap one network
 * service from app.api. The search, seller, item, location, account and notification ones also
 * take the preference or remote data sources built in DataSourceModule, and the settings
 * repository wraps only PreferenceStore. Where app.api and app.api2 declare a type with the same
 * simple name, the app.api one is written fully qualified. Every binding is @Singleton, so each
 * implementation is created once and shared.
 */
package app.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.api.AccountApi
import app.api.CuBarApi
import app.api.CuDiscountApi
import app.api.TelvaTroShopApi
import app.api.EventApi
import app.api.ItemApi
import app.api.RegionApi
import app.api.SellerApi
import app.api.SystemApi
import app.api2.AppPreferenceDataSource
import app.api2.BannerApi
import app.api2.CartApi
import app.api2.CouponApi
import app.api2.CuBarNoticeApi
import app.api2.CuDiscountGroupApi
import app.api2.DepartureScheduleApi
import app.api2.AppConfigApi
import app.api2.EventInvitationApi
import app.api2.GiftApi
import app.api2.ItemService
import app.api2.MembershipApi
import app.api2.ObleRiaApi
import app.api2.NoticeApi
import app.api2.NotificationApi
import app.api2.PaymentApi
import app.api2.PopupApi
import app.api2.RecentSearchApi
import app.api2.ReviewApi
import app.api2.SellerService
import app.api2.ShortLinkApi
import app.api2.ShortcutApi
import app.api2.SplashApi
import app.api2.UserApi
import app.api2.RenleRiaApi
import app.api2.WishListApi
import app.api2.LocationApi
import app.data.repository.BannerRepositoryImpl
import app.data.repository.CartRepositoryImpl
import app.data.repository.CouponRepositoryImpl
import app.data.repository.CuBarRepositoryImpl
import app.data.repository.CuRepositoryImpl
import app.data.repository.TelvaTroShopRepositoryImpl
import app.data.repository.EtcRepositoryImpl
import app.data.repository.EventRepositoryImpl
import app.data.repository.GiftRepositoryImpl
import app.data.repository.ItemRepositoryImpl
import app.data.repository.LocationRepositoryImpl
import app.data.repository.MembershipRepositoryImpl
import app.data.repository.ObleRiaRepositoryImpl
import app.data.repository.NoticeRepositoryImpl
import app.data.repository.NotificationRepositoryImpl
import app.data.repository.PaymentRepositoryImpl
import app.data.repository.PopupRepositoryImpl
import app.data.repository.RecentSearchRepositoryImpl
import app.data.repository.ReviewRepositoryImpl
import app.data.repository.SellerRepositoryImpl
import app.data.repository.SettingsRepositoryImpl
import app.data.repository.ShareLinkRepositoryImpl
import app.data.repository.ShortcutRepositoryImpl
import app.data.repository.SplashRepositoryImpl
import app.data.repository.UserRepositoryImpl
import app.data.repository.RenleRiaRepository
import app.data.repository.WishListRepositoryImpl
import app.prefs.FilterRepository
import app.prefs.NotificationRepository
import app.prefs.PreferenceStore
import app.prefs.RecentItemsRepository
import app.prefs.RecentRegionAndSellerRepository
import app.prefs.RecentSearchesRepository
import app.prefs.SearchHistoryRepository
import app.prefs.UserLocalDataSource
import app.account.AccountRepository
import app.account.NotificationRepositoryImpl as AccountNotificationRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * The binding is AppConfigApi even though the implementation is named Etc; TestGroupUseCase
     * and EtcItemsUseCase in UseCaseModule both receive this one instance.
     */
    @Provides
    @Singleton
    fun provideEtcRepository(
        etcService : SystemApi
    ): AppConfigApi {
        return EtcRepositoryImpl(
            etcService = etcService
        )
    }

    /**
     * The parameter is app.api.PopupApi, the service, while the return type is the
     * app.api2.PopupApi imported above, so these are two different bindings despite the shared
     * name.
     */
    @Provides
    @Singleton
    fun providePopupRepository(
        popupService : app.api.PopupApi
    ): PopupApi {
        return PopupRepositoryImpl(
            popupService = popupService
        )
    }

    /**
     * Same pattern as PopupApi: app.api.BannerApi goes in and app.api2.BannerApi comes out;
     * ObleRiaLoader in UseCaseModule consumes the result.
     */
    @Provides
    @Singleton
    fun provideBannerRepository(
        bannerService : app.api.BannerApi
    ): BannerApi {
        return BannerRepositoryImpl(
            bannerService
        )
    }

    @Provides
    @Singleton
    fun provideSplashRepository(
        splashApiService: app.api.SplashApi
    ): SplashApi {
        return SplashRepositoryImpl(
            splashApiService = splashApiService
        )
    }

    /**
     * The result is the one ObleRiaApi that PlacementAdsLoader in UseCaseModule wraps, and through
     * it the popup, splash and banner loaders share it.
     */
    @Provides
    @Singleton
    internal fun provideObleRiaRepository(
        obleRiaService : app.api.ObleRiaApi
    ): ObleRiaApi {
        return ObleRiaRepositoryImpl(
            obleRiaService = obleRiaService
        )
    }

    /**
     * Combines two preference-backed histories with a remote RegionApi. The local sources are the
     * same singletons DataSourceModule exposes, so every other holder of RecentSearchesRepository
     * or SearchHistoryRepository shares these instances.
     */
    @Provides
    @Singleton
    fun provideSearchRepository(
        recentStoreProductSearchesLocalDataSource: RecentSearchesRepository,
        recentlySearchKeywordDataSource: SearchHistoryRepository,
        searchService: RegionApi,
    ): RecentSearchApi {
        return RecentSearchRepositoryImpl(
            recentStoreProductSearchesLocalDataSource = recentStoreProductSearchesLocalDataSource,
            recentlySearchKeywordDataSource = recentlySearchKeywordDataSource,
            searchService = searchService
        )
    }

    /**
     * Pairs SellerApi with the RecentRegionAndSellerRepository singleton;
     * app.account.LocationRepository also takes a SellerApi, so both receive whatever instance the
     * graph binds for that type.
     */
    @Provides
    @Singleton
    fun provideSellerRepository(
        sellerService: SellerApi,
        recentRegionAndSellerLocalDataSource: RecentRegionAndSellerRepository
    ): SellerService {
        return SellerRepositoryImpl(
            sellerService = sellerService,
            recentRegionAndSellerLocalDataSource = recentRegionAndSellerLocalDataSource
        )
    }

    /**
     * Bound as ItemService and used by both ProductItemUseCase and FilterUseCase in UseCaseModule;
     * it holds the recent-items and filter stores alongside ItemApi.
     */
    @Provides
    @Singleton
    fun provideProductRepository(
        itemService: ItemApi,
        recentlyItemDataSource: RecentItemsRepository,
        filterLocalDataSource: FilterRepository
    ): ItemService {
        return ItemRepositoryImpl(
            itemService = itemService,
            recentlyItemDataSource = recentlyItemDataSource,
            filterLocalDataSource = filterLocalDataSource,
        )
    }

    @Provides
    @Singleton
    internal fun provideNoticeRepository(
        noticeService: app.api.NoticeApi
    ): NoticeApi {
        return NoticeRepositoryImpl(
            noticeService = noticeService
        )
    }

    /**
     * Both parameters are classes named LocationRepository: the app.prefs one becomes the local
     * source and the app.account one the remote source. Their types differ, so swapping the named
     * arguments would not compile.
     */
    @Provides
    @Singleton
    fun provideLocationRepository(
        locationLocalDataSource: app.prefs.LocationRepository,
        locationRemoteDataSource: app.account.LocationRepository,
    ): LocationApi {
        return LocationRepositoryImpl(
            localDataSource = locationLocalDataSource,
            remoteDataSource = locationRemoteDataSource
        )
    }

    @Provides
    @Singleton
    fun providePaymentRepository(
        paymentService: app.api.PaymentApi,
    ): PaymentApi {
        return PaymentRepositoryImpl(
            paymentService = paymentService,
        )
    }

    @Provides
    @Singleton
    fun provideReviewRepository(
        reviewService: app.api.ReviewApi
    ): ReviewApi {
        return ReviewRepositoryImpl(
            reviewService = reviewService
        )
    }

    /**
     * UserRepositoryImpl gets AccountApi directly and also AccountRepository, which wraps an
     * AccountApi too, plus UserLocalDataSource. That last one pulls in TrackEventUseCase, so
     * asking for UserApi initializes the analytics trackers if nothing has yet.
     */
    @Provides
    @Singleton
    fun provideAccountRepository(
        accountService: AccountApi,
        userLocalDataSource: UserLocalDataSource,
        userRemoteDataSource: AccountRepository
    ): UserApi {
        return UserRepositoryImpl(
            accountService = accountService,
            userLocalDataSource = userLocalDataSource,
            userRemoteDataSource = userRemoteDataSource
        )
    }

    @Provides
    @Singleton
    fun provideCartRepository(
        cartService: app.api.CartApi
    ): CartApi {
        return CartRepositoryImpl(
            cartService = cartService,
        )
    }

    @Provides
    @Singleton
    fun provideWishListRepository(
        wishListService: app.api.WishListApi
    ): WishListApi {
        return WishListRepositoryImpl(
            wishListService = wishListService
        )
    }

    @Provides
    @Singleton
    internal fun provideMembershipRepository(
        membershipService: app.api.MembershipApi
    ): MembershipApi {
        return MembershipRepositoryImpl(
            membershipService = membershipService
        )
    }

    /**
     * The remote source is app.account.NotificationRepositoryImpl under its import alias, while
     * the returned class is app.data.repository.NotificationRepositoryImpl; the four notification
     * use cases in UseCaseModule share this single result.
     */
    @Provides
    @Singleton
    fun provideNotificationRepository(
        notificationLocalDataSource: NotificationRepository,
        notificationRemoveDataSource: AccountNotificationRepositoryImpl
    ): NotificationApi {
        return NotificationRepositoryImpl(
            notificationLocalDataSource = notificationLocalDataSource,
            notificationRemoteDataSource = notificationRemoveDataSource
        )
    }

    /**
     * RenleRiaRepository has no Impl suffix, but it is the implementation returned as
     * RenleRiaApi.
     */
    @Provides
    @Singleton
    fun provideRenleRiaRepository(renleRiaService: app.api.RenleRiaApi): RenleRiaApi {
        return RenleRiaRepository(renleRiaService = renleRiaService)
    }

    /**
     * This is the only repository here backed solely by PreferenceStore, and it is bound as
     * AppPreferenceDataSource rather than as a wrapper of an app.api service.
     */
    @Provides
    @Singleton
    fun provideDataStoreRepository(dataStoreManager: PreferenceStore): AppPreferenceDataSource {
        return SettingsRepositoryImpl(dataStoreManager = dataStoreManager)
    }

    @Provides
    @Singleton
    fun provideShortCutRepository(shortCutService: app.api.ShortcutApi): ShortcutApi {
        return ShortcutRepositoryImpl(shortCutService = shortCutService)
    }

    @Provides
    @Singleton
    fun provideCouponRepository(couponService: app.api.CouponApi): CouponApi {
        return CouponRepositoryImpl(couponService = couponService)
    }

    /**
     * CuBarApi and CuDiscountApi come from app.api unqualified because no clashing simple name is
     * imported; the bound types are CuBarNoticeApi and CuDiscountGroupApi.
     */
    @Provides
    @Singleton
    fun provideCuBarRepository(cuBarService: CuBarApi): CuBarNoticeApi {
        return CuBarRepositoryImpl(cuBarService = cuBarService)
    }

    @Provides
    @Singleton
    fun provideGiftRepository(giftService: app.api.GiftApi): GiftApi {
        return GiftRepositoryImpl(giftService = giftService)
    }

    /**
     * This ShortLinkApi is what ShareController in ShareModule receives as shareLinkRepository.
     */
    @Provides
    @Singleton
    fun provideShareLinkRepository(shareLinkService: app.api.ShortLinkApi): ShortLinkApi {
        return ShareLinkRepositoryImpl(
            shareLinkService = shareLinkService
        )
    }

    @Provides
    @Singleton
    fun provideCuRepository(cuService: CuDiscountApi): CuDiscountGroupApi {
        return CuRepositoryImpl(
            cuService = cuService
        )
    }

    /**
     * TelvaTroShopRepositoryImpl is bound as DepartureScheduleApi, so consumers must ask for that
     * type, not one named after the implementation.
     */
    @Provides
    @Singleton
    fun provideTelvaTroShopRepository(telvaTroShopService: TelvaTroShopApi): DepartureScheduleApi {
        return TelvaTroShopRepositoryImpl(telvaTroShopService = telvaTroShopService)
    }

    /**
     * Bound as EventInvitationApi; ShareController in ShareModule receives this instance as
     * eventRepository.
     */
    @Provides
    @Singleton
    fun provideEventRepository(eventService: EventApi): EventInvitationApi {
        return EventRepositoryImpl(
            eventService = eventService
        )
    }
}
