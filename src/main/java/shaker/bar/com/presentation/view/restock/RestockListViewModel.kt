/*
 * A Hilt view model that loads restock entries page by page from NotificationApi and keeps them in
 * one local list. After each load, clear, delete or patch, it republishes that whole list through
 * a shared flow. Construction starts three coroutines in this order: subscribing to the event bus,
 * fetching a notice, and loading the first page. Loading state, the push-setting layout flag and
 * the notice are exposed as state flows.
 */
package shaker.bar.com.presentation.view.restock

import analytics.TrackEventUseCase
import app.api2.NotificationApi
import app.api2.UserApi
import app.binding.EventBus
import shaker.bar.com.presentation.support.constant.NotificationType
import app.data.error.ReviewEvent as EventBusType
import app.domain.model.BaseViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import notification.NotificationNotice
import restock.Restock

@HiltViewModel
class RestockListViewModel @Inject constructor(
    private val notificationRepository: NotificationApi,
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {
    /**
     * Page passed to getRestocks; null is treated as page 1, and each successful load overwrites
     * it with the response's next value.
     */
    var nextPage: Int? = null
        private set

    /**
     * Created with no replay, so a collector that subscribes after an emission misses it; every
     * emission passes the same restocks list instance.
     */
    private val restockEvents = MutableSharedFlow<List<Restock>>()
    val restocksFlow: SharedFlow<List<Restock>> = restockEvents.asSharedFlow()

    private val _loading = MutableStateFlow<Boolean>(false)
    val isLoading = _loading.asStateFlow()

    private val _showPushSettingLayout = MutableStateFlow<Boolean>(false)
    val isShowPushSettingLayout = _showPushSettingLayout.asStateFlow()

    /**
     * Holds an empty title and value until loadNotice succeeds.
     */
    private val _notice = MutableStateFlow<NotificationNotice>(NotificationNotice(title = "", value = ""))
    val notice = _notice.asStateFlow()

    /**
     * Grows across pages and changes only inside success callbacks, followed each time by an
     * emission of the whole list.
     */
    private val restocks = mutableListOf<Restock>()

    init {
        observeEvents()
        loadNotice()
        getRestocks()
    }

    private fun loadNotice() {
        viewModelScope.launch {
            notificationRepository.getNotificationNotice(NotificationType.RESTOCK.id)
                .success {
                    _notice.value = it
                }
                .failure()
                .collect()
        }
    }

    private fun observeEvents() {
        viewModelScope.launch {
            EventBus.mutableEvents
                .filter { it is EventBusType }
                .map { it as EventBusType }
                .collect { eventBusType ->
                    when (eventBusType) {
                        is EventBusType.RestockHistoryRefresh -> {
                            // Resetting the page and clearing the list before reloading makes the
                            // first page replace the old entries instead of being appended to
                            // them.
                            nextPage = 1
                            restocks.clear()
                            getRestocks()
                        }

                        else -> {}
                    }
                }
        }
    }

    fun checkPushSetting(pushNotification: Boolean) {
        viewModelScope.launch {
            val advertise = accountRepository.isAdvertise()
            // Hidden only when both advertising consent and push notifications are on
            _showPushSettingLayout.value = (advertise == true && pushNotification).not()
        }
    }

    fun clearRestocks() {
        viewModelScope.launch {
            notificationRepository.clearRestocks()
                .success {
                    restocks.clear()
                    restockEvents.emit(restocks)
                }
                .failure()
                .collect()
        }
    }

    fun deleteRestock(restock: Restock) {
        viewModelScope.launch {
            notificationRepository.deleteRestock(restock.id)
                .success {
                    // Removes the first element equal to the given restock, whereas patchRestock
                    // matches entries by id.
                    restocks.remove(restock)
                    restockEvents.emit(restocks)
                }
                .failure()
                .collect()
        }
    }

    fun getRestocks() {
        viewModelScope.launch {
            _loading.value = true

            // Requests pages of 10 entries; for example, if the first response's next is 2, the
            // following call requests page 2 and appends its results.
            notificationRepository.getRestocks(nextPage ?: 1, 10)
                .success {
                    nextPage = it.next

                    restocks.addAll(it.results)
                    restockEvents.emit(restocks)
                }
                .failure()
                .collect()

            // Runs only after collect returns, so the flag covers the whole request.
            _loading.value = false
        }
    }

    fun patchRestock(restock: Restock) {
        viewModelScope.launch {
            notificationRepository.patchRestock(restock.id)
                .success {
                    // Replaces the entry with the same id by the patched result; if no id matches,
                    // the list is unchanged but is still emitted.
                    restocks.indexOfFirst { r -> r.id == restock.id }.takeIf { t -> t != -1 }
                        ?.let { i -> restocks[i] = it }

                    restockEvents.emit(restocks)
                }
                .failure()
                .collect()
        }
    }

    fun sendMyPageRestockHistoryViewEvent() {
        trackEventUseCase.myPageRestockHistoryViewEvent()
    }
}
