/*
 * Binds the older repositories and use cases into Hilt's singleton component so screens can
 * receive them. Each repository provider is @Singleton, so one instance built from its API service
 * (and, for some, local stores) is shared app-wide. Each use case provider is unscoped, so every
 * injection point gets a fresh use case wrapping those shared repositories and, for most, the
 * ErrorHandler. Services, ErrorHandler, DataStore and the app.prefs stores are only consumed here,
 * so Hilt must find their bindings elsewhere in the graph or compilation fails. Use cases are
 * bound under their inferred concrete types, not an interface.
 */
package shaker.bar.com.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import api.AccountService
import api.BannerService
import api.CartService
import api.ItemService
import api.LocationService
import api.ReviewService
import api.SearchService
import api.SellerService
import app.prefs.RecentRegionAndSellerRepository
import app.prefs.FilterRepository
import app.prefs.RecentItemsRepository
import app.prefs.SearchHistoryRepository
import app.prefs.UserLocalDataSource
import shaker.bar.com.data.local.DataStoreManager
import shaker.bar.com.data.local.RecentStoreProductSearchesLocalDataSource
import shaker.bar.com.data.repository.CartRepositoryImpl
import shaker.bar.com.data.repository.LocationRepositoryImpl
import shaker.bar.com.data.repository.ProductRepositoryImpl
import shaker.bar.com.data.repository.ReviewRepositoryImpl
import shaker.bar.com.data.repository.SearchRepositoryImpl
import shaker.bar.com.data.source.LocationRemoteDataSource
import shaker.bar.com.data.source.UserRemoteDataSource
import shaker.bar.com.domain.usecase.CartUseCase
import shaker.bar.com.domain.usecase.CategoryUseCase
import shaker.bar.com.domain.usecase.FilterUseCase
import shaker.bar.com.domain.usecase.GiftUseCase
import shaker.bar.com.domain.usecase.LocationUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.domain.usecase.ReviewUseCase
import shaker.bar.com.domain.usecase.SearchUseCase
import tl.CartRepository
import tl.LocationRepository
import tl.ProductRepository
import tl.ReviewRepository
import tl.SearchRepository
import api.CouponService
import api.CuService
import api.DrawService
import api.LegacyService
import shaker.bar.com.data.repository.LegacyRepositoryImpl
import shaker.bar.com.domain.usecase.LegacyUseCase
import shaker.bar.com.domain.usecase.MapPickupUseCase
import shaker.bar.com.domain.usecase.SearchMapNowUseCase
import shaker.bar.com.domain.usecase.SearchMapPickupUseCase
import tl.LegacyRepository
import api.EtcService
import api.EventService
import api.GiftService
import api.NoticeService
import api.PopupService
import api.ShortCutService
import api.PaymentService
import api.SplashApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import domain.ErrorHandler
import javax.inject.Singleton
import repository.DataStoreRepository
import shaker.bar.com.data.repository.AccountRepositoryImpl
import shaker.bar.com.data.repository.BannerRepositoryImpl
import shaker.bar.com.data.repository.CouponRepositoryImpl
import shaker.bar.com.data.repository.CuRepositoryImpl
import shaker.bar.com.data.repository.DataStoreRepositoryImpl
import shaker.bar.com.data.repository.DrawRepositoryImpl
import shaker.bar.com.data.repository.EtcRepositoryImpl
import shaker.bar.com.data.repository.EventRepositoryImpl
import shaker.bar.com.data.repository.GiftRepositoryImpl
import shaker.bar.com.data.repository.NoticeRepositoryImpl
import shaker.bar.com.data.repository.PopupRepositoryImpl
import shaker.bar.com.data.repository.SellerRepositoryImpl
import shaker.bar.com.data.repository.ShortCutRepositoryImpl
import shaker.bar.com.data.repository.PaymentRepositoryImpl
import shaker.bar.com.data.repository.SplashRepositoryImpl
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.BannerUseCase
import shaker.bar.com.domain.usecase.CouponUseCase
import shaker.bar.com.domain.usecase.CuUseCase
import shaker.bar.com.domain.usecase.DrawUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.domain.usecase.EventUseCase
import shaker.bar.com.domain.usecase.GetExperimentGroupUseCase
import shaker.bar.com.domain.usecase.GetFeatureFlagsMapUseCase
import shaker.bar.com.domain.usecase.MyPageUseCase
import shaker.bar.com.domain.usecase.NoticeUseCase
import shaker.bar.com.domain.usecase.PopupUseCase
import shaker.bar.com.domain.usecase.SellerUseCase
import shaker.bar.com.domain.usecase.ShortCutUseCase
import shaker.bar.com.domain.usecase.PaymentUseCase
import shaker.bar.com.domain.usecase.SplashUseCase
import tl.AccountRepository
import tl.BannerRepository
import tl.CouponRepository
import tl.CuRepository
import tl.DrawRepository
import tl.EtcRepository
import tl.EventRepository
import tl.GiftRepository
import tl.NoticeRepository
import tl.PopupRepository
import tl.SellerRepository
import tl.ShortCutRepository
import tl.PaymentRepository
import tl.SplashRepository

