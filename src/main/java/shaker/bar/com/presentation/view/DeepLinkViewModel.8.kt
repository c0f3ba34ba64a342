package shaker.bar.com.presentation.view

import android.net.Uri
import app.api2.UserApi
import app.domain.model.BaseViewModel
import util.getQueryParameters
import kotlinx.coroutines.flow.MutableSharedFlow
import java.net.URLDecoder

@Suppress("ktlint")
class DeepLinkViewModel(
    private val authRepository: UserApi
) : BaseViewModel() {
    val collector = MutableSharedFlow<DeepLinkAction>()

    @Suppress("ktlint")
    suspend fun handleWebLink(uri: Uri) {
        // A stray "%%" is escaped first so that the query can still be parsed
        val uriWeb = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        }
        val url: String = uriWeb?.getQueryParameter("url")?.let {
            try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                it
            }
        } ?: ""

        val uriButton = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        }
        val hideShareButton: Boolean = uriButton?.getQueryParameter("hide_share_button")?.let {
            val decoded = try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                it
            }
            decoded.toBoolean()
        } ?: false

        if (url.isNotEmpty()) {
            collector.emit(
                DeepLinkAction.Web(
                    url,
                    hideShareButton
                )
            )
        } else {
            collector.emit(DeepLinkAction.MainTab("ARG_TAB_HOME"))
        }
    }

    suspend fun handleExternalLink(uri: Uri) {

        var fallbackUrl = ""
        val uriWeb = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        }
        uriWeb?.getQueryParameter("url")?.let {
            fallbackUrl = try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                it
            }
        }

        if (fallbackUrl.isNotEmpty()) {
            try {
                val uri = Uri.parse(fallbackUrl)
                val uriHost = uri.getHost() ?: ""
                val hasParams = uri.getQueryParameters().isNotEmpty()
                val platform =
                    if (uriHost.contains("drinkstore.example", ignoreCase = true)) {
                        if (hasParams) "&platform=android" else "?platform=android"
                    } else {
                        ""
                    }

                collector.emit(
                    DeepLinkAction.ExternalWeb(fallbackUrl + platform)
                )
            } catch (ignore: Exception) {
                collector.emit(
                    DeepLinkAction.ExternalWeb(fallbackUrl)
                )
            }
        } else {
            collector.emit(DeepLinkAction.MainTab("ARG_TAB_HOME"))
        }
    }

    suspend fun handleEmbeddedUrl(uri: Uri) {
        val uriStr = uri.query ?: ""
        val urlKey = "url="
        val urlIndex = uriStr.indexOf(urlKey)

        if (urlIndex != -1) {
            val urlValue = uriStr.substring(urlIndex + urlKey.length, uriStr.length)

            try {
                val uri = Uri.parse(urlValue)
                val uriHost = uri.host ?: ""
                val hasParams = uri.getQueryParameters().isNotEmpty()
                val platform =
                    if (uriHost.contains("drinkstore.example", ignoreCase = true)) {
                        if (hasParams) "&platform=android" else "?platform=android"
                    } else {
                        ""
                    }

                collector.emit(DeepLinkAction.ExternalWeb(urlValue + platform))
            } catch (ignore: Exception) {
                collector.emit(DeepLinkAction.ExternalWeb(urlValue))
            }
        } else {
            collector.emit(
                DeepLinkAction.MainTab("ARG_TAB_HOME")
            )
        }
    }

    suspend fun openFaq() {
        collector.emit(DeepLinkAction.Faq)
    }

    suspend fun handleFullWebLink(uri: Uri) {
        val uriWeb = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        }
        val fallbackUrl = uriWeb?.getQueryParameter("url")?.let {
            try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                it
            }
        } ?: ""

        if (fallbackUrl.isNotEmpty()) {
            collector.emit(
                DeepLinkAction.FullWeb(
                    fallbackUrl
                )
            )
        } else {
            collector.emit(DeepLinkAction.MainTab("ARG_TAB_HOME"))
        }
    }

    suspend fun openGlobalShipment() {
        collector.emit(DeepLinkAction.GlobalShipment)
    }

    suspend fun openImprove() {
        collector.emit(DeepLinkAction.Improve)
    }

    suspend fun routeByLogin() {
        val splashAction = if (authRepository.isLogIn()) {
            DeepLinkAction.Invite
        } else {
            DeepLinkAction.LoggedOutEvent
        }
        collector.emit(splashAction)
    }
}
