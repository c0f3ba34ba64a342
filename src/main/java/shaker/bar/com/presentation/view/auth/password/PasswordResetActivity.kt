/*
 * Runs one screen that either checks the current password and then takes a new one (change flow),
 * or goes straight to taking a new password when the launching intent carries a certification key
 * (reset flow). Three password fields feed their text into the view model through TextWatchers,
 * and flows collected from the view model drive the error labels, the progress indicator, the
 * button state, the switch from Confirm to Reset mode and the completion dialogs. The current mode
 * lives in viewModel.uiMode and is written only by applyUiMode. Submit, back press and error
 * display all branch on that mode and on whether the key is empty.
 */
package shaker.bar.com.presentation.view.auth.password

import dagger.hilt.android.AndroidEntryPoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.text.AsteriskPasswordTransformationMethod
import app.util.hideKeyboard
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.setTransformationMethodSafely
import app.util.showConfirmDialog
import app.util.showKeyboard
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.view.main.MainActivity

/**
 * 비밀번호 재설정 Activity
 *
 * 현재 비밀번호 확인(Confirm) 모드와 새 비밀번호 설정(Reset) 모드를 전환합니다.
 */
@AndroidEntryPoint
class PasswordResetActivity : PasswordResetInjectingActivity(R.layout.activity_password_reset) {
    override fun getPageType2() = ""

    /**
     * Hilt fills this during super.onCreate. The viewModel delegate below reads it on first
     * access, which happens in observeViewModel after super.onCreate has run.
     */
    @Inject
    lateinit var assistFactory: PasswordResetViewModel.AssistFactory

    /**
     * The certification key comes from the launching intent. When the extra is missing, orEmpty
     * turns it into "", and every empty-key check in this class then selects the change flow
     * instead of the reset flow.
     */
    private val viewModel: PasswordResetViewModel by viewModels {
        PasswordResetViewModel.ViewModelFactory(
            assistFactory,
            intent.getStringExtra(ARG_CERTIFICATION_KEY).orEmpty()
        )
    }