// The older repositories and use cases (shaker.bar.com.data / domain), for the screens that ask for them.
@Module
@InstallIn(SingletonComponent::class)
object LegacyDataModule {
    @Provides @Singleton
    fun provideBannerRepository(service: BannerService): BannerRepository = BannerRepositoryImpl(service)

    @Provides @Singleton
    fun provideCouponRepository(service: CouponService): CouponRepository = CouponRepositoryImpl(service)

    @Provides @Singleton
    fun provideCuRepository(service: CuService): CuRepository = CuRepositoryImpl(service)

    @Provides @Singleton
    fun provideDrawRepository(service: DrawService): DrawRepository = DrawRepositoryImpl(service)

    @Provides @Singleton
    fun provideEtcRepository(service: EtcService): EtcRepository = EtcRepositoryImpl(service)

    @Provides @Singleton
    fun provideEventRepository(service: EventService): EventRepository = EventRepositoryImpl(service)

    @Provides @Singleton
    fun provideGiftRepository(service: GiftService): GiftRepository = GiftRepositoryImpl(service)

    @Provides @Singleton
    fun provideNoticeRepository(service: NoticeService): NoticeRepository = NoticeRepositoryImpl(service)

    @Provides @Singleton
    fun providePopupRepository(service: PopupService): PopupRepository = PopupRepositoryImpl(service)

    @Provides @Singleton
    fun provideShortCutRepository(service: ShortCutService): ShortCutRepository = ShortCutRepositoryImpl(service)

    @Provides @Singleton
    fun provideSplashRepository(service: SplashApiService): SplashRepository = SplashRepositoryImpl(service)

    /**
     * PaymentUseCase below asks for the PaymentRepository interface, so changing this return type
     * would leave that use case without a binding.
     */
    @Provides @Singleton
    fun providePaymentRepository(service: PaymentService): PaymentRepository = PaymentRepositoryImpl(service)

    /**
     * Unscoped, so each consumer gets its own PaymentUseCase while the repository inside stays the
     * shared singleton.
     */
    @Provides
    fun providePaymentUseCase(repository: PaymentRepository, errorHandler: ErrorHandler) = PaymentUseCase(repository, errorHandler)

    /**
     * Every use case here that takes an ErrorHandler receives the same injected binding; its scope
     * depends on wherever that handler is bound.
     */
    @Provides
    fun provideBannerUseCase(repository: BannerRepository, errorHandler: ErrorHandler) = BannerUseCase(repository, errorHandler)

    @Provides
    fun provideCouponUseCase(repository: CouponRepository, errorHandler: ErrorHandler) = CouponUseCase(repository, errorHandler)

    /**
     * CuUseCase is built without the ErrorHandler that most use cases here receive.
     */
    @Provides
    fun provideCuUseCase(repository: CuRepository) = CuUseCase(repository)

    @Provides
    fun provideDrawUseCase(repository: DrawRepository, errorHandler: ErrorHandler) = DrawUseCase(repository, errorHandler)

