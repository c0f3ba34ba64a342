package shaker.bar.com.presentation.view.auth.signup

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
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SignupBinding as ActivitySignupBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import shaker.bar.com.R
import shaker.bar.com.domain.model.user.User
import shaker.bar.com.presentation.view.auth.signup.SignUpViewModel.UiMode
import app.util.getSSAID
import app.util.hideKeyboard
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.setTransformationMethodSafely
import app.util.showKeyboard
import app.text.AsteriskPasswordTransformationMethod as PasswordTransformation

/**
 * SignUpActivity
 *
 * 회원가입 2단계 Flow를 처리하는 Activity입니다.
 *
 * UI 구성:
 * - Step 1 (ID 입력 모드)
 *   - ID EditText만 노출
 *   - ID 중복 체크(checkId API)
 *
 * - Step 2 (비밀번호 입력 모드)
 *   - 비밀번호 EditText
 *   - 비밀번호 확인 EditText
 *   - 각각의 에러 메시지 별도 처리
 *   - 회원가입 API 호출
 *   - 성공 시 생성된 사용자 정보를 결과로 전달하고 종료
 *
 * UX 처리:
 * - 입력 필드별 TextWatcher 등록
 * - 입력 clear / 비밀번호 표시 토글
 */
class SignUpActivity : SignUpActivityBase<ActivitySignupBinding>(R.layout.activity_sign_up) {
    override fun getPageType2() = ""

    private val viewModel: SignUpViewModel by viewModels()

    private val idWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is passed on as an empty string.
                onIdTextChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    private val passwordWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onPasswordTextChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    private val passwordConfirmWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onPasswordConfirmTextChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    /**
     * 에러 메시지 라우팅.
     *
     * 현재 UI 모드에 따라 에러를 해당 입력 영역에 표시합니다.
     * - ID 모드: ID 필드에 에러 표시
     * - 비밀번호 모드: 비밀번호 필드와 비밀번호 확인 필드 모두에 에러 표시
     */
    private fun showProgress(isShow: Boolean) {
        binding.progress.isVisible = isShow
    }

    private fun showErrorMessage(errorMessage: String) {
        when (viewModel.uiMode.value) {
            is UiMode.IdMode -> {
                showIdError(errorMessage)
            }
            is UiMode.PasswordMode -> {
                // Password mode has one shared failure message, so both fields show it.
                showPasswordError(errorMessage)
                showPasswordConfirmError(errorMessage)
            }
        }
    }

    private fun observeUiState() {
        repeatOnCreated {
            viewModel.error.collectLatest { errorMessage ->
                showErrorMessage(errorMessage.errorMessage)
            }
        }

        repeatOnCreated {
            viewModel.progress.collectLatest { isShow ->
                showProgress(isShow)
            }
        }

        repeatOnCreated {
            viewModel.isValidId.collectLatest { isValid ->
                showIdError(if (isValid) "" else getString(R.string.signup_error_id))
            }
        }

        repeatOnCreated {
            viewModel.isValidPassword.collectLatest { isValid ->
                showPasswordError(if (isValid) "" else getString(R.string.signup_error_password))
            }
        }

        repeatOnCreated {
            viewModel.isValidPasswordConfirm.collectLatest { isValid ->
                showPasswordConfirmError(if (isValid) "" else getString(R.string.signup_error_password_confirm))
            }
        }

        repeatOnCreated {
            viewModel.isButtonEnable.collectLatest { isEnable ->
                binding.btnNext.isEnabled = isEnable
            }
        }

        repeatOnCreated {
            // A taken ID stays on step 1 with its error under the ID; a free one moves the flow
            // to step 2.
            viewModel.checkId.collectLatest {
                if (it.isDuplicated) showIdError(getString(R.string.signup_error_id_duplicated))
                else updateUiMode(UiMode.PasswordMode)
            }
        }

        repeatOnCreated {
            viewModel.signUp.collectLatest { user ->
                finishWithUser(user)
            }
        }
    }

    private fun setClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener { handleBack() }
        binding.btnNext.setOnSingleClickListener { submit() }

        binding.btnClearId.setOnSingleClickListener { clearId() }
        binding.btnClearPassword.setOnSingleClickListener { clearPassword() }
        binding.btnClearPasswordConfirm.setOnSingleClickListener { clearPasswordConfirm() }

