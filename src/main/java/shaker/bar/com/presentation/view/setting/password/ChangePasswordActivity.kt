/*
 * Drives the change-password screen: it takes the current password, a new one and its
 * confirmation, and checks the new pair locally. Only then does it send both passwords to
 * ChangePasswordViewModel, each encrypted with CipherUtil.encryptCBC. Focus listeners validate a
 * field when it loses focus and clear its error styling when it gains focus. Two flow collectors
 * react to the result: one paints the original field red on its specific error message, and the
 * other closes the screen on success. Hilt's view model factory is supplied through the component
 * manager.
 */
package shaker.bar.com.presentation.view.setting.password

import shaker.bar.com.presentation.base.BaseBindingActivity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.core.view.isVisible
import app.util.CipherUtil
import databinding.ActivityChangePasswordBinding
import kotlinx.coroutines.flow.collectLatest
import dm.ErrorInfo
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.hideKeyboard
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showKeyboard
import java.util.regex.Pattern

/**
 * 비밀번호 변경 Activity
 *
 * 주요 기능:
 * - 기존의 password 입력
 * - 새로운 password 입력
 * - 새 password에 대한, 확인 password 입력
 * - 입력 값에 대한 validation 검증(password 형식, password 일치 여부 등)
 * - 기존/새 password는 encryptCBC로 암호화하여 ViewModel에 전달
 */
