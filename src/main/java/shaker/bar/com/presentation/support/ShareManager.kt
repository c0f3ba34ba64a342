/*
 * Builds an invitation share link and passes it to the user. onShare fetches the viral code and
 * reward point, and createShareLink makes a long Firebase Dynamic Link locally and then shortens
 * it asynchronously. The finished message goes either to the clipboard or to a system share
 * chooser. The completion listener is tied to the activity, so it is removed when the activity
 * stops and a late result is dropped.
 */
package shaker.bar.com.presentation.support

import app.model.Share as ShareData
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import app.util.getIosFallBackLink
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.EventUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import shaker.bar.com.presentation.support.extension.showConfirmDialog
import shaker.bar.com.presentation.support.extension.showShortToast

class ShareManager (
    private val accountUseCase: AccountUseCase,
    private val eventUseCase: EventUseCase
) {

    /**
     * 공유하기 버튼액션
     */
    fun onShare(
        activity: Activity,
        lifecycleScope: LifecycleCoroutineScope,
        data: ShareData,
        useClipboard: Boolean = false
    ) {
        // Launching in lifecycleScope cancels the fetch and link creation if the lifecycle owner
        // is destroyed first.
        lifecycleScope.launch {
            // Pair(share str, reward point)
            val (shareText, rewardPoint) = eventUseCase.fetchInvitation()
                .map { result ->
                    when (result) {
                        is UseCaseResult.Success -> {
                            // Only a Success result calls getViral; the reward point comes from
                            // the invitation response itself.
                            val referer = accountUseCase.getViral()
                            val rewardPoint = result.response.rewardPoint
                            Pair(referer, rewardPoint)
                        }
                        else -> {
                            // Any non-success result gives an empty referrer and zero points, so a
                            // link is still built without referral data.
                            Pair("", 0)
                        }
                    }
                }
                .first()

            // first() above takes only the first emission of fetchInvitation, suspending until it
            // arrives and throwing if the flow completes without one.
            createShareLink(
                activity = activity,
                data = data,
                referrer = shareText,
                rewardPoint = rewardPoint,
                onSuccess = {
                    if (useClipboard) {
                        copyToClipboard(activity, it)
                    } else {
                        shareViaIntent(activity, it)
                    }
                },
                onFailure = {
                    activity.showShortToast("공유 대상을 불러오지 못하였습니다.")
                }
            )
        }
    }

    private fun createShareLink(
        activity: Activity,
        data: ShareData,
        referrer: String,
        rewardPoint: Int,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        val dynamicLinkUri = data.appendReferrerToUri(referrer)
        // A non-empty custom shareMessage is used as is; otherwise default text is built from the
        // referrer and reward point.
        val shareMessage = data.shareMessage.ifEmpty { data.getDefaultShareMessage(referrer, rewardPoint) }

        val androidParams = DynamicLink.AndroidParameters.Builder("shaker.bar.com").build()
        val iosParams = DynamicLink.IosParameters.Builder("com.example.ios")
            .setFallbackUrl(dynamicLinkUri.getIosFallBackLink())
            .setAppStoreId("YOUR_APP_STORE_ID")
            .build()
        val socialMetaParams = DynamicLink.SocialMetaTagParameters.Builder()
            .setTitle(data.socialMetaTitle)
            .setImageUrl(Uri.parse(data.socialMetaImageUrl))
            .build()

        // buildDynamicLink only assembles the long link locally; its uri is the input for the
        // network shortening step below.
        val shortLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setDomainUriPrefix("https://link.example")
            .setLink(dynamicLinkUri)
            .setAndroidParameters(androidParams)
            .setIosParameters(iosParams)
            .setSocialMetaTagParameters(socialMetaParams)
            .buildDynamicLink()

        // The ofl parameter is added as raw text after the long link's existing query, giving the
        // other-platform fallback before shortening.
        val longLinkUri = Uri.parse("${shortLink.uri}&ofl=https://web.example")
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(longLinkUri)
            .buildShortDynamicLink()
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // The share text is the message, two newlines, then the short link.
                    val link = task.result.shortLink
                    onSuccess.invoke(shareMessage + "\n\n" + link)
                } else {
                    onFailure.invoke()
                }
            }
    }

    private fun copyToClipboard(activity: Activity, message: String) {
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
            // If the clipboard service is not a ClipboardManager, nothing is copied and no
            // confirmation dialog appears.
            setPrimaryClip(ClipData.newPlainText("viral", message))
            activity.showConfirmDialog(
                "초대 링크가 복사되었습니다.\n지금 공유해보세요!"
            )
        }
    }

    private fun shareViaIntent(activity: Activity, message: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        // The chooser has no title; ACTION_SEND with text/plain lets any app that accepts plain
        // text receive the message.
        shareIntent?.let { activity.startActivity(shareIntent) }
    }
}
