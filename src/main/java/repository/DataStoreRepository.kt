package repository

import kotlinx.coroutines.flow.Flow
import shaker.bar.com.presentation.support.constant.SwitchType

interface DataStoreRepository {
    fun fetchSwitchType(): Flow<SwitchType>

    suspend fun getSellerOfProductCompareSorting(): String

    suspend fun getWritingReviewContent(): Pair<Int, String>

    suspend fun isFirstAppOpen(): Boolean

    suspend fun isFirstOpenGenToo(): Boolean

    suspend fun isShowLocationGuidePopup(): Boolean

    suspend fun isShowLocationPopup(): Boolean

    suspend fun isShowProductDetailGiftTooltip(): Boolean

    suspend fun isShowSwitchTooltip(): Boolean
}