class ChangePasswordActivity : BaseBindingActivity<ActivityChangePasswordBinding>(
    R.layout.activity_change_password
), GeneratedComponentManagerHolder {
    // The activity component, for Hilt's view model factory: this build has no Hilt bytecode transform.
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun componentManager(): ActivityComponentManager = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Wraps the default factory in Hilt's activity factory, so the viewModels() delegate below
     * resolves ChangePasswordViewModel through this activity's component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Created lazily on first access, through defaultViewModelProviderFactory above; onCreate is
     * the first place that touches it.
     */
    private val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * Returns empty; the visible title is passed to the binding in onCreate instead.
     */
    override val screenTitle: String
        get() = ""

    /**
     * onCreate()
     *
     *  전체 View 초기 설정 함수
     *
     *  binding에 lifecycleOwner, activity, viewModel, title을 설정하고
     *  setViewModelObserver(), setClickListeners(), setFocusListeners()를 등록함
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding expressions can follow the view model's observable state only when the binding
        // has a lifecycle owner.
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.setTitle("비밀번호 변경")

        // setFocusListeners runs last because it ends by focusing the original-password field and
        // opening the keyboard.
        setViewModelObserver()

        setClickListeners()

        setFocusListeners()
    }

    private fun setViewModelObserver() {

        // The two streams are collected in separate blocks. A collectLatest on a flow that never
        // completes suspends, so sharing one block would keep the second collector from starting.
        repeatOnCreated {
            viewModel.error.collectLatest { errorInfo ->
                processError(errorInfo)
                // 기존 비밀번호 입력란에 에러 상태 업데이트
                if (errorInfo.errorMessage == "기존 비밀번호가 다릅니다.") {
                    // This branch runs only on this exact message text; any other error is handled
                    // by processError alone. The red stroke stays until the field regains focus,
                    // or until resetOriginalPasswordError runs.
                    viewModel.showPasswordWrongErrorVisible()
                    binding.layoutOriginalPwdInput.setBackgroundResource(R.drawable.bg_red_stroke_white_radius_8dp)

                }
            }
        }

        /**
         * 비밀번호 성공적 변경 이벤트
         */
        repeatOnCreated {
            // A false value is ignored, so the screen stays open.
            viewModel.changePasswordEvent.collectLatest { success ->
                if (success) {
                    Toast.makeText(binding.root.context, "비밀번호가 변경 되었습니다", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

    private fun setClickListeners() {
        // 뒤로가기
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            finish()
        }

        // 변경하기
        binding.btnSubmit.setOnSingleClickListener {
            // Clearing focus first fires the focused field's lose-focus listener, so its error
            // styling is applied before the submit-time checks run.
            binding.root.clearFocus()

            // No check is made on the original password here; a wrong one comes back through
            // viewModel.error.
            if (validateInputs()) {
                val currentPwd = CipherUtil.encryptCBC(binding.edtOriginalPwd.text.toString())
                val newPwd = CipherUtil.encryptCBC(binding.edtNewPwd.text.toString())
                viewModel.changePassword(currentPwd, newPwd)
            }
        }

        // A tap on the background drops focus, which runs that field's lose-focus validation, and
        // then hides the keyboard.
        binding.layoutParent.setOnSingleClickListener {
            currentFocus?.apply {
                clearFocus()
                this@ChangePasswordActivity.hideKeyboard()
            }
        }
    }

    private fun setFocusListeners() {
        binding.layoutToolbar.btnAction.visibility = View.GONE

        // 비밀번호 입력 포커스시 입력란 스타일 변경
        binding.edtOriginalPwd.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.layoutOriginalPwdInput.isSelected = hasFocus
            // The original-password field is never validated on losing focus; it only has its
            // wrong-password error cleared on entry.
            if (hasFocus) {
                viewModel.hidePasswordWrongErrorVisible()
                binding.layoutOriginalPwdInput.setBackgroundResource(R.drawable.selector_search_input)
                binding.tvOriginalPwdError.visibility = View.INVISIBLE
            }
        }

        binding.edtNewPwd.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.layoutNewPwdInput.isSelected = hasFocus
            if (hasFocus) {
                // Moving to another field clears any stale wrong-password error left on the
                // original field.
                resetOriginalPasswordError()
                binding.layoutNewPwdInput.setBackgroundResource(R.drawable.selector_search_input)
                binding.tvNewPwdError.visibility = View.GONE
            } else {
                validateNewPassword()
            }
        }

        binding.edtNewPwdConfirm.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.layoutNewPwdConfirmInput.isSelected = hasFocus
            if (hasFocus) {
                // The confirm field is wiped only if the mismatch error is currently showing. A
                // correct confirmation therefore stays when the user returns to it.
                if (binding.tvNewPwdConfirmError.isVisible) {
                    viewModel.clearNewPasswordConfirm()
                }
                resetOriginalPasswordError()
                binding.layoutNewPwdConfirmInput.setBackgroundResource(R.drawable.selector_search_input)
                binding.tvNewPwdConfirmError.visibility = View.INVISIBLE
            } else {
                validateNewPasswordConfirm()
            }
        }

        binding.edtOriginalPwd.requestFocus()
        showKeyboard()
    }

    private fun validateNewPassword(): Boolean {
        // Needs at least one ASCII letter, at least one digit, only ASCII letters and digits, and
        // 8 or more characters. For example, "abc12345" passes, "abcdefgh" fails (no digit) and
        // "abc1234!" fails (symbol).
        val pwdPattern = "^(?=.*[a-zA-Z])(?=.*\\d)[A-Za-z\\d]{8,}\$"
        val isValidPassword = Pattern.compile(pwdPattern).matcher(binding.edtNewPwd.text.toString()).matches()

        if (!isValidPassword) {
            // GONE here collapses the space, unlike the INVISIBLE used for the other two error
            // texts.
            binding.tvNewPwdError.visibility = View.VISIBLE
            // 새 비밀번호 입력란에 에러 상태 업데이트
            binding.layoutNewPwdInput.setBackgroundResource(R.drawable.bg_red_stroke_white_radius_8dp)
            return false
        }
        return true
    }

    private fun validateNewPasswordConfirm(): Boolean {
        // This is a plain string comparison. Two empty fields are equal and pass here, but
        // validateInputs checks the pattern first, and that rejects empty input.
        if (binding.edtNewPwd.text.toString() != binding.edtNewPwdConfirm.text.toString()) {
            binding.tvNewPwdConfirmError.visibility = View.VISIBLE
            binding.layoutNewPwdConfirmInput.setBackgroundResource(R.drawable.bg_red_stroke_white_radius_8dp)
            // 에러 상태에서 버튼 비활성화
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_gray400_radius_10dp)
            binding.btnSubmit.isEnabled = false
            return false
        }
        return true
    }

    private fun validateInputs(): Boolean {
        // The && short-circuits: if the new password fails the pattern, the confirmation is not
        // checked and the submit button keeps its state.
        return validateNewPassword() && validateNewPasswordConfirm()
    }

    private fun resetOriginalPasswordError() {
        viewModel.hidePasswordWrongErrorVisible()
        // The view model's error state is always hidden, but the view is restyled only when the
        // error text is visible.
        if (binding.tvOriginalPwdError.isVisible) {
            binding.tvOriginalPwdError.visibility = View.INVISIBLE
            binding.layoutOriginalPwdInput.setBackgroundResource(R.drawable.selector_search_input)
        }
    }

    /**
     * Public, unlike the validation helpers, and the activity is handed to the binding in
     * onCreate. Each clear method focuses its field and opens the keyboard before asking the view
     * model to clear the value.
     */
    fun clearNewPassword() {
        binding.edtNewPwd.requestFocus()
        showKeyboard()
        viewModel.clearNewPassword()
    }

    fun clearNewPasswordConfirm() {
        binding.edtNewPwdConfirm.requestFocus()
        showKeyboard()
        viewModel.clearNewPasswordConfirm()
    }

    fun clearOriginalPassword() {
        binding.edtOriginalPwd.requestFocus()
        showKeyboard()
        viewModel.clearOriginalPassword()
    }
}