        binding.btnTogglePassword.setOnSingleClickListener { togglePasswordVisibility() }
        binding.btnTogglePasswordConfirm.setOnSingleClickListener { togglePasswordConfirmVisibility() }
    }

    /**
     * 실제 회원가입 API 호출.
     *
     * SSAID와 함께 [SignUpViewModel.signUp]을 호출합니다.
     */
    private fun requestSignUp() {
        // The device SSAID is sent along with the sign-up request.
        viewModel.signUp(getSSAID())
    }

    /**
     * 비밀번호 입력 필드의 가시성 토글.
     *
     * 눈 아이콘 클릭 시 * 마스킹 ↔ 평문 전환.
     */
    private fun togglePasswordVisibility() {
        // True when the field currently shows plain text, so this tap masks it again and switches
        // to the show icon. This depends on setView having set a non-null transformation first.
        val isTransformed = binding.editPassword.transformationMethod == null
        val iconRes = if (isTransformed) R.drawable.ic_eye_show else R.drawable.ic_eye_hide
        val newTransformation = if (isTransformed) PasswordTransformation() else null

        with(binding) {
            btnTogglePassword.setImageResource(iconRes)

            // The same lazily created passwordWatcher instance registered in setupInputListeners
            // is passed here.
            editPassword.setTransformationMethodSafely(newTransformation, passwordWatcher)
        }
    }

    /**
     * 비밀번호 확인 입력 필드의 가시성 토글.
     *
     * 눈 아이콘 클릭 시 * 마스킹 ↔ 평문 전환.
     */
    private fun togglePasswordConfirmVisibility() {
        // True when the confirm field currently shows plain text, so this tap masks it again.
        val isTransformed = binding.editPasswordConfirm.transformationMethod == null
        val iconRes = if (isTransformed) R.drawable.ic_eye_show else R.drawable.ic_eye_hide
        val newTransformation = if (isTransformed) PasswordTransformation() else null

        with(binding) {
            btnTogglePasswordConfirm.setImageResource(iconRes)

            // Passes the same passwordConfirmWatcher instance that setupInputListeners registered.
            editPasswordConfirm.setTransformationMethodSafely(newTransformation, passwordConfirmWatcher)
        }
    }

    /**
     * ID 텍스트가 변경되었을 때의 처리.
     *
     * - 중복 확인 후 사용자가 ID를 수정한 경우, 중복 에러를 해제합니다.
     * - ViewModel의 [SignUpViewModel.id] 값을 업데이트합니다.
     * - clear 버튼의 가시성을 입력 내용에 따라 제어합니다.
     */
    private fun onIdTextChanged(value: String) {
        // 중복 확인된 ID를 수정한 경우 중복 에러 해제
        if (viewModel.isIdDuplicated.value) {
            // Resetting the flag first means the duplicate error is cleared only once, on the
            // first edit after a duplicate result, rather than on every keystroke.
            viewModel.isIdDuplicated.value = false
            showIdError("")
        }
        viewModel.id.value = value
        binding.btnClearId.isVisible = value.isNotEmpty()
    }

    private fun showIdError(errorMessage: String) {
        // An empty message clears the error: normal background, empty text, and the error label
        // hidden.
        val isActive = errorMessage.isNotEmpty()

        with(binding) {
            layoutEditId.setBackgroundResource(isActive.getErrorBackground())
            tvErrorId.text = isActive.getErrorText(errorMessage)
            tvErrorId.visibility = isActive.getErrorVisibility()
        }
    }

    /**
     * 비밀번호 확인 텍스트가 변경되었을 때의 처리.
     *
     * - ViewModel의 [SignUpViewModel.passwordConfirm] 값을 업데이트합니다.
     * - clear 버튼 및 toggle 버튼의 가시성을 입력 내용에 따라 제어합니다.
     */
    private fun onPasswordConfirmTextChanged(value: String) {
        viewModel.passwordConfirm.value = value
        binding.btnClearPasswordConfirm.isVisible = value.isNotEmpty()
        binding.btnTogglePasswordConfirm.isVisible = value.isNotEmpty()
    }

    private fun showPasswordConfirmError(errorMessage: String) {
        val isActive = errorMessage.isNotEmpty()

        with(binding) {
            layoutEditPasswordConfirm.setBackgroundResource(isActive.getErrorBackground())
            tvErrorPasswordConfirm.text = isActive.getErrorText(errorMessage)
            tvErrorPasswordConfirm.visibility = isActive.getErrorVisibility()
        }
    }

    /**
     * 비밀번호 텍스트가 변경되었을 때의 처리.
     *
     * - ViewModel의 [SignUpViewModel.password] 값을 업데이트합니다.
     * - clear 버튼 및 toggle 버튼의 가시성을 입력 내용에 따라 제어합니다.
     */
    private fun onPasswordTextChanged(value: String) {
        viewModel.password.value = value
        binding.btnClearPassword.isVisible = value.isNotEmpty()
        binding.btnTogglePassword.isVisible = value.isNotEmpty()
    }

    private fun showPasswordError(errorMessage: String) {
        val isActive = errorMessage.isNotEmpty()

        with(binding) {
            layoutEditPassword.setBackgroundResource(isActive.getErrorBackground())
            tvErrorPassword.text = isActive.getErrorText(errorMessage)
            tvErrorPassword.visibility = isActive.getErrorVisibility()
        }
    }

    /**
     * UI 모드 전환 처리.
     *
     * ID 모드에서는 ID 입력 칸만 노출하고,
     * 비밀번호 모드에서는 비밀번호 및 비밀번호 확인 입력 칸을 노출합니다.
     * 모드 전환과 함께 포커스를 자동으로 이동하고, 키보드를 표시합니다.
     */
    private fun updateUiMode(uiMode: UiMode) {
        with(binding) {
            when (uiMode) {
                is UiMode.IdMode -> {
                    binding.layoutSignupId.isVisible = true
                    binding.layoutSignupPassword.isVisible = false
                    binding.layoutSignupPasswordConfirm.isVisible = false
                    binding.editId.requestFocus()
                }

                is UiMode.PasswordMode -> {
                    layoutSignupId.isVisible = false
                    layoutSignupPassword.isVisible = true
                    layoutSignupPasswordConfirm.isVisible = true
                    editPassword.requestFocus()
                }
            }
        }

        // Stored after the views change, because showErrorMessage, submit and handleBack all
        // branch on this value.
        viewModel.uiMode.value = uiMode
        // Shown on every mode change, including the initial ID mode and a return from password
        // mode.
        this@SignUpActivity.showKeyboard()
    }

    /**
     * ID 입력값 초기화.
     */
    private fun clearId() {
        viewModel.id.value = ""
        // setText also fires idWatcher, which writes "" to the ViewModel again and hides the clear
        // button.
        binding.editId.setText("")
        binding.editId.requestFocus()
        showKeyboard()
    }

    /**
     * 비밀번호 입력값 초기화.
     *
     * @param isShowKeyboard 초기화 후 키보드 표시 여부
     */
    private fun clearPassword(isShowKeyboard: Boolean = true) {
        viewModel.password.value = ""
        // setText fires passwordWatcher, which hides the clear and toggle buttons.
        binding.editPassword.setText("")

        if (isShowKeyboard) {
            binding.editPassword.requestFocus()
            showKeyboard()
        }
    }

    /**
     * 비밀번호 확인 입력값 초기화.
     *
     * @param isShowKeyboard 초기화 후 키보드 표시 여부
     */
    private fun clearPasswordConfirm(isShowKeyboard: Boolean = true) {
        viewModel.passwordConfirm.value = ""
        // setText fires passwordConfirmWatcher, which hides the clear and toggle buttons.
        binding.editPasswordConfirm.setText("")

        if (isShowKeyboard) {
            binding.editPasswordConfirm.requestFocus()
            showKeyboard()
        }
    }

    /**
     * 에러 배경 결정.
     */
    private fun Boolean.getErrorBackground() = if (this) R.drawable.bg_edit_text_error else R.drawable.bg_edit_text

    /**
     * 에러 메시지 텍스트 결정.
     */
    private fun Boolean.getErrorText(errorMessage: String) = if (this) errorMessage else ""

    /**
     * 에러 메시지 TextView 가시성 결정.
     */
    private fun Boolean.getErrorVisibility() = if (this) View.VISIBLE else View.INVISIBLE

    /**
     * 뒤로 가기 처리.
     *
     * ID 모드에서는 액티비티 종료, 비밀번호 모드에서는 ID 모드로 복귀합니다.
     * 비밀번호 관련 입력값은 초기화합니다.
     */
    private fun handleBack() {
        // In ID mode, back closes the screen without setting a result.
        if (viewModel.uiMode.value == UiMode.IdMode) {
            finish()
        } else {
            // Passing false stops focus and the keyboard from going to password fields that are
            // about to be hidden. updateUiMode below focuses the ID field and shows the keyboard.
            // The ID text is kept, so the user returns to their earlier entry.
            clearPassword(false)
            clearPasswordConfirm(false)
            updateUiMode(UiMode.IdMode)
        }
    }

    /**
     * 초기 View 설정.
     *
     * - 비밀번호 타입 설정 (기본 마스킹)
     * - 키보드 Enter 동작 설정
     */
    private fun setView() {
        with(binding) {
            toolbar.setTitle(getString(R.string.login_sign_up))
            editPassword.apply {
                // 1. 타입 설정
                inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD

                // 2. Transformation 설정 (마스킹)
                transformationMethod = PasswordTransformation()

                // Next moves to the confirm field, and Done on the confirm field ends input.
                imeOptions = EditorInfo.IME_ACTION_NEXT // next로 설정
            }

            editPasswordConfirm.apply {
                // 1. 타입 설정
                inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD

                // 2. Transformation 설정 (마스킹)
                transformationMethod = PasswordTransformation()

                imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
    }

    /**
     * 폼 제출.
     *
     * 현재 모드에 따라 차등 동작:
     * - ID 모드: ID 중복 체크 (checkId API 호출)
     * - 비밀번호 모드: 회원가입 실행 (signUp API 호출)
     *
     * 제출 후 키보드를 숨깁니다.
     */
    private fun submit() {
        when (viewModel.uiMode.value) {
            is UiMode.IdMode -> {
                // Id를 제출하여 중복체크 진행
                viewModel.checkId()
            }
            is UiMode.PasswordMode -> {
                // 회원가입 진행
                requestSignUp()
            }
        }

        // The keyboard is hidden after both the ID check and the sign-up request, whatever their
        // result.
        this@SignUpActivity.hideKeyboard()
    }

    /**
     * 사용자 정보 전달 및 액티비티 종료.
     *
     * 회원가입 성공 후 호출되며, 생성된 사용자 정보를 결과 Intent에 담아 부모 액티비티에 전달합니다.
     *
     * @param user 생성된 사용자 정보
     */
    private fun finishWithUser(user: User) {
        val resultIntent = Intent()
        // The user is passed as a JSON string under ARG_USER. The caller must decode it with
        // kotlinx Json into User.
        resultIntent.putExtra(ARG_USER, Json.encodeToString(user))
        // RESULT_OK is set only here, after a successful sign-up.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 뒤로 가기 콜백 등록.
     *
     * 뒤로 가기 감지 시 [handleBack]을 호출합니다.
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            },
        )
    }

    /**
     * 입력 필드 및 포커스 리스너 설정.
     *
     * - TextWatcher를 ID, 비밀번호, 비밀번호 확인 필드에 등록
     * - 포커스 변화에 따라 입력 영역의 선택 상태 변경
     */
    private fun setupInputListeners() {
        // ID 입력 필드
        binding.editId.addTextChangedListener(idWatcher)
        // The layout's selected state follows focus, so its background can reflect the active
        // field.
        binding.editId.setOnFocusChangeListener { _, hasFocus ->
            binding.layoutEditId.isSelected = hasFocus
        }

        // 비밀번호 입력 필드
        binding.editPassword.addTextChangedListener(passwordWatcher)
        binding.editPassword.setOnFocusChangeListener { _, hasFocus ->
            binding.layoutEditPassword.isSelected = hasFocus
        }

        // 비밀번호 확인 필드
        binding.editPasswordConfirm.addTextChangedListener(passwordConfirmWatcher)
        binding.editPasswordConfirm.setOnFocusChangeListener { _, hasFocus ->
            binding.layoutEditPasswordConfirm.isSelected = hasFocus
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackCallback()
        setView()
        setClickListeners()
        setupInputListeners()
        // Collectors are set up before the first mode change so that no emissions are missed once
        // the screen starts.
        observeUiState()

        // ID 모드부터 시작
        updateUiMode(UiMode.IdMode)
    }

    companion object {
        const val ARG_USER = "arg_user"

        /**
         * SignUpActivity 시작을 위한 Intent를 생성합니다.
         *
         * @param context Activity context
         * @return SignUpActivity를 시작할 수 있는 Intent
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SignUpActivity::class.java)
        }
    }
}
