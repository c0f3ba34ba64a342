/*
 * Defines a closed set of dialog event variants, each a data class that carries one message string
 * through the shared abstract errorMessage property. Because the base is sealed, callers can
 * branch on the variant with an exhaustive when and read the text from the base type without
 * casting.
 */
package app.data.error

sealed class DialogEvent {
    /**
     * Every variant overrides this in its constructor, so the message is fixed when the event is
     * created.
     */
    abstract val errorMessage: String

    /**
     * Data class equality compares type and message, so ForceUpdateDialog("a") equals another
     * ForceUpdateDialog("a") but not UpdateDialog("a").
     */
    data class ForceUpdateDialog(override val errorMessage: String) : DialogEvent()
    data class CsDialog(override val errorMessage: String) : DialogEvent()
    data class UpdateDialog(override val errorMessage: String) : DialogEvent()
    data class Finish(override val errorMessage: String) : DialogEvent()
    data class MoveHomeDialog(override val errorMessage: String) : DialogEvent()
    data class LocationDiscrepancy(override val errorMessage: String) : DialogEvent()
    data class CsCloseDialog(override val errorMessage: String) : DialogEvent()
    data class MovePickupDateReservation(override val errorMessage: String) : DialogEvent()
    data class MoveProductDetailDialog(override val errorMessage: String) : DialogEvent()
    data class MoveCartPageDialog(override val errorMessage: String) : DialogEvent()
    data class MovePaymentHistoryDialog(override val errorMessage: String) : DialogEvent()

    data class ShowDuplicateRestockDialog(override val errorMessage: String) : DialogEvent()

    /** 입력 상자 오류 */
    data class InputBoxError(override val errorMessage: String) : DialogEvent()

    /** 장바구니 비우기 */
    data class CartClear(override val errorMessage: String) : DialogEvent()

    data class ConfirmDialog(override val errorMessage: String) : DialogEvent()

    data class ShowCartCouponRestrictionDialog(override val errorMessage: String) : DialogEvent()
    data class ServerCheck(override val errorMessage: String) : DialogEvent()

    data class ShowPassportRequireDialog(override val errorMessage: String) : DialogEvent()
    data class ShowPassportExpire6MonthDialog(override val errorMessage: String) : DialogEvent()
    data class ShowPassportExpiredDialog(override val errorMessage: String) : DialogEvent()

    data class MovePreviousPageDialog(override val errorMessage: String) : DialogEvent()

    /**
     * Like the others, this variant holds only the message; any variant added here must also be
     * covered by every exhaustive when over DialogEvent that has no else branch.
     */
    data class NothingDialog(override val errorMessage: String) : DialogEvent()
}
