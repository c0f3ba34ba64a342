/*
 * Holds the state for a product detail screen shown in a web view. It loads the item, seller and
 * restock state, adds and removes the wish, moves it between folders, requests or releases
 * restock, and drives the order and gift buttons. Repository results arrive through
 * success/failure chains and land in MutableStateFlows, which are exposed read-only. One-off UI
 * actions go out as ProductDetailEvent values on eventFlow. Seller-dependent actions (order, gift,
 * share, restock) do nothing until mutableSeller is set, and the shared isWishProcessing flag
 * keeps wish requests from overlapping.
 */
package shaker.bar.com.presentation.view.webview.product

import analytics.ProductItemUseCase
import analytics.TrackEventUseCase
import analytics2.ZaiTracker
import app.api2.ItemService
import app.api2.LocationApi
import app.api2.NotificationApi
import app.api2.SellerService
import app.api2.UserApi
import app.api2.RenleRiaApi
import app.api2.WishListApi
import app.binding.EventBus
import app.domain.model.BaseViewModel
import app.wish.RenleRia
import app.data.error.ReviewEvent as EventBusType
import analytics2.FacebookEvents
import app.wish.Wish
import restock.Restock
import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

class ProductDetailWebViewViewModel @AssistedInject constructor(
    @Assisted("isTopProduct") private val isTopProduct: Boolean,
    @Assisted("productId") private var productId: Int,
    @Assisted("sellerId") private var sellerId: Int?,
    @Assisted("itemEntryPath") private val itemEntryPath: String,
    @Assisted("serviceTypeIds") private val serviceTypeIds: ArrayList<Int>,
    @Assisted("isRecommendProduct") private val isRecommendProduct: Boolean,
    private val trackEventUseCase: TrackEventUseCase,
    private val locationRepository: LocationApi,
    private val getProductUseCase: ProductItemUseCase,
    private val sellerRepository: SellerService,
    private val accountRepository: UserApi,
    internal val productRepository: ItemService,
    private val notificationRepository: NotificationApi,
    private val wishListRepository: WishListApi,
    private val renleRiaRepository: RenleRiaApi
) : BaseViewModel() {
    /**
     * This is a default MutableSharedFlow with no replay. Events emitted while nothing collects
     * are dropped, and emit suspends until collectors take the value. That is why every emit here
     * runs inside viewModelScope.launch or a suspend function.
     */
    internal val mutableEventFlow = MutableSharedFlow<ProductDetailEvent>()
    val eventFlow: Flow<ProductDetailEvent> = mutableEventFlow.asSharedFlow()

    /**
     * Each request chain sets this to true in onStart and back to false once collect returns.
     */
    private val _progress = MutableStateFlow(false)
    val isShowProgressDialog = _progress.asStateFlow()

    /**
     * Starts as an empty Item() until the loadItem success handler fills it, so any getter called
     * earlier reads default values.
     */
    internal val mutableItem = MutableStateFlow(Item())
    val item = mutableItem.asStateFlow()
    internal val mutableSeller = MutableStateFlow<Seller?>(null)
    val seller = mutableSeller.asStateFlow()

    /**
     * wishListAddAction raises this by one on each successful add.
     */
    internal val mutableWishCount = MutableStateFlow(0)
    val wishCount = mutableWishCount.asStateFlow()
    internal val mutableIsWished = MutableStateFlow(false)
    val isWished = mutableIsWished.asStateFlow()
    /**
     * Set from Wish.id in wishListAddAction. removeFromWishList, moveWishListToFolder and
     * moveRenleRia do nothing while it is null.
     */
    internal var wishListItemId: Int? = null
    /**
     * clickWish returns early while this is true. addToWishList, removeFromWishList and loadItem
     * reset it to false after their request finishes, so a failed call does not leave the wish
     * button locked.
     */
    internal var isWishProcessing = false // 위시 API 요청 중이면 중복 요청을 막기 위해 사용

    internal val mutableShowBottomLayout = MutableStateFlow(false)
    val isShowBottomLayout = mutableShowBottomLayout.asStateFlow()

    internal val mutableEnableGift = MutableStateFlow(false)
    val isEnableGift = mutableEnableGift.asStateFlow()

    internal val mutableShowGiftButton = MutableStateFlow(false)
    val isShowGiftButton = mutableShowGiftButton.asStateFlow()

    internal val mutableEnableCta = MutableStateFlow(false)
    val isEnableCta = mutableEnableCta.asStateFlow()

    internal val mutableShowCtaIconImage = MutableStateFlow(false)
    val isShowCtaIconImage = mutableShowCtaIconImage.asStateFlow()

    internal val mutableCtaText = MutableStateFlow("")
    val ctaText = mutableCtaText.asStateFlow()

    // drawable 리소스 id
    internal val mutableCtaIconImage = MutableStateFlow(R.drawable.ic_cta_pickup_outline_2_5)
    val ctaIconImage = mutableCtaIconImage.asStateFlow()

    /**
     * Null means there is no waiting restock request. clickRestockButton uses it to choose between
     * the request dialog and the release dialog.
     */
    internal val mutableRestock = MutableStateFlow<Restock?>(null)
    val restock = mutableRestock.asStateFlow()

    /**
     * Set to true after postRestock succeeds.
     */
    internal val mutableShowRequestStock = MutableStateFlow(false)
    val isShowRequestStock = mutableShowRequestStock.asStateFlow()

    var quantity = 0

    /**
     * Both calls start coroutines in viewModelScope, so the bus listener and the item load are
     * cancelled when the view model is cleared.
     */
    init {
        observeEvents()
        loadItem()
    }

    /**
     * Passed to the folder edit sheet as a function reference. It launches its own coroutine so
     * the sheet can call it without being suspend.
     */
    fun createRenleRia(folderName: String) {
        viewModelScope.launch {
            renleRiaRepository.postRenleRia(folderName)
                .success(ItemSelectLambda(this@ProductDetailWebViewViewModel))
                .failure().collect()
        }
    }

    /**
     * The id saved on success (wishListAddAction) is what removeFromWishList and
     * moveWishListToFolder need.
     */
    private suspend fun addToWishList() {
        // collect suspends until the request finishes, so the lines after it run only after
        // success or failure.
        wishListRepository.postWishList(mutableItem.value.id)
            .onStart { _progress.value = true }
            .success { wishListAddAction(it) }
            .failure()
            .onStart(MarkReadyLambda(this))
            .collect()
        // Reset on every outcome, whether the request succeeded or failed.
        _progress.value = false
        isWishProcessing = false
    }

    private suspend fun removeFromWishList() {
        // Without a stored wish-list id there is nothing to delete.
        val id = wishListItemId ?: return
        // Sends the one stored id as a single-element list.
        wishListRepository.deleteWishList(listOf(id), null, null)
            .onStart { _progress.value = true }
            .success(DeleteItemLambda(this))
            .failure()
            .onStart(MarkReadyAfterLoadLambda(this))
            .collect()
        _progress.value = false
        isWishProcessing = false
    }

    // drawable 리소스 id 를 반환
    fun getCtaIconRes(): Int {
        // Returns 0 for TelvaTroShop, which is never a valid resource id. For types not listed,
        // subcategory "시음권" decides the icon.
        val serviceType = ServiceType.getServiceTypeById(mutableItem.value.serviceType)
        // Example: a CuBar item gets the cubar icon. An item of another type that is not listed,
        // with subcategory "시음권", gets the ticket icon; any other subcategory gets the pickup
        // icon.
        return when (serviceType) {
            is ServiceType.Shipment -> R.drawable.ic_cta_shipment_outline_2
            is ServiceType.TelvaTroShop -> 0
            is ServiceType.GlobalShipment -> R.drawable.ic_cta_global_shipment_outline_2
            is ServiceType.CuBar -> R.drawable.ic_cta_cubar_outline_2
            else -> {
                when (item.value.subcategory) {
                    "시음권" -> R.drawable.ic_cta_ticket_outline_2
                    else -> R.drawable.ic_cta_pickup_outline_2_5
                }
            }
        }
    }

    /**
     * Loads the item with the constructor's id, seller, top-product flag and service types. The
     * progress dialog shows while the request runs.
     */
    private fun loadItem() {
        viewModelScope.launch {
            getProductUseCase(productId, sellerId, isTopProduct, serviceTypeIds)
                .onStart { _progress.value = true }
                .success(ItemLoadedLambda(this@ProductDetailWebViewViewModel))
                .failure()
                .collect()
            _progress.value = false
            // Clears the wish lock here too, so wishing starts unlocked once the item has loaded.
            isWishProcessing = false
        }
    }

    /**
     * Returns without a request when there is no seller. Otherwise it asks for up to 10 restocks
     * in WAITING status for this product and seller.
     */
    suspend fun fetchRestocks() {
        sellerId ?: return
        notificationRepository.getRestocks(
            cursor = null,
            size = 10,
            productId = productId,
            optionId = sellerId,
            status = Restock.RestockStatus.WAITING.id
        ).success {
            // firstOrNull gives null for an empty result, which also clears a restock stored
            // earlier.
            mutableRestock.value = it.results.firstOrNull()
        }.failure().collect()
    }

    /**
     * Reads sellerId from the loaded item, so call it after loadItem has filled mutableItem. It does
     * nothing while that id is null.
     */
    suspend fun fetchSeller() {
        if (mutableItem.value.sellerId == null) return
        // The seller is looked up by the item's seller id together with the item id.
        sellerRepository.getSeller(mutableItem.value.sellerId!!, mutableItem.value.id)
            .success {
                mutableSeller.value = it
            }.failure().collect()
    }

    /**
     * Status 0 is the on-sale state, the same one getCtaText labels with an order button.
     */
    fun isOnSale() = mutableItem.value.status == 0
    fun isSellable() = mutableItem.value.status == 0
    /**
     * Example: status 0 with Shipment gives true, while status 0 with TelvaTroShop gives false.
     */
    fun canOrder(): Boolean {
        return mutableItem.value.serviceType != ServiceType.TelvaTroShop.id && mutableItem.value.status == 0
    }

    /**
     * Only Partner, Shipment and GlobalShipment count as delivery; CuBar, TelvaTroShop and any
     * other id give false.
     */
    fun isDeliveryService(): Boolean {
        return when (mutableItem.value.serviceType) {
            ServiceType.Partner.id, ServiceType.Shipment.id, ServiceType.GlobalShipment.id -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Does nothing without wishListItemId. On success it calls toastMessage with a sentence that
     * includes folderName; moveRenleRia passes a callback that ignores that text.
     */
    fun moveWishListToFolder(folderId: Int, folderName: String, toastMessage: ((String) -> Unit)? = null) {
        wishListItemId?.let { id ->
            viewModelScope.launch {
                wishListRepository.patchWishListBulkUpdateFolder(listOf(id), null, folderId)
                    .success {
                        toastMessage?.invoke("위시 목록을 $folderName 에 보관했어요.")
                    }
                    .failure()
                    .collect()
            }
        }
    }

    /**
     * Emitted after a wish is added and after a folder save, so the view can reload.
     */
    fun notifyRenleRiaChanged() {
        viewModelScope.launch {
            mutableEventFlow.emit(ProductDetailEvent.OnRefresh)
        }
    }

    /**
     * Falls back to an empty Seller() when the seller is not loaded yet, so the event is still
     * sent.
     */
    fun trackWishClick(isWished: Boolean) {
        trackEventUseCase.itemWishClickEvent(
            mutableItem.value,
            seller.value ?: Seller(),
            isWished,
            itemEntryPath
        )
    }

    fun trackRenleRiaComplete() {
        trackEventUseCase.itemRenleRiaCompleteEvent()
    }

    fun trackWishSelectClick() {
        trackEventUseCase.itemWishSelectClickEvent()
    }

    /**
     * Uses topProductId from the loaded item, which is a default value before loadItem succeeds.
     */
    fun trackLike() {
        ZaiTracker.sendLikeEvent(item.value.topProductId)
    }

    /**
     * The event sent depends on isRecommendProduct; setSectionUpdatable(true) follows in both
     * cases.
     */
    fun trackProductDetailView() {
        if (isRecommendProduct) {
            ZaiTracker.sendRecommendProductDetailViewEvent(item.value.topProductId)
        } else {
            ZaiTracker.sendNormalProductDetailViewEvent(item.value.topProductId)
        }
        ZaiTracker.setSectionUpdatable(true)
    }

    /**
     * Listens on the global EventBus for bottom sheets closing. ADD_WISH opens the folder select
     * sheet. Both restock dialog types call clickRestockButton(true), which runs the login and
     * push checks again and then picks the request or release dialog from mutableRestock. Other
     * dialog types are ignored.
     */
    private fun observeEvents() {
        viewModelScope.launch {
            EventBus.mutableEvents
                .filterIsInstance<ProductWebViewCommunicateEvent.CloseBottomSheetDialog>()
                .map { it.dialogType }
                .collect { dialogType ->
                    when (dialogType) {
                        ProductDetailDialog.ADD_WISH -> {
                            showRenleRiaSelectBottomSheet()
                        }
                        ProductDetailDialog.REQUEST_RESTOCK -> {
                            // Passing true means only isAdvertise decides whether the push
                            // permission dialog appears.
                            clickRestockButton(true)
                        }
                        ProductDetailDialog.RELEASE_RESTOCK -> {
                            clickRestockButton(true)
                        }
                        else -> {
                            /* no-op */
                        }
                    }
                }
        }
    }

    fun clickBack() {
        viewModelScope.launch {
            mutableEventFlow.emit(ProductDetailEvent.MoveBack)
        }
    }

    /**
     * Needs a loaded seller, and the seller's service type decides the route, not the item's.
     * Shipment, TelvaTroShop and GlobalShipment open the order bottom sheet; any other type, such
     * as Partner or CuBar, goes to the seller select page.
     */
    fun clickCta() {
        viewModelScope.launch {
            val seller = mutableSeller.value ?: return@launch
            when (seller.serviceType) {
                ServiceType.Shipment.id, ServiceType.TelvaTroShop.id, ServiceType.GlobalShipment.id -> {
                    mutableEventFlow.emit(
                        ProductDetailEvent.ShowBottomSheetDialog(
                            item = mutableItem.value,
                            seller = seller,
                            isGift = false,
                            itemEntryPath = itemEntryPath
                        )
                    )
                }
                else -> {
                    mutableEventFlow.emit(
                        ProductDetailEvent.MoveSellerSelectPage(
                            itemId = mutableItem.value.id,
                            sellerId = seller.id,
                            isGift = false,
                            itemEntryPath = itemEntryPath
                        )
                    )
                }
            }
        }
    }

    /**
     * Partner goes to seller selection, and Shipment and GlobalShipment open the bottom sheet,
     * both with isGift true. Any other type emits nothing.
     */
    fun clickGift() {
        viewModelScope.launch {
            val seller = mutableSeller.value ?: return@launch
            when (seller.serviceType) {
                ServiceType.Partner.id -> {
                    mutableEventFlow.emit(
                        ProductDetailEvent.MoveSellerSelectPage(
                            itemId = mutableItem.value.id, sellerId = seller.id, isGift = true, itemEntryPath = itemEntryPath
                        )
                    )
                }
                ServiceType.Shipment.id, ServiceType.GlobalShipment.id -> {
                    mutableEventFlow.emit(
                        ProductDetailEvent.ShowBottomSheetDialog(item = mutableItem.value, seller = seller, isGift = true, itemEntryPath = itemEntryPath)
                    )
                }
            }
        }
    }

    fun clickHome() {
        viewModelScope.launch {
            mutableEventFlow.emit(ProductDetailEvent.MoveHome)
        }
    }

    /**
     * Passes channelTalkUrl unchanged.
     */
    fun clickInquiry() {
        viewModelScope.launch {
            val url = mutableItem.value.channelTalkUrl
            mutableEventFlow.emit(ProductDetailEvent.MoveChannelTalkPage(url))
        }
    }

    /**
     * Checks run in a fixed order: login first, then push consent, then the seller, then the
     * restock state. isAdvertise must be exactly true, so null or false shows the push dialog.
     * Example: logged in, isAdvertise true and postPushStarted false still shows the push dialog.
     */
    fun clickRestockButton(postPushStarted: Boolean) {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) {
                mutableEventFlow.emit(ProductDetailEvent.ShowLoginDialog)
                return@launch
            }
            if (accountRepository.isAdvertise() != true || !postPushStarted) {
                mutableEventFlow.emit(ProductDetailEvent.ShowPushPermissionDialog)
                return@launch
            }
            val seller = mutableSeller.value ?: return@launch
            // No stored restock means no request exists yet, so the request dialog is offered;
            // otherwise the release dialog is shown.
            if (mutableRestock.value == null) {
                mutableEventFlow.emit(ProductDetailEvent.ShowRestockRequestDialog(mutableItem.value, seller))
            } else {
                mutableEventFlow.emit(ProductDetailEvent.ShowRestockReleaseDialog)
            }
        }
    }

    /**
     * Checks the seller before launching, so sharing is ignored until the seller has loaded.
     */
    fun clickShare() {
        if (seller.value == null) return
        viewModelScope.launch {
            mutableEventFlow.emit(ProductDetailEvent.OnShare(mutableItem.value, mutableSeller.value?.id))
        }
    }

    /**
     * Login is checked before the processing guard, so a logged-out user always sees the login
     * dialog.
     */
    fun clickWish() {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) {
                mutableEventFlow.emit(ProductDetailEvent.ShowLoginDialog)
                return@launch
            }
            if (isWishProcessing) return@launch
            // The current isWished value decides whether this click adds or removes.
            if (isWished.value) {
                removeFromWishList()
            } else {
                addToWishList()
            }
        }
    }

    /**
     * Example: status 0 with subcategory "시음권" gives "티켓 주문하기" whatever the service type. Status 0
     * with Shipment gives "택배 주문하기", status 3 gives "판매처가 없습니다", and an unlisted status such as 7
     * falls back to "품절".
     */
    fun getCtaText(): String {
        return when (mutableItem.value.status) {
            0 -> // 판매중
                if (mutableItem.value.subcategory == "시음권") "티켓 주문하기"
                else if (ServiceType.Shipment.id == mutableItem.value.serviceType) {
                    "택배 주문하기"
                } else if (ServiceType.GlobalShipment.id == mutableItem.value.serviceType) {
                    "해외직구 주문하기"
                } else if (ServiceType.TelvaTroShop.id == mutableItem.value.serviceType) {
                    "주문하기"
                } else if (ServiceType.CuBar.id == mutableItem.value.serviceType) {
                    "예약픽업 주문하기"
                } else {
                    "방문픽업 주문하기"
                }
            1 ->
                "품절"
            2 -> // 오픈예정
                "오픈 예정"
            3 -> // 판매처가 없습니다.
                "판매처가 없습니다"
            4 -> // 미운영 시간
                "미운영 시간"
            else -> // 품절
                "품절"
        }
    }

    /**
     * Example: productId 12, isTopProduct false, sellerId 5, serviceTypeIds [1,3] and
     * itemEntryPath "home" append
     * "items/12/?is_top_product=false&seller_id=5&service_type=1,3&item_entry_path=home" to
     * origin.
     */
    fun getQueryURL(origin: String): String {
        val queryString = StringBuilder(origin)
            .append("items/$productId/")
        if (isTopProduct) {
            queryString.append("?is_top_product=true")
        } else {
            queryString.append("?is_top_product=false")
        }
        // -1 is treated like null, matching how the factory maps it.
        if (sellerId != null && sellerId != -1) {
            queryString.append("&seller_id=$sellerId")
        }
        if (serviceTypeIds.isNotEmpty()) {
            queryString.append("&service_type=${serviceTypeIds.joinToString(",")}")
        }
        if (itemEntryPath.isNotEmpty()) {
            queryString.append("&item_entry_path=$itemEntryPath")
        }
        Timber.d("query: $queryString")
        return queryString.toString()
    }

    suspend fun getUserAddress(): String {
        return locationRepository.fetchSelectedLocation().address
    }

    /**
     * A null radius is read as the user having chosen all locations.
     */
    suspend fun isUserSelectedAllLocation(): Boolean {
        val location = locationRepository.fetchSelectedLocation()
        return location.radius == null
    }

    /**
     * A null folder sends folder id -1 with the name "전체 상품". On success the select sheet closes
     * with a toast.
     */
    fun moveRenleRia(renleRia: RenleRia?) {
        // The folder id and name are used only when a wish-list id is stored. The callback ignores
        // the toast text and runs productSaveNoticeAction with no follow-up, which closes the
        // select sheet and shows the saved-to-folder toast.
        wishListItemId?.let { _ ->
            val folderId = renleRia?.id ?: -1
            val folderName = renleRia?.name ?: "전체 상품"
            moveWishListToFolder(folderId, folderName) { viewModelScope.launch { productSaveNoticeAction(null, folderName) } }
        }
    }


    /**
     * Clearing mutableRestock on success makes the next restock click offer a new request.
     */
    fun patchRestock() {
        viewModelScope.launch {
            // With no stored restock there is nothing to release.
            val restock = mutableRestock.value ?: return@launch
            notificationRepository.patchRestock(restock.id)
                .success(ClearErrorLambda(this@ProductDetailWebViewViewModel))
                .failure()
                .collect()
        }
    }

    /**
     * The seller is read before launching. On success restockCompleteAction stores the restock,
     * shows the success dialog and asks restock history to refresh, then the toast is emitted.
     */
    fun postRestock() {
        val seller = seller.value ?: return
        viewModelScope.launch {
            notificationRepository.postRestock(item.value.id, seller.id)
                .success {
                    restockCompleteAction(it, seller)
                    mutableEventFlow.emit(
                        ProductDetailEvent.ShowToastMessage("재입고 요청 리스트에 추가되었습니다.")
                    )
                    // Set only after the toast, on the success path.
                    mutableShowRequestStock.value = true
                }
                .failure()
                .collect()
        }
    }

    /**
     * Like the other trackers, it substitutes an empty Seller() until the seller is loaded.
     */
    fun sendItemGiftClick() {
        trackEventUseCase.itemGiftClickEvent(
            mutableItem.value,
            seller.value ?: Seller(),
            itemEntryPath
        )
    }

    fun sendItemOrderClickEvent() {
        trackEventUseCase.itemOrderClickEvent(
            mutableItem.value,
            seller.value ?: Seller(),
            itemEntryPath
        )
    }

    /**
     * The sheet receives createRenleRia as its callback, so a created folder comes back as
     * AddNewRenleRia.
     */
    fun showWishEditFolderBottomSheet() {
        viewModelScope.launch {
            mutableEventFlow.emit(
                ProductDetailEvent.ShowRenleRiaEditBottomSheetDialog(
                    thumbnailURL = mutableItem.value.thumbnailImage,
                    createFolderClick = ::createRenleRia
                )
            )
        }
    }

    /**
     * Copies the folder list into an ArrayList, because the event's field requires that type.
     */
    fun showRenleRiaSelectBottomSheet() {
        viewModelScope.launch {
            renleRiaRepository.getWishFolders()
                .success { folders ->
                    mutableEventFlow.emit(ProductDetailEvent.ShowRenleRiaSelectBottomSheetDialog(ArrayList(folders)))
                }.failure().collect()
        }
    }


    /**
     * Stores the new id first so that later removal and folder moves can use it. It then updates
     * the count and wished state, shows a snackbar with the folder name (or "전체 상품" when none),
     * requests a refresh and sends the tracking events.
     */
    private suspend fun wishListAddAction(wish: Wish) {
        wishListItemId = wish.id

        mutableWishCount.value += 1
        mutableIsWished.value = true

        mutableEventFlow.emit(
            ProductDetailEvent.ShowCreateWishSnackBar(
                emoji = "\u2764\ufe0f",
                message = "술킷리스트 ‘${wish.folderName ?: "전체 상품"}’ 저장됐어요.",
                description = "폴더를 지정하려면 폴더 선택을 눌러주세요."
            )
        )

        notifyRenleRiaChanged()
        trackWishClick(true)
        trackLike()
        FacebookEvents.sendAddToWishListEvent(item.value.id, item.value.category, item.value.subcategory)
    }

    /**
     * The three events go out in order: add the folder, close the edit sheet, then toast on the
     * select sheet. The edit sheet is therefore gone before the toast appears.
     */
    internal suspend fun addFolderAction(renleRia: RenleRia) {
        mutableEventFlow.emit(
            ProductDetailEvent.AddNewRenleRia(
                // 폴더 썸네일은 상품 썸네일로 채운다.
                renleRia.copy(thumbnailURL = item.value.thumbnailImage)
            )
        )
        // when add folder, close the edit bottom-sheet first
        mutableEventFlow.emit(ProductDetailEvent.CloseRenleRiaEditBottomSheetDialog)
        mutableEventFlow.emit(ProductDetailEvent.ShowFolderSelectBottomSheetToastMessage("‘${renleRia.name}’ 폴더가 추가되었습니다."))
        trackEventUseCase.wishListFolderAddCompleteEvent("상품 페이지")
    }

    /**
     * Locks the wish button until the add or remove function resets the flag after its request.
     */
    private fun readyFlagAction() {
        isWishProcessing = true
    }

    private suspend fun folderListLoadAction(folders: List<RenleRia>) {
        mutableEventFlow.emit(ProductDetailEvent.ShowRenleRiaSelectBottomSheetDialog(ArrayList(folders)))
        trackWishSelectClick()
    }

    /**
     * Always tracks completion and requests a refresh. When a follow-up is given it runs that
     * instead of closing the select sheet and showing the saved toast.
     */
    private suspend fun productSaveNoticeAction(
        onMoveToFolder: (suspend () -> Unit)?,
        selectedFolderName: String
    ) {
        trackRenleRiaComplete()
        notifyRenleRiaChanged()

        if (onMoveToFolder != null) {
            onMoveToFolder()
        } else {
            mutableEventFlow.emit(ProductDetailEvent.CloseRenleRiaSelectBottomSheetDialog)
            mutableEventFlow.emit(ProductDetailEvent.ShowToastMessage("$selectedFolderName 폴더에 상품이 저장되었습니다."))
        }
    }

    /**
     * The restock is stored before the success dialog, so the next restock click offers the
     * release dialog. The bus post lets other screens reload their restock history.
     */
    private suspend fun restockCompleteAction(restock: Restock, seller: Seller) {
        mutableRestock.value = restock
        trackEventUseCase.itemRestockCompleteEvent(item.value, seller)
        mutableEventFlow.emit(ProductDetailEvent.ShowRestockRequestSuccessDialog)
        EventBus.post(EventBusType.RestockHistoryRefresh)
    }

    private suspend fun postEventAction(): Unit {
        // Posts a review list refresh to the global EventBus.
        EventBus.post(EventBusType.ReviewListRefresh)
    }

    // refresh the page on login, user block and report events
    suspend fun subscribeEvent() {
        // Suspends while collecting, so it must be called from a coroutine the caller can cancel.
        // Login, ReviewUserBlock and ReviewReport all become OnRefresh, and other bus types are
        // ignored.
        EventBus.subscribe<EventBusType>()
            .collect {
                when (it) {
                    is EventBusType.Login -> {
                        mutableEventFlow.emit(ProductDetailEvent.OnRefresh)
                    }
                    is EventBusType.ReviewUserBlock -> {
                        mutableEventFlow.emit(ProductDetailEvent.OnRefresh)
                    }
                    is EventBusType.ReviewReport -> {
                        mutableEventFlow.emit(ProductDetailEvent.OnRefresh)
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Each subtype is one UI action that the view reads from eventFlow.
     */
    sealed class ProductDetailEvent {
        data class AddNewRenleRia(val renleRia: RenleRia) : ProductDetailEvent()
        data object CloseRenleRiaEditBottomSheetDialog : ProductDetailEvent()
        data object CloseRenleRiaSelectBottomSheetDialog : ProductDetailEvent()
        data class MoveChannelTalkPage(val url: String) : ProductDetailEvent()
        data class MoveSellerSelectPage(
            val itemId: Int,
            val sellerId: Int,
            val isGift: Boolean,
            val itemEntryPath: String
        ) : ProductDetailEvent()

        data class OnShare(
            val item: Item,
            val sellerId: Int?
        ) : ProductDetailEvent()
        data class ShowBottomSheetDialog(
            val item: Item,
            val seller: Seller,
            val isGift: Boolean,
            val itemEntryPath: String
        ) : ProductDetailEvent()

        data class ShowCreateWishSnackBar(
            val emoji: String,
            val message: String,
            val description: String
        ) : ProductDetailEvent()

        data class ShowDeleteWishSnackBar(
            val emoji: String,
            val message: String
        ) : ProductDetailEvent()
        data class ShowFolderSelectBottomSheetToastMessage(val message: String) : ProductDetailEvent()

        data class ShowRestockRequestDialog(
            val item: Item,
            val seller: Seller
        ) : ProductDetailEvent()

        data class ShowToastMessage(val message: String) : ProductDetailEvent()
        /**
         * createFolderClick holds a bound reference to createRenleRia, so this event keeps the
         * view model reachable for as long as it is held.
         */
        data class ShowRenleRiaEditBottomSheetDialog(
            val thumbnailURL: String,
            val createFolderClick: (String) -> Unit
        ) : ProductDetailEvent()
        data class ShowRenleRiaSelectBottomSheetDialog(val folders: ArrayList<RenleRia>) : ProductDetailEvent()
        data object MoveBack : ProductDetailEvent()
        data object MoveHome : ProductDetailEvent()
        data object OnRefresh : ProductDetailEvent()
        data object ShowLoginDialog : ProductDetailEvent()
        data object ShowPushPermissionDialog : ProductDetailEvent()
        data object ShowRestockReleaseDialog : ProductDetailEvent()
        data object ShowRestockRequestSuccessDialog : ProductDetailEvent()
    }

    /**
     * Takes sellerId as a plain Int in which -1 means no seller, and passes null in that case. Any
     * other requested class throws IllegalArgumentException.
     */
    class ViewModelFactory(
        private val assistFactory: AssistFactory,
        private val isTopProduct: Boolean,
        private val productId: Int,
        private val sellerId: Int,
        private val itemEntryPath: String,
        private val serviceTypeIds: ArrayList<Int>,
        private val isRecommendProduct: Boolean
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProductDetailWebViewViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST") return assistFactory.create(
                    isTopProduct = isTopProduct, productId = productId, sellerId = if (sellerId == -1) null else sellerId,
                    itemEntryPath = itemEntryPath, serviceTypeIds = serviceTypeIds, isRecommendProduct = isRecommendProduct
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(
            @Assisted("isTopProduct") isTopProduct: Boolean,
            @Assisted("productId") productId: Int,
            @Assisted("sellerId") sellerId: Int?,
            @Assisted("itemEntryPath") itemEntryPath: String,
            @Assisted("serviceTypeIds") serviceTypeIds: ArrayList<Int>,
            @Assisted("isRecommendProduct") isRecommendProduct: Boolean
        ): ProductDetailWebViewViewModel
    }
}
