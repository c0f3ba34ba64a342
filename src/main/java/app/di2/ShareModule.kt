/*
 * Provides analytics and sharing helpers built on the repositories bound in RepositoryModule; each
 * one is a singleton for the application's lifetime.
 */
package app.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import android.content.Context
import analytics.AppsFlyerUseCase
import analytics.ContextEventLogger
import app.api2.EventInvitationApi
import app.api2.ShortLinkApi
import app.api2.UserApi
import app.api2.GiftApi
import app.binding.GiftShareHelper
import app.binding.ShareController

@Module
@InstallIn(SingletonComponent::class)
object ShareModule {

    /**
     * AppsFlyerUseCase is satisfied by ContextEventLogger, built with the application context so
     * this long-lived singleton holds no activity.
     */
    @Provides
    @Singleton
    fun provideAppsFlyerUseCase(@ApplicationContext context: Context): AppsFlyerUseCase {
        return ContextEventLogger(context)
    }

    /**
     * Both arguments are the same singletons that RepositoryModule binds as UserApi and GiftApi.
     */
    @Provides
    @Singleton
    fun provideKakaoShare(
        accountRepository: UserApi,
        giftRepository: GiftApi
    ): GiftShareHelper {
        return GiftShareHelper(
            accountRepository = accountRepository,
            giftRepository = giftRepository
        )

    }

    /**
     * Shares the UserApi instance with GiftShareHelper; the event and short-link repositories are
     * EventRepositoryImpl and ShareLinkRepositoryImpl behind their interfaces.
     */
    @Provides
    @Singleton
    fun provideShareManager(
        accountRepository: UserApi,
        eventRepository: EventInvitationApi,
        shareLinkRepository: ShortLinkApi,
        ): ShareController {
        return ShareController(
            accountRepository = accountRepository,
            eventRepository = eventRepository,
            shareLinkRepository = shareLinkRepository
        )
    }

}
