/*
 * Backs a payment history screen that loads a paged list of payments, a count of reviewable items
 * and a set of banners, each from its own repository, and publishes them as StateFlows. Each load
 * runs in its own coroutine on viewModelScope and finishes by calling updatePageUiState, so
 * pageUiState leaves Loading only after both the payment list and the review count have left
 * Loading. The service type and reviewable case filters, together with nextPage, feed
 * loadPaymentList; selecting a filter clears nextPage so the next request starts from page 1.
 * Banner analytics read the current banners list by position.
 */
package shaker.bar.com.presentation.view.payment.history

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.BannerApi
import app.api2.PaymentApi
import app.api2.ReviewApi
import app.api2.UserApi
import app.data.error.BannerPlacement
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.order.Payment
import app.promo.Banner
import app.ui.state.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import shaker.bar.com.presentation.support.constant.ServiceType
import analytics3.BannerAdapter

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val paymentRepository: PaymentApi,
    private val reviewRepository: ReviewApi,
    private val bannerRepository: BannerApi,
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    /**
     * Starts as Loading, so both isLoading and pageUiState begin in their loading state before any
     * request has been made.
     */
    private val mutablePaymentListState = MutableStateFlow<Resource<Page<Payment>>>(Resource.Loading)
    val paymentListState: StateFlow<Resource<Page<Payment>>> = mutablePaymentListState.asStateFlow()

    private val mutableBanners = MutableStateFlow<List<Banner>>(emptyList())
    val banners: StateFlow<List<Banner>> = mutableBanners.asStateFlow()

    private val mutableReviewCount = MutableStateFlow<Resource<Int>>(Resource.Loading)
    val reviewCountState: StateFlow<Resource<Int>> = mutableReviewCount.asStateFlow()

    /**
     * Stays null until confirmPickup succeeds, then holds the payment that request returned.
     */
    private val mutableUpdatePayment = MutableStateFlow<Payment?>(null)
    val updatePayment: StateFlow<Payment?> = mutableUpdatePayment.asStateFlow()

    private val mutablePageUiState = MutableStateFlow<Resource<Unit>>(Resource.Loading)
    val pageUiState: StateFlow<Resource<Unit>> = mutablePageUiState.asStateFlow()

    private val mutableLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutableServiceExpandable = MutableStateFlow(false)
    val isExpandableServiceFilter: StateFlow<Boolean> = mutableServiceExpandable.asStateFlow()

    private val mutableReviewableExpandable = MutableStateFlow(false)
    val isExpandableReviewableCaseFilter: StateFlow<Boolean> = mutableReviewableExpandable.asStateFlow()

    private val mutableServiceTypeFilter = MutableStateFlow<ServiceType?>(null)
    val serviceTypeFilter: StateFlow<ServiceType?> = mutableServiceTypeFilter.asStateFlow()

    private val mutableReviewableCaseFilter = MutableStateFlow<Int?>(null)
    val reviewableCaseFilter: StateFlow<Int?> = mutableReviewableCaseFilter.asStateFlow()

    /**
     * Maps 1 and 2 to their own labels; null and every other value map to the same label used as
     * the initial value. Lazily starts the mapping on the first collector and keeps it running for
     * the life of viewModelScope.
     */
    val reviewableCaseFilterName: kotlinx.coroutines.flow.StateFlow<String> =
        mutableReviewableCaseFilter
            .map { value ->
                when (value) {
                    1 -> "리뷰"
                    2 -> "추가 작성 리뷰"
                    else -> "작성 가능한 리뷰"
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = kotlinx.coroutines.flow.SharingStarted.Lazily,
                initialValue = "작성 가능한 리뷰"
            )

    /**
     * A null value, whether never set or copied from a page's next, makes loadPaymentList request
     * page 1.
     */
    var nextPage: Int? = null
        private set

    suspend fun getUserId() = accountRepository.getUserId()
    suspend fun isServiceExperience() = accountRepository.getServiceProcessExperience()

    init {
        // isLoading is true while either source is Loading, e.g. list Success with count Loading
        // gives true. It re-evaluates only when one of these two flows changes, so the direct
        // writes made in confirmPickup stand until then.
        combine(
            mutablePaymentListState,
            mutableReviewCount
        ) { paymentListState, reviewCount ->
            paymentListState is Resource.Loading || reviewCount is Resource.Loading
        }.onEach {
            mutableLoading.value = it
        }.launchIn(viewModelScope)
    }

    private suspend fun loadBanners() {
        // Launches a separate coroutine and returns at once, so refresh does not wait for the
        // banners before starting the payment list load.
        viewModelScope.launch {
            bannerRepository.fetchBanners(BannerPlacement.PAYMENT_LIST.value).success {
                mutableBanners.value = it
            }.failure().collect()
            updatePageUiState()
        }
    }

    private fun loadPaymentList() {
        viewModelScope.launch {
            // Filters are read when the coroutine runs, so a filter change made just before this
            // call is included in the request.
            val page = nextPage ?: 1
            val serviceTypeId = serviceTypeFilter.value?.id
            val reviewableCase = reviewableCaseFilter.value
            // The second parameter is left at its default value
            paymentRepository.getPayments(page, reviewableCase = reviewableCase, serviceTypeId = serviceTypeId)
                .onStart {
                    mutablePaymentListState.emit(Resource.Loading)
                }.success {
                    // An empty page (count 0) becomes Idle rather than a Success holding no rows.
                    when (it.count) {
                        0 -> mutablePaymentListState.emit(Resource.Idle)
                        else -> mutablePaymentListState.emit(Resource.Success(it))
                    }
                    nextPage = it.next
                }.failure().collect()
            // A failed page leaves the rows shown: Idle would empty the list as "no payments".
            if (mutablePaymentListState.value is Resource.Loading) {
                // The Error carries a Throwable with no message or cause.
                mutablePaymentListState.emit(Resource.Error(Throwable()))
            }
            updatePageUiState()
        }
    }

    private suspend fun updatePageUiState() {
        // Uses the same condition as the combine in init, but runs only at the end of each load
        // rather than whenever a flow changes.
        if (mutablePaymentListState.value is Resource.Loading || mutableReviewCount.value is Resource.Loading) {
            mutablePageUiState.emit(Resource.Loading)
        } else {
            mutablePageUiState.emit(Resource.Idle)
        }

    }

    /**
     * The banners flow is not reset here, so the old banners stay visible during a refresh.
     */
    private suspend fun emitLoadingStates() {
        mutablePageUiState.emit(Resource.Loading)
        mutableReviewCount.emit(Resource.Loading)
        mutablePaymentListState.emit(Resource.Loading)
    }

    /**
     * Selecting the value that is already set clears it; passing null always results in null. For
     * example, with the filter at 2, selecting 2 gives null and selecting 1 gives 1.
     */
    private fun toggleReviewableCaseFilter(reviewableCase: Int?) {
        if (reviewableCaseFilter.value == reviewableCase) {
            mutableReviewableCaseFilter.value = null
        } else {
            mutableReviewableCaseFilter.value = reviewableCase
        }
    }

    private fun toggleServiceTypeFilter(serviceType: ServiceType?) {
        if (serviceTypeFilter.value == serviceType) {
            mutableServiceTypeFilter.value = null
        } else {
            mutableServiceTypeFilter.value = serviceType
        }
    }

    /**
     * Sets isLoading directly around the pickup request, outside the combine in init; it is
     * cleared once the request completes. On success it starts a review count refresh and emits
     * the request's result to updatePayment.
     */
    fun confirmPickup(paymentId: Int, pickupId: Int) {
        viewModelScope.launch {
            paymentRepository.patchPickupConfirm(paymentId, pickupId)
                .onStart {
                    mutableLoading.value = true
                }.success {
                    // Inside run, it still refers to the success lambda's value, because run's
                    // receiver is the Unit returned by fetchReviewCount.
                    fetchReviewCount().run {
                        mutableUpdatePayment.emit(it)
                    }
                    mutableLoading.value = false
                }.failure().collect()
            // Runs after collect whatever the outcome, so isLoading is false after a failure too.
            mutableLoading.value = false
        }
    }

    fun fetchReviewCount() {
        viewModelScope.launch {
            reviewRepository.getReviewableCount().onStart {
                mutableReviewCount.emit(Resource.Loading)
            }.success {
                mutableReviewCount.emit(Resource.Success(it))
            }.failure().collect()
            // If the request failed, nothing replaced the Loading emitted in onStart, so the count
            // falls back to Idle rather than Error.
            if (mutableReviewCount.value is Resource.Loading) {
                mutableReviewCount.emit(Resource.Idle)
            }
            updatePageUiState()
        }
    }

    /**
     * Without this name, the JVM getter of the nextPage property and this function would have the
     * same signature.
     */
    @JvmName("nextPageOrNull")
    fun getNextPage() = nextPage

    fun initializeFilter() {
        viewModelScope.launch {
            // resetFilter and loadPaymentList each launch their own coroutine rather than running
            // inline here.
            resetFilter()
            nextPage = null
            loadPaymentList()
        }
    }

    fun nextPage() {
        viewModelScope.launch {
            loadPaymentList()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Setting all three states to Loading first makes isLoading true before any request
            // starts. The three loads then run at the same time, and whichever finishes last sets
            // pageUiState.
            emitLoadingStates()
            nextPage = null
            fetchReviewCount()
            loadBanners()
            loadPaymentList()
        }
    }

    fun resetFilter() {
        viewModelScope.launch {
            toggleServiceTypeFilter(null)
            toggleReviewableCaseFilter(null)
            setCollapseServiceFilter()
        }
    }

    fun selectReviewableCaseFilter(reviewableCase: Int) {
        // The dropdown closes and paging restarts from page 1 even when the toggle cleared the
        // filter.
        viewModelScope.launch {
            toggleReviewableCaseFilter(reviewableCase)
            setCollapseReviewableCaseFilter()
            nextPage = null
            loadPaymentList()
        }
    }

    fun selectServiceTypeFilter(serviceType: ServiceType) {
        viewModelScope.launch {
            toggleServiceTypeFilter(serviceType)
            setCollapseServiceFilter()
            nextPage = null
            loadPaymentList()
        }
    }

    /**
     * position must be a valid index into the current banners list. The last argument reports
     * whether the banner carries a obleRiaBundle.
     */
    fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.PaymentHistory.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Sends the same banner id, name, type and bundle flag as the click event; only the tracking
     * call differs.
     */
    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.PaymentHistory.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.PaymentHistory.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    fun setCollapseReviewableCaseFilter() {
        mutableReviewableExpandable.value = false
    }

    fun setCollapseServiceFilter() {
        mutableServiceExpandable.value = false
    }

    /**
     * Expanding either filter collapses the other, so these two methods never leave both open at
     * once.
     */
    fun setExpandableReviewableCaseFilter() {
        mutableReviewableExpandable.value = true
        setCollapseServiceFilter()
    }

    fun setExpandableServiceFilter() {
        mutableServiceExpandable.value = true
        setCollapseReviewableCaseFilter()
    }

    /**
     * A value of -1 leaves that filter unchanged; for example, (3, -1) sets only the service type.
     * Values are assigned directly, with no toggling and no reload of the list.
     */
    fun setSelectFilter(serviceTypeId: Int, reviewableCase: Int) {
        if (serviceTypeId != -1) {
            mutableServiceTypeFilter.value = ServiceType.getServiceTypeById(serviceTypeId)
        }
        if (reviewableCase != -1) {
            mutableReviewableCaseFilter.value = reviewableCase
        }
    }
}
