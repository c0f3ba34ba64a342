package shaker.bar.com.presentation.view

import android.net.Uri
import app.api2.UserApi
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// Suspend handlers that check the login state and turn deep-link Uris into navigation events.
class DeepLinkViewModel(
    private val authRepository: UserApi
) : BaseViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val collector = MutableSharedFlow<DeepLinkAction>()

    val events: SharedFlow<DeepLinkAction> = collector.asSharedFlow()

    suspend fun handleNotiSettingLink() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.NotiSetting)
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    suspend fun handleNoticeLink(uri: Uri) {
        var noticeId = 0
        try {
            // A bare "%%" is not a valid escape, so the first % becomes a literal percent: "a%%b"
            // turns into "a%25%b".
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("notice_id")?.let { encodedId ->
                val decodedStr = try {
                    // A malformed escape makes decode throw; the raw value is kept instead.
                    java.net.URLDecoder.decode(encodedId, "UTF-8")
                } catch (_: Exception) {
                    encodedId
                }
                // A missing or non-numeric id leaves 0, which sends the camelCase key below to be
                // tried.
                noticeId = decodedStr.toIntOrNull() ?: 0
            }
        }

        // The camelCase key is read only when the snake_case key gave no usable id.
        if (noticeId == 0) {
            noticeId = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }?.let { parsedUri ->
                parsedUri.getQueryParameter("noticeId")?.let { encodedId ->
                    val decodedStr = try {
                        java.net.URLDecoder.decode(encodedId, "UTF-8")
                    } catch (_: Exception) {
                        encodedId
                    }
                    decodedStr.toIntOrNull() ?: 0
                }
            } ?: 0
        }

        // Zero or negative ids fall through to the notice list.
        if (noticeId > 0) {
            collector.emit(DeepLinkAction.NoticeDetail(noticeId))
        } else {
            collector.emit(DeepLinkAction.NoticeList)
        }
    }

    suspend fun handleOrderLink() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.NotificationList)
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    suspend fun openPartner() {
        collector.emit(DeepLinkAction.Partner)
    }

    suspend fun handleReviewLink(uri: Uri) {
        // Logged-out users get only LoggedOutEvent, and no parameters are read.
        if (!authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.LoggedOutEvent)
            return
        }

        // is_payment 파라미터 처리
        var isPayment = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("is_payment")?.let { encodedBool ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedBool, "UTF-8")
                } catch (_: Exception) {
                    encodedBool
                }
                // Only "true", in any case, gives true; every other value gives false.
                decodedStr.toBoolean()
            }
        } ?: false

        // isPayment is tried only when is_payment gave false, so "is_payment=false&isPayment=true"
        // ends up true.
        if (!isPayment) {
            isPayment = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }?.let { parsedUri ->
                parsedUri.getQueryParameter("isPayment")?.let { encodedBool ->
                    val decodedStr = try {
                        java.net.URLDecoder.decode(encodedBool, "UTF-8")
                    } catch (_: Exception) {
                        encodedBool
                    }
                    decodedStr.toBoolean()
                }
            } ?: false
        }

        // reviewable_case 처리
        val reviewableCase = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("reviewable_case")?.let { encodedInt ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedInt, "UTF-8")
                } catch (_: Exception) {
                    encodedInt
                }
                decodedStr.toIntOrNull()
            }
        } ?: -1

        // service_type / serviceType 처리
        var serviceType = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("service_type")?.let { encodedInt ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedInt, "UTF-8")
                } catch (_: Exception) {
                    encodedInt
                }
                decodedStr.toIntOrNull()
            }
        } ?: -1

        // An explicit "-1" also triggers the camelCase lookup.
        if (serviceType == -1) {
            serviceType = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }?.let { parsedUri ->
                parsedUri.getQueryParameter("serviceType")?.let { encodedInt ->
                    val decodedStr = try {
                        java.net.URLDecoder.decode(encodedInt, "UTF-8")
                    } catch (_: Exception) {
                        encodedInt
                    }
                    decodedStr.toIntOrNull()
                }
            } ?: -1
        }

        // 결제 내역 화면으로 이동
        if (isPayment) {
            // The tab switch is emitted before PaymentHistory, so collectors get it first.
            collector.emit(DeepLinkAction.MainTab("ARG_TAB_MYPAGE"))
        }
        collector.emit(DeepLinkAction.PaymentHistory(isPayment, reviewableCase, serviceType))
    }

    suspend fun openHomeTab() {
        collector.emit(DeepLinkAction.MainTabAndAction("ARG_TAB_HOME", "ARG_ACTION_LOCATION"))
    }

    suspend fun handleTelvaTroLink(uri: Uri) {
        val telvaTroShopNoticeType = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("duty_free_shop_notice_type")?.let { encodedInt ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedInt, "UTF-8")
                } catch (_: Exception) {
                    encodedInt
                }
                decodedStr.toIntOrNull()
            }
        } ?: 0
        collector.emit(DeepLinkAction.PopupNotice(telvaTroShopNoticeType))
    }
}
