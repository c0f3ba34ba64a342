package shaker.bar.com.presentation.view.webview.product

import app.binding.EventBus
import shaker.bar.com.presentation.support.constant.EventBusType
import analytics2.FacebookEvents
import app.wish.Wish
import app.wish.RenleRia
import restock.Restock
import shaker.bar.com.domain.model.seller.Seller

class ProductDetailWebViewViewModel {

    private suspend fun wishListAddAction(wish: Wish) {
        wishListItemId = wish.id

        // The count goes up by one on every call, so a second call for the same item counts it
        // twice.
        mutableWishCount.value += 1
        mutableIsWished.value = true

        mutableEventFlow.emit(
            ProductDetailEvent.ShowCreateWishSnackBar(
                emoji = "\u2764\ufe0f",
                top = "술킷리스트 ‘${wish.folderName ?: "전체 상품"}’ 저장됐어요.",
                bottom = "폴더를 지정하려면 폴더 선택을 눌러주세요."
            )
        )

        notifyRenleRiaChanged()
        trackWishClick(isAdd = true)
        trackLike()
        FacebookEvents.sendAddToWishListEvent(item.value.id, item.value.category, item.value.subcategory)
    }

    private suspend fun addFolderAction(renleRia: RenleRia) {
        mutableEventFlow.emit(
            ProductDetailEvent.AddNewRenleRia(
                // 폴더 썸네일은 상품 썸네일로 채운다.
                renleRia.copy(thumbnailImage = item.value.thumbnailImage)
            )
        )
        // when add folder, close the edit bottom-sheet first
        mutableEventFlow.emit(ProductDetailEvent.CloseRenleRiaEditBottomSheetDialog)
        // The toast comes after the close event, so it shows once the edit sheet is dismissed.
        mutableEventFlow.emit(ProductDetailEvent.ShowFolderSelectBottomSheetToastMessage("‘${renleRia.name}’ 폴더가 추가되었습니다."))
        trackEventUseCase.wishListFolderAddCompleteEvent("상품 페이지")
    }

    private fun readyFlagAction() {
        isWishProcessing = true
    }

    private suspend fun folderListLoadAction(folders: List<RenleRia>) {
        // The event gets its own copy of the list, so later changes to the passed list don't reach
        // it.
        mutableEventFlow.emit(ProductDetailEvent.ShowRenleRiaSelectBottomSheetDialog(ArrayList(folders)))
        trackWishSelectClick()
    }

    private suspend fun productSaveNoticeAction(
        onMoveToFolder: (suspend () -> Unit)?,
        selectedFolderName: String
    ) {
        trackRenleRiaComplete()
        notifyRenleRiaChanged()

        // A move callback replaces the close-and-toast step; the tracking and change notice above
        // run either way.
        if (onMoveToFolder != null) {
            onMoveToFolder()
        } else {
            mutableEventFlow.emit(ProductDetailEvent.CloseRenleRiaSelectBottomSheetDialog)
            mutableEventFlow.emit(ProductDetailEvent.ShowToastMessage("$selectedFolderName 폴더에 상품이 저장되었습니다."))
        }
    }

    private suspend fun restockCompleteAction(restock: Restock, seller: Seller) {
        mutableRestock.value = restock
        trackEventUseCase.itemRestockCompleteEvent(item.value, seller)
        mutableEventFlow.emit(ProductDetailEvent.ShowRestockRequestSuccessDialog)
        // The broadcast comes last so that listeners refresh only after the state and dialog are
        // updated.
        EventBus.post(EventBusType.RestockHistoryRefresh)
    }

    private suspend fun postEventAction(): Unit {
        EventBus.post(EventBusType.ReviewListRefresh)
    }

    // refresh the page on login, user block and report events
    suspend fun subscribeEvent() {
        // This suspends the caller until the flow completes or the coroutine is cancelled;
        // unmatched event types are ignored.
        EventBus.subscribe<EventBusType>()
            .collect {
                when (it) {
                    is EventBusType.Login -> {
                        mutableEventFlow.emit(ProductDetailEvent.OnRefresh)
                    }
                    is EventBusType.ReviewUserBlock -> {
                        mutableEventFlow.emit(ProductDetailEvent.OnRefresh)
                    }
                    EventBusType.ReviewReport -> {
                        mutableEventFlow.emit(ProductDetailEvent.OnRefresh)
                    }
                    else -> {
                    }
                }
            }
    }
}
