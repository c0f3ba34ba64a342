/*
 * Holds the state for a points screen. fetchMyPointHistory loads one page of point history into a
 * StateFlow. Separately, LiveData fields carry the won-formatted balance and whether an empty-list
 * message shows. Callers update these fields themselves through the setters.
 */
package shaker.bar.com.presentation.view.point

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import point.PointHistory
import app.api2.PaymentApi
import app.binding.ShopUtils

@HiltViewModel
class MyPointViewModel @Inject constructor(
    private val paymentRepository: PaymentApi,
) : BaseViewModel() {
    /**
     * Stays Idle until the first fetch. After that, each fetch emits Loading when collection
     * starts, then Success with the page that was returned.
     */
    internal val mutableState = MutableStateFlow<Resource<PointHistory>>(Resource.Idle)
    val pointHistoryState = mutableState.asStateFlow()

    var myPointText = MutableLiveData("0원")
        private set

    private var showNoItemText = MutableLiveData(false)

    fun fetchMyPointHistory(pageNumber: Int) {
        viewModelScope.launch {
            paymentRepository.getPointHistory(pageNumber)
                .onStart { mutableState.emit(Resource.Loading) }
                .success { pointHistory -> mutableState.emit(Resource.Success(pointHistory)) }
                .failure()
                .collect()
        }
    }

    /**
     * The formatting is delegated to ShopUtils, and the won suffix is appended afterwards.
     */
    fun setMyPoint(myPoint: Int?) {
        myPointText.value = ShopUtils.changeDecimalFormat(myPoint) + "원"
    }

    fun setShowNoItemText(visibility: Boolean) {
        showNoItemText.value = visibility
    }

    fun showNoItemText(): MutableLiveData<Boolean> {
        return showNoItemText
    }
}
