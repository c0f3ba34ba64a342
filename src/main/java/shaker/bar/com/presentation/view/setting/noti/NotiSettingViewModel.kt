/*
 * Backs a notification settings screen with four switches: push, privacy consent, advertising and
 * night advertising. Each switch lives in a private MutableStateFlow, and these are combined into
 * checkState for the UI; only the last three are loaded from UserApi at start. A click on a
 * consent switch either changes it at once or emits a UiEvent for a dialog or bottom sheet, whose
 * update callback runs the change later. Each change sends all three consent values in one
 * request, and only on success are the local flows updated and a toast shown; progress is true
 * while the request runs.
 */
package shaker.bar.com.presentation.view.setting.noti

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.util.isoFormatToCustomDateFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.user.User

@HiltViewModel
class NotiSettingViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    /**
     * Snapshot for the UI. The all-false defaults are also what checkState holds before the
     * combined flow first emits.
     */
    data class CheckState(
        val isPush: Boolean = false,
        val isPrivacy: Boolean = false,
        val isAdvertise: Boolean = false,
        val isNightAdvertise: Boolean = false
    )

    /**
     * Assigned in the first init block, which must stay below the four flag flows: init code runs
     * in declaration order and would otherwise combine flows that are still null.
     */
    val checkState: StateFlow<CheckState>

    /**
     * No replay or buffer, so emit suspends until every collector has taken the event, and an
     * event sent while nothing collects is dropped.
     */
    private val mutableEventFlow: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    val eventFlow: Flow<UiEvent> = mutableEventFlow.asSharedFlow()

    fun sendMyPageSettingAlarmPushOnClickEvent() =
        trackEventUseCase.myPageSettingAlarmPushOnEvent()

    /**
     * Sends the cached advertise flag, which stays false until the load in the second init block
     * has finished.
     */
    fun sendMypageSettingAlarmViewEvent(
        // 푸시 알람 상태
        isPush: Boolean
    ) =
        trackEventUseCase.myPageSettingAlarmViewEvent(
            isPush = isPush,
            isAdvertise = advertise.value
        )

    /**
     * Set to true in onStart of each settings request and back to false after its collect returns.
     */
    private val progressFlow = MutableStateFlow(false)
    val progress: StateFlow<Boolean> =
        progressFlow.asStateFlow()

    /**
     * push is never loaded from the server here; it changes only through updatePush.
     */
    private val push = MutableStateFlow(false)
    private val privacy = MutableStateFlow(false)
    private val advertise = MutableStateFlow(false)
    private val nightAdvertise = MutableStateFlow(false)

    init {
        /**
         * Lazily starts combining at the first collector and keeps running for the life of
         * viewModelScope.
         */
        checkState = combine(
            push, advertise, privacy, nightAdvertise
        ) { push, advertise, privacy, nightAdvertise ->
            CheckState(
                isPush = push, isAdvertise = advertise, isPrivacy = privacy, isNightAdvertise = nightAdvertise
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, CheckState())
    }

    init {
        viewModelScope.launch {
            // Comparing with true maps a null or false answer to false. The three reads run one
            // after another in one coroutine.
            privacy.update { accountRepository.isOptionalPrivacyAgreed() == true }
            advertise.update { accountRepository.isAdvertise() == true }
            nightAdvertise.update { accountRepository.isNightAdvertise() == true }
        }
    }

    /**
     * Read again for every request, inside the argument list of updateUserNotification.
     */
    suspend fun userId(): Int = accountRepository.getUserId()

    // Local state is only changed after the server accepted the new settings
    private fun updateNotification(
        privacy: Boolean,
        advertise: Boolean,
        nightAdvertise: Boolean,
        then: suspend (User) -> Unit,
    ) {
        viewModelScope.launch {
            accountRepository.updateUserNotification(
                    privacy, advertise, nightAdvertise, userId()
                ).onStart {
                    progressFlow.emit(true)
                }.success { user ->
                    accountRepository.updateUser(user)
                    // The callback runs before the three local flows are updated, so inside it
                    // they still hold the old values. The toast choice in updateAdvertise and
                    // updatePrivacy relies on that.
                    then(user)
                    this@NotiSettingViewModel.privacy.update { privacy }
                    this@NotiSettingViewModel.advertise.update { advertise }
                    this@NotiSettingViewModel.nightAdvertise.update { nightAdvertise }
                }.failure().collect()
            // Runs once collect has returned.
            progressFlow.emit(false)
        }
    }

    /**
     * Each toast helper reformats the ISO timestamp from the returned profile to yyyy.MM.dd HH:mm.
     */
    private suspend fun showAdvertiseAgreedToast(advertiseAgreedAt: String) {
        mutableEventFlow.emit(
            UiEvent.ShowToastMessage(text = "혜택/이벤트 알림이 설정되었습니다.\n전송자 : 샘플스토어 / 일시 : ${advertiseAgreedAt.isoFormatToCustomDateFormat("yyyy.MM.dd HH:mm")}")
        )
    }

    private suspend fun showAdvertiseOffToast(advertiseDisagreedAt: String) {
        mutableEventFlow.emit(
            UiEvent.ShowToastMessage(text = "혜택/이벤트 알림 설정이 해제되었습니다.\n전송자 : 샘플스토어 / 일시 : ${advertiseDisagreedAt.isoFormatToCustomDateFormat("yyyy.MM.dd HH:mm")}")
        )
    }

    private suspend fun showNightAdvertiseOnToast(nightAdvertiseAgreedAt: String) {
        mutableEventFlow.emit(
            UiEvent.ShowToastMessage(text = "혜택/이벤트 야간 알림이 설정되었습니다.\n전송자 : 샘플스토어 / 일시 : ${nightAdvertiseAgreedAt.isoFormatToCustomDateFormat("yyyy.MM.dd HH:mm")}")
        )
    }

    private suspend fun showNightAdvertiseOffToast(nightAdvertiseDisagreedAt: String) {
        mutableEventFlow.emit(
            UiEvent.ShowToastMessage(text = "혜택/이벤트 야간 알림 설정이 해제되었습니다.\n전송자 : 샘플스토어 / 일시 : ${nightAdvertiseDisagreedAt.isoFormatToCustomDateFormat("yyyy.MM.dd HH:mm")}")
        )
    }

    /**
     * Turning advertising off also turns night off and keeps privacy. Turning it on also grants
     * privacy and keeps night. Example: privacy=false, advertise=false, night=false sends (true,
     * true, false).
     */
    private fun updateAdvertise() {
        fun getValue(): Triple<Boolean, Boolean, Boolean> =
            if (advertise.value)
                Triple(privacy.value, false, false)
            else
                Triple(true, true, nightAdvertise.value)

        (getValue()).let { (privacy, advertise, nightAdvertise) ->
            updateNotification(privacy, advertise, nightAdvertise) {
                // advertise is the new value sent, but this@ reads the old night flag. So with
                // (true, true, true), the request sends (true, false, false) and shows the
                // night-off toast, not the advertise-off one.
                if (advertise) {
                    showAdvertiseAgreedToast(it.profile.advertiseAgreedAt)
                } else if (this@NotiSettingViewModel.nightAdvertise.value)
                    showNightAdvertiseOffToast(it.profile.nightAdvertiseDisagreedAt)
                else
                    showAdvertiseOffToast(it.profile.advertiseDisagreedAt)

            }
        }
    }

    /**
     * Night needs privacy and advertising, so turning it on sends all true. Turning it off keeps
     * the other two as they are.
     */
    private fun updateNightAdvertise() {
        fun getValue(): Triple<Boolean, Boolean, Boolean> =
            if (nightAdvertise.value)
                Triple(privacy.value, advertise.value, false)
            else
                Triple(true, true, true)

        (getValue()).let { (privacy, advertise, nightAdvertise) ->
            updateNotification(privacy, advertise, nightAdvertise) {
                if (nightAdvertise)
                    showNightAdvertiseOnToast(it.profile.nightAdvertiseAgreedAt)
                else
                    showNightAdvertiseOffToast(it.profile.nightAdvertiseDisagreedAt)
            }
        }
    }

    /**
     * Withdrawing privacy consent clears all three. Granting it also turns advertising on and
     * keeps night.
     */
    private fun updatePrivacy() {
        fun getValue(): Triple<Boolean, Boolean, Boolean> =
            if (privacy.value)
                Triple(false, false, false)
            else
                Triple(true, true, nightAdvertise.value)

        (getValue()).let { (privacy, advertise, nightAdvertise) ->
            updateNotification(privacy, advertise, nightAdvertise) {
                // privacy is the new value, and the old night and advertise flags pick the off
                // toast. If both were already off, no toast is shown.
                if (privacy) {
                    showAdvertiseAgreedToast(it.profile.advertiseAgreedAt)
                } else if (this@NotiSettingViewModel.nightAdvertise.value)
                    showNightAdvertiseOffToast(it.profile.nightAdvertiseDisagreedAt)
                else if (this@NotiSettingViewModel.advertise.value)
                    showAdvertiseOffToast(it.profile.advertiseDisagreedAt)
            }
        }
    }

    /**
     * Sets the local flag first and then calls updatePushSetting, not waiting on the server the
     * way updateNotification does.
     */
    fun updatePush(enabled: Boolean) {
        viewModelScope.launch {
            push.update { enabled }
            accountRepository.updatePushSetting(enabled)
        }
    }

    /**
     * If advertising is on, a dialog asks before turning it off. If it is off and privacy is
     * agreed, it turns on at once. Otherwise a bottom sheet with the terms link is shown, since
     * turning advertising on also grants privacy.
     */
    fun clickAdvertiseButton() {
        viewModelScope.launch {
            if (advertise.value) {
                mutableEventFlow.emit(
                    UiEvent.ShowNotificationTurnOffDialog(
                        ::updateAdvertise
                    )
                )
            } else if (privacy.value)
                updateAdvertise()
            else {
                mutableEventFlow.emit(
                    UiEvent.ShowNotificationSettingBottomSheet(
                        "혜택/이벤트 알림을 받으려면\n개인정보 수집 및 이용 동의가 필요합니다.",
                        isShowTermsURL = true,
                        update = ::updateAdvertise)
                )
            }
        }
    }

    /**
     * Turning night off needs no confirmation. Turning it on directly needs privacy and
     * advertising both on; otherwise the bottom sheet's update turns all three on.
     */
    fun clickNightAdvertiseButton() {
        viewModelScope.launch {
            if (nightAdvertise.value)
                updateNightAdvertise()
            else if (privacy.value && advertise.value)
                updateNightAdvertise()
            else {
                mutableEventFlow.emit(
                    UiEvent.ShowNotificationSettingBottomSheet(
                        "야간 알림을 받으려면 혜택/이벤트 알림 설정과\n개인정보 수집 및 이용 동의가 필요합니다.",
                        isShowTermsURL = true,
                        update = ::updateNightAdvertise)
                )
            }
        }
    }

    /**
     * A dialog appears only when withdrawing privacy would also switch advertising off. Granting
     * consent goes through a bottom sheet without the terms link.
     */
    fun clickPrivacyButton() {
        viewModelScope.launch {
            if (privacy.value) {
                if (advertise.value) {
                    mutableEventFlow.emit(
                        UiEvent.ShowNotificationTurnOffDialog(
                            ::updatePrivacy
                        )
                    )
                } else
                    updatePrivacy()
            } else {
                mutableEventFlow.emit(
                    UiEvent.ShowNotificationSettingBottomSheet("개인정보 수집 및 이용 동의 시\n혜택/이벤트 알림에 함께 동의하게 됩니다.",
                        isShowTermsURL = false,
                        update = ::updatePrivacy)
                )
            }
        }
    }

    /**
     * updatePush starts its own coroutine, so the emit below doesn't wait for the server call.
     * ShowNudge is sent when push is disabled or advertising is off, and None otherwise.
     */
    fun handleNudgeEvent(enabled: Boolean) {
        viewModelScope.launch {
            updatePush(enabled)
            if (!enabled || !advertise.value)
                mutableEventFlow.emit(UiEvent.ShowNudge)
            else
                mutableEventFlow.emit(UiEvent.None)
        }
    }

    /**
     * Each update holds a reference to one of the private update functions. The UI calls it after
     * the user confirms, and that starts the server request.
     */
    sealed class UiEvent {
        data object ShowNudge : UiEvent()
        data object None : UiEvent()
        data class ShowToastMessage(val text: String) : UiEvent()
        data class ShowNotificationSettingBottomSheet(
            val description: String,
            val isShowTermsURL: Boolean,
            val update: () -> Unit
        ) : UiEvent()

        data class ShowNotificationTurnOffDialog(
            val update: () -> Unit
        ) : UiEvent()

    }
}
