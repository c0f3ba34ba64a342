/*
 * Requests gift shipping info from the view model's gift repository and, on success, writes the
 * friend flag and name into the given refs through ApplyFriendInfo. Because collect() suspends
 * until the chain finishes, any success handling has already updated the refs by the time this
 * returns.
 */
package shaker.bar.com.presentation.view.main.home.tab

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlin.jvm.internal.Ref

internal class CollectGiftShippingInfo(
    private val viewModel: HomeTabFragmentViewModel,
    private val hasFriend: Ref.BooleanRef,
    private val friendName: Ref.ObjectRef<String?>,
) {
    suspend operator fun CoroutineScope.invoke() {
        with(viewModel) {
            giftRepository.getGiftShippingInfoRequired()
                .success(
                    ApplyFriendInfo(
                        this@CollectGiftShippingInfo.hasFriend,
                        this@CollectGiftShippingInfo.friendName,
                    )::invoke
                )
                .collect()
        }
    }
}
