/*
 * Copies the reward point from an invite event into the seller view model.
 */
package shaker.bar.com.presentation.view.seller.detail

import promotion.InviteEvent

internal suspend fun SellerViewModel.applyInviteEvent(event: InviteEvent) {
    setRewardPoint(event.rewardPoint)
}
