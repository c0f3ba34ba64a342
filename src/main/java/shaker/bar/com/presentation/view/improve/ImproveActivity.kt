/*
 * Screen where a user writes feedback and submits it after confirming in a dialog. onCreate first
 * binds the view model and info text, then starts collectors on the view model's error, success
 * and loading flows, then attaches click handlers. Confirming hands the edit text content to the
 * view model. A success emission shows a confirmation dialog that closes the screen, while loading
 * disables the register button.
 */
package shaker.bar.com.presentation.view.improve

import shaker.bar.com.presentation.base.BaseBindingActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.databinding.ActivityImproveBinding
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showConfirmDialog
import shaker.bar.com.presentation.support.extension.showDialog
import app.util.asBoldClickable
import app.util.parseAsIndentLeadingSpanBuilder

@AndroidEntryPoint
class ImproveActivity : BaseBindingActivity<ActivityImproveBinding>(R.layout.activity_improve) {

    private val viewModel by viewModels<ImproveViewModel>()

    override fun getScreenName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupInfoText()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupInfoText() {
        binding.lifecycleOwner=this
        binding.viewModel = viewModel
        // Builds an indented span from the string resource, then makes the quoted phrase bold and
        // clickable.
        val info01 = parseAsIndentLeadingSpanBuilder(R.string.improve_info01).asBoldClickable(
            target = "‘1:1 문의하기’"
        ) {
        }
        binding.tvInfo01.apply {
            // Clickable spans in a TextView only receive taps when LinkMovementMethod is set;
            // without it the phrase would show but never react.
            movementMethod = LinkMovementMethod.getInstance()
            text = info01
        }
        binding.tvInfo02.text = parseAsIndentLeadingSpanBuilder(R.string.improve_info02)
    }


    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest { throwable ->
                processError(throwable)
            }
        }
        repeatOnCreated {
            // Any emission shows the dialog, whatever the response value holds; the activity
            // finishes only once the dialog is closed.
            viewModel.isRegisterSuccess.collectLatest { response ->
                showConfirmDialog (
                    fullMessage = "의견이 등록되었습니다",
                    strongMessage = "고객님의 편리한 주류 생활을 위해 노력하겠습니다. 감사합니다.",
                    afterClosed = {
                        finish()
                    }
                )
            }
        }

        repeatOnCreated {
            // Disabling the button while loading keeps a second submission from starting before
            // the first completes.
            viewModel.isLoading.collectLatest { loading ->
                binding.btnRegister.isEnabled = !loading
            }
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener { finish() }

        binding.btnRegister.setOnSingleClickListener {
            showDialog(
                message = "의견을 제출할까요?",
                positiveButtonText = "제출하기",
                negativeButtonText = "닫기",
                onPositiveClicked = {
                    viewModel.saveCustomerReport(binding.editContent.text.toString())
                },
            )
        }
    }

    companion object {
        /**
         * Starts this screen with no extras.
         */
        fun start(context: Context) {
            Intent(context, ImproveActivity::class.java)
                .also { context.startActivity(it) }
        }
    }
}
