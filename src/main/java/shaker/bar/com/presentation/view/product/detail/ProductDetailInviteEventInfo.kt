/*
 * Copies the invitation's rewardPoint into the view model's rewardPoint property, replacing any
 * earlier value.
 */
package shaker.bar.com.presentation.view.product.detail

import app.promo.Invitation as InviteEventInfo

suspend fun ProductDetailViewModel.handleInviteEventInfo(
    info: InviteEventInfo
) {
    rewardPoint = info.rewardPoint
}
