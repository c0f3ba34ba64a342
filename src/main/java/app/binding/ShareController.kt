/*
 * Builds a shortened invitation link and gives it to the user, either by copying it to the
 * clipboard or through the system share sheet. onShare runs in the lifecycle scope and takes the
 * first referrer and reward pair from RewardedInvitationFlow over the fetched invitation.
 * shareWithLink then adds the referrer to the link, requests a short link, and passes the message
 * and the short link to a callback that copies or shares it. accountRepository is internal because
 * RewardedInvitationFlow reads the viral value from it.
 */
package app.binding

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import app.api2.EventInvitationApi
import app.api2.ShortLinkApi
import app.api2.UserApi
import app.model.Share as ShareContent
import app.util.getIosFallBackLink
import app.util.onFailure
import app.util.onSuccess
import app.util.showConfirmDialog
import app.util.showShortToast
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ShareController(
    internal val accountRepository: UserApi,
    private val eventRepository: EventInvitationApi,
    private val shareLinkRepository: ShortLinkApi
) {
    private suspend fun shareWithLink(
        shareContent: ShareContent,
        referrer: String,
        rewardPoint: Int,
        onCopied: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        val uri =  shareContent.appendReferrerToUri(referrer)
        // A non-empty share message is used as given; only an empty one is replaced by the default
        // built from the referrer and reward point.
        val defaultTitle = shareContent.shareMessage.ifEmpty{
            shareContent.getDefaultShareMessage(referrer, rewardPoint)
        }
        // Both link arguments go through copyUri, so only query parameters that have values reach
        // the request.
        shareLinkRepository.postShortLink(
            shareContent.socialMetaTitle,
            defaultTitle,
            shareContent.socialMetaImageUrl,
            "https://app.example",
            uri.getIosFallBackLink().copyUri(),
            "",
            uri.copyUri()
        ).onSuccess {
            // The text handed on is the message, a blank line, then the short link.
            onCopied("$defaultTitle\n\n$it")
        }.onFailure {
            onFailure()
        }.collect()
    }

    // Rebuilds the URI, re-appending every query parameter that has a value.
    private fun Uri.copyUri() = buildUpon().clearQuery().apply {
        queryParameterNames.forEach {
            getQueryParameter(it)
                ?.let { value -> appendQueryParameter(it, value) }
        }
    }.build().toString()

    /**
     * If the clipboard service is missing or is not a ClipboardManager, nothing is copied and no
     * dialog appears.
     */
    private fun copyToClipboard(activity: Activity, link: String) {
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        if (clipboard != null) {
            val clip = ClipData.newPlainText("viral", link)

            clipboard.setPrimaryClip(clip)

            activity.showConfirmDialog("초대 링크가 복사되었습니다.\n지금 공유해보세요!")
        }
    }

    /**
     * The plain-text intent is wrapped in a chooser with no title, so the user picks the target
     * app.
     */
    private fun startTextShare(activity: Activity, link: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"

            putExtra(Intent.EXTRA_TEXT, link)
        }.also { intent ->
            Intent.createChooser(intent, null)?.also { activity.startActivity(it) }
        }
    }

    // Loads the referrer and reward point, then copies or shares the invitation link
    fun onShare(
        activity: Activity,
        lifecycleScope: LifecycleCoroutineScope,
        data: ShareContent,
        useClipboard:Boolean = false
    )  {
        // The work is cancelled with the lifecycle scope, so no copy or share happens after the
        // scope ends.
        lifecycleScope.launch {
            // first() stops after one pair, so only the first state the invitation flow emits
            // counts; if it is not a success, the referrer is empty and the reward is zero.
            val (referrer, rewardPoint) = RewardedInvitationFlow(
                eventRepository.fetchInvitation(),
                this@ShareController
            ).first()
            shareWithLink(
                shareContent = data,
                referrer = referrer,
                rewardPoint = rewardPoint,
                onCopied = { if(useClipboard){
                    copyToClipboard(activity, it)
                }else{
                    startTextShare(activity,it)
                }},
                onFailure =  {
                    activity.showShortToast("공유 대상을 불러오지 못하였습니다.")
                }
            )
        }
    }

    companion object
}
