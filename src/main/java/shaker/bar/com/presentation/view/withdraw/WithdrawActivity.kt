/*
 * Shows the account withdrawal screen: it loads the withdrawal reasons from WithdrawViewModel into
 * a CancelReasonAdapter list, checks the user's choices when the withdraw button is pressed, and
 * sends the chosen reasons back through the view model. The view model's three flows are collected
 * in observeViewModel. The request result resets the progress indicator and button state, and a
 * success shows a completion dialog whose confirm action logs out through the injected UserApi.
 * The adapter must be created in onCreate before any click handler or reason list touches it.
 */
package shaker.bar.com.presentation.view.withdraw

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.api2.UserApi
import app.domain.model.Resource
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog
import app.util.showDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import ui.cancelreason.CancelReasonAdapter

class WithdrawActivity : WithdrawBaseActivity(R.layout.activity_withdraw) {
    // binding is defined in base activity as `binding`

    private lateinit var context: Context

    /**
     * Injected field used only after a completed withdrawal, to call logoutFromWithdraw.
     */
    @Inject
    lateinit var accountRepository: UserApi

    private lateinit var adapter: CancelReasonAdapter

    private val viewModel: WithdrawViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = binding.root.context

        // Collectors are registered before the fetch is triggered so the reason list result is not
        // missed; setupRecyclerView assigns the lateinit adapter that those collectors and
        // handlers use.
        observeViewModel()
        setupRecyclerView()
        setupClickListeners()
        fetchWithdrawReasons()
    }

    override fun getPageType2(): String {
        return ""
    }

    // Collects the selected reasons; the "직접 입력" entry is replaced by the typed text if any
    private fun getWithdrawReasons(): ArrayList<String> {
        // Example: selected ["A", "직접 입력"] with typed text "B" gives ["A", "B"]; with no typed
        // text it gives ["A"].
        val reasons = ArrayList<String>()
        for (i in 0 until adapter.getSelectedText().size) {
            if (adapter.getSelectedText()[i] == "직접 입력") {
                if (adapter.getEditTextString().isNotEmpty()) {
                    reasons.add(adapter.getEditTextString())
                }
            } else {
                reasons.add(adapter.getSelectedText()[i])
            }
        }
        return reasons
    }

    private fun fetchWithdrawReasons() {
        viewModel.fetchUserWithdrawReasons()
    }

    private fun setupRecyclerView() {
        adapter = CancelReasonAdapter()
        // Stable IDs let the RecyclerView keep item identity when setData replaces the reason
        // list.
        adapter.setHasStableIds(true)
        binding.rvWithdrawReason.adapter = adapter
    }

    private fun setupClickListeners() {
        binding.tvPolicyAgreeLabel.setOnClickListener { view ->
            this@WithdrawActivity.onPolicyAgreeClick()
        }

        binding.toolbar.btnBack.setOnSingleClickListener { view ->
            this@WithdrawActivity.onBackClick()
        }

        binding.btnFinish.setOnSingleClickListener { view ->
            this@WithdrawActivity.onFinishClick()
        }

        binding.btnWithdraw.setOnSingleClickListener { view ->
            this@WithdrawActivity.onWithdrawClick()
        }
    }

    private fun onPolicyAgreeClick() {
        // Tapping the label toggles the checkbox, so it works like a click on the box itself.
        binding.cbPolicy.isChecked = !binding.cbPolicy.isChecked
    }

    private fun onBackClick() {
        finish()
    }

    private fun onFinishClick() {
        finish()
    }

    private fun onWithdrawClick() {
        // Checks run in order: policy agreement, then at least one reason, then non-empty typed
        // text when "직접 입력" is selected; the first failure shows a dialog and stops.
        if (!binding.cbPolicy.isChecked) {
            showConfirmDialog("유의사항에 동의해주세요.")
            return
        }

        if (adapter.getSelectedText().isEmpty()) {
            showConfirmDialog("탈퇴 사유를 선택해주세요.")
            return
        }

        if (adapter.getSelectedText().contains("직접 입력") &&
            adapter.getEditTextString().isEmpty()
        ) {
            showConfirmDialog("탈퇴 사유를 입력해주세요.")
            return
        }

        // The description is HTML markup (line breaks and a colored span); only the positive
        // button starts the request.
        this@WithdrawActivity.showDialog(
            positiveFunction = {
                requestWithdraw()
            },
            description = "정말 탈퇴하시겠습니까?" +
                    "<br>동일한 휴대폰 번호로" +
                    "<br><font color='#FE5000'>90일간 재가입이 불가능합니다.</font>",
            positiveButton = "탈퇴하기",
            negativeButton = "닫기"
        )
    }

    private fun observeViewModel() {
        repeatOnCreated {
            // Every error event from the view model goes to the shared processError handler.
            viewModel.error.collectLatest { event ->
                this@WithdrawActivity.processError(event)
            }
        }

        repeatOnCreated {
            viewModel.saveUserWithdraw.collectLatest { status ->
                when (status) {
                    is Resource.Error -> {
                        binding.progress.isVisible = false
                        binding.btnWithdraw.isEnabled = true
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        binding.progress.isVisible = false
                        binding.btnWithdraw.isEnabled = true
                        showWithdrawCompleteDialog()
                    }
                    is Resource.Idle -> {
                    }
                }
            }
        }

        // 탈퇴 사유 목록 수신 및 표시
        repeatOnCreated {
            viewModel.userWithdrawReasons.collectLatest { status ->
                when (status) {
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // An empty or failed result leaves the adapter's current items unchanged.
                        if (status.data.withdrawReasonList.isNotEmpty()) {
                            adapter.setData(status.data.withdrawReasonList)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The only action offered is confirm, and it triggers the logout.
     */
    fun showWithdrawCompleteDialog() {
        this@WithdrawActivity.showDialog(
            positiveFunction = {
                logoutAfterWithdraw()
            },
            title = "회원탈퇴가 완료 되었습니다.", positiveButton = "확인",
        )
    }

    private fun logoutAfterWithdraw() {
        // The call runs in lifecycleScope, so it is tied to this activity's lifecycle.
        lifecycleScope.launch {
            accountRepository.logoutFromWithdraw()
        }
    }

    private fun requestWithdraw() {
        // The button stays disabled until an Error or Success arrives, which blocks duplicate
        // withdrawal requests.
        binding.progress.isVisible = true
        binding.btnWithdraw.isEnabled = false

        viewModel.saveUserWithdraw(getWithdrawReasons())
    }
}