    /**
     * One LegacyRepository instance serves four use cases below: LegacyUseCase, MapPickupUseCase
     * and both map-search use cases.
     */
    @Provides @Singleton
    fun provideLegacyRepository(service: LegacyService): LegacyRepository = LegacyRepositoryImpl(service)

    @Provides
    fun provideLegacyUseCase(repository: LegacyRepository, errorHandler: ErrorHandler) = LegacyUseCase(repository, errorHandler)

    @Provides
    fun provideMapPickupUseCase(repository: LegacyRepository, errorHandler: ErrorHandler) = MapPickupUseCase(repository, errorHandler)

    /**
     * Needs SearchRepository, which is provided further down, and LegacyRepository; Dagger
     * resolves bindings regardless of their order in this object.
     */
    @Provides
    fun provideSearchMapNowUseCase(
        searchRepository: SearchRepository,
        legacyRepository: LegacyRepository,
        errorHandler: ErrorHandler,
    ) = SearchMapNowUseCase(searchRepository, legacyRepository, errorHandler)

    /**
     * Takes the same three dependencies as SearchMapNowUseCase, so both map searches work on the
     * same repository instances.
     */
    @Provides
    fun provideSearchMapPickupUseCase(
        searchRepository: SearchRepository,
        legacyRepository: LegacyRepository,
        errorHandler: ErrorHandler,
    ) = SearchMapPickupUseCase(searchRepository, legacyRepository, errorHandler)

    @Provides
    fun provideEtcUseCase(repository: EtcRepository, errorHandler: ErrorHandler) = EtcUseCase(repository, errorHandler)

    @Provides
    fun provideEventUseCase(repository: EventRepository, errorHandler: ErrorHandler) = EventUseCase(repository, errorHandler)

    /**
     * This and the feature-flags use case below read from the same singleton EtcRepository as
     * EtcUseCase and take no ErrorHandler.
     */
    @Provides
    fun provideGetExperimentGroupUseCase(repository: EtcRepository) = GetExperimentGroupUseCase(repository)

    @Provides
    fun provideGetFeatureFlagsMapUseCase(repository: EtcRepository) = GetFeatureFlagsMapUseCase(repository)

    @Provides
    fun provideNoticeUseCase(repository: NoticeRepository, errorHandler: ErrorHandler) = NoticeUseCase(repository, errorHandler)

    @Provides
    fun providePopupUseCase(repository: PopupRepository, errorHandler: ErrorHandler) = PopupUseCase(repository, errorHandler)

    @Provides
    fun provideShortCutUseCase(repository: ShortCutRepository, errorHandler: ErrorHandler) = ShortCutUseCase(repository, errorHandler)

    @Provides
    fun provideSplashUseCase(repository: SplashRepository, errorHandler: ErrorHandler) = SplashUseCase(repository, errorHandler)

    /**
     * CartRepository is shared by CartUseCase and ProductUseCase, so both see one instance.
     */
    @Provides @Singleton
    fun provideCartRepository(service: CartService): CartRepository = CartRepositoryImpl(service)

    /**
     * ProductRepositoryImpl combines the item service with the recent-items and filter stores; the
     * same instance backs CategoryUseCase, FilterUseCase, ProductUseCase and SearchUseCase.
     */
    @Provides @Singleton
    fun provideProductRepository(
        service: ItemService,
        recentItems: RecentItemsRepository,
        filters: FilterRepository,
    ): ProductRepository = ProductRepositoryImpl(service, recentItems, filters)

    @Provides @Singleton
    fun provideSearchRepository(
        dataStore: DataStore<Preferences>,
        searchHistory: SearchHistoryRepository,
        service: SearchService,
    ): SearchRepository {
        // One DataStoreManager is built and passed to both the repository and the recent-searches
        // data source, so they work through a single manager over the injected DataStore.
        val dataStoreManager = DataStoreManager(dataStore)
        return SearchRepositoryImpl(
            dataStoreManager,
            RecentStoreProductSearchesLocalDataSource(dataStoreManager),
            searchHistory,
            service,
        )
    }

