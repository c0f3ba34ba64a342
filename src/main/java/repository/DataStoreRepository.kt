/*
 * Contract for locally stored app state: boolean checks alongside argument-free setters, the
 * switch type read as a Flow, and the compare sorting and review content read and written as
 * values.
 */
package repository

import kotlinx.coroutines.flow.Flow
import shaker.bar.com.presentation.support.constant.SwitchType

interface DataStoreRepository {
    /**
     * A Flow, so collectors receive each new value rather than one read.
     */
    fun fetchSwitchType(): Flow<SwitchType>

    suspend fun getSellerOfProductCompareSorting(): String

    /**
     * The Int and String match the orderId and reviewContent that updateWritingReviewContent
     * takes.
     */
    suspend fun getWritingReviewContent(): Pair<Int, String>

    suspend fun isFirstAppOpen(): Boolean

    suspend fun isFirstOpenGenToo(): Boolean

    suspend fun isShowLocationGuidePopup(): Boolean

    suspend fun isShowLocationPopup(): Boolean

    suspend fun isShowProductDetailGiftTooltip(): Boolean

    suspend fun isShowSwitchTooltip(): Boolean

    suspend fun setFirstAppOpen()

    suspend fun setFirstOpenGenToo()

    suspend fun setProductDetailGiftTooltip()

    suspend fun setSellerOfProductCompareSorting(sorting: String)

    suspend fun setShowLocationGuidePopup()

    suspend fun setShowLocationPopup()

    suspend fun setShowSwitchTooltip()

    suspend fun setSwitchType(switchType: SwitchType)

    suspend fun updateWritingReviewContent(orderId: Int, reviewContent: String)
}
