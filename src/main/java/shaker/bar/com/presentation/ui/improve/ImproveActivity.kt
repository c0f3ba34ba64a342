/*
 * Hosts the improvement-suggestion screen. onCreate composes ImproveScreen around
 * ImproveViewModel, then starts collectors that turn the view model's event flows into dialogs.
 * The register button calls submitIfValid, and the view model then emits either a privacy-consent
 * prompt or a submit prompt, both of which can lead to submit. A success event shows a
 * confirmation that closes the activity.
 */
package shaker.bar.com.presentation.ui.improve

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.improve.ImproveScreen
import app.ui.theme.EvsanoTheme
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.showConfirmDialog
import app.util.showDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ImproveActivity : BaseImproveActivity() {
    private val viewModel by viewModels<ImproveViewModel>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ImproveActivity::class.java))
        }
    }

    /**
     * Each flow gets its own launch because collectLatest suspends until its flow completes, so
     * collecting them one after another would leave the later flows unheard.
     */
    private fun startCollectors() {
        repeatOnCreated {
            launch {
                viewModel.error.collectLatest(this@ImproveActivity::processError)
            }
            launch {
                viewModel.privacyAgreeAction.collectLatest {
                    showPrivacyDialog()
                }
            }
            launch {
                viewModel.showSubmitPopup.collectLatest {
                    showSubmitDialog()
                }
            }
            launch {
                viewModel.isRegisterSuccess.collectLatest {
                    showSubmitConfirmation()
                }
            }
        }
    }

    /**
     * The negative button is labelled as submitting and calls submit without recording consent.
     * Only the positive button records consent and triggers the toast action, leaving submission
     * to a later tap.
     */
    fun showPrivacyDialog() {
        showDialog(
            "개인정보 수집 및 이용에 동의 할까요?",
            "개인정보 수집을 동의하면\n제안하기에 대한 답변을 받아보실 수 있어요.",
            "제출하기",
            "동의하기",
            negativeFunction = {
                viewModel.submit()
            },
            positiveFunction = {
                viewModel.onPrivacyAgreeChange(true)
                viewModel.onPrivacyAgreeToastAction(true)
            },
        )
    }

    /**
     * The dialog's action finishes the activity, so acknowledging a successful registration also
     * leaves the screen.
     */
    fun showSubmitConfirmation() {
        showConfirmDialog("의견이 등록되었습니다",
            "고객님의 편리한 주류 생활을 위해\n노력하겠습니다. 감사합니다.",
            action = {
                finish()
            }
        )
    }

    fun showSubmitDialog() {
        showDialog(
            title = "의견을 제출할까요?",
            negativeButton = "닫기", positiveButton = "제출하기",
            positiveFunction = {
                viewModel.submit()
            }
        )
    }

    private fun setView() {
        setContent {
            EvsanoTheme {
                ImproveScreen(
                    onBackClick = { finish() },
                    onRegisterClick = { viewModel.submitIfValid() },
                    model = viewModel,
                )
            }
        }
    }

    /**
     * viewModels keeps the same view model across recreation, so a recreated activity reattaches
     * fresh collectors to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        startCollectors()
    }
}
