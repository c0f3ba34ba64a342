/*
 * Holds the state for the wish list screen and turns user actions and bus events into server
 * calls, state flow updates and one-off ViewEffect events. The current folder, category and sort
 * live in private fields. Choosing a folder resets the category and reloads categories. Choosing a
 * category or sort clears the product list and fetches again from a null cursor. Pages accumulate
 * in productsModel while nextCursor tracks the next one, and init launches bus collection, the
 * login check, stored sort restore and folder loading, each in its own coroutine.
 */
package shaker.bar.com.presentation.view.main.wish

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.PreferencesManager
import analytics.TrackEventUseCase
import app.api2.LocationApi
import app.api2.SellerService
import app.api2.UserApi
import app.api2.RenleRiaApi
import app.api2.WishListApi
import app.binding.EventBus
import app.binding.SortOptions
import app.domain.model.BaseViewModel
import app.wish.Wish
import app.wish.RenleRia
import app.data.error.ReviewEvent
import kotlinx.coroutines.delay
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import itemseller.ItemSeller
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.SortAdapter
import category.Category
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * 찜 리스트 화면의 Fragment 가 공통으로 호출하는 비즈니스 로직을 처리하는 ViewModel
 * @param accountRepository 계정 관련 API 호출을 위한 클래스
 * @param sellerRepository 판매자 관련 API 호출을 위한 클래스
 * @param locationRepository 위치 관련 API 호출을 위한 클래스
 * @param trackEventUseCase 외부 트래킹을 담당하는 클래스
 * @param wishListRepository 찜 관련 API 호출을 위한 클래스
 * @param renleRiaRepository 찜 폴더 API 호출을 위한 클래스
 */
