/*
 * Holds the state behind a review list screen for one item and its seller. It pages reviews from
 * the review API into an in-memory list, then loads the item, its seller and any waiting restock
 * request. From the item's status and service type it derives the bottom call-to-action text, icon
 * and enabled flags. Lasting state is exposed as read-only StateFlows, while one-shot outcomes
 * such as reports, blocks and the ReviewListState events go out through SharedFlows. Review edits
 * and upvote toggles arrive through the global EventBus; they are applied to the list the pager
 * fills, and each changed review is emitted through reviewUpdate.
 */
package shaker.bar.com.presentation.view.review.list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.ProductItemUseCase
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.NotificationApi
import app.api2.ReviewApi
import app.api2.SellerService
import app.api2.UserApi
import app.binding.EventBus
import app.data.error.ReviewEvent
import app.data.error.ReviewSort
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import restock.Restock
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.SortOption
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * Most calls to the injected APIs run in coroutines launched in viewModelScope, so that work is
 * cancelled when the view model is cleared.
 */
@HiltViewModel
class ReviewListViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val reviewRepository: ReviewApi,
    internal val trackEventUseCase: TrackEventUseCase,
    private val getProductUseCase: ProductItemUseCase,
    private val sellerRepository: SellerService,
    private val notificationRepository: NotificationApi,
) : BaseViewModel() {

    /**
     * One-shot commands for the screen, emitted through _eventFlow; the data objects carry no
     * payload, while the data classes carry what the next dialog or page needs.
     */
    sealed class ReviewListState {
        data class ShowRestockRequestDialog(val item: Item, val seller: Seller) : ReviewListState()
        /**
         * Emitted by clickCta for the Shipment, TelvaTroShop and GlobalShipment service types;
         * clickCta always passes false for isGift.
         */
        data class ShowBottomSheetDialog(
            val item: Item,
            val seller: Seller,
            val isGift: Boolean,
            val itemEntryPath: String
        ) : ReviewListState()

        /**
         * Emitted by clickCta for every other service type, carrying only ids rather than the full
         * item and seller.
         */
        data class MoveSellerSelectPage(
            val itemId: Int,
            val sellerId: Int,
            val isGift: Boolean,
            val itemEntryPath: String
        ) : ReviewListState()

        data object ShowRestockRequestSuccessDialog : ReviewListState()
        /**
         * Emitted by clickRestockButton when a waiting restock is already stored in restock.
         */
        data object ShowRestockReleaseDialog : ReviewListState()
        /**
         * Emitted by clickRestockButton after the login check when either the account's
         * advertising consent or the caller's push permission is missing.
         */
        data object ShowPushPermissionDialog : ReviewListState()
        /**
         * Emitted by clickRestockButton first, before push permission or seller are looked at,
         * when the account is not logged in.
         */
        data object ShowLoginDialog : ReviewListState()
    }

    /**
     * Set once at construction from accountRepository.isLogIn() and not refreshed here;
     * fetchReviewsUpvoteCount and clickRestockButton query login themselves.
     */
    private var _isLogin = MutableStateFlow(false)
    val isLogin = _isLogin.asStateFlow()

    /**
     * Turns true only at the end of a successful fetchSeller, so once it is true the CTA, bottom
     * layout and restock flags already hold the seller's values.
     */
    private val _isReadyViewEvent = MutableStateFlow(false)
    val isReadyViewEvent = _isReadyViewEvent.asStateFlow()

    /**
     * Starts as Loading; each fetchReviews sets Loading on start and then Success wrapping
     * reviewList, the accumulated list of all pages loaded since the last reset.
     */
    internal val _reviews = MutableStateFlow<Resource<List<Review>>>(Resource.Loading)
    val reviews = _reviews.asStateFlow()

    /**
     * Total review count reported by the server for the current query, not the number loaded so
     * far.
     */
    private val _totalCount = MutableStateFlow(0)
    val totalCount = _totalCount.asStateFlow()

    /**
     * Updated only for logged-in users; otherwise it keeps its last value, starting at 0.
     */
    private val _upvoteCount = MutableStateFlow(0)
    val upvoteCount = _upvoteCount.asStateFlow()

    /**
     * Display name of the chosen sort; it starts at the recommended sort, matching the option
     * initOrderingDialogs marks as checked.
     */
    private val _orderName = MutableStateFlow(ReviewSort.RecommendedSort.name)
    val orderName = _orderName.asStateFlow()

    /**
     * Emits the id of a review whose report request succeeded.
     */
    private val _reviewReport = MutableSharedFlow<Int>()
    val reviewReport = _reviewReport.asSharedFlow()

    /**
     * userBlock and userReport carry no value; each emission means the matching request succeeded.
     */
    private val _userBlock = MutableSharedFlow<Unit>()
    val userBlock = _userBlock.asSharedFlow()

    private val _userReport = MutableSharedFlow<Unit>()
    val userReport = _userReport.asSharedFlow()

    /**
     * Becomes true after the seller loads and is not set back to false in this class.
     */
    private val _isShowBottomLayout = MutableStateFlow(false)
    val isShowBottomLayout = _isShowBottomLayout.asStateFlow()

    /**
     * True only when the item status is 0 and the seller has a non-empty buy link.
     */
    private val _isEnableCta = MutableStateFlow(false)
    val isEnableCta = _isEnableCta.asStateFlow()

    /**
     * Mirrors isSelling(), meaning the item status is 0.
     */
    private val _isShowCtaIconImage = MutableStateFlow(false)
    val isShowCtaIconImage = _isShowCtaIconImage.asStateFlow()

    private val _ctaText = MutableStateFlow("")
    val ctaText = _ctaText.asStateFlow()

    /**
     * Holds the launcher background drawable until fetchSeller replaces it with ctaIconResId();
     * TelvaTroShop yields 0 instead of a drawable id.
     */
    private val _ctaIconImage = MutableStateFlow(R.drawable.ic_launcher_background)
    val ctaIconImage = _ctaIconImage.asStateFlow()

    /**
     * The first waiting restock request found by fetchRestocks, or null when there is none;
     * clickRestockButton picks the request or release dialog from it, and patchRestock acts only
     * when it is set.
     */
    internal val _restock = MutableStateFlow<Restock?>(null)
    val restock = _restock.asStateFlow()

    /**
     * True when the item status is 0 but the seller has no buy link, which is exactly the selling
     * case where isEnableCta is false.
     */
    private val _isShowRequestStock = MutableStateFlow(false)
    val isShowRequestStock = _isShowRequestStock.asStateFlow()

    /**
     * Starts as a default Item so readers never see null; getProductDetail replaces it.
     */
    private val _item = MutableStateFlow(Item())
    val item = _item.asStateFlow()

    /**
     * Null until fetchSeller succeeds; clickCta and sendItemReviewOrderClickEvent force-unwrap it,
     * so they must run only after the seller has loaded.
     */
    internal val _seller = MutableStateFlow<Seller?>(null)
    val seller = _seller.asStateFlow()

    private val _reviewRefresh = MutableSharedFlow<Unit>()
    val reviewRefresh = _reviewRefresh.asSharedFlow()

    private val _reviewDelete = MutableSharedFlow<Int?>()
    val reviewDelete = _reviewDelete.asSharedFlow()

    /**
     * Emits a single review after updateReview or updateReviewUpvote changed its entry in
     * reviewList.
     */
    private val _reviewUpdate = MutableSharedFlow<Review>()
    val reviewUpdate = _reviewUpdate.asSharedFlow()

    /**
     * Has no replay or buffer, so an event emitted while no collector is active is dropped, and
     * emit suspends until every active collector has taken it.
     */
    internal val _eventFlow = MutableSharedFlow<ReviewListState>()
    val eventFlow: Flow<ReviewListState> = _eventFlow.asSharedFlow()

    /**
     * Sort key sent to getReviews; setOrdering changes it, but pages already loaded stay in
     * reviewList until reset is called.
     */
    private var ordering = ReviewSort.RecommendedSort.ordering

    /**
     * Accumulates every page from fetchReviews and is the list that the EventBus handlers edit in
     * place.
     */
    private val reviewList = arrayListOf<Review>()

    /**
     * Built once in init; setOrdering flips the checked flag of its entries in place.
     */
    var orderingDialogList: List<SortOption> = listOf()

    var reportDialogList: List<SortOption> = listOf()

    /**
     * Page number passed to getReviews; reset sets it back to 1, and nothing in this class
     * increments it.
     */
    var page: Int? = 1

    /**
     * Passed through to the CTA events and the order-click analytics event; it stays empty unless
     * a caller sets it.
     */
    var itemEntryPath = ""

    /**
     * Launches the EventBus collector before the login check, and both dialog lists are filled
     * synchronously before construction ends.
     */
    init {
        observeEvents()
        observeLogin()
        initOrderingDialogs()
        initReportDialogs()
    }

    private fun observeLogin() {
        viewModelScope.launch {
            _isLogin.emit(accountRepository.isLogIn())
        }
    }

    private fun observeEvents() {
        viewModelScope.launch {
            // Collects the shared EventBus for the whole life of the view model; null events are
            // filtered out, and events other than the two review updates are ignored.
            EventBus.mutableEvents
                .filter { it != null }
                .collect {
                    when (it) {
                        is ReviewEvent.ReviewUpdate -> updateReview(it)
                        is ReviewEvent.ReviewUpdateUpvote -> updateReviewUpvote(it)
                        else -> Unit
                    }
                }
        }
    }

    // 리뷰 수정시 해당 리뷰 교체
    private suspend fun updateReview(event: ReviewEvent.ReviewUpdate) {
        // Matches by id; a review that is not on a loaded page gives index -1 and is ignored, so
        // nothing is emitted.
        val index = reviewList.indexOfFirst { review ->
            review.id == event.review.id
        }

        if (index != -1) {
            reviewList[index] = event.review
            _reviewUpdate.emit(event.review)
        }
    }

    // 추천 상태를 뒤집고 추천 수를 갱신
    private suspend fun updateReviewUpvote(event: ReviewEvent.ReviewUpdateUpvote) {
        val index = reviewList.indexOfFirst { review ->
            review.id == event.reviewId
        }

        if (index != -1) {
            // Toggles locally instead of refetching; for example, isUpvoted false with upvoteCount
            // 4 becomes true and 5, and a second event brings it back to false and 4.
            reviewList[index].isUpvoted =
                !reviewList[index].isUpvoted
            reviewList[index].upvoteCount +=
                if (reviewList[index].isUpvoted) 1 else -1

            // Emits the same object that sits in reviewList, now changed in place.
            _reviewUpdate.emit(reviewList[index])
        }
    }

    private fun initOrderingDialogs() {
        orderingDialogList = listOf(
            ReviewSort.RecommendedSort, ReviewSort.UpvoteSort,
            ReviewSort.LatestSort, ReviewSort.RateDescendingSort,
            ReviewSort.RateAscendingSort
        ).map {
            // Each option uses the sort's ordering as its id and its name as its text, and only
            // RecommendedSort starts checked, matching the initial ordering field.
            SortOption(it.ordering, it.name, it == ReviewSort.RecommendedSort)
        }
    }

    private fun initReportDialogs() {
        // The ids are the companion constants, so a chosen option can be compared against them; no
        // option starts checked.
        reportDialogList = mutableListOf(
            SortOption(IS_REVIEW_REPORT, "리뷰 신고", false),
            SortOption(IS_USER_BLOCK, "사용자 차단", false),
            SortOption(IS_USER_REPORT, "사용자 신고", false)
        )
    }

    /**
     * Checks only the option whose id matches and unchecks the others; an unknown id unchecks
     * every option and keeps ordering and orderName unchanged. Reviews are not reloaded here, so
     * reset and fetchReviews are needed before the new order shows.
     */
    fun setOrdering(id: String) {
        viewModelScope.launch {
            for (orderDialog in orderingDialogList) {
                if (orderDialog.id == id) {
                    orderDialog.checked = true
                    ordering = orderDialog.id
                    _orderName.emit(orderDialog.text)
                } else {
                    orderDialog.checked = false
                }
            }
        }
    }

    /**
     * Clears the accumulated reviews and returns to page 1 without touching _reviews or the sort.
     */
    fun reset() {
        reviewList.clear()
        page = 1
    }

    /**
     * Loads the item with sellerId possibly null, then, inside the success handler, loads the
     * seller and then the waiting restock. Each step reads the state the previous one stored, so
     * the order matters; if the item load fails, neither later step runs.
     */
    fun getProductDetail(itemId: Int, sellerId: Int? = null) {
        viewModelScope.launch {
            getProductUseCase(itemId, sellerId, false, emptyList())
                .success { item ->
                    /** 1. 상품정보 설정 **/
                    _item.emit(item)

                    /** 2. 판매처정보 API 호출 **/
                    fetchSeller()

                    /** 3. 판매처 재입고 여부 확인 **/
                    fetchRestocks()
                }
                .failure()
                .collect()
        }
    }

    /**
     * An id of 0 is sent as null, which leaves that filter out; for example, fetchReviews(12, 0)
     * asks for item 12's reviews from any user. Page size is fixed at 10, and results are appended
     * to reviewList rather than replacing it.
     */
    fun fetchReviews(itemId: Int, userId: Int) {
        viewModelScope.launch {
            reviewRepository.getReviews(itemId.takeUnless { it == 0 },
                userId.takeUnless { it == 0 }, ordering, page, 10).onStart {
                /** 로딩 */
                _reviews.value = Resource.Loading
            }.success {
                /** 리뷰정보 설정 */
                _totalCount.value = it.count
                it.results.let { content ->
                    reviewList.addAll(content)
                    _reviews.value = Resource.Success(reviewList)
                }
            }.failure().collect()
        }
    }

    private suspend fun fetchSeller() {
        // Returns quietly when the item has no seller id; the seller then stays null, and
        // fetchRestocks also returns early.
        item.value.sellerId ?: return
        sellerRepository.getSeller(item.value.sellerId!!, item.value.id).success { data ->
            _seller.value = data
            /** 4. 버튼텍스트 설정 **/
            _ctaText.emit(buildCtaText())
            // These flows are set after _seller, but they derive from item status and service
            // type; only isEnableCta and isShowRequestStock look at the seller's buylink.
            _ctaIconImage.emit(ctaIconResId())
            _isShowCtaIconImage.emit(isSelling())
            _isEnableCta.emit(isSelling() && !data.buylink.isNullOrEmpty())
            /** 5. 하단 액션바 표시 */
            _isShowBottomLayout.emit(true)
            /** 6. 구매링크가 없으면 재입고 요청 표시 */
            if (data.buylink.isNullOrEmpty() && isSelling()) {
                // For example, status 0 with an empty buylink gives isEnableCta false and this
                // flag true, while status 2 sets both to false whatever the buylink holds.
                _isShowRequestStock.emit(true)
            } else {
                _isShowRequestStock.emit(false)
            }

            _isReadyViewEvent.emit(true)
        }.failure().collect()
    }

    private suspend fun fetchRestocks() {
        // Needs the seller stored by fetchSeller; the seller's id is sent as the option id, and
        // only the first page of up to 10 waiting requests is fetched.
        seller.value ?: return
        notificationRepository.getRestocks(
            1,
            10,
            productId = item.value.id,
            optionId = seller.value!!.id,
            status = Restock.RestockStatus.WAITING.id
        )
            .success {
                // Only the first waiting request is kept, and an empty result sets restock back to
                // null.
                _restock.value = it.results.firstOrNull()
            }
            .failure()
            .collect()
    }

    /**
     * Skips the request for logged-out users, leaving upvoteCount at its last value.
     */
    fun fetchReviewsUpvoteCount() {
        viewModelScope.launch {
            when (accountRepository.isLogIn()) {
                true -> {
                    reviewRepository.getReviewsUpvoteCount().success {
                        _upvoteCount.value = it
                    }.failure().collect()
                }
                false -> return@launch
            }
        }
    }

    fun saveUserBlock(userId: Int) {
        viewModelScope.launch {
            accountRepository.saveUserBlock(userId).success {
                _userBlock.emit(Unit)
            }.failure().collect()
        }
    }

    fun saveUserReport(userId: Int) {
        viewModelScope.launch {
            accountRepository.saveUserBlock(userId).success {
                _userReport.emit(Unit)
            }.failure().collect()
        }
    }

    /**
     * On success, emits the reported review's id through reviewReport.
     */
    fun saveReviewReport(reviewId: Int) {
        viewModelScope.launch {
            reviewRepository.postReviewReport(reviewId).success {
                _reviewReport.emit(reviewId)
            }.failure().collect()
        }
    }

    /**
     * Does not change the list directly; on success it posts ReviewUpdateUpvote to the EventBus,
     * and observeEvents applies that event through updateReviewUpvote.
     */
    fun saveReviewUpvote(reviewId: Int) {
        viewModelScope.launch {
            reviewRepository.postReviewUpvote(reviewId).success {
                EventBus.post(ReviewEvent.ReviewUpdateUpvote(reviewId))
            }.failure().collect()
        }
    }

    /**
     * Status 0 is the only value treated as on sale, both here and in buildCtaText.
     */
    private fun isSelling(): Boolean {
        return item.value.status == 0
    }

    private fun isSellingNotTelvaTro(): Boolean {
        return item.value.serviceType != ServiceType.TelvaTroShop.id && item.value.status == 0
    }

    /**
     * 서비스 타입별 CTA 아이콘
     */
    private fun ctaIconResId(): Int {
        // Service types not listed here fall to the subcategory check, which picks the ticket icon
        // or the launcher background.
        return when (ServiceType.getServiceTypeById(item.value.serviceType)) {
            is ServiceType.Shipment -> R.drawable.ic_single_arrow_white_24dp
            is ServiceType.TelvaTroShop -> 0
            is ServiceType.GlobalShipment -> R.drawable.ic_user
            is ServiceType.CuBar -> R.drawable.ic_mycalendar
            else -> {
                if (item.value.subcategory == "시음권") {
                    R.drawable.ic_ticket
                } else {
                    R.drawable.ic_launcher_background
                }
            }
        }
    }

    /**
     * CTA 버튼 텍스트
     */
    private fun buildCtaText(): String {
        // For status 0 the subcategory is checked first, so a matching subcategory wins over any
        // service type. Statuses 2, 3 and 4 have their own texts, and every other value, including
        // 1, gets the last one.
        return when (item.value.status) {
            0 -> {
                when {
                    item.value.subcategory == "시음권" -> {
                        "티켓 주문하기"
                    }

                    ServiceType.Shipment.id == item.value.serviceType -> {
                        "택배 주문하기"
                    }

                    ServiceType.GlobalShipment.id == item.value.serviceType -> {
                        "해외직구 주문하기"
                    }

                    ServiceType.TelvaTroShop.id == item.value.serviceType -> {
                        "주문하기"
                    }

                    ServiceType.CuBar.id == item.value.serviceType -> {
                        "예약픽업 주문하기"
                    }

                    else -> {
                        "방문픽업 주문하기"
                    }
                }
            }

            2 -> "오픈 예정"
            3 -> "판매처가 없습니다"
            4 -> "미운영 시간"
            else -> "품절"
        }
    }

    /**
     * Shipment, TelvaTroShop and GlobalShipment open the bottom sheet with the full item and
     * seller, while every other service type moves to seller selection with ids; both branches
     * need the seller to be loaded.
     */
    fun clickCta() {
        viewModelScope.launch {
            if (item.value.serviceType == ServiceType.Shipment.id ||
                item.value.serviceType == ServiceType.TelvaTroShop.id ||
                item.value.serviceType == ServiceType.GlobalShipment.id
            ) {
                /** 택배일 경우 바텀 시트를 노출한다. */
                _eventFlow.emit(
                    ReviewListState.ShowBottomSheetDialog(
                        item.value,
                        seller.value!!,
                        false,
                        itemEntryPath
                    )
                )
            } else {
                _eventFlow.emit(
                    ReviewListState.MoveSellerSelectPage(
                        item.value.id,
                        seller.value!!.id,
                        false,
                        itemEntryPath
                    )
                )
            }
        }
    }

    /**
     * Checks in order: login, then advertising consent together with the caller-supplied push
     * permission, then the seller. With no seller loaded, nothing is emitted.
     */
    fun clickRestockButton(hasPushPermission: Boolean) {
        viewModelScope.launch {
            // 로그인 여부 체크
            if (accountRepository.isLogIn().not()) {
                _eventFlow.emit(ReviewListState.ShowLoginDialog)
                return@launch
            }
            // 푸쉬 허용 여부 체크(앱 푸쉬, 광고 푸쉬)
            if (accountRepository.isAdvertise().not() || hasPushPermission.not()) {
                _eventFlow.emit(ReviewListState.ShowPushPermissionDialog)
                return@launch
            }

            // 판매처 유효성 체크
            seller.value?.let { currentSeller ->
                when (restock.value) {
                    null -> {
                        // 재입고 요청 바텀시트
                        _eventFlow.emit(
                            ReviewListState.ShowRestockRequestDialog(
                                item.value,
                                currentSeller
                            )
                        )
                    }

                    else -> {
                        // 재입고 요청 취소
                        _eventFlow.emit(ReviewListState.ShowRestockReleaseDialog)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no seller is loaded; on success, the response is passed to a
     * RestockCompleteCollector built from this view model and the seller.
     */
    fun postRestock() {
        seller.value?.let { currentSeller ->
            viewModelScope.launch {
                notificationRepository.postRestock(
                    item.value.id,
                    currentSeller.id
                ).success {
                    // 하단 재입고 요청 버튼 변경; the next click offers release
                    RestockCompleteCollector(this@ReviewListViewModel, currentSeller).invoke(it)
                }.failure().collect()
            }
        }
    }

    /**
     * Acts only when a waiting restock is stored and sends its id; on success, the response goes
     * to RestockDismissCollector.
     */
    fun patchRestock() {
        viewModelScope.launch {
            restock.value?.let {
                notificationRepository
                    .patchRestock(
                        id = it.id,
                    )
                    .success { RestockDismissCollector(this@ReviewListViewModel).invoke(it) }
                    .failure()
                    .collect()
            }
        }
    }

    fun sendItemReviewViewEvent() {
        trackEventUseCase.itemReviewViewEvent(item.value)
    }

    /**
     * Force-unwraps seller, so call it only after the seller has loaded.
     */
    fun sendItemReviewOrderClickEvent() {
        trackEventUseCase.itemReviewOrderClickEvent(item.value, seller.value!!, itemEntryPath)
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_USER = 1
        const val TYPE_MY = 2

        /**
         * Ids of the report dialog options built in initReportDialogs.
         */
        const val IS_REVIEW_REPORT = "is_review_report"
        const val IS_USER_BLOCK = "is_user_block"
        const val IS_USER_REPORT = "is_user_report"
    }
}
