/*
 * Requests a short share link: the string parameters are packed into a LinkInfoReq, with title,
 * description and image grouped under its social part. The service reply is turned into a URL
 * string by ShortLinkUrlMapper inside a flow that ends with retryAndCatch.
 */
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
    override suspend fun postShortLink(
        title: String,
        description: String,
        imageUrl: String,
        domainUrl: String,
        iosFallbackLink: String,
        androidPlayStoreLink: String,
        link: String,
    ): Flow<UiState<String>> =
        flow {
            // The request is built inside the flow builder, so it is sent only when the flow is
            // collected, once for each collector.
            emit(
                shareLinkService.postShortLink(
                    LinkInfoReq(
                        social = LinkInfoReq.Social(
                            socialTitle = title,
                            socialDescription = description,
                            socialImage = imageUrl,
                        ),
                        iosFallbackUrl = iosFallbackLink,
                        androidFallbackUrl = androidPlayStoreLink,
                        linkUrl = link,
                    )
                )
            )
        }
            .map { it.toResultWrapper(ShortLinkUrlMapper) }
            .retryAndCatch()
}
