/*
 * ViewModel for a notification list screen. On creation it runs the settings use case, and only
 * when that succeeds does it load the first page of notifications. Each later fetchNotifications
 * call sends the cursor saved from the previous response. Progress, loaded state and notification
 * pages go out as flows, and nudge decisions go out on a separate event flow. The remaining
 * members pass straight through to preferences, the user API and analytics.
 */
package shaker.bar.com.presentation.view.notification

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import domain.Notification
import app.api2.UserApi
import app.domain.notification.GetNotificationsUseCase
import app.domain.notification.SetNotificationUseCase
import app.domain.notification.UpdateNotificationUseCase

@HiltViewModel
class NotificationListViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase,
    private val setNotificationUseCase: SetNotificationUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val updateNotificationUseCase: UpdateNotificationUseCase,
) : BaseViewModel() {
    private val mutableProgress = MutableStateFlow(false)
    val progress = mutableProgress.asStateFlow()

    private val mutableViewEventLoaded = MutableStateFlow(false)
    val isViewEventLoaded = mutableViewEventLoaded.asStateFlow()

    /**
     * Has no replay, so a page emitted while nothing is collecting is lost rather than kept for a
     * later collector.
     */
    private val mutableNotifications = MutableSharedFlow<List<Notification>>()
    val notifications = mutableNotifications.asSharedFlow()

    /**
     * Starts null and is replaced by each successful response's next value, which the following
     * fetch sends back. It is public and mutable from outside.
     */
    var page: Int? = null

    private val mutableEventFlow = MutableSharedFlow<NudgeEvent>()
    val eventFlow: Flow<NudgeEvent> = mutableEventFlow.asSharedFlow()

    /**
     * Set only by handleNudgeEvent's last branch. handleNudgeEvent reads its same-named parameter,
     * not this field, so callers must pass the field back in for it to take effect.
     */
    var hasMovedToSettingsPage = false
    /**
     * True while the settings call runs, and reset on both success and failure.
     */
    var isSaving = false

    sealed class NudgeEvent {
        data class UpdateNudgeView(val isPushEnabled: Boolean) : NudgeEvent()
        data object MoveSettingPage : NudgeEvent()
        data object None : NudgeEvent()
    }

    init {
        observeSettings()
    }


    private fun observeSettings() {
        viewModelScope.launch {
            // The trailing collect() is what runs the flow; without it, none of the callbacks
            // fire.
            setNotificationUseCase()
                .onStart { isSaving = true }
                .success {
                    isSaving = false
                    fetchNotifications()
                }
                .failure {
                    isSaving = false
                }
                .collect()
        }
    }

    fun fetchNotifications() {
        viewModelScope.launch {
            getNotificationsUseCase(page, 50)
                .onStart {
                    mutableProgress.emit(true)
                }
                .success {
                    page = it.next
                    mutableProgress.emit(false)
                    // Only this page's results are emitted, not a running list. The page reaches the
                    // list first, so the view event and the nudge that follow it read its items.
                    mutableNotifications.emit(it.results)
                    mutableViewEventLoaded.emit(true)
                }
                .failure {
                    mutableProgress.emit(false)
                }
                .collect()
        }
    }

    /**
     * Example: with hasNotification true, push on and advertising off, it emits
     * UpdateNudgeView(false). With no notifications and both switches on, it emits None. Otherwise
     * a true hasMovedToSettingsPage gives None, and false sets the field and emits
     * MoveSettingPage.
     */
    fun handleNudgeEvent(
        isPushEnabled: Boolean,
        isAdvertise: Boolean,
        hasNotification: Boolean,
        hasMovedToSettingsPage: Boolean
    ) {
        viewModelScope.launch {
            when {
                hasNotification -> mutableEventFlow.emit(
                    NudgeEvent.UpdateNudgeView(
                        isPushEnabled = isPushEnabled && isAdvertise
                    )
                )

                else -> when {
                    // 알림 및 광고 푸시가 모두 켜져있을 때
                    isPushEnabled && isAdvertise -> mutableEventFlow.emit(NudgeEvent.None)

                    // 설정 페이지로 이동했을 때
                    hasMovedToSettingsPage -> mutableEventFlow.emit(NudgeEvent.None)

                    // 설정 페이지로 이동하도록 요청
                    else -> {
                        // The qualifier is needed because the parameter shadows the property of
                        // the same name.
                        this@NotificationListViewModel.hasMovedToSettingsPage = true
                        mutableEventFlow.emit(NudgeEvent.MoveSettingPage)
                    }
                }
            }
        }
    }

    /*
    SharedPreferenceManager
     */
    suspend fun isShowGuideBottomSheet(): Boolean {
        return dataStoreUseCase.isShowNotificationGuideBottomSheet()
    }

    suspend fun setShowGuideBottomSheet() {
        dataStoreUseCase.setShowNotificationGuideBottomSheet()
    }

    suspend fun isAdvertise(): Boolean {
        // Comparing with true maps a null answer to false.
        return accountRepository.isAdvertise() == true
    }

    suspend fun isNightAdvertise(): Boolean {
        return accountRepository.isNightAdvertise() == true
    }

    fun readNotification(notificationId: Int) {
        viewModelScope.launch {
            // Marks the notification as read. The result is collected only to run the call and is
            // otherwise ignored.
            updateNotificationUseCase(notificationId).collect()
        }
    }

    /*
    Analytics
     */
    fun sendAlarmHistoryViewEvent(isPush: Boolean, isAdvertise: Boolean, hasValue: Boolean) {
        // Called directly on the caller's thread, with no coroutine.
        trackEventUseCase.alarmHistoryViewEvent(isPush, isAdvertise, hasValue)
    }

    fun sendAlarmHistoryListClickEvent(title: String, body: String, deepLink: String) {
        trackEventUseCase.alarmHistoryListClickEvent(title, body, deepLink)
    }
}
