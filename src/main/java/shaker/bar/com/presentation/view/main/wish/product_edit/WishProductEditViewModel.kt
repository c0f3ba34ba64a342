/*
 * Backs a wish-list edit screen where the user checks loaded wish products and then deletes them
 * or moves them to another RenleRia. Products arrive page by page through nextCursor and are
 * stored with a checked flag in one state flow. The all-checked, button-enabled and count-text
 * flows are derived from that flow. Each action runs in viewModelScope, sets the loading flag
 * around its repository call, and emits ViewEvents for toasts, dialogs and list-change notices
 * inside the success block. The allSelected flag lets delete and move cover items not yet loaded
 * by sending exclusion ids instead of chosen ids.
 */
package shaker.bar.com.presentation.view.main.wish.product_edit

import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.RenleRiaApi
import app.api2.WishListApi
import app.domain.model.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.wish.Wish
import app.wish.RenleRia

/**
 * currentFolder arrives through the assisted factory. When it is null, repository calls get a null
 * folder id and a move never removes rows from the list.
 */
class WishProductEditViewModel @AssistedInject constructor(
    private val wishListRepository: WishListApi,
    private val renleRiaRepository: RenleRiaApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase,
    @Assisted val currentFolder: RenleRia?
) : BaseViewModel() {

    // '모두 선택' 플래그 : true 일 경우 이후에 불러와지는 상품에 대해서 자동으로 체크
    private var allSelected = false

    // 파라미터 저장용
    var nextCursor: String? = null
        /**
         * Set only from the getWishProducts response and null on the first request, so each call
         * asks for the page after the last one appended.
         */
        private set


    /**
     * Turns true at the end of the first getWishProducts coroutine, after collect returns.
     */
    private val _initialized: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isInitialized = _initialized.asStateFlow()

    /**
     * Holds the loaded rows and their check state; every check, delete and move replaces the whole
     * list instead of changing it in place.
     */
    private val _wishProducts = MutableStateFlow<List<WishProduct>>(emptyList())
    val wishProducts = _wishProducts.asStateFlow()

    // 불러온 아이템이 모두 체크되어 있으면 true
    val isAllChecked = _wishProducts
        .map { items -> items.all { it.isChecked } }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Server-side item count for currentFolder, which can be larger than the number of loaded
     * rows. It is adjusted locally after a delete or move and is not fetched again.
     */
    private val _totalCount = MutableStateFlow<Int>(0)

    /**
     * Counts checked items, including unloaded ones while allSelected is true; with 50 total and
     * select-all it is 50 even if only 20 rows are loaded.
     */
    private val _checkedCount = MutableStateFlow<Int>(0)
    /**
     * Formats the pair for display, so 2 checked of 50 gives "(2/50)"; the value stays empty until
     * the flow is first collected.
     */
    val checkedCountText = combine(_checkedCount, _totalCount) { checkedCount, totalCount ->
        "($checkedCount/$totalCount)"
    }.stateIn(viewModelScope, SharingStarted.Lazily, "")

    /**
     * Starts lazily, so it begins tracking only once something collects it and then stays active
     * for the life of viewModelScope.
     */
    val isEnabledButton = _wishProducts
        .map { items -> items.any { it.isChecked } }// 하나라도 체크되어 있으면 다음 단계 가능
        .stateIn(viewModelScope, SharingStarted.Lazily, false)


    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()

    // 이벤트 처리용 SharedFlow
    private val _eventFlow = MutableSharedFlow<ViewEvent>()
    /**
     * The MutableSharedFlow has no replay, so an event emitted while nothing is collecting is
     * dropped.
     */
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * One-shot UI commands. The dialog events carry callbacks into this view model, so the screen
     * only has to invoke them.
     */
    sealed class ViewEvent {
        data class ShowToastMessage(val message: String) : ViewEvent()
        data class ShowRenleRiaSelectBottomSheetDialog(
            val folders: ArrayList<RenleRia>,
            val onFolderSelect: (RenleRia?) -> Unit
        ) : ViewEvent()
        data object CloseRenleRiaSelectBottomSheetDialog : ViewEvent()
        data object ProductListChanged : ViewEvent() // 목록 변경 시 알림용 이벤트
        data class ShowDeleteDialog(
            val title: String,
            val message: String,
            val onDeleteClick: () -> Unit
        ) : ViewEvent()
    }

    // 전체 폴더 목록
    private val _selectableFolders = MutableStateFlow<List<RenleRia>>(emptyList())

    /**
     * Pairs a Wish with its check state; rows are matched by wish id when replaced.
     */
    data class WishProduct(
        val wish: Wish,
        val isChecked: Boolean
    )

    /**
     * The three loads launch independently, with no ordering between them.
     */
    init {
        // 아이템 개수 초기화
        loadWishListCount()
        // 아이템 목록 초기화
        getWishProducts()
        // 폴더 목록 전체 조회
        loadWishFolders()
    }

    /**
     * A null count from the success block is stored as 0.
     */
    private fun loadWishListCount() {
        viewModelScope.launch {
            wishListRepository.getWishListCount(currentFolder?.id)
                .success { totalCount ->
                    _totalCount.value = totalCount ?: 0
                }
                .failure()
                .collect()
        }
    }

    /**
     * Each call appends the next page. New rows get isChecked = allSelected, so pages loaded after
     * select-all arrive already checked, which matches the exclusion-based requests.
     */
    fun getWishProducts() {
        viewModelScope.launch {
            _loading.value = true
            wishListRepository.getWishLists(
                folderId = currentFolder?.id,
                sort = dataStoreUseCase.getWishListSortId(),
                cursor = nextCursor,
            )
                .success { paginatedWishList ->
                    val data = paginatedWishList.results.map {
                        WishProduct(wish = it, isChecked = allSelected) }

                    // 파라미터 값 갱신
                    nextCursor = paginatedWishList.next

                    // 기존 목록 뒤에 추가
                    _wishProducts.update { it + data }
                }
                .failure()
                .collect()
            _loading.value = false

            _initialized.value = true
        }
    }

    /**
     * Feeds clickFolderMoveButton; until this load succeeds, the move sheet receives the initial
     * empty list.
     */
    private fun loadWishFolders() {
        viewModelScope.launch {
            renleRiaRepository.getWishFolders()
                .success { folders ->
                    // 전체 폴더 조회
                    _selectableFolders.emit(folders)
                }
                .failure()
                .collect()
        }
    }

    /**
     * Reached only through the onDeleteClick callback of ShowDeleteDialog.
     */
    private fun deleteWishProduct() {
        viewModelScope.launch {
            _loading.value = true

            // Both id lists are read from the loaded rows before the call.
            val checkedWishProductIds = getCheckedIds()
            val uncheckedWishProductIds = getUncheckedIds()

            // With allSelected, the request sends no chosen ids but sends the unchecked ids as
            // exclusions plus the folder id; otherwise it sends only the checked ids. The total
            // then follows: with allSelected and 3 unchecked rows it becomes 3, otherwise 50 with
            // 2 checked becomes 48.
            wishListRepository.deleteWishList(
                if (allSelected) null else checkedWishProductIds,
                if (allSelected) uncheckedWishProductIds else null,
                if (allSelected) currentFolder?.id else null
            )
                .success {
                    // 체크상태가 아닌 놈만 남겨두기
                    _wishProducts.value = _wishProducts.value.filter { !it.isChecked }

                    // 삭제되었습니다 메시지
                    _eventFlow.emit(ViewEvent.ShowToastMessage("선택한 ${_checkedCount.value}개 상품이 삭제되었습니다."))
                    // _checkedCount is reset only after both emits, so the toast above still shows
                    // the deleted count.
                    _eventFlow.emit(ViewEvent.ProductListChanged)
                    // 체크상태 초기화
                    _checkedCount.value = 0
                    // 실제 개수 감소
                    _totalCount.update { if (allSelected) uncheckedWishProductIds.size else it - checkedWishProductIds.size }
                    // 모두 선택 플래그 해제
                    allSelected = false

                    // 삭제 완료 트래킹 로깅
                    trackEventUseCase.wishListEditDeleteCompleteEvent()
                }
                .failure()
                .collect()

            _loading.value = false
        }
    }

    /**
     * Ids of checked loaded rows in list order; rows whose wish id is null are dropped.
     */
    private fun getCheckedIds(): List<Int> {
        return _wishProducts.value
            .filter { it.isChecked }// 체크상태인 것만 필터링
            .map { it.wish.id } // key만 추출
            .filterNotNull()// null 아닌 값만
    }

    /**
     * Ids of unchecked loaded rows, used as exclusions while allSelected is true.
     */
    private fun getUncheckedIds(): List<Int> {
        return _wishProducts.value
            .filter { !it.isChecked }// 체크상태가 아닌 놈만 필터링
            .map { it.wish.id } // key만 추출
            .filterNotNull()// null 아닌 값만
    }

    /**
     * Called from the bottom-sheet callback. A null newFolder is sent as id -1 and named "전체 상품"
     * in the toast.
     */
    private fun updateMoveFolder(newFolder: RenleRia?) {
        viewModelScope.launch {
            _loading.value = true

            // ids와 exceptionIds 중 하나만 사용
            val checkedWishProductIds = getCheckedIds()
            val uncheckedWishProductIds = getUncheckedIds()

            // Uses the same id rule as deletion, but the target folder id is sent whether or not
            // allSelected is set.
            wishListRepository.patchWishListBulkUpdateFolder(
                if (allSelected) null else checkedWishProductIds,
                if (allSelected) uncheckedWishProductIds else null,
                newFolder?.id ?: -1,
            )
                .success {
                    // The sheet closes only on the success path.
                    _eventFlow.emit(ViewEvent.CloseRenleRiaSelectBottomSheetDialog)
                    _eventFlow.emit(ViewEvent.ShowToastMessage("선택한 ${_checkedCount.value}개 상품이 ‘${newFolder?.name ?: "전체 상품"}’ 폴더로 이동되었습니다."))
                    // Rows leave the list only when currentFolder is a concrete folder different
                    // from newFolder. With a null currentFolder, or a move into the same folder,
                    // the code only clears the checks and _totalCount stays unchanged.
                    _eventFlow.emit(ViewEvent.ProductListChanged)
                    // 현재 폴더와 지정한 폴더가 다를 경우 기존에 보이던 폴더에서 삭제
                    if (currentFolder != null && currentFolder != newFolder) {
                        // 체크상태가 아닌 놈만 남겨두기
                        _wishProducts.update { items -> items.filter { !it.isChecked } }
                        // 실제 개수 감소
                        _totalCount.update { if (allSelected) uncheckedWishProductIds.size else it - checkedWishProductIds.size }
                    } else {
                        // 전체 체크상태를 false
                        _wishProducts.update { items ->
                            items.map {
                                it.copy(isChecked = false)
                            }
                        }
                    }

                    // 체크상태 초기화
                    _checkedCount.value = 0
                    // 모두 선택 플래그 해제
                    allSelected = false

                    // Runs after the count and allSelected are reset, so the next selection starts
                    // from zero.
                    trackEventUseCase.wishListEditFolderCompleteEvent()
                }
                .failure()
                .collect()

            _loading.value = false
        }
    }

    /**
     * Only opens the confirmation dialog; deletion runs when the screen invokes onDeleteClick.
     */
    fun clickFolderDeleteButton() {
        viewModelScope.launch {
            _eventFlow.emit(
                ViewEvent.ShowDeleteDialog(
                    title = "선택 삭제",
                    message = "선택한 ${_checkedCount.value}개의 상품을 삭제하시겠습니까?",
                    onDeleteClick = { deleteWishProduct() }
                )
            )
        }
    }

    /**
     * Copies the folder list into a new ArrayList at click time, so a later folder load does not
     * change an open sheet.
     */
    fun clickFolderMoveButton() {
        viewModelScope.launch {
            // 폴더 목록 선택 bottom sheet dialog 창 열기
            _eventFlow.emit(
                ViewEvent.ShowRenleRiaSelectBottomSheetDialog(
                    folders = ArrayList(_selectableFolders.value),
                    onFolderSelect = { folder -> updateMoveFolder(folder) }
                )
            )
        }
    }

    /**
     * Flips the passed row's state and swaps it in by wish id; the count moves by one, so 4
     * becomes 5 on a check.
     */
    fun clickProductCheckBox(wishProduct: WishProduct) {
        val checked = !wishProduct.isChecked
        // update
        _wishProducts.update { items ->
            items.map {
                if (it.wish.id == wishProduct.wish.id) {
                    wishProduct.copy(isChecked = checked)
                } else { it }
            }
        }

        // allSelected is left as it is, so unchecking a row after select-all turns that row into
        // an exclusion for the next delete or move.
        if (checked) _checkedCount.update { it + 1 } // 체크상태로 변경이면 ++
        else _checkedCount.update { it - 1 } // 미체크상태로 변경이면 --
    }

    /**
     * Toggles every loaded row based on isAllChecked.
     */
    fun clickTotalCheckBox() {
        // An empty list returns before any flag or count changes.
        if (_wishProducts.value.isEmpty()) return // 리스트가 빈 값이면 패스

        // 전체 체크박스 선택하면 전체 개수가 갱신됨
        val checked = !isAllChecked.value

        _wishProducts.update { items ->
            items.map {
                it.copy(isChecked =  checked )
            }
        }

        // With 20 loaded rows and a total of 50, checking all sets the count to 50 and allSelected
        // to true; unchecking sets 0 and false.
        if (checked) {
            // 전체 전환의 경우 총 체크 개수는 전체 아이템 개수가 됨
            _checkedCount.value = _totalCount.value
            allSelected = true

        } else {
            _checkedCount.value = 0
            allSelected = false
        }
    }

    /**
     * Dagger builds the view model through this interface, injecting the other dependencies and
     * taking currentFolder as the assisted value.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(currentFolder: RenleRia?): WishProductEditViewModel
    }

    /**
     * Adapts the assisted factory to ViewModelProvider so the folder chosen by the screen is
     * passed in at creation.
     */
    class Factory(
        private val assistedFactory: AssistedFactory,
        private val initialFolder: RenleRia?
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(WishProductEditViewModel::class.java)) {
                return assistedFactory.create(initialFolder) as T
                // ('as T' 는 필수적인 타입 캐스팅입니다)
            }
            // Any other requested class ends in IllegalArgumentException.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
