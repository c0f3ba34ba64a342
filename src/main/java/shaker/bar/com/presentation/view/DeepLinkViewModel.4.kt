package shaker.bar.com.presentation.view

import android.net.Uri
import app.api2.UserApi
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.net.URLDecoder

class DeepLinkViewModel(
    private val authRepository: UserApi,
) : BaseViewModel() {

    private val collector: MutableSharedFlow<DeepLinkAction> = MutableSharedFlow()

    private suspend fun parseTitleAndUrl(uri: Uri) {
        try {
            // Escape literal "%%" sequences before parsing
            val uri1: Uri? = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }
            var title = ""
            if (uri1 != null) {
                uri1.getQueryParameter("title")?.let { encodedTitle ->
                    title = try {
                        URLDecoder.decode(encodedTitle, "UTF-8")
                    } catch (e: Exception) {
                        encodedTitle
                    }
                }
            }
            val uri2: Uri? = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }
            var url = ""
            if (uri2 != null) {
                uri2.getQueryParameter("url")?.let { encodedUrl ->
                    url = try {
                        URLDecoder.decode(encodedUrl, "UTF-8")
                    } catch (e: Exception) {
                        encodedUrl
                    }
                }
            }
            if (url.isNotEmpty()) {
                collector.emit(DeepLinkAction.OpenPageEvent(title, url))
            } else {
                collector.emit(DeepLinkAction.Empty)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(DeepLinkAction.Empty)
        }
    }

    private suspend fun parseUrlFromQuery(uri: Uri) {
        try {
            val uri1: Uri? = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }
            var title = ""
            if (uri1 != null) {
                uri1.getQueryParameter("title")?.let { encodedTitle ->
                    title = try {
                        URLDecoder.decode(encodedTitle, "UTF-8")
                    } catch (e: Exception) {
                        encodedTitle
                    }
                }
            }
            val url = uri.query ?: ""
            // Everything after "url=" in the raw query is taken as the URL
            val indexOf = url.indexOf("url=", 0) + 4
            val urll = url.substring(indexOf, url.length)
            if (urll.isNotEmpty()) {
                collector.emit(DeepLinkAction.OpenPageEvent(title, urll))
            } else {
                collector.emit(DeepLinkAction.Empty)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(DeepLinkAction.Empty)
        }
    }

    private suspend fun emitLoadingState() {
        collector.emit(DeepLinkAction.LoadingEvent(false))
    }

    private suspend fun routeByLoginState() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.LoggedInEvent)
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    private suspend fun emitCertificationKey(uri: Uri) {
        val uri1: Uri? = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }
        var certificationKey = ""
        if (uri1 != null) {
            uri1.getQueryParameter("certification_key")?.let { encodedCertificationKey ->
                certificationKey = try {
                    URLDecoder.decode(encodedCertificationKey, "UTF-8")
                } catch (e: Exception) {
                    encodedCertificationKey
                }
            }
        }
        collector.emit(DeepLinkAction.CertificationEvent(certificationKey = certificationKey))
    }
}
