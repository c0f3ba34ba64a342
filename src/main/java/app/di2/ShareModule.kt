package app.di2

import android.content.Context
import analytics.AppsFlyerUseCase
import analytics.AppsFlyerUseCaseImpl
import app.api2.EventInvitationApi
import app.api2.ShortLinkApi
import app.api2.UserApi
import app.api2.GiftApi
import app.binding.GiftShareHelper
import app.binding.ShareController

/**
 * Each provider builds a new instance per call. Callers that need one shared helper or controller
 * must keep and reuse the result.
 */
object ShareModule {

    fun provideAppsFlyerUseCase(context: Context): AppsFlyerUseCase {
        return AppsFlyerUseCaseImpl(context)
    }

    /**
     * Builds a GiftShareHelper from the user and gift APIs only. No event or short-link API is
     * involved.
     */
    fun provideKakaoShare(
        accountRepository: UserApi,
        giftRepository: GiftApi
    ): GiftShareHelper {
        return GiftShareHelper(
            accountRepository = accountRepository,
            giftRepository = giftRepository
        )

    }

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
