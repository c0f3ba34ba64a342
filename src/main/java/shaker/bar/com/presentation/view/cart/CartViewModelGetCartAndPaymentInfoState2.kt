/*
 * Combines the payment info result and the cart list result into one result holding a
 * carts-and-payment pair, checking the cases from top to bottom.
 */
package shaker.bar.com.presentation.view.cart

import dm.ErrorInfo
import payment.PaymentInfo
import shaker.bar.com.domain.model.cart.Cart
import shaker.bar.com.domain.usecase.support.UseCaseResult

// Success only when both succeed; any error wins over loading.
private fun CartViewModel.getCartAndPaymentInfoState(
    paymentInfoStateResult: UseCaseResult<PaymentInfo>,
    cartListState: UseCaseResult<List<Cart>>,
): UseCaseResult<Pair<List<Cart>, PaymentInfo>> {
    return when {
        // The pair puts the carts first and the payment info second.
        paymentInfoStateResult is UseCaseResult.Success
                && cartListState is UseCaseResult.Success
        -> UseCaseResult.Success(cartListState.response to paymentInfoStateResult.response)
        // Either error gives the same fixed message, and the ErrorInfo from the failed result is
        // not carried over.
        paymentInfoStateResult is UseCaseResult.Error
                || cartListState is UseCaseResult.Error
        -> UseCaseResult.Error(ErrorInfo.Message("\uc54c \uc218 \uc5c6\ub294 \ubb38\uc81c\uac00 \ubc1c\uc0dd \ud588\uc2b5\ub2c8\ub2e4.\n\ud574\ub2f9 \ubb38\uc81c\uac00 \uc9c0\uc18d\uc801\uc73c\ub85c \ubc1c\uc0dd \uc2dc\n\ubb38\uc758 \ubc14\ub78d\ub2c8\ub2e4."))
        // For example, payment Success with carts Loading fails both checks above and returns
        // Loading.
        paymentInfoStateResult is UseCaseResult.Loading
                || cartListState is UseCaseResult.Loading
        -> UseCaseResult.Loading
        else -> {
            // Reached only when neither result is Success, Error or Loading.
            UseCaseResult.Error(ErrorInfo.Message("\uc54c \uc218 \uc5c6\ub294 \ubb38\uc81c\uac00 \ubc1c\uc0dd \ud588\uc2b5\ub2c8\ub2e4.\n\ud574\ub2f9 \ubb38\uc81c\uac00 \uc9c0\uc18d\uc801\uc73c\ub85c \ubc1c\uc0dd \uc2dc\n\ubb38\uc758 \ubc14\ub78d\ub2c8\ub2e4."))
        }
    }
}
