package app.data.error

/**
 * Sealed, so an exhaustive when over DialogEvent must cover every subclass; adding one breaks such
 * expressions until a branch is added. Every case carries just one errorMessage string.
 */
sealed class DialogEvent {
    data class ForceUpdateDialog(val errorMessage: String) : DialogEvent()
    data class CSDialog(val errorMessage: String) : DialogEvent()
    data class UpdateDialog(val errorMessage: String) : DialogEvent()
    data class Finish(val errorMessage: String) : DialogEvent()
    data class MoveHomeDialog(val errorMessage: String) : DialogEvent()
    data class LocationDiscrepancy(val errorMessage: String) : DialogEvent()
    data class CSCloseDialog(val errorMessage: String) : DialogEvent()
    data class MovePickupDateReservation(val errorMessage: String) : DialogEvent()
    data class MoveProductDetailDialog(val errorMessage: String) : DialogEvent()
    data class MoveCartPageDialog(val errorMessage: String) : DialogEvent()
    data class MovePaymentHistoryDialog(val errorMessage: String) : DialogEvent()

    data class ShowDuplicateRestockDialog(val errorMessage: String) : DialogEvent()

    /** 입력 상자 오류 */
    data class InputBoxError(val errorMessage: String) : DialogEvent()

    /** 장바구니 비우기 */
    data class CartClear(val errorMessage: String) : DialogEvent()

    data class ConfirmDialog(val errorMessage: String) : DialogEvent()

    data class ShowCartCouponRestrictionDialog(val errorMessage: String) : DialogEvent()
    data class ServerCheck(val errorMessage: String) : DialogEvent()

    data class ShowPassportRequireDialog(val errorMessage: String) : DialogEvent()
    data class ShowPassportExpire6MonthDialog(val errorMessage: String) : DialogEvent()
    data class ShowPassportExpiredDialog(val errorMessage: String) : DialogEvent()

    /**
     * Inside this class the name Nothing means this subclass, not kotlin.Nothing; write
     * kotlin.Nothing where the bottom type is meant.
     */
    data class Nothing(val errorMessage: String) : DialogEvent()
}
