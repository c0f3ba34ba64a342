/*
 * Holds the map pickup screen's store list, store detail, open alarms and two save results, each
 * as a Resource state flow that the view observes. Each public method launches a coroutine in
 * viewModelScope that collects a use-case flow. The method maps the start, success and failure of
 * that flow onto its own flow. Every flow starts as Loading until its method is first called.
 */
package shaker.bar.com.presentation.view.map

import alarm.AlarmHistoryData.AlarmHistoryItem
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import resource.Resource
import shaker.bar.com.domain.model.store.PickupBar
import shaker.bar.com.domain.usecase.LegacyUseCase
import shaker.bar.com.domain.usecase.MapPickupUseCase
import shaker.bar.com.presentation.base.BaseViewModel

@HiltViewModel
class MapPickupViewModel @Inject constructor(
	private val mapPickupUseCase: MapPickupUseCase,
	private val legacyUseCase: LegacyUseCase,
) : BaseViewModel() {

	private val storesFlow: MutableStateFlow<Resource<List<PickupBar>>> =
		MutableStateFlow(Resource.Loading)
	val storesState: StateFlow<Resource<List<PickupBar>>> = storesFlow.asStateFlow()

	/**
	 * Returns as soon as the work is launched, not when the request completes; results arrive only
	 * through storesState. An empty list is published as Empty rather than Success, so the view
	 * can tell "no stores" apart from a loaded list.
	 */
	suspend fun fetchStores(query: String, page: Int? = null) {
		viewModelScope.launch {
			mapPickupUseCase.fetchStores(query, page)
				.onStart {
					storesFlow.emit(Resource.Loading)
				}.onSuccess {
					if (it.isEmpty()) {
						storesFlow.emit(Resource.Empty)
					} else {
						storesFlow.emit(Resource.Success(it))
					}
				}.onFailure { storesFlow.emit(Resource.Error(Throwable())) }.collect()
		}
	}

	private val storeDetailFlow: MutableStateFlow<Resource<PickupBar>> =
		MutableStateFlow(Resource.Loading)
	val storesDetailState: StateFlow<Resource<PickupBar>> = storeDetailFlow.asStateFlow()

	/**
	 * Publishes the single store the use case returns; unlike the list methods, there is no Empty
	 * case here.
	 */
	suspend fun fetchStoreDetail(id: Int, groupId: Int? = null) {
		viewModelScope.launch {
			mapPickupUseCase.fetchStoreDetail(id, groupId)
				.onStart { storeDetailFlow.emit(Resource.Loading) }.onSuccess {
					storeDetailFlow.emit(Resource.Success(it))
				}.onFailure {
					storeDetailFlow.emit(Resource.Error(Throwable()))
				}.collect()
		}
	}

	private val openAlarmsFlow: MutableStateFlow<Resource<List<AlarmHistoryItem>>> =
		MutableStateFlow(Resource.Loading)
	val openAlarmsState: StateFlow<Resource<List<AlarmHistoryItem>>> = openAlarmsFlow.asStateFlow()

	/**
	 * Only the openAlarms list from the use-case result is published, and an empty list becomes
	 * Empty.
	 */
	suspend fun fetchOpenAlarms() {
		viewModelScope.launch {
			mapPickupUseCase.fetchStoreOpenAlarms()
				.onStart { openAlarmsFlow.emit(Resource.Loading) }
				.onSuccess {
					if (it.openAlarms.isEmpty()) {
						openAlarmsFlow.emit(Resource.Empty)
					} else {
						openAlarmsFlow.emit(Resource.Success(it.openAlarms))
					}
				}
				.onFailure { openAlarmsFlow.emit(Resource.Error(Throwable())) }
				.collect()
		}
	}

	private val saveOpenAlarmResultFlow: MutableStateFlow<Resource<Triple<Double, Double, Int>>> =
		MutableStateFlow(Resource.Loading)
	val saveOpenAlarmResultState: StateFlow<Resource<Triple<Double, Double, Int>>> =
		saveOpenAlarmResultFlow.asStateFlow()

	/**
	 * On success, publishes the same arguments that were passed in. For example,
	 * saveOpenAlarm(37.5, 127.0, 12) yields Success(Triple(37.5, 127.0, 12)), so the observer
	 * knows which store's alarm was saved.
	 */
	suspend fun saveOpenAlarm(lat: Double, lon: Double, storeId: Int) {
		viewModelScope.launch {
			mapPickupUseCase
				.savePickupOpenAlarm(lat, lon, storeId)
				.onStart { saveOpenAlarmResultFlow.emit(Resource.Loading) }
				.onSuccess { saveOpenAlarmResultFlow.emit(Resource.Success(Triple(lat, lon, storeId))) }
				.onFailure { saveOpenAlarmResultFlow.emit(Resource.Error(Throwable())) }
				.collect()
		}
	}

	private val savePickupStoreFlow: MutableStateFlow<Resource<Boolean>> =
		MutableStateFlow(Resource.Loading)
	val savePickupStore: StateFlow<Resource<Boolean>> = savePickupStoreFlow.asStateFlow()

	/**
	 * Unlike the other methods, this emits no Loading when it starts. A repeated call therefore
	 * leaves the previous Success or Error visible until the new result arrives.
	 */
	fun savePickupStore(id: Int) {
		viewModelScope.launch {
			legacyUseCase.savePickupStore(id).onSuccess {
				savePickupStoreFlow.emit(Resource.Success(true))
			}.onFailure {
				savePickupStoreFlow.emit(Resource.Error(Throwable()))
			}.collect()
		}
	}
}