@HiltViewModel
class MainWishViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val sellerRepository: SellerService,
    private val locationRepository: LocationApi,
    val trackEventUseCase: TrackEventUseCase,
    private val wishListRepository: WishListApi,
    private val renleRiaRepository: RenleRiaApi,
    val dataStoreUseCase: PreferencesManager,
) : BaseViewModel() {

    /**
     * Set by selectSeller to the item and seller last chosen for buying, before the bottom sheet
     * or map event is emitted; it stays null until then.
     */
    var selectedItemSeller: ItemSeller? = null

    /**
     * Cursor passed to getWishLists for the next page; fetchWishList stores result.next here, and
     * clearWishProducts resets it to null so the next fetch starts from the first page.
     */
    var nextCursor: String? = null

    /** 로그인 여부를 별도로 관리, true라면 로그인 상태 */
    private var _login = MutableStateFlow(false)
    /**
     * Filled once by collectLogIn at init; the other login checks in this class ask the account
     * API directly instead of reading this flow.
     */
    val isLogin: StateFlow<Boolean> = _login.asStateFlow()

    private val _loadingDialog = MutableStateFlow(false)
    val isLoadingDialog: StateFlow<Boolean> = _loadingDialog.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Starts with only the null-folder entry, selected, so the folder row has its leading item
     * before the server list arrives.
     */
    private val _wishFolders = MutableStateFlow(listOf(FolderItem(null, true)))
    val wishFolders: StateFlow<List<FolderItem>> = _wishFolders.asStateFlow()

    private val _wishCategories = MutableStateFlow<List<CategoryItem>>(listOf())
    val wishCategories: StateFlow<List<CategoryItem>> = _wishCategories.asStateFlow()

    private val _address = MutableStateFlow("")
    val address: StateFlow<String> = _address.asStateFlow()

    private val _radius = MutableStateFlow("")
    val radius: StateFlow<String> = _radius.asStateFlow()

    /**
     * No replay is configured, so a removal emitted while nothing collects is not kept for later
     * collectors.
     */
    private val _removeItem = MutableSharedFlow<Wish>()
    val removeItem: SharedFlow<Wish> = _removeItem.asSharedFlow()

    private val _cartCount = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = _cartCount.asStateFlow()

    /**
     * Every wish loaded so far for the current folder, category and sort; fetchWishList appends
     * each page, removeWish subtracts one, and an empty list after either drives ShowEmptyView.
     */
    private val productsModel = MutableStateFlow<List<Wish>>(listOf())

    /**
     * Like removeItem, this has no replay, so effects emitted before the view subscribes are not
     * delivered to it later.
     */
    private val _event = MutableSharedFlow<ViewEffect?>()
    val eventFlow: SharedFlow<ViewEffect?> = _event.asSharedFlow()

    /** 찜 리스트 화면에 표시하는 상품 리스트에 적용되는 정렬 조건 */
    private val sortModel = SortOptions.getSortOptions(SortOptions.PageType.WishList)
        .map { SortAdapter.Sort(it.id, it.text, checked = it.checked) }
    /**
     * This starts unselected so the guard in clickRenleRia does not skip the first click, even
     * when the null folder is chosen.
     */
    private var selectedFolderItem = FolderItem(null, false)
    /**
     * Category id -1 is the all-categories choice; fetchWishList sends null instead of -1 as the
     * category filter.
     */
    private var selectedCategoryItem = CategoryItem(Category(-1, "전체"), true)
    /**
     * Default sort used when no sort id is stored; collectSelectedSort may replace it at init.
     */
    private var selectedSortItem = SortAdapter.Sort("-created_at", "최근 담은순", checked = true)

    init {
        collectEvent()
        collectLogIn()
        collectSelectedSort()
        collectWishFolders()
    }

    // EventBus로 전달된 이벤트를 수집하는 메소드
    private fun collectEvent() {
        viewModelScope.launch {
            EventBus.mutableEvents
                .map { it }
                .collect { event ->
                    when (event) {
                        is CloseHidePriceSettingBottomSheetEvent -> {
                            // Only a bottom sheet closed with buy set is tracked, with a quantity
                            // of 1.
                            if (event.buy) {
                                trackWishOrderClick(
                                    ItemSeller(
                                        event.item, event.seller, 1
                                    )
                                )
                            }
                        }
                        is CartCountEvent -> {
                            setCartCount(event.count)
                        }
                        is UpdateWishFoldersEvent -> {
                            updateFolders(event.wishFolders)
                        }
                        is ReviewEvent.ReviewEdit -> {
                            // Refreshes location, then restarts the list from the first page with
                            // the current folder, category and sort; clearing before fetching
                            // makes the fetch use a null cursor.
                            fetchLocation()
                            clearWishProducts()
                            fetchWishList()
                        }
                        is ReviewEvent.ReviewListRefresh -> {
                            // Waits one second, then restores the no-folder and -1 category selection ahead of
                            // reloading folders.
                            delay(1000)
                            // An unselected null folder lets clickRenleRia, reached through
                            // collectWishFolders, pass its guard and reload categories even if the
                            // null folder was already chosen.
                            selectedFolderItem = FolderItem(null, false)
                            selectedCategoryItem = CategoryItem(Category(-1, "전체"), true)
                            clearWishProducts()
                            collectWishFolders()
                        }
                    }
                }
        }
    }

    /** 찜 리스트 화면에 표시하는 상품 리스트를 비운다 */
    fun clearWishProducts() {
        // Both must be reset together: the next fetchWishList treats an empty list as a fresh load
        // and emits ClearWishProduct before the new page.
        productsModel.value = emptyList()
        nextCursor = null
    }

    //보내고자 하는 상태에 따라 UI가 변화하는 모양
    sealed class ViewEffect {
        data object ClearWishProduct : ViewEffect()
        data object ShowEmptyView : ViewEffect()
        data class MoveSellerOfProductMap(val itemSeller: ItemSeller) : ViewEffect()
        data class SelectTabCategory(val categoryItem: CategoryItem) : ViewEffect()
        data object ShowRenleRiaToolTip : ViewEffect()
        data object HideRenleRiaToolTip : ViewEffect()
        data object CloseRenleRiaEditBottomSheetDialog : ViewEffect()
        data class AddWishProduct(val products: List<Wish>) : ViewEffect()
        /**
         * selectSeller always sends isGift as false.
         */
        data class ShowBottomSheetDialog(val item: Item, val seller: Seller, val isGift: Boolean) : ViewEffect()
        data class UpdateSort(val sort: SortAdapter.Sort) : ViewEffect()
        /**
         * Carries the listener, so the dialog reports the chosen sort back to selectSortItem.
         */
        data class ShowSortBottomSheetDialog(val sortList: List<SortAdapter.Sort>, val onSortClickListener: (SortAdapter.Sort) -> Unit) : ViewEffect()
        data class ShowToastMessage(val message: String) : ViewEffect()
    }

    //관심상품을 서버에서 비동기적으로 제거하는 메소드
    fun removeWish(wish: Wish) {
        viewModelScope.launch {
            // Inside the success block the wish is announced through removeItem, removed from
            // productsModel by equality, and an empty remainder triggers ShowEmptyView.
            wishListRepository.deleteWishList(listOf(wish.id), null, null).success {
                _removeItem.emit(wish)
                productsModel.update { list -> list - wish }
                if (productsModel.value.isEmpty()) {
                    _event.emit(ViewEffect.ShowEmptyView)
                }
            }.failure().collect()
        }
    }

    fun trackWishOrderClick(itemSeller: ItemSeller) {
        trackEventUseCase.wishListOrderClickEvent(itemSeller.item, itemSeller.seller)
    }


    /**
     * 저장된 정렬 조건을 불러와 적용한다
     */
    private fun collectSelectedSort() {
        // 정렬 조건 초기화
        viewModelScope.launch {
            // A null or empty stored id keeps the default sort. Otherwise each option is rechecked
            // against the stored id, and the matching one becomes selectedSortItem and is
            // announced. If none matches, no UpdateSort is emitted and the default stays.
            val id = dataStoreUseCase.getWishListSortId()
            if (id.isNullOrEmpty()) {
                _event.emit(ViewEffect.UpdateSort(selectedSortItem))
            } else {
                sortModel.forEach {
                    it.checked = it.id == id
                    if (it.checked) {
                        selectedSortItem = it
                        _event.emit(ViewEffect.UpdateSort(selectedSortItem))
                    }
                }
            }
        }
    }

    private fun collectLogIn() {
        viewModelScope.launch {
            _login.emit(accountRepository.isLogIn())
        }
    }

    // 위치 정보를 수집해 주소와 반경을 갱신한다
    private fun fetchLocation() {
        viewModelScope.launch {
            // collectLatest keeps running, so each location update overwrites both address and
            // radius.
            locationRepository.fetchLocationFlow().collectLatest { location ->
                _address.value = location.address
                _radius.value = location.radiusText
            }
        }
    }

    private fun collectWishFolders() {
        viewModelScope.launch {
            // When logged out nothing happens, and the folder list keeps its initial single entry.
            if (accountRepository.isLogIn()) {
                renleRiaRepository.getWishFolders().success { folders ->
                    // Slot 0 is always the null-folder entry, marked selected and clicked by default.
                    val items = mutableListOf(FolderItem(null, true))
                    items.addAll(folders.map { FolderItem(it, false) })
                    _wishFolders.update { items }
                    // Clicking the leading entry loads categories for it; the unselected starting
                    // selection, or the one restored after ReviewListRefresh, lets this pass the
                    // guard in clickRenleRia.
                    clickRenleRia(items.first())
                    // The tooltip is shown only when the user has no folders and the stored
                    // preference allows it; every other case emits a hide.
                    if (folders.isEmpty() && dataStoreUseCase.isShowFolderTooltip()) {
                        _event.emit(ViewEffect.ShowRenleRiaToolTip)
                    } else {
                        _event.emit(ViewEffect.HideRenleRiaToolTip)
                    }
                }.failure().collect()
            }

        }
    }

    fun sendWishListMainViewEvent() {
        trackEventUseCase.wishListMainViewEvent()
    }

    fun sendWishListFolderEditClickEvent() {
        trackEventUseCase.wishListFolderEditClickEvent()
    }

    fun sendWishListFolderClick() {
        trackEventUseCase.wishListFolderClickEvent()
    }

    fun updateFolders(updatedFolders: ArrayList<RenleRia>) {
        viewModelScope.launch {
            // Server folders are ignored while logged out.
            if (!accountRepository.isLogIn()) return@launch

            val folders = ArrayList<RenleRia?>(updatedFolders)
            // Putting null at index 0 rebuilds the leading entry, matching the layout
            // collectWishFolders builds.
            folders.add(0, null)
            // Selection is matched by id, so the current folder stays selected after the update,
            // and the null entry matches when no folder is chosen. Example: selected id 7 with
            // updated folders 3 and 7 gives false, false, true.
            val folderItems = folders.map { FolderItem(it, it?.id == selectedFolderItem.renleRia?.id) }
            _wishFolders.update { folderItems }
            val item = folderItems.firstOrNull { item -> item.isSelected }
            // If the selected folder is no longer in the list, clicking the leading entry resets
            // the folder and category and reloads categories.
            if (item == null) {
                clickRenleRia(_wishFolders.value.first())
            }
        }
    }

    fun fetchWishList() {
        // Cancelling the previous fetch stops an older request from appending its page after a
        // newer one.
        job?.cancel()

        job = viewModelScope.launch {
            _loading.value = true

            // Logged out, the list is left unchanged and only the loading flag toggles.
            if (accountRepository.isLogIn()) {
                wishListRepository.getWishLists(
                    selectedFolderItem.renleRia?.id,
                    selectedCategoryItem.category.id.takeIf { it != -1 },
                    selectedSortItem.id,
                    nextCursor,
                ).success { result ->
                    nextCursor = result.next
                    // An empty list before appending means a fresh load, so the view is told to
                    // clear first.
                    if (productsModel.value.isEmpty()) {
                        _event.emit(ViewEffect.ClearWishProduct)
                    }
                    productsModel.update { products -> products + result.results }
                    // Example: an empty list plus an empty page gives ShowEmptyView; two loaded
                    // items plus three new ones emit AddWishProduct with only the three new items.
                    if (productsModel.value.isEmpty()) {
                        _event.emit(ViewEffect.ShowEmptyView)
                    } else {
                        _event.emit(ViewEffect.AddWishProduct(result.results))
                    }
                }.failure().collect()
            }

            _loading.value = false
        }
    }

    fun getWishListCategories() {
        viewModelScope.launch {
            // Categories are queried for the current folder; the current category stays selected
            // if its id is still present.
            wishListRepository.getWishListCategories(selectedFolderItem.renleRia?.id).success { categories ->
                _wishCategories.update { emptyList() }
                val items = categories.map { CategoryItem(it, it.id == selectedCategoryItem.category.id) }
                // Fall back to the first category when the previous selection is gone
                if (items.firstOrNull { it.isSelected } == null && categories.isNotEmpty()) {
                    // The fallback replaces selectedCategoryItem after items were built, which is
                    // why the selection is recomputed before publishing.
                    selectedCategoryItem = CategoryItem(categories.first(), true)
                }
                // One category or none counts as empty: ShowEmptyView is emitted and the category
                // list stays cleared. This method itself starts no wish fetch.
                if (items.size <= 1) {
                    _event.emit(ViewEffect.ShowEmptyView)
                } else {
                    _wishCategories.update {
                        items.map { item -> item.copy(isSelected = item.category.id == selectedCategoryItem.category.id) }
                    }
                }
            }.failure().collect()
        }
    }

    fun sendWishListEditClickEvent() {
        trackEventUseCase.wishListEditClickEvent()
    }

    fun sendAlamHistoryButtonClickEvent(isPush: Boolean, isAdvertise: Boolean) {
        // The fixed screen label is passed along with the push and advertising flags.
        trackEventUseCase.alarmHistoryButtonClickEvent("술킷리스트 탭", isPush, isAdvertise)
    }

    fun clickCloseTooltip() {
        viewModelScope.launch {
            // Stores the tooltip preference before hiding the tooltip.
            dataStoreUseCase.setShowFolderTooltip()
            _event.emit(ViewEffect.HideRenleRiaToolTip)
        }
    }

    fun clickRenleRia(folderItem: FolderItem) {
        viewModelScope.launch {
            // Returns early when the same folder is already selected; ids are compared, with null
            // matching null for the leading entry.
            if (selectedFolderItem.renleRia?.id == folderItem.renleRia?.id && selectedFolderItem.isSelected) return@launch

            // Only list entries equal to folderItem in both folder and flag become selected.
            _wishFolders.update { folders -> folders.map { it.copy(isSelected = it == folderItem) } }
            selectedFolderItem = FolderItem(folderItem.renleRia, true)
            // A new folder always starts from the all-categories choice before categories are
            // reloaded.
            selectedCategoryItem = CategoryItem(Category(-1, "전체"), true)

            getWishListCategories()
        }
    }

    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("술킷리스트 탭")
    }

    fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent("술킷리스트 탭")
    }

    fun setCartCount(count: Int) {
        viewModelScope.launch {
            _cartCount.emit(count)
        }
    }

    fun clickBuyButton(item: Item) {
        // Items without a seller id are ignored.
        val sellerId = item.sellerId ?: return

        viewModelScope.launch {
            // The seller is fetched for this item, and the routing decision happens only once it
            // arrives.
            sellerRepository.getSeller(sellerId, item.id).success {
                selectSeller(item, it)
            }.failure().collect()
        }
    }

    /**
     * Store items whose seller name contains that text, and the shipment, duty-free and
     * global-shipment types, open the order sheet. Every other service type goes to the seller map.
     */
    private suspend fun selectSeller(item: Item, seller: Seller) {
        // Quantity is fixed at 1, matching the tracking in collectEvent.
        val itemSeller = ItemSeller(item = item, seller = seller, 1)
        selectedItemSeller = itemSeller
        trackWishOrderClick(itemSeller)
        // Store items are routed by a text match on the seller name, while the three listed types
        // route by service type alone.
        if ((item.serviceType == ServiceType.Store.id && seller.name.contains("일본")) ||
            item.serviceType == ServiceType.Shipment.id || item.serviceType == ServiceType.TelvaTroShop.id ||
            item.serviceType == ServiceType.GlobalShipment.id
        ) {
            _event.emit(ViewEffect.ShowBottomSheetDialog(item = item, seller = seller, isGift = false))
        } else {
            _event.emit(ViewEffect.MoveSellerOfProductMap(itemSeller))
        }
    }

    fun sendWishListCategoryClickEvent(position: Int) {
        // position must be a valid index into the current categories, or the list access throws.
        trackEventUseCase.wishListCategoryClickEvent(_wishCategories.value[position].category.name)
    }

    fun clickCategoryButton(position: Int) {
        viewModelScope.launch {
            // The chosen category is stored with isSelected forced to true; the published category
            // list is not updated here.
            selectedCategoryItem = _wishCategories.value[position].copy(isSelected = true)

            clearWishProducts()
            fetchWishList()
        }
    }

    fun clickSortButton() {
        viewModelScope.launch {
            // The shared sortModel instances are handed to the dialog, so their checked flags
            // reflect the last selection.
            _event.emit(ViewEffect.ShowSortBottomSheetDialog(sortModel) { selectSortItem(it) })
        }
    }

    // 선택한 정렬 조건을 저장하고 찜 리스트를 다시 불러온다
    private fun selectSortItem(sort: SortAdapter.Sort) {
        viewModelScope.launch {
            // Exactly the option with the chosen id stays checked, so the next dialog shows the
            // new choice.
            sortModel.forEach { item ->
                item.checked = item.id == sort.id
            }
            selectedSortItem = sort
            // Persisting the id lets collectSelectedSort restore this sort the next time the
            // ViewModel is created.
            dataStoreUseCase.setWishListSortId(selectedSortItem.id)
            _event.emit(ViewEffect.UpdateSort(selectedSortItem))
            trackEventUseCase.wishListSortClickEvent(selectedSortItem.text)

            clearWishProducts()
            fetchWishList()
        }
    }

    fun createRenleRia(folderName: String) {
        viewModelScope.launch {
            renleRiaRepository.postRenleRia(folderName).success { folder ->
                // Index 1 puts the new folder right after the leading entry.
                _wishFolders.update { it.toMutableList().apply { add(1, FolderItem(folder, false)) } }
                _event.emit(ViewEffect.CloseRenleRiaEditBottomSheetDialog)
                _event.emit(ViewEffect.ShowToastMessage("‘${folder.name}’ 폴더가 추가되었습니다."))
                trackEventUseCase.wishListFolderAddCompleteEvent("술킷리스트 탭")
            }.failure().collect()
        }
    }

    suspend fun isAdvertise(): Boolean {
        return accountRepository.isAdvertise()
    }

    /**
     * isSelected drives the highlighted chip; the ViewModel tracks its own choice separately in
     * selectedCategoryItem.
     */
    data class CategoryItem(val category: Category, val isSelected: Boolean)

    /**
     * A null renleRia is the leading no-folder entry.
     */
    data class FolderItem(val renleRia: RenleRia?, val isSelected: Boolean)
}
