/*
 * Shows the invite screen: it wires the buttons, mirrors the view model's flows into the views,
 * and shares the user's referral code in three ways. The three ways are a clipboard copy, a link
 * passed to the share controller, and a Kakao feed template. Each share action reads the view
 * model's current viral code and invitation at click time, so a click before loading finishes
 * sends whatever values are held then. Every click first reports a numbered event to the view
 * model, then performs the share.
 */
package shaker.bar.com.presentation.view.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.binding.InviteBinding
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.model.Share as ShareContent
import shaker.bar.com.R
import app.binding.GiftShareHelper
import app.binding.ShareController
import app.util.parseAsIndentLeadingSpanBuilder
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog
import app.util.showDialog

class InviteActivity : HiltInviteActivity<InviteBinding>(R.layout.activity_invite) {

    /**
     * Scoped to this activity, so it survives configuration changes and keeps the loaded
     * invitation.
     */
    private val viewModel: InviteViewModel by viewModels()

    @Inject
    lateinit var shareManager: ShareController

    @Inject
    lateinit var kakaoShare: GiftShareHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        observeViewModel()
    }

    private fun setView() {
        with(binding) {
            toolbar.btnBack.setOnSingleClickListener { onBackClicked() }
            btnInviteCopy.setOnSingleClickListener { onInviteCopyClicked() }
            btnLinkCopy.setOnSingleClickListener { onLinkCopyClicked() }
            btnKakaoShare.setOnSingleClickListener { onKakaoShareClicked() }
            // The information text comes from a string resource, run through the leading-indent
            // span helper.
            tvInfo.text = parseAsIndentLeadingSpanBuilder(
                R.string.invite_infomation,
            )
        }
    }

    override fun getPageType2(): String = ""

    private fun observeViewModel() {
        // Each flow gets its own repeatOnCreated block because collectLatest suspends for as long
        // as the flow lives, so collectors placed in one block would never reach the later ones.
        repeatOnCreated {
            viewModel.error.collectLatest {
                processError(it)
            }
        }

        repeatOnCreated {
            viewModel.isLoading.collectLatest {
                binding.progress.isVisible = it
            }
        }

        repeatOnCreated {
            // Every invitation emission rewrites the point text and reloads the web view with the
            // event image.
            viewModel.invitation.collectLatest {
                showEarnedPoint(it.earnedPoint)

                loadEventImage(it.eventImage)
            }
        }

        repeatOnCreated {
            viewModel.viral.collectLatest {
                binding.tvInviteCode.text = it
            }
        }

        repeatOnCreated {
            // The emitted value is ignored; every emission shows the same confirmation dialog.
            viewModel.requiredLogin.collectLatest {
                showDialog("로그인이 되어 있지 않거나 데이터가 없습니다. 재로그인 부탁드립니다.", positiveButton = "확인")
            }
        }
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onInviteCopyClicked() {
        // The number tells the view model which button was pressed: 1 for code copy, 2 for link
        // copy, 3 for Kakao share.
        viewModel.sendInviteButtonClickEvent(1)
        copyViralCode()
    }

    private fun onLinkCopyClicked() {
        viewModel.sendInviteButtonClickEvent(2)
        copyLink()
    }

    private fun onKakaoShareClicked() {
        viewModel.sendInviteButtonClickEvent(3)
        shareToKakao()
    }

    private fun copyViralCode() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the code held at this moment as plain text; the label only describes the clip.
        val clip = ClipData.newPlainText("viral code", viewModel.viral.value)
        clipboard.setPrimaryClip(clip)
        showConfirmDialog("초대 코드가 복사되었습니다.\n지금 공유해보세요!")
    }

    private fun copyLink() {
        val viralCode = viewModel.viral.value
        val kakaoShareImage = viewModel.invitation.value.shareImage
        // The viral code becomes the referrer query parameter, so a code ABC12 ends the link with
        // referrer=ABC12.
        val uri = "https://link.shop.example/?referrer=$viralCode"

        val shareContent = ShareContent(
            appLink = uri,
            title = "일상을 채우는 한잔, 한잔상점",
            socialMetaTitle = "",
            socialMetaImageUrl = kakaoShareImage,
        )
        // Receives lifecycleScope, so any coroutine the controller starts there is cancelled when
        // the activity is destroyed.
        shareManager.onShare(this, lifecycleScope, shareContent, true)
    }

    private fun shareToKakao() {
        val viralCode = viewModel.viral.value
        // Uses the invitation's Kakao-specific image, not the shareImage used for the link copy.
        val kakaoShareImage = viewModel.invitation.value.kaKaoShareImage
        val url = "https://invite.shop.example/referral?referrer=$viralCode"
        // Link(url, url) gives the same referral address as the web and mobile web target, and the
        // card and its button both open it.
        val defaultFeed = FeedTemplate(
            content = Content(
                title = "일상을 채우는 한잔, 한잔상점",
                imageUrl = kakaoShareImage,
                link = Link(url, url),
                description = "친구 초대 코드 : $viralCode",
            ),
            buttons = mutableListOf(
                Button(
                    title = "지금 가입하기",
                    link = Link(url, url),
                ),
            ),
        )
        kakaoShare.share(binding.root.context, defaultFeed)
    }

    @MainThread
    internal fun showEarnedPoint(earnedPoint: Int) {
        // The "%,d" pattern adds the default locale's grouping separators, so 12345 is shown as
        // "12,345" in a comma-grouping locale.
        binding.tvEarnedPoint.text = "%,d".format(earnedPoint)
    }

    @MainThread
    internal fun loadEventImage(image: String) {
        binding.apply {
            webView.settings.apply {
                // These settings are reapplied on every invitation emission, which causes no harm
                // because the values are the same each time.
                useWideViewPort = true           // 넓은 뷰포트 사용
                loadWithOverviewMode = true      // WebView 내용이 화면에 맞춰지도록 설정
                // A textZoom of 100 keeps the page text at its own size, whatever the system font
                // scale.
                textZoom = 100
            }
            webView.setBackgroundColor(Color.TRANSPARENT) // WebView 배경 투명 설정
            // The image string is loaded as a URL, so it must be an address the WebView can open.
            webView.loadUrl(image)
        }
    }
}