    /**
     * This builds its own DataStoreManager instead of reusing the search repository's, so two
     * managers wrap the same DataStore<Preferences>.
     */
    @Provides @Singleton
    fun provideDataStoreRepository(dataStore: DataStore<Preferences>): DataStoreRepository =
        DataStoreRepositoryImpl(DataStoreManager(dataStore))

    /**
     * The local parameter is written as app.prefs.LocationRepository because the simple name
     * LocationRepository here means tl.LocationRepository, the return type; the remote data source
     * is built inline from the location and seller services instead of being injected.
     */
    @Provides @Singleton
    fun provideLocationRepository(
        local: app.prefs.LocationRepository,
        locationService: LocationService,
        sellerService: SellerService,
    ): LocationRepository = LocationRepositoryImpl(local, LocationRemoteDataSource(locationService, sellerService))

    @Provides
    fun provideCartUseCase(repository: CartRepository, errorHandler: ErrorHandler) = CartUseCase(repository, errorHandler)

    @Provides
    fun provideCategoryUseCase(repository: ProductRepository, errorHandler: ErrorHandler) = CategoryUseCase(repository, errorHandler)

    @Provides
    fun provideFilterUseCase(repository: ProductRepository, errorHandler: ErrorHandler) = FilterUseCase(repository, errorHandler)

    /**
     * GiftUseCase, like CuUseCase, gets no ErrorHandler.
     */
    @Provides
    fun provideGiftUseCase(repository: GiftRepository) = GiftUseCase(repository)

    @Provides
    fun provideLocationUseCase(repository: LocationRepository, errorHandler: ErrorHandler) = LocationUseCase(repository, errorHandler)

    /**
     * ProductUseCase reaches both the product and the cart singletons.
     */
    @Provides
    fun provideProductUseCase(
        productRepository: ProductRepository,
        cartRepository: CartRepository,
        errorHandler: ErrorHandler,
    ) = ProductUseCase(productRepository, cartRepository, errorHandler)

    @Provides
    fun provideSearchUseCase(
        searchRepository: SearchRepository,
        productRepository: ProductRepository,
        errorHandler: ErrorHandler,
    ) = SearchUseCase(searchRepository, productRepository, errorHandler)

    @Provides @Singleton
    fun provideReviewRepository(service: ReviewService): ReviewRepository = ReviewRepositoryImpl(service)

    @Provides
    fun provideReviewUseCase(repository: ReviewRepository, errorHandler: ErrorHandler) = ReviewUseCase(repository, errorHandler)

    /**
     * The same AccountService object goes to the repository both directly and inside a new
     * UserRemoteDataSource.
     */
    @Provides @Singleton
    fun provideAccountRepository(
        service: AccountService,
        userLocalDataSource: UserLocalDataSource,
    ): AccountRepository = AccountRepositoryImpl(service, userLocalDataSource, UserRemoteDataSource(service))

    @Provides
    fun provideAccountUseCase(repository: AccountRepository, errorHandler: ErrorHandler) = AccountUseCase(repository, errorHandler)

    /**
     * MyPageUseCase pulls from the account and notice repositories, the same singletons that
     * AccountUseCase and NoticeUseCase use.
     */
    @Provides
    fun provideMyPageUseCase(
        accountRepository: AccountRepository,
        noticeRepository: NoticeRepository,
        errorHandler: ErrorHandler,
    ) = MyPageUseCase(accountRepository, noticeRepository, errorHandler)

    /**
     * SellerRepositoryImpl pairs the seller service with the recent region-and-seller store.
     */
    @Provides @Singleton
    fun provideSellerRepository(
        service: SellerService,
        recentRegionAndSeller: RecentRegionAndSellerRepository,
    ): SellerRepository = SellerRepositoryImpl(service, recentRegionAndSeller)

    /**
     * SellerUseCase also needs SearchRepository, so seller screens share the search singleton that
     * the map searches use.
     */
    @Provides
    fun provideSellerUseCase(
        sellerRepository: SellerRepository,
        searchRepository: SearchRepository,
        errorHandler: ErrorHandler,
    ) = SellerUseCase(sellerRepository, searchRepository, errorHandler)
}
