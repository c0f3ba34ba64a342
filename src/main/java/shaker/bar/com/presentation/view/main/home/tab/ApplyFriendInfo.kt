/*
 * Copies gift shipping info into two shared refs: whether a friend exists and the decrypted friend
 * name.
 */
package shaker.bar.com.presentation.view.main.home.tab

import gift.GiftInfo
import kotlin.jvm.internal.Ref

internal class ApplyFriendInfo(
    private val hasFriend: Ref.BooleanRef,
    private val friendName: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke(giftShippingInfo: GiftInfo) {
        // The flag is false only when the id equals -1.
        hasFriend.element = giftShippingInfo.id != -1
        friendName.element = giftShippingInfo.getDecryptFriendRealName()
    }
}
