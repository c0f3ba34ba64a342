package app.data.repository

import app.api.ShortLinkApi
import app.api2.ShortLinkApi as ShareLinkRepository
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.model.request.link.LinkInfoReq
import shaker.bar.com.data.network.toResultWrapper

class ShareLinkRepositoryImpl(
    private val shareLinkService: ShortLinkApi,
) : ShareLinkRepository {
    /**
     * The request is built and sent only when the flow is collected. A re-collected flow sends the
     * same request again. Failures from the call or the mapper reach retryAndCatch.
     */
    override suspend fun postShortLink(
        socialType: String,
        socialId: String,
        socialName: String,
        name: String,
        description: String,
        imageUrl: String,
        linkUrl: String,
    ): Flow<UiState<String>> =
        flow {
            emit(
                shareLinkService.postShortLink(
                    LinkInfoReq(
                        social = LinkInfoReq.Social(
                            type = socialType,
                            id = socialId,
                            name = socialName,
                        ),
                        name = name,
                        description = description,
                        imageUrl = imageUrl,
                        linkUrl = linkUrl,
                    )
                )
            )
        }
            .map { it.toResultWrapper(ShortLinkUrlMapper) }
            .retryAndCatch()
}
