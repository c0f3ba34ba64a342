/*
 * Supplies the app-wide HTTP stack through Hilt: one OkHttpClient and one Retrofit, both under the
 * LegacyNetwork qualifier and built once for the singleton component, plus the API service
 * interfaces created from that Retrofit. Hilt resolves the chain itself: a service needs the
 * Retrofit, which needs the client, which needs UserLocalDataSource and the application Context.
 * Every request the client sends passes through logging, then AuthorizationInterceptor, then
 * addAuthHeaders before reaching the network. Because of that order, session state read at send
 * time decides which headers go out.
 */
package shaker.bar.com.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import api.AccountService
import api.BannerService
import api.CartService
import api.CouponService
import api.CuService
import api.DrawService
import api.EtcService
import api.EventService
import api.GiftService
import api.ItemService
import api.LegacyService
import api.LocationService
import api.NoticeService
import api.PaymentService
import api.PopupService
import api.ReviewService
import api.SearchService
import api.SellerService
import api.ShortCutService
import api.SplashApiService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import domain.ErrorHandler
import io.hackle.android.Hackle
import io.hackle.android.app
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import network.ErrorHandlerImpl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.prefs.UserLocalDataSource
import shaker.bar.com.data.network.ApiResponseCallAdapterFactory
import shaker.bar.com.data.network.backendUrl
import shaker.bar.com.di.interceptor.AuthorizationInterceptor
import shaker.bar.com.presentation.support.extension.getSSAID
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    // Adds the app version, session and device headers to every request.
    private fun addAuthHeaders(
        userSessionDataSource: UserLocalDataSource,
        appContext : Context,
        chain: Interceptor.Chain
    ): Response {
        // newBuilder copies the original URL, method, headers and body, so only the headers set
        // below change; header() replaces any existing value of the same name rather than adding a
        // second one.
        val original = chain.request()
        val compete = original.newBuilder()
            .header("ANDROID", "8.16.1")
        // runBlocking lets the data source be read from inside the interceptor's synchronous
        // chain, holding the OkHttp calling thread until the reads finish.
        runBlocking {
            val sessionToken = userSessionDataSource.getSessionToken()
            // An empty token means no logged-in session, so the request goes out as a guest with
            // device identifiers only and no Authorization header.
            if (sessionToken.isEmpty()) {
                compete.header("braze-uuid", "android_id")
                Log.e("braze-uuid", "android_id")
                compete.header("hackle-device-id", Hackle.app.deviceId)
                compete.header("udid",appContext.getSSAID())
                compete.method(original.method, original.body)
            } else {
                // A logged-in session with token abc sends "Authorization: Token abc", the user id
                // header and the same device identifiers as the guest branch.
                compete.header("Authorization",  "Token $sessionToken")
                compete.header("braze-user-id" , userSessionDataSource.getUserId().toString())
                Log.e("braze-user-id" ,userSessionDataSource.getUserId().toString())
                compete.header("hackle-device-id", Hackle.app.deviceId)
                compete.header("udid",appContext.getSSAID())
                compete.method(original.method, original.body)
            }
        }
        // The rebuilt request, not the original, is handed on, so the network sees these headers.
        return chain.proceed(compete.build())
    }


    @OptIn(ExperimentalSerializationApi::class)
    @Provides
    @Singleton
    @LegacyNetwork
    fun provideRetrofit(@LegacyNetwork okHttpClient: OkHttpClient): Retrofit {
        // The converter, base URL and call adapter set here are shared by every service created
        // from this instance; the converter uses the file-level json and contentType declared
        // below.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(
                json.asConverterFactory(contentType)
            )
            .baseUrl(backendUrl("https://api.beverage-store.example/"))
            .addCallAdapterFactory(
                ApiResponseCallAdapterFactory(
                    CoroutineScope(Dispatchers.IO)
                )
            )
            .build()
    }

    @Provides
    @Singleton
    @LegacyNetwork
    fun provideOkHttpClient(userLocalDataSource: UserLocalDataSource,@ApplicationContext appContext: Context): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            // Request and response bodies are logged only when the installed app carries the
            // debuggable flag; other builds log nothing.
            level = if ((appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }

        return OkHttpClient.Builder().run {
            // Application interceptors run in the order they are added, so logging sees each
            // request before AuthorizationInterceptor and addAuthHeaders change it.
            addInterceptor(logging)
            // Connect, read and write each time out after 30 seconds.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(AuthorizationInterceptor(userLocalDataSource))
            // The lambda captures the data source and Context rather than their values, so headers
            // reflect the session when each request is sent, not when the client was built.
            addInterceptor { chain ->
                addAuthHeaders(userLocalDataSource, appContext, chain)
            }
            build()
        }
    }

    @Provides
    @Singleton
    fun provideLegacyService(@LegacyNetwork retrofit: Retrofit): LegacyService {
        return retrofit.create(LegacyService::class.java)
    }

    @Provides
    @Singleton
    fun provideBannerService(@LegacyNetwork retrofit: Retrofit): BannerService {
        return retrofit.create(BannerService::class.java)
    }

    @Provides
    @Singleton
    fun provideCuService(@LegacyNetwork retrofit: Retrofit): CuService {
        return retrofit.create(CuService::class.java)
    }

    @Provides
    @Singleton
    fun providePaymentService(@LegacyNetwork retrofit: Retrofit): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }
    @Provides
    @Singleton
    fun providePopupService(@LegacyNetwork retrofit: Retrofit): PopupService {
        return retrofit.create(PopupService::class.java)
    }

    @Provides
    @Singleton
    fun provideNoticeService(@LegacyNetwork retrofit: Retrofit): NoticeService {
        return retrofit.create(NoticeService::class.java)
    }

    @Provides
    @Singleton
    fun provideLocationService(@LegacyNetwork retrofit: Retrofit): LocationService {
        return retrofit.create(LocationService::class.java)
    }

    @Provides
    @Singleton
    fun provideEventService(@LegacyNetwork retrofit: Retrofit): EventService {
        return retrofit.create(EventService::class.java)
    }

    @Provides
    @Singleton
    fun provideGiftService(@LegacyNetwork retrofit: Retrofit): GiftService {
        return retrofit.create(GiftService::class.java)
    }

    @Provides
    @Singleton
    fun provideCartService(@LegacyNetwork retrofit: Retrofit): CartService {
        return retrofit.create(CartService::class.java)
    }

    @Provides
    @Singleton
    fun provideCouponService(@LegacyNetwork retrofit: Retrofit): CouponService {
        return retrofit.create(CouponService::class.java)
    }

    @Provides
    @Singleton
    fun provideItemService(@LegacyNetwork retrofit: Retrofit): ItemService {
        return retrofit.create(ItemService::class.java)
    }

    @Provides
    @Singleton
    fun provideReviewService(@LegacyNetwork retrofit: Retrofit): ReviewService {
        return retrofit.create(ReviewService::class.java)
    }

    @Provides
    @Singleton
    fun provideSearchService(@LegacyNetwork retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }

    /**
     * ErrorHandlerImpl receives the same Retrofit instance the services use, not a separately
     * configured one.
     */
    @Provides
    @Singleton
    fun provideErrorHandler(@LegacyNetwork retrofit : Retrofit) : ErrorHandler {
        return ErrorHandlerImpl(retrofit)
    }

    @Provides
    @Singleton
    fun provideShortCutService(@LegacyNetwork retrofit: Retrofit): ShortCutService {
        return retrofit.create(ShortCutService::class.java)
    }

    @Provides
    @Singleton
    fun provideAccountService(@LegacyNetwork retrofit: Retrofit): AccountService {
        return retrofit.create(AccountService::class.java)
    }

    @Provides
    @Singleton
    fun provideDrawService(@LegacyNetwork retrofit: Retrofit): DrawService {
        return retrofit.create(DrawService::class.java)
    }

    @Provides
    @Singleton
    fun provideEtcService(@LegacyNetwork retrofit: Retrofit): EtcService {
        return retrofit.create(EtcService::class.java)
    }

    @Provides
    @Singleton
    fun provideSellerService(@LegacyNetwork retrofit: Retrofit): SellerService {
        return retrofit.create(SellerService::class.java)
    }

    /**
     * Hilt matches this provider on its return type, SplashApiService, so the method name does not
     * need to match the type.
     */
    @Provides
    @Singleton
    fun provideSplashService(@LegacyNetwork retrofit: Retrofit): SplashApiService {
        return retrofit.create(SplashApiService::class.java)
    }
}

/**
 * The media type the converter attaches to the request bodies it serializes.
 */
private val contentType = "application/json".toMediaType()

/**
 * ignoreUnknownKeys lets responses carry fields absent from the Kotlin models without failing
 * decoding; missing required fields still fail.
 */
private val json = Json { ignoreUnknownKeys = true }