    /**
     * Each field gets its own watcher instance so that the visibility toggle can hand the matching
     * watcher to setTransformationMethodSafely. Lazy creation makes the same object both the one
     * added in bindTextWatchers and the one passed later.
     */
    private val passwordWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes "", so the view model and the clear/toggle buttons see
                // an empty field instead of null.
                updatePasswordField(s?.toString().orEmpty())
            }
        }
    }
    private val newPasswordWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updatePasswordNewField(s?.toString().orEmpty())
            }
        }
    }
    private val confirmPasswordWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updatePasswordNewConfirmField(s?.toString().orEmpty())
            }
        }
    }

    /**
     * The order matters. setView masks the fields before any toggle reads their
     * transformationMethod. Focus listeners and flow collectors exist before initUiMode calls
     * requestFocus and writes uiMode, so the first focus already highlights its layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackPressCallback()
        setView()
        bindClickListeners()
        bindTextWatchers()
        observeViewModel()
        initUiMode()
    }


    /**
     * 뒤로가기 콜백 등록
     * 뒤로가기 버튼과 동일하게 처리
     */
    private fun registerBackPressCallback() {
        // This callback is enabled from the start, so the system back gesture always goes through
        // handleBackPress and never finishes the activity directly.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    /**
     * 비밀번호 필드 TextWatcher 바인딩
     * 입력 변경, 포커스 상태에 따른 UI 업데이트
     */
    private fun bindTextWatchers() {
        // 현재 비밀번호 필드
        binding.editPassword.addTextChangedListener(passwordWatcher)
        // The selected state only marks the wrapper layout as focused. Error backgrounds are set
        // separately by the show*Error methods.
        binding.editPassword.setOnFocusChangeListener { _, hasFocus ->
            binding.layoutEditPassword.isSelected = hasFocus
        }

        // 새 비밀번호 필드
        binding.editPasswordNew.addTextChangedListener(newPasswordWatcher)
        binding.editPasswordNew.setOnFocusChangeListener { _, hasFocus ->
            binding.layoutEditPasswordNew.isSelected = hasFocus
        }

        // 새 비밀번호 확인 필드
        binding.editPasswordNewConfirm.addTextChangedListener(confirmPasswordWatcher)
        binding.editPasswordNewConfirm.setOnFocusChangeListener { _, hasFocus ->
            binding.layoutEditPasswordNewConfirm.isSelected = hasFocus
        }
    }

    /**
     * 현재 UI 모드에 따른 에러 처리
     * Confirm 모드면 현재 비밀번호 에러, Reset 모드면 새 비밀번호 에러 표시
     *
     * @param error 에러 메시지
     */
    private fun showProgress(isShow: Boolean) {
        binding.progress.isVisible = isShow
    }

    /**
     * Server or view model errors have no field of their own, so the current mode picks the field.
     * In Confirm mode the error goes under the current password; in Reset mode it goes under the
     * new password.
     */
    private fun handleError(error: String) {
        when (viewModel.uiMode.value) {
            is PasswordResetViewModel.UiMode.Confirm -> showCurrentPasswordError(error)
            is PasswordResetViewModel.UiMode.Reset -> showNewPasswordError(error)
        }
    }

    /**
     * ViewModel Flow 관찰 설정
     * 에러, 진행 상태, 유효성 검사, 버튼 활성화, 사용자 정보, 비밀번호 검증, 변경/재설정 완료 처리
     */
    private fun observeViewModel() {
        // Each collector gets its own block because collectLatest suspends while its flow stays
        // active. A second collect placed after it in the same block would not start until the
        // first flow completed.
        repeatOnCreated {
            viewModel.error.collectLatest { handleError(it.errorMessage) }
        }
        repeatOnCreated {
            viewModel.progress.collectLatest { showProgress(it) }
        }
        repeatOnCreated {
            // A valid value passes "" to clear the label; an invalid one passes the signup rule
            // message. Either call also writes isDuplicatePasswordError in the view model.
            viewModel.isValidPasswordNew.collectLatest { showNewPasswordError(if (it) "" else getString(R.string.signup_error_password)) }
        }
        repeatOnCreated {
            viewModel.isValidPasswordNewConfirm.collectLatest { showConfirmPasswordError(if (it) "" else getString(R.string.signup_error_password_confirm)) }
        }
        repeatOnCreated {
            viewModel.isButtonEnable.collectLatest { binding.btnNext.isEnabled = it }
        }
        repeatOnCreated {
            viewModel.userInfo.collectLatest { (id, date) ->
                binding.tvSignupId.text = id
                binding.tvSignupDate.text = date
            }
        }
        repeatOnCreated {
            // The emitted value is ignored. Any emission means the current password was accepted,
            // so the screen moves to Reset mode.
            viewModel.confirmPassword.collectLatest { applyUiMode(PasswordResetViewModel.UiMode.Reset) }
        }
        repeatOnCreated {
            // The change flow and the reset flow end in different dialogs, and each dialog
            // navigates differently.
            viewModel.changePassword.collectLatest { showChangeCompleteDialog() }
        }
        repeatOnCreated {
            viewModel.resetPassword.collectLatest { showResetCompleteDialog() }
        }
    }

    /**
     * 클릭 리스너 바인딩
     */
    private fun bindClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener {
            handleBackPress()
        }
        binding.btnNext.setOnSingleClickListener {
            submit()
        }
        binding.btnClearPassword.setOnSingleClickListener {
            clearCurrentPassword()
        }
        binding.btnClearPasswordNew.setOnSingleClickListener {
            clearNewPassword()
        }
        binding.btnClearPasswordNewConfirm.setOnSingleClickListener {
            clearNewConfirmPassword()
        }
        binding.btnTogglePassword.setOnSingleClickListener {
            toggleCurrentPasswordVisibility()
        }
        binding.btnTogglePasswordNew.setOnSingleClickListener {
            toggleNewPasswordVisibility()
        }
        binding.btnTogglePasswordNewConfirm.setOnSingleClickListener {
            toggleNewConfirmPasswordVisibility()
        }
    }

    /**
     * 비밀번호 변경 완료 다이얼로그 표시
     */
    private fun showChangeCompleteDialog() {
        // Used after a change (empty key), so confirming returns to the main screen on the My Page
        // tab.
        showConfirmDialog(
            title = "비밀번호 재설정이 완료 되었습니다.",
            action = { navigateToMyPage() }
        )
    }

    /**
     * 비밀번호 재설정 완료 다이얼로그 표시
     */
    private fun showResetCompleteDialog() {
        // Used after a reset (key present), so confirming restarts the main screen with the
        // auto-login check on.
        showConfirmDialog(
            title = "비밀번호 재설정이 완료 되었습니다.",
            action = { restartMainActivity() }
        )
    }

    /**
     * ================================================================
     *  EditText 비밀번호 visible 설정
     * ================================================================
     */
    private fun toggleCurrentPasswordVisibility() {
        // A null transformationMethod means the text is currently plain. Toggling applies the
        // asterisk mask when it is null and removes it otherwise. For example, a field starting
        // masked from setView goes to null and shows the hide icon.
        val transformationMethod = if (binding.editPassword.transformationMethod == null) {
            AsteriskPasswordTransformationMethod()
        } else {
            null
        }
        // The icon follows the new state: a masked field shows the "show" icon and a plain field
        // shows the "hide" icon.
        @DrawableRes val icon = if (transformationMethod != null) {
            R.drawable.ic_signup_show
        } else {
            R.drawable.ic_signup_hide
        }
        binding.btnTogglePassword.setImageResource(icon)
        // The field's own watcher is passed along with the new method.
        binding.editPassword.setTransformationMethodSafely(transformationMethod, passwordWatcher)
    }

    /**
     * Same toggle logic as the current-password field, applied to the new-password field and its
     * watcher.
     */
    private fun toggleNewPasswordVisibility() {
        val transformationMethod = if (binding.editPasswordNew.transformationMethod == null) {
            AsteriskPasswordTransformationMethod()
        } else {
            null
        }
        @DrawableRes val icon = if (transformationMethod != null) {
            R.drawable.ic_signup_show
        } else {
            R.drawable.ic_signup_hide
        }
        binding.btnTogglePasswordNew.setImageResource(icon)
        binding.editPasswordNew.setTransformationMethodSafely(transformationMethod, newPasswordWatcher)
    }

    /**
     * Same toggle logic, applied to the confirmation field and its watcher.
     */
    private fun toggleNewConfirmPasswordVisibility() {
        val transformationMethod = if (binding.editPasswordNewConfirm.transformationMethod == null) {
            AsteriskPasswordTransformationMethod()
        } else {
            null
        }
        @DrawableRes val icon = if (transformationMethod != null) {
            R.drawable.ic_signup_show
        } else {
            R.drawable.ic_signup_hide
        }
        binding.btnTogglePasswordNewConfirm.setImageResource(icon)
        binding.editPasswordNewConfirm.setTransformationMethodSafely(transformationMethod, confirmPasswordWatcher)
    }

    /**
     * ================================================================
     *  입력값 반영 및 에러 표시
     * ================================================================
     */
    private fun updatePasswordField(value: String) {
        // Every keystroke pushes the full text to the view model, which is the source for
        // validation and button enabling.
        viewModel.password.value = value
        // A new entry clears the last wrong-password error, so the button can be used again.
        if (viewModel.isCurrentPasswordError.value) showCurrentPasswordError("")
        // The clear and visibility buttons appear only while the field has text. Emptying it,
        // including through setText(""), hides both again.
        binding.btnClearPassword.isVisible = value.isNotEmpty()
        binding.btnTogglePassword.isVisible = value.isNotEmpty()
    }

    /**
     * An empty message means "no error". Here it also resets isCurrentPasswordError, which is the
     * flag that updatePasswordField checks before clearing.
     */
    private fun showCurrentPasswordError(error: String) {
        val isError = error.isNotEmpty()
        viewModel.isCurrentPasswordError.value = isError
        // All three error methods share these helpers, so a field and its label always switch
        // between error and normal together.
        binding.layoutEditPassword.setBackgroundResource(getErrorBackgroundRes(isError))
        binding.tvErrorPassword.text = getErrorText(isError, error)
        binding.tvErrorPassword.visibility = getErrorVisibility(isError)
    }

    private fun updatePasswordNewField(value: String) {
        // Unlike the current-password field, typing here clears no error. The new-password label
        // follows the isValidPasswordNew flow instead.
        viewModel.passwordNew.value = value
        binding.btnClearPasswordNew.isVisible = value.isNotEmpty()
        binding.btnTogglePasswordNew.isVisible = value.isNotEmpty()
    }

    /**
     * The view model flag is set for any non-empty message, whether it came from validation or
     * from handleError in Reset mode.
     */
    private fun showNewPasswordError(error: String) {
        val isError = error.isNotEmpty()
        viewModel.isDuplicatePasswordError.value = isError
        binding.layoutEditPasswordNew.setBackgroundResource(getErrorBackgroundRes(isError))
        binding.tvErrorPasswordNew.text = getErrorText(isError, error)
        binding.tvErrorPasswordNew.visibility = getErrorVisibility(isError)
    }

    private fun updatePasswordNewConfirmField(value: String) {
        // Pushes the confirmation text. The isValidPasswordNewConfirm flow then decides whether
        // the mismatch label shows.
        viewModel.passwordNewConfirm.value = value
        binding.btnClearPasswordNewConfirm.isVisible = value.isNotEmpty()
        binding.btnTogglePasswordNewConfirm.isVisible = value.isNotEmpty()
    }

    /**
     * Unlike the other two error methods, this one writes no view model flag and only updates the
     * views.
     */
    private fun showConfirmPasswordError(error: String) {
        val isError = error.isNotEmpty()
        binding.layoutEditPasswordNewConfirm.setBackgroundResource(getErrorBackgroundRes(isError))
        binding.tvErrorPasswordNewConfirm.text = getErrorText(isError, error)
        binding.tvErrorPasswordNewConfirm.visibility = getErrorVisibility(isError)
    }

    @DrawableRes
    private fun getErrorBackgroundRes(isError: Boolean): Int {
        // A transparent background in the normal state replaces the error drawable instead of
        // restoring any earlier background.
        return if (isError) R.drawable.errorlayout else R.drawable.bg_transparent
    }

    private fun getErrorText(isError: Boolean, error: String): String {
        return if (isError) error else ""
    }

    private fun getErrorVisibility(isError: Boolean): Int {
        // INVISIBLE rather than GONE keeps the label's space, so showing an error does not shift
        // the fields below it.
        return if (isError) View.VISIBLE else View.INVISIBLE
    }


    /**
     * 화면 초기 설정
     * 비밀번호 입력 타입, 변환 방식, IME 옵션 설정
     */
    private fun setView() {
        // All three fields start masked with the asterisk method. This sets the first state that
        // the toggle methods flip.
        binding.editPassword.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = AsteriskPasswordTransformationMethod()
            imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        binding.editPasswordNew.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = AsteriskPasswordTransformationMethod()
            imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        binding.editPasswordNewConfirm.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = AsteriskPasswordTransformationMethod()
            // Only the last field uses DONE. The first two use NEXT so the keyboard moves focus
            // forward.
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * 다음 단계 진행
     * Confirm 모드: 현재 비밀번호 확인 → Reset 모드로 전환
     * Reset 모드: 새 비밀번호 설정 → 변경 또는 재설정 완료
     */
    private fun submit() {
        // The button does two things depending on mode. In Confirm it asks the view model to check
        // the current password; in Reset it submits the new one. Results come back through the
        // flows, not as return values.
        when (viewModel.uiMode.value) {
            is PasswordResetViewModel.UiMode.Confirm -> viewModel.confirmPassword()
            is PasswordResetViewModel.UiMode.Reset -> submitPasswordChange()
        }
        // The keyboard is hidden right after the request starts, before any result arrives.
        hideKeyboard()
    }

    /**
     * 비밀번호 변경 또는 재설정 진행
     * 인증키 유무에 따라 비밀번호 변경/재설정 분기
     */
    private fun submitPasswordChange() = if (viewModel.certificationKey.isEmpty()) {
        // An empty key means the user came in through the change flow and already passed the
        // Confirm step.
        viewModel.changePassword()
    } else {
        viewModel.resetPassword()
    }

    /**
     * UiMode 적용 및 UI 상태 업데이트
     * Confirm 모드: 현재 비밀번호 입력 필드 표시
     * Reset 모드: 새 비밀번호 입력 필드 표시
     *
     * @param mode 적용할 UI 모드
     */
    private fun applyUiMode(mode: PasswordResetViewModel.UiMode) {
        // Only the section for the active mode stays visible. GONE collapses the other sections
        // completely, and focus moves to that mode's first field.
        when (mode) {
            is PasswordResetViewModel.UiMode.Confirm -> {
                binding.layoutPassword.visibility = View.VISIBLE
                binding.layoutPasswordNew.visibility = View.GONE
                binding.layoutPasswordNewConfirm.visibility = View.GONE
                binding.btnNext.text = "다음"
                binding.editPassword.requestFocus()
            }
            is PasswordResetViewModel.UiMode.Reset -> {
                binding.layoutPassword.visibility = View.GONE
                binding.layoutPasswordNew.visibility = View.VISIBLE
                binding.layoutPasswordNewConfirm.visibility = View.VISIBLE
                binding.btnNext.text = "비밀번호 재설정하기"
                binding.editPasswordNew.requestFocus()
            }
        }
        // uiMode is written after the views change, so handleError and submit read the mode that
        // is on screen. The keyboard is then shown for the field that just got focus.
        viewModel.uiMode.value = mode
        showKeyboard()
    }

    /**
     * 초기 모드 설정
     * certificationKey 유무에 따라 Confirm/Reset 모드 분기
     */
    private fun initUiMode() {
        // With a key present, the Confirm step is skipped entirely and the screen opens in Reset
        // mode.
        if (viewModel.certificationKey.isEmpty()) {
            applyUiMode(PasswordResetViewModel.UiMode.Confirm)
        } else {
            applyUiMode(PasswordResetViewModel.UiMode.Reset)
        }
    }

    /**
     * 현재 비밀번호 입력 필드 초기화
     *
     * @param isShowKeyboard 초기화 후 키보드 표시 여부
     */
    private fun clearCurrentPassword(isShowKeyboard: Boolean = true) {
        // The view model is set before setText. setText also fires the watcher, which pushes ""
        // again and hides the clear and toggle buttons.
        viewModel.password.value = ""
        binding.editPassword.setText("")
        // Back navigation passes false so that clearing here does not move focus or pop the
        // keyboard before applyUiMode does.
        if (isShowKeyboard) {
            binding.editPassword.requestFocus()
            showKeyboard()
        }
    }

    /**
     * 새 비밀번호 입력 필드 초기화
     *
     * @param isShowKeyboard 초기화 후 키보드 표시 여부
     */
    private fun clearNewPassword(isShowKeyboard: Boolean = true) {
        // Same clearing order as the current-password field, for the new password.
        viewModel.passwordNew.value = ""
        binding.editPasswordNew.setText("")
        if (isShowKeyboard) {
            binding.editPasswordNew.requestFocus()
            showKeyboard()
        }
    }

    /**
     * 새 비밀번호 확인 입력 필드 초기화
     *
     * @param isShowKeyboard 초기화 후 키보드 표시 여부
     */
    private fun clearNewConfirmPassword(isShowKeyboard: Boolean = true) {
        // Same clearing order, for the confirmation field.
        viewModel.passwordNewConfirm.value = ""
        binding.editPasswordNewConfirm.setText("")
        if (isShowKeyboard) {
            binding.editPasswordNewConfirm.requestFocus()
            showKeyboard()
        }
    }

    /**
     * 뒤로가기 버튼 처리
     * 인증키로 들어왔거나 Confirm 모드면 Activity 종료, 아니면 Confirm 모드로 복귀
     */
    private fun handleBackPress() {
        // 인증키로 들어온 경우 또는 Confirm 모드면 Activity 종료
        if (viewModel.certificationKey.isNotEmpty() || viewModel.uiMode.value == PasswordResetViewModel.UiMode.Confirm) {
            // In the reset flow there is no Confirm step to return to, and in Confirm mode this is
            // the first step. In both cases back leaves the screen.
            finish()
            return
        }

        // Reset 모드면 Confirm 모드로 복귀
        clearNewPassword(false)
        clearNewConfirmPassword(false)
        applyUiMode(PasswordResetViewModel.UiMode.Confirm)
    }

    /**
     * ================================================================
     *  Navigation
     * ================================================================
     */
    /**
     * 비밀번호 변경 완료 후 MainActivity로 이동
     * My Page 탭으로 이동
     */
    private fun navigateToMyPage() {
        // Passes the My Page tab argument so the main screen opens on that tab after a change.
        MainActivity.returnToMain(this, MainActivity.ARG_TAB_MYPAGE)
    }

    /**
     * 비밀번호 재설정 완료 후 MainActivity 재시작
     */
    private fun restartMainActivity() {
        // checkAutoLogin is true here, the reset-flow completion path.
        MainActivity.restartMain(this, checkAutoLogin = true)
    }

    /**
     * ================================================================
     *  Companion
     * ================================================================
     */
    companion object {
        /**
         * Intent extra name for the certification key. The viewModel delegate reads it, and
         * startPasswordReset writes it.
         */
        private const val ARG_CERTIFICATION_KEY = "ARG_CERTIFICATION_KEY"

        /**
         * 비밀번호 변경 시작
         *
         * @param context 실행 컨텍스트
         */
        fun startPasswordChange(context: Context) {
            // No extra is added, so the key becomes "" and the screen starts in Confirm mode.
            context.startActivity(Intent(context, PasswordResetActivity::class.java))
        }

        /**
         * 비밀번호 재설정 시작
         *
         * @param context 실행 컨텍스트
         * @param certificationKey 비밀번호 재설정 인증키
         */
        fun startPasswordReset(context: Context, certificationKey: String) {
            val intent = Intent(context, PasswordResetActivity::class.java)
            // A non-empty key makes the screen open in Reset mode and finish on back. An empty
            // string here would act like startPasswordChange.
            intent.putExtra(ARG_CERTIFICATION_KEY, certificationKey)
            context.startActivity(intent)
        }
    }
}
