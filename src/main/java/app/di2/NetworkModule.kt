/*
 * Builds the app's HTTP stack for Hilt's singleton component: one OkHttpClient, one Retrofit on
 * top of it, and one API interface instance per provider, each made from that Retrofit. Dagger
 * follows the parameter types, so UserLocalDataSource and the app context feed the client, the
 * client feeds Retrofit, and Retrofit feeds every API provider, whatever order they appear in
 * here. Each request goes through the logging, session and header interceptors in the order they
 * were added before reaching the network.
 */
package app.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import android.content.Context
import app.api.AccountApi
import app.api.BannerApi
import app.api.CartApi
import app.api.CouponApi
import app.api.CuBarApi
import app.api.CuDiscountApi
import app.api.TelvaTroShopApi
import app.api.EventApi
import app.api.GiftApi
import app.api.ItemApi
import app.api.LocationApi
import app.api.MembershipApi
import app.api.ObleRiaApi
import app.api.NoticeApi
import app.api.NotificationApi
import app.api.PaymentApi
import app.api.PopupApi
import app.api.RegionApi
import app.api.ReviewApi
import app.api.SellerApi
import app.api.ShortLinkApi
import app.api.ShortcutApi
import app.api.SplashApi
import app.api.SystemApi
import app.api.RenleRiaApi
import app.api.WishListApi
import app.network.SessionInterceptor
import app.prefs.UserLocalDataSource
import app.util.getSSAID
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import shaker.bar.com.data.network.ApiResponseCallAdapterFactory
import shaker.bar.com.data.network.backendUrl
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Singleton
    fun provideAccountService(retrofit: Retrofit): AccountApi = retrofit.create(AccountApi::class.java)

    @Provides
    @Singleton
    fun provideBannerService(retrofit: Retrofit): BannerApi = retrofit.create(BannerApi::class.java)

    @Provides
    @Singleton
    fun provideCartService(retrofit: Retrofit): CartApi = retrofit.create(CartApi::class.java)

    @Provides
    @Singleton
    fun provideCouponService(retrofit: Retrofit): CouponApi = retrofit.create(CouponApi::class.java)

    @Provides
    @Singleton
    fun provideCuBarService(retrofit: Retrofit): CuBarApi = retrofit.create(CuBarApi::class.java)

    @Provides
    @Singleton
    fun provideCuService(retrofit: Retrofit): CuDiscountApi = retrofit.create(CuDiscountApi::class.java)

    @Provides
    @Singleton
    fun provideTelvaTroShopService(retrofit: Retrofit): TelvaTroShopApi = retrofit.create(TelvaTroShopApi::class.java)

    @Provides
    @Singleton
    fun provideEtcService(retrofit: Retrofit): SystemApi = retrofit.create(SystemApi::class.java)

    @Provides
    @Singleton
    fun provideEventService(retrofit: Retrofit): EventApi = retrofit.create(EventApi::class.java)

    @Provides
    @Singleton
    fun provideGiftService(retrofit: Retrofit): GiftApi = retrofit.create(GiftApi::class.java)

    @Provides
    @Singleton
    internal fun provideItemService(retrofit: Retrofit): ItemApi = retrofit.create(ItemApi::class.java)

    @Provides
    @Singleton
    internal fun provideLocationService(retrofit: Retrofit): LocationApi = retrofit.create(LocationApi::class.java)

    @Provides
    @Singleton
    internal fun provideMembershipService(retrofit: Retrofit): MembershipApi = retrofit.create(MembershipApi::class.java)

    @Provides
    @Singleton
    internal fun provideObleRiaService(retrofit: Retrofit): ObleRiaApi = retrofit.create(ObleRiaApi::class.java)

    @Provides
    @Singleton
    internal fun provideNoticeService(retrofit: Retrofit): NoticeApi = retrofit.create(NoticeApi::class.java)

    @Provides
    @Singleton
    fun provideNotificationService(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)

    @Provides
    @Singleton
    fun provideOkHttpClient(userLocalDataSource: UserLocalDataSource, @ApplicationContext appContext: Context): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // With level NONE the logging interceptor stays in the chain but writes nothing, so
        // raising this level is the only step needed to log traffic.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder().apply {
            // OkHttp runs application interceptors in the order they are added, so this one wraps
            // the rest and sees the request before any headers below are set.
            addInterceptor(loggingInterceptor)
            // Each limit applies to its own phase, so a slow call can take longer than 30 seconds
            // in total.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Because this is added before the header lambda, SessionInterceptor sees the request
            // without the ANDROID, Authorization and udid headers, and sees the response after the
            // lambda has handled it.
            addInterceptor(SessionInterceptor(userLocalDataSource))
            // The lambda captures the same data source and context the provider received, so every
            // request reads the token again rather than using one fixed when the client was built.
            addInterceptor { chain -> interceptWithHeaders(userLocalDataSource, appContext, chain) }
        }.build()
    }

    // Adds the app version, session token (when present) and device id headers to every request.
    private fun interceptWithHeaders(userLocalDataSource: UserLocalDataSource, appContext: Context, chain: Interceptor.Chain): Response {
        val original = chain.request()
        // header() replaces any existing value with that name instead of adding a second one, so a
        // header set by an API method is overwritten.
        val requestBuilder = original.newBuilder().header("ANDROID", "8.56.0")
        // runBlocking makes the interceptor's calling thread wait until the token lookup inside
        // finishes, so the headers are complete before build() runs.
        runBlocking {
            val sessionToken = userLocalDataSource.getSessionToken()
            // An empty token leaves out Authorization entirely, so requests made before sign-in go
            // without it rather than sending "Token " with nothing after it.
            if (sessionToken.isNotEmpty()) {
                requestBuilder.header("Authorization", "Token $sessionToken")
            }
            requestBuilder.header("udid", appContext.getSSAID())
            requestBuilder.method(original.method, original.body)
        }
        val request = requestBuilder.build()
        // proceed passes the rebuilt request to the next link in the chain and returns the
        // response that comes back up through the earlier interceptors.
        return chain.proceed(request)
    }

    @Provides
    @Singleton
    fun providePaymentService(retrofit: Retrofit): PaymentApi = retrofit.create(PaymentApi::class.java)

    @Provides
    @Singleton
    fun providePopupService(retrofit: Retrofit): PopupApi = retrofit.create(PopupApi::class.java)

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit asks converter factories in the order they were added, so
        // SerializationSettings.converterFactory gets first pick of each type and the kotlinx JSON
        // factory handles only the types it declines.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(SerializationSettings.converterFactory)
            .addConverterFactory(
                SerializationSettings.json.asConverterFactory(SerializationSettings.contentType)
            )
            .baseUrl(backendUrl("https://api.app-backend.example/"))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(CoroutineScope(Dispatchers.IO)))
            .build()
    }

    @Provides
    @Singleton
    fun provideReviewService(retrofit: Retrofit): ReviewApi = retrofit.create(ReviewApi::class.java)

    @Provides
    @Singleton
    fun provideSearchService(retrofit: Retrofit): RegionApi = retrofit.create(RegionApi::class.java)

    @Provides
    @Singleton
    fun provideSellerService(retrofit: Retrofit): SellerApi = retrofit.create(SellerApi::class.java)

    @Provides
    @Singleton
    fun provideShareLinkService(retrofit: Retrofit): ShortLinkApi = retrofit.create(ShortLinkApi::class.java)

    @Provides
    @Singleton
    fun provideShortCutService(retrofit: Retrofit): ShortcutApi = retrofit.create(ShortcutApi::class.java)

    @Provides
    @Singleton
    fun provideSplashService(retrofit: Retrofit): SplashApi = retrofit.create(SplashApi::class.java)

    @Provides
    @Singleton
    fun provideWishListFolderService(retrofit: Retrofit): RenleRiaApi = retrofit.create(RenleRiaApi::class.java)

    /**
     * As with the providers above, each interface is created once and shares the one client, so
     * changes to headers or timeouts apply to it too.
     */
    @Provides
    @Singleton
    fun provideWishListService(retrofit: Retrofit): WishListApi = retrofit.create(WishListApi::class.java)
}
