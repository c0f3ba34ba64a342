/*
 * Fetches a notice from the repository for a sales town number and republishes it through a
 * read-only SharedFlow that observers collect.
 */
package shaker.bar.com.presentation.dialog.dutyfreeshop

import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.travel.model.TelvaTroShopNotice
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.api2.DepartureScheduleApi as DutyFreeShopRepository

@HiltViewModel
class TelvaTroShopNoticeViewModel @Inject constructor(private val telvaTroShopRepository: DutyFreeShopRepository) : BaseViewModel() {

    /**
     * It has no replay, so a notice emitted while nothing is collecting is dropped.
     */
    internal val noticeFlow = MutableSharedFlow<TelvaTroShopNotice>()
    private val notice = noticeFlow.asSharedFlow()

    fun getTelvaTroShopNotice(): SharedFlow<TelvaTroShopNotice> = notice

    fun getNotice(fsSalesTown: Int) {
        viewModelScope.launch {
            // The value given to success is emitted to noticeFlow. The terminal collect is what
            // runs the cold flow.
            telvaTroShopRepository.getTelvaTroShopNotice(fsSalesTown).success { info ->
                noticeFlow.emit(info)
            }.failure().collect()
        }
    }
}
