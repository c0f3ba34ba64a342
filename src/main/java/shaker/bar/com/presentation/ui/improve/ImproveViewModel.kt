package shaker.bar.com.presentation.ui.improve

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.AppConfigApi
import app.api2.UserApi
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ImproveViewModel
 * - 사용자 의견 및 개선 건의사항을 처리하는 ViewModel
 * - 사용자의 로그인 상태에 따라 다른 검증 로직을 적용
 * - 전화번호 입력 및 개인정보 동의 처리
 *
 * 주요 상태 관리
 * - UI 상태 (로딩, 에러)
 * - 입력 데이터 관리 (내용, 전화번호)
 * - 개인정보 동의 관리
 * - 폼 검증 상태 관리
 */
@HiltViewModel
class ImproveViewModel @Inject constructor(
    private val etcRepository: AppConfigApi,
    private val accountRepository: UserApi
) : BaseViewModel() {

    // 전화번호 형식 검증을 위한 정규식 (XXX-XXX-XXXX, XXX-XXXX-XXXX 형식)
    private val phoneRegex = Regex("^\\d{3}-\\d{3,4}-\\d{4}$")

    /**
     * [화면 상태 영역]
     * UI의 로딩 상태
     */
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    /**
     * [화면 콘텐츠 영역]
     */

    val content: MutableStateFlow<String> = MutableStateFlow("")      // 사용자 입력 내용

    /**
     * [핸드폰 번호 영역]
     */
    val phone: MutableStateFlow<String> = MutableStateFlow("")        // 연락처


    /**
     * [유효성 검증 영역]
     * 각 입력 필드의 에러 상태
     */
    private val contentError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isContentError: StateFlow<Boolean> = contentError.asStateFlow()

    private val phoneError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPhoneError: StateFlow<Boolean> = phoneError.asStateFlow()

    val phoneErrorMessage: MutableStateFlow<String> = MutableStateFlow("")

    private val phoneEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPhoneEnabled: StateFlow<Boolean> = phoneEnabled.asStateFlow()


    /**
     * [개인정보 영역]
     * 개인정보 수집 및 이용 동의 관련 상태
     */
    private val privacyAgree: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPrivacyAgree: StateFlow<Boolean> = privacyAgree.asStateFlow()

    private val privacyError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPrivacyError: StateFlow<Boolean> = privacyError.asStateFlow()

    private val showPrivacyAgreeToastMessage: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowPrivacyAgreeToastMessage: StateFlow<Boolean> = showPrivacyAgreeToastMessage.asStateFlow()

    /**
     * [화면 트리거 이벤트]
     * UI 상호작용을 위한 이벤트 관리
     */
    val privacyAgreeAction: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private val submitPopupAction: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val showSubmitPopup: SharedFlow<Boolean> = submitPopupAction.asSharedFlow()

    private val registerSuccess: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val isRegisterSuccess: SharedFlow<Boolean> = registerSuccess.asSharedFlow()

    /**
     * 전화번호 유효성 검증
     * - "XXX-XXX-XXXX", "XXX-XXXX-XXXX" 형식
     * - 하이픈 제거 후에도 동일 형식으로 변환하여 검증
     */
    fun validatePhone(): Boolean {
        // An empty phone counts as valid because the number is optional. Only phoneError is
        // cleared on success; the last phoneErrorMessage stays.
        if (phone.value.isNotEmpty() && !isPhoneValid()) {
            phoneError.value = true
            phoneErrorMessage.value = "올바른 번호를 입력해주세요"
            return false
        }
        phoneError.value = false
        return true
    }

    /**
     * 전화번호 형식 검증
     * - 하이픈이 없는 경우 자동으로 형식 변환
     * - 엄격한 형식 검증 (XXX-XXX-XXXX, XXX-XXXX-XXXX)
     */
    private fun isPhoneValid(): Boolean {
        // Only a 10- or 11-character entry gets hyphens inserted; any other length must already
        // match the pattern. Example: "01012345678" becomes "010-1234-5678", "0111234567" becomes
        // "011-123-4567", and an entry typed as "010-1234-5678" is checked as is.
        val formattedNumber = if (phone.value.length == 11) {
            "${phone.value.substring(0, 3)}-${phone.value.substring(3, 7)}-${phone.value.substring(7)}"
        } else if (phone.value.length == 10) {
            "${phone.value.substring(0, 3)}-${phone.value.substring(3, 6)}-${phone.value.substring(6)}"
        } else {
            phone.value
        }
        return phoneRegex.matches(formattedNumber)
    }

    /**
     * 의견 제출 핸들러 (로그인 상태용)
     * - 의견 내용 필수 입력 확인
     * - 전화번호 형식 및 개인정보 동의 확인
     * - 검증 통과 시 제출 팝업 표시
     */
    private suspend fun handleSubmit() {
        // 의견 내용이 비어있는 경우 검증
        if (content.value.isEmpty()) {
            // Checks stop at the first failure, so later fields keep their previous error state.
            contentError.value = true
            return
        }

        // 전화번호 입력 시 형식 검증
        if (phone.value.isNotEmpty() && !isPhoneValid()) {
            // On success this path leaves phoneError as it was; validatePhone() is not called
            // here.
            phoneError.value = true
            phoneErrorMessage.value = "올바른 번호를 입력해주세요"
            return
        }

        // 개인정보 동의 확인
        if (!privacyAgree.value) {
            // Logged-in users get an event asking for consent instead of the privacyError flag.
            // Consent is required even without a phone.
            privacyAgreeAction.emit(true)
            return
        }

        // 모든 검증 통과 시 제출 팝업 표시
        submitPopupAction.emit(true)
    }


    /**
     * 의견 제출 핸들러 (비로그인 상태용)
     * - 개인정보 동의 및 필수 항목 검증
     * - 전화번호 입력 시 형식 검증
     * - 검증 통과 시 제출 팝업 표시
     */
    private suspend fun validateAndSubmit() {
        // 의견 내용 검증
        if (content.value.isEmpty()) {
            contentError.value = true
            return
        }

        // 개인정보 동의 확인
        if (phone.value.isNotEmpty() && !privacyAgree.value) {
            privacyError.value = true
            return
        }

        // 전화번호와 동의 여부 확인
        if (phone.value.isEmpty() && privacyAgree.value) {
            // This covers consent given without a phone, so the message differs from the format
            // error.
            phoneError.value = true
            phoneErrorMessage.value = "개인정보 수집 및 이용 동의 시 필수 입력 항목입니다"
            return
        }

        // 전화번호 형식 검증
        if (!validatePhone()) return

        // 모든 검증 통과 시 제출 팝업 표시
        submitPopupAction.emit(true)

    }

    init{
        loadPhone()
    }

    /**
     * 저장된 전화번호 로드
     * - 사용자가 저장해둔 전화번호 자동 로드
     * - 전화번호가 없는 경우 입력 필드 활성화
     */
    private fun loadPhone() {
        viewModelScope.launch {
            accountRepository.getPhone().orEmpty().let { phoneNumber ->
                phone.value = phoneNumber
                // The field is editable only when no stored phone was found.
                phoneEnabled.value = phoneNumber.isEmpty()
            }
        }
    }

    /**
     * [이벤트 핸들러]
     * UI 상호작용 처리
     */
    // 의견 내용 변경
    fun onContentChange(value: String) {
        content.value = value
        contentError.value = false
    }

    // 전화번호 변경
    fun onPhoneChange(value: String) {
        phone.value = value
        // The error flag is cleared on every edit, but the message text is kept.
        phoneError.value = false
    }

    // 개인정보 동의 변경
    fun onPrivacyAgreeChange(isChecked: Boolean) {
        privacyAgree.value = isChecked
        privacyError.value = false
    }

    // 토스트 메시지 상태 변경
    fun onPrivacyAgreeToastAction(isShow: Boolean) {
        showPrivacyAgreeToastMessage.value = isShow
    }

    /**
     * [메인 액션]
     * 의견 제출 처리
     * - 로딩 상태 관리
     * - 서버 통신 처리
     * - 결과 처리 및 UI 업데이트
     */
    fun submit() {
        // 이미 로딩 중이면 중복 요청 방지
        if (loading.value) return

        // loading turns true here, right after this check, before the coroutine starts.
        loading.value = true
        viewModelScope.launch {
            // 로그인 상태에 따른 전화번호 처리
            val phoneToSubmit = if (accountRepository.isLogIn()) "" else phone.value

            etcRepository.saveCustomerReport(
                content.value,
                phoneToSubmit,
                privacyAgree.value
            ).onStart {
                // 제출 시작 시 로딩 상태 활성화
                loading.emit(true)
            }
                .success {
                    // 성공 시 로딩 해제 및 성공 메시지 표시
                    loading.emit(false)
                    // Failure only clears loading; failure() then sends the error to the screen's
                    // error channel, since any register result shows the success dialog.
                    registerSuccess.emit(true)
                }
                .failure {
                    // 실패 시 로딩 해제
                    loading.emit(false)
                }
                .collect()
        }
    }

    //-------------------------------------//
    /**
     * [서브 액션]
     * 상황에 따른 유효성 검사
     * = 로그인 상태에 따른 적절한 검증 로직 실행
     */
    fun submitIfValid() {
        // This only validates and opens the confirmation popup; submit() does the sending.
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                handleSubmit()
            } else {
                validateAndSubmit()
            }
        }
    }

}
