package shaker.bar.com.presentation.view

import app.data.error.CouponType
import app.domain.model.BaseViewModel

class DeepLinkViewModel : BaseViewModel() {

    /**
     * Sealed, so every subtype is declared here and a when over an action can be exhaustive
     * without an else branch; adding a subtype makes such a when fail to compile until it handles
     * the new case.
     */
    sealed class DeepLinkAction {
        data class RelatedSection(val isUseAlcoholType: Boolean) : DeepLinkAction()
        data class PopupWeb(val title: String, val url: String) : DeepLinkAction()
        data class ModalWeb(val url: String) : DeepLinkAction()
        data class ReviewDetail(
            val reviewId: Int,
            val itemEntryPath: String
        ) : DeepLinkAction()

        data class NoticeDetail(val noticeId: Int) : DeepLinkAction()
        data class PopupNotice(val type: Int) : DeepLinkAction()
        data class MainTabAndAction(val argTab: String, val argAction: String) :
            DeepLinkAction()

        /**
         * Actions that carry no arguments are data objects, so each has a single instance and a
         * readable toString.
         */
        data object Partner : DeepLinkAction()
        data object ReviewFeed : DeepLinkAction()
        data object NoticeList : DeepLinkAction()
        data class MyReviewList(val userId: Int) : DeepLinkAction()
        data class PaymentHistory(
            val isPayment: Boolean,
            val reviewableCase: Int,
            val serviceType: Int
        ) : DeepLinkAction()

        data class ResetPassword(val certificationKey: String = "") : DeepLinkAction()
        data object Improve : DeepLinkAction()
        data object MyPoint : DeepLinkAction()
        data object Repurchase : DeepLinkAction()
        data class MyCoupon(val couponType: CouponType) : DeepLinkAction()
        data object NotificationList : DeepLinkAction()
        data object NotiSetting : DeepLinkAction()
    }

}
