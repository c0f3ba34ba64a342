/*
 * Holds the state of a signup step where the user accepts terms and finishes registration with a
 * certification key and an optional invite code. Six boolean StateFlows back the checkboxes. The
 * click methods toggle them and keep the dependent options in step, and agreeState and
 * requiredAgreeState combine them into read-only flows for the screen. Network calls run in
 * viewModelScope and publish their progress through StateFlows of Resource. Set certificationKey
 * and inviteCode before calling signUpCompleteAvailable or signUpComplete, because both read them
 * when they launch.
 */
package shaker.bar.com.presentation.view.auth.cert

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.dto.SignupCompleteAvailable
import app.api2.EventInvitationApi
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.promo.EventVisibility
import app.util.onFailure
import app.util.onSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.user.User

@HiltViewModel
class CertAndAgreeViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val eventRepository: EventInvitationApi
) : BaseViewModel() {

    // 유저 생성 상태
    private val _signUpCompleteAvailableFlow = MutableStateFlow<Resource<SignupCompleteAvailable>>(Resource.Idle)
    /**
     * Stays Idle until signUpCompleteAvailable runs; this class only ever emits Loading and
     * Success into it.
     */
    val signUpCompleteAvailable: StateFlow<Resource<SignupCompleteAvailable>> = _signUpCompleteAvailableFlow.asStateFlow()

    // 유저 생성 상태
    private val _signUpCompleteFlow = MutableStateFlow<Resource<User>>(Resource.Idle)
    /**
     * Idle until signUpComplete runs, then Loading, then Success carrying the returned user.
     */
    val signUpComplete: StateFlow<Resource<User>> = _signUpCompleteFlow.asStateFlow()

    // 초대코드 확인 상태
    private val _checkEventCodeFlow = MutableStateFlow<Resource<String>>(Resource.Loading)
    /**
     * Starts at Loading rather than Idle, so observers see Loading before checkEventCode is ever
     * called; Success carries the code that was checked.
     */
    val checkEventCode: StateFlow<Resource<String>> = _checkEventCodeFlow.asStateFlow()

    // 초대코드 확인 상태
    private val _checkEventCodeVisibilityFlow = MutableStateFlow<Resource<EventVisibility>>(Resource.Loading)
    /**
     * Follows the same pattern as checkEventCode, holding the EventVisibility returned by
     * checkEventCodeVisibility.
     */
    val checkEventCodeVisibility: StateFlow<Resource<EventVisibility>> = _checkEventCodeVisibilityFlow.asStateFlow()

    // 모두 확인 상태
    private val _allAgreeState = MutableStateFlow(false)

    // 서비스 이용 약관 확인 상태
    private val _serviceTermAgreeState = MutableStateFlow(false)

    // 위치 서비스 이용 약관 확인 상태
    private val _locationTermAgreeState = MutableStateFlow(false)

    // 개인정보 이용 동의 약관 확인 상태
    private val _privacyTermRequireAgreeState = MutableStateFlow(false)

    /**
     * Optional privacy consent is tied to the advertising options: turning an ad option on forces
     * this on, and turning this off clears both ad options.
     */
    private val _privacyTermOptionalAgreeState = MutableStateFlow(false)

    // 광고 수신 동의 상태
    private val _advertiseAgreeState = MutableStateFlow(false)

    // 야간 광고 수신 동의 상태
    private val _nightAdvertiseAgreeState = MutableStateFlow(false)

    /**
     * With SharingStarted.Lazily, collection starts at the first subscriber and lasts for
     * viewModelScope; until the first combined value it holds AgreeState() with every flag false.
     */
    val agreeState: StateFlow<AgreeState> =
        combine(
            _serviceTermAgreeState,
            _locationTermAgreeState,
            _privacyTermRequireAgreeState,
            _privacyTermOptionalAgreeState,
            _advertiseAgreeState,
            _nightAdvertiseAgreeState
        ) { values ->
            val isAllAgree = values.all { it != false }
            // Updated only here, so the flag clickAllCheckButton reads stays current only while
            // agreeState has been collected.
            _allAgreeState.value = isAllAgree

            // The indices follow the order of the flows passed to combine, so reordering either
            // side mislabels the fields.
            AgreeState(
                isAllAgree,
                values[0], // 1. 서비스 이용 약관 확인 상태
                values[1], // 2. 위치 서비스 이용 약관 확인 상태
                values[2], // 3. 개인정보 이용 동의 약관 확인 상태
                values[3], // 4. 선택 개인정보 이용 동의 약관 확인 상태
                values[4], // 5. 광고 수신 동의 상태
                values[5]  // 6. 야간 광고 수신 동의 상태
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = AgreeState()
        )

    /**
     * True only when all three required terms are on; optional privacy and the ad consents never
     * affect it.
     */
    private val requiredAgreeState: StateFlow<Boolean> =
        combine(
            _serviceTermAgreeState,
            _locationTermAgreeState,
            _privacyTermRequireAgreeState
        ) { service, location, privacy -> service && location && privacy }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = false
        )


    val isRequiredAgree: StateFlow<Boolean> get() = requiredAgreeState

    // 초대코드
    var inviteCode: String = ""
    /**
     * Sent to both signUpCompleteAvailable and signUpComplete; stays empty until the screen sets
     * it.
     */
    var certificationKey: String = ""

    /*************************************************************************************************/
    private val _showReferrerEvent : MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Typed as MutableLiveData, so callers can also write it directly without going through
     * setShowReferrerEvent.
     */
    val showReferrerEvent : MutableLiveData<Boolean> get() = _showReferrerEvent

    fun setShowReferrerEvent(bool: Boolean){
        // Assigns through LiveData's value setter, which must be called on the main thread.
        showReferrerEvent.value = bool
    }

    /*************************************************************************************************/
    fun signUpCompleteAvailable() {
        viewModelScope.launch {
            // Loading is emitted in onStart, when collect subscribes and before any result
            // arrives.
            accountRepository.signUpCompleteAvailable(certificationKey).onStart {
                _signUpCompleteAvailableFlow.emit(Resource.Loading)
            }.onSuccess {
                _signUpCompleteAvailableFlow.emit(Resource.Success(it))
            }.onFailure().collect()
        }
    }

    fun signUpComplete() {
        viewModelScope.launch {
            val userId = accountRepository.getUserId()
            // The consent values are read once at launch, so later toggles don't change a request
            // already in flight.
            accountRepository.signUpComplete(
                userId,
                _privacyTermOptionalAgreeState.value,
                _advertiseAgreeState.value,
                _nightAdvertiseAgreeState.value,
                "",
                inviteCode,
                certificationKey
            ).onStart {
                _signUpCompleteFlow.emit(Resource.Loading)
            }.success { user ->
                accountRepository.updateUser(user)
                _signUpCompleteFlow.emit(Resource.Success(user))
            }.failure().collect()
        }
    }

    fun checkEventCode(code: String) {
        viewModelScope.launch {
            // No Loading is emitted here; a repeated call moves straight from the previous result
            // to the new one.
            eventRepository.checkEventCode(code).success {
                _checkEventCodeFlow.emit(Resource.Success(code))
            }.failure {
                // Wraps a fresh Throwable, so observers get no cause for the failure.
                _checkEventCodeFlow.emit(Resource.Error(Throwable()))
            }.collect()
        }
    }

    fun checkEventCodeVisibility() {
        viewModelScope.launch {
            eventRepository.checkEventCodeVisibility().success {
                _checkEventCodeVisibilityFlow.emit(Resource.Success(it))
            }.failure {
                _checkEventCodeVisibilityFlow.emit(Resource.Error(Throwable()))
            }.collect()
        }
    }

    fun clickServiceTermButton() {
        // Each toggle makes the combined flows recompute agreeState and requiredAgreeState.
        _serviceTermAgreeState.update { !it }
    }

    fun clickLocationTermButton() {
        _locationTermAgreeState.update { !it }
    }

    fun clickPrivacyTermRequireButton() {
        _privacyTermRequireAgreeState.update { !it }
    }

    /**
     * Example, starting with all false: a click sets optional privacy and advertise true and
     * leaves night advertise false; a second click clears all three.
     */
    fun clickPrivacyTermOptionalButton() {
        _privacyTermOptionalAgreeState.update { !it }
        if (_privacyTermOptionalAgreeState.value) {
            _advertiseAgreeState.update { true }
        } else {
            _advertiseAgreeState.update { false }
            _nightAdvertiseAgreeState.update { false }
        }
    }

    /**
     * Turning advertise on forces optional privacy on; turning it off clears only night advertise
     * and leaves privacy as it is.
     */
    fun clickAdvertiseButton() {
        _advertiseAgreeState.update { !it }
        if (_advertiseAgreeState.value) {
            _privacyTermOptionalAgreeState.update { true }
        } else {
            _nightAdvertiseAgreeState.update { false }
        }
    }

    /**
     * Turning night advertise on forces both options it depends on; turning it off changes nothing
     * else.
     */
    fun clickNightAdvertiseButton() {
        _nightAdvertiseAgreeState.update { !it }
        if (_nightAdvertiseAgreeState.value) {
            _privacyTermOptionalAgreeState.update { true }
            _advertiseAgreeState.update { true }
        }
    }

    /**
     * Sets all six flags to the opposite of the last computed all-agree value: with five checked,
     * all six become true; with six checked, all are cleared. Each update emits separately, so the
     * combined flows may see intermediate states.
     */
    fun clickAllCheckButton() {
        val isAllChecked = !_allAgreeState.value

        _serviceTermAgreeState.update { isAllChecked }
        _locationTermAgreeState.update { isAllChecked }
        _privacyTermRequireAgreeState.update { isAllChecked }
        _privacyTermOptionalAgreeState.update { isAllChecked }
        _advertiseAgreeState.update { isAllChecked }
        _nightAdvertiseAgreeState.update { isAllChecked }
    }

    /**
     * The snapshot the screen renders; the field order matches the combine indices in agreeState.
     */
    data class AgreeState(
        val isAllAgree: Boolean = false,
        val isServiceTermAgree: Boolean = false,
        val isLocationTermAgree: Boolean = false,
        val isPrivacyTermRequireAgree: Boolean = false,
        val isPrivacyTermOptionalAgree: Boolean = false,
        val isAdvertiseAgree: Boolean = false,
        val isNightAdvertiseAgree: Boolean = false,
    )

    /**
     * Suspends so the caller chooses the scope; the work is delegated to the repository.
     */
    suspend fun logout() {
        accountRepository.logout()
    }
}
