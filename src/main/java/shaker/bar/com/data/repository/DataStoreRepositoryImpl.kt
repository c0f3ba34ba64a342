/*
 * Persists small user settings through DataStoreManager: switch type, show-once popup and tooltip
 * flags, first-open markers, a seller comparison sort and a review draft. Each getter reads its
 * key with a fallback default, and every suspend getter takes a single value with first().
 * fetchSwitchType instead returns a Flow that keeps emitting as the stored id changes. Most
 * setters write one fixed value, so once called, a flag keeps reading that value.
 */
package shaker.bar.com.data.repository

import app.prefs.UserPreferenceKeys as PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import repository.DataStoreRepository
import shaker.bar.com.data.local.DataStoreManager
import shaker.bar.com.presentation.support.constant.SwitchType

class DataStoreRepositoryImpl(
    private val dataStoreManager: DataStoreManager,
): DataStoreRepository {

    override fun fetchSwitchType(): Flow<SwitchType> {
        // The switch type is stored as its int id rather than the enum, and an unset key yields
        // ALL.id, so a fresh install reads as ALL.
        return dataStoreManager.getIntOrDefault(PreferenceKeys.SWITCH_TYPE, SwitchType.ALL.id).map {
            // Unknown ids fall back to ALL
            when (it) {
                SwitchType.ALL.id -> SwitchType.ALL
                SwitchType.WHISKY.id -> SwitchType.WHISKY
                SwitchType.WINE.id -> SwitchType.WINE
                else -> SwitchType.ALL
            }
        }
    }

    override suspend fun getSellerOfProductCompareSorting(): String {
        // An empty string is returned when no sorting has been saved yet.
        return dataStoreManager.getStringOrDefault(PreferenceKeys.KEY_SELLER_OF_PRODUCT_COMPARE_SORTING, "").first()
    }

    override suspend fun getWritingReviewContent(): Pair<Int, String> {
        // An order id of -1 means no draft order has been stored. The id and content are read as
        // two separate snapshots.
        val orderId = dataStoreManager.getIntOrDefault(PreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, -1).first()
        val content = dataStoreManager.getStringOrDefault(PreferenceKeys.KEY_WRITING_REVIEW_CONTENT, "").first()
        return Pair(orderId, content)
    }

    override suspend fun isFirstAppOpen(): Boolean {
        // This defaults to true, and setFirstAppOpen stores false.
        return dataStoreManager.getBooleanOrDefault(PreferenceKeys.IS_FIRST_APP_OPEN, true).first()
    }

    override suspend fun isFirstOpenGenToo(): Boolean {
        // This defaults to false, the opposite polarity to isFirstAppOpen, and setFirstOpenGenToo
        // stores true.
        return dataStoreManager.getBooleanOrDefault(PreferenceKeys.KEY_IS_FIRST_OPEN_GENTOO_PAGE, false).first()
    }

    override suspend fun isShowLocationGuidePopup(): Boolean {
        // The show flags here and below default to true until their matching setter stores false.
        return dataStoreManager.getBooleanOrDefault(PreferenceKeys.SHOW_LOCATION_GUIDE_POPUP, true).first()
    }

    override suspend fun isShowLocationPopup(): Boolean {
        return dataStoreManager.getBooleanOrDefault(PreferenceKeys.SHOW_LOCATION_POPUP, true).first()
    }

    override suspend fun isShowProductDetailGiftTooltip(): Boolean {
        return dataStoreManager.getBooleanOrDefault(PreferenceKeys.SHOW_PRODUCT_DETAIL_GIFT_TOOLTIP, true).first()
    }

    override suspend fun isShowSwitchTooltip(): Boolean {
        return dataStoreManager.getBooleanOrDefault(PreferenceKeys.SHOW_SWITCH_TOOLTIP, true).first()
    }

    override suspend fun setFirstAppOpen() {
        dataStoreManager.setBoolean(PreferenceKeys.IS_FIRST_APP_OPEN, false)
    }

    override suspend fun setFirstOpenGenToo() {
        dataStoreManager.setBoolean(PreferenceKeys.KEY_IS_FIRST_OPEN_GENTOO_PAGE, true)
    }

    override suspend fun setProductDetailGiftTooltip() {
        dataStoreManager.setBoolean(PreferenceKeys.SHOW_PRODUCT_DETAIL_GIFT_TOOLTIP, false)
    }

    override suspend fun setSellerOfProductCompareSorting(sorting: String) {
        dataStoreManager.setString(PreferenceKeys.KEY_SELLER_OF_PRODUCT_COMPARE_SORTING, sorting)
    }

    override suspend fun setShowLocationGuidePopup() {
        dataStoreManager.setBoolean(PreferenceKeys.SHOW_LOCATION_GUIDE_POPUP, false)
    }

    override suspend fun setShowLocationPopup() {
        dataStoreManager.setBoolean(PreferenceKeys.SHOW_LOCATION_POPUP, false)
    }

    override suspend fun setShowSwitchTooltip() {
        dataStoreManager.setBoolean(PreferenceKeys.SHOW_SWITCH_TOOLTIP, false)
    }

    override suspend fun setSwitchType(switchType: SwitchType) {
        // The id written here is the value that fetchSwitchType maps back to an enum constant.
        dataStoreManager.setInt(PreferenceKeys.SWITCH_TYPE, switchType.id)
    }

    override suspend fun updateWritingReviewContent(
        orderId: Int,
        reviewContent: String
    ) {
        // These are two separate writes, with the order id first. A reader between them can see
        // the new id alongside the old content.
        dataStoreManager.setInt(PreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, orderId)
        dataStoreManager.setString(PreferenceKeys.KEY_WRITING_REVIEW_CONTENT, reviewContent)
    }
}
