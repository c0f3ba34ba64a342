/*
 * Builds a gift feed message from the user's invite code, real name and an item, then shares it
 * through KakaoTalk when sharing there is available, or else through a web sharer URL opened in a
 * custom tab. shareGiftMessage gathers the data and hands the template to share, which picks the
 * route and reports the outcome to an optional callback.
 */
package app.binding

import android.content.Context
import app.api2.GiftApi
import app.api2.UserApi
import app.ui.state.UiState
import app.util.showShortToast
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.DefaultTemplate
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.ItemContent
import com.kakao.sdk.template.model.Link
import kotlinx.coroutines.flow.first
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType

class GiftShareHelper(private val accountRepository: UserApi,
                      private val giftRepository:GiftApi) {

    interface ShareCallback {
        fun onSuccess()
        fun onFailure()
    }

    fun share(context: Context,template: DefaultTemplate,callback: ShareCallback?=null){
        // 1. 카카오톡 공유 가능 여부 확인
        if (ShareClient.instance.isKakaoTalkSharingAvailable(context)) {
            // 1-1. 카카오톡 공유 가능: 인텐트 실행
            ShareClient.instance.shareDefault(context, template,null) { result, _ ->
                when {
                    result != null -> {
                        // 공유 성공: 인텐트 실행
                        callback?.onSuccess()
                        // On success the SDK hands back an intent rather than launching anything,
                        // so the app must start it itself.
                        context.startActivity(result.intent)
                    }
                    else -> {
                        callback?.onFailure()
                        context.showShortToast("문제 발생")
                    }
                }
            }
        } else {
            // 1-2. 카카오톡 공유 불가능: 브라우저로 공유 URL 생성 후 오픈
            val sharerUrl = WebSharerClient.instance.makeDefaultUrl(template)
            try {
                // onSuccess is reported before the tab is opened; only an exception from opening
                // leads to onFailure.
                callback?.onSuccess()
                KakaoCustomTabsClient.open(context,sharerUrl)
            } catch (e: Exception) {
                callback?.onFailure()
                ChannelLauncher.open(context)
               context.showShortToast("문제 발생")
            }
        }

    }

    suspend fun shareGiftMessage(context: Context, item: Item,callback: ShareCallback?=null){
        // The invite code is fetched once and reused in the button URL and in both description
        // variants.
        val viral = accountRepository.getViral()
        val isShipment = item.serviceType ==  ServiceType.Shipment.id || item.serviceType == ServiceType.GlobalShipment.id
        // Only the first emission of the image flow is awaited; any state other than success falls
        // back to the item's thumbnail.
        val bitmap =  giftRepository.getGiftShareImage().first()
        val thumbImage = when(bitmap){
            is UiState.SuccessState->{
                bitmap.data
            }
            else->{
                item.thumbnailImage
            }
        }
        val buttonUrl = "https://share.example/invite?referrer=${viral}"
        // The same URL serves as both web and mobile link and is shared by the content and the
        // single button.
        val button = Link(buttonUrl,buttonUrl)
        val feedTemplate = FeedTemplate(
            content = Content(
                title ="${accountRepository.getRealName()}님의 술 선물이 도착했어요! 지금 술창고에서 확인해보세요.",
                imageUrl = thumbImage,
                link = button,
                description = if (isShipment)"배송지를 입력해주세요.\n회원가입 시 초대 코드 : $viral" else "회원가입 시 초대 코드 : $viral"
            ),
            buttons =  arrayListOf(
                Button(title ="선물 확인하기",link = button)
            ),
            itemContent = ItemContent(
                titleImageUrl = item.thumbnailImage,
                titleImageText = item.name,
                titleImageCategory = when (item.serviceType) {
                    // Example: a Shipment item takes this label and also gets the address prompt
                    // in its description; any unlisted type falls to the pickup label.
                    ServiceType.Shipment.id -> "택배"
                    ServiceType.GlobalShipment.id -> "해외직구"
                    else -> "픽업"
                }
            )
        )
        share(context,feedTemplate,callback)


    }
}
