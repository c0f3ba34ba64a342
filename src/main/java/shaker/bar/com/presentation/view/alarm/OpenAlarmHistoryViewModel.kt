/*
 * Loads the list of store-open alarms and updates a single alarm through MapPickupUseCase,
 * publishing each outcome as a Resource in one of two read-only StateFlows. Each call launches in
 * viewModelScope, so work is cancelled when the ViewModel is cleared.
 */
package shaker.bar.com.presentation.view.alarm

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.MapPickupUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import alarm.AlarmHistoryData
import app.domain.model.Resource

@HiltViewModel
class OpenAlarmHistoryViewModel @Inject constructor(private val mapPickupUseCase: MapPickupUseCase) : BaseViewModel() {

  /**
   * Starts as Loading and is never set back to Loading, so a repeated fetch keeps showing the
   * previous result until the new one is emitted.
   */
  private val mutableOpenStores =
      MutableStateFlow<Resource<AlarmHistoryData>>(Resource.Loading)
  val openStores = mutableOpenStores.asStateFlow()

  /**
   * On success this holds the alarmId that was passed in, not a value returned by the use case.
   */
  private val mutableUpdateOpenStore = MutableStateFlow<Resource<Int>>(Resource.Loading)
  val updateOpenStore = mutableUpdateOpenStore.asStateFlow()

  fun fetchPickupOpenStores() {
    viewModelScope.launch {
      // collect() is what runs the chained flow, and an error emits a new Throwable instead of the
      // failure's own.
      mapPickupUseCase.fetchStoreOpenAlarms().onSuccess { storeOpen ->
        mutableOpenStores.emit(Resource.Success(storeOpen))
      }.onFailure { mutableOpenStores.emit(Resource.Error(Throwable())) }.collect()
    }
  }

  fun fetchPickupOpenStores(alarmId: Int) {
    viewModelScope.launch {
      // Despite the overload's name, this calls updatePickupOpenAlarm and reports the result
      // through updateOpenStore, leaving openStores unchanged.
      mapPickupUseCase.updatePickupOpenAlarm(alarmId).onSuccess { storeOpen ->
        mutableUpdateOpenStore.emit(Resource.Success(alarmId))
      }.onFailure { mutableUpdateOpenStore.emit(Resource.Error(Throwable())) }.collect()
    }
  }
}
