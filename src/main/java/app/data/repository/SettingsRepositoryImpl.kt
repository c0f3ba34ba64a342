/*
 * Persists UI flags and small settings through PreferenceStore and exposes them as
 * AppPreferenceDataSource. Most boolean flags default to true and their setters write false, so
 * each prompt reads as still due until its setter has run once. Suspend getters take one current
 * value with first(), while fetchSwitchType returns a live Flow that SwitchTypeFlow maps from the
 * stored int. Every read passes a default, so a key never written still yields a value.
 */
package app.data.repository

import app.api2.AppPreferenceDataSource
import shaker.bar.com.presentation.support.constant.SwitchType
import app.prefs.PreferenceStore
import app.prefs.UserPreferenceKeys
import app.util.decryptCBC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SettingsRepositoryImpl (
    private val dataStoreManager: PreferenceStore
) : AppPreferenceDataSource {

    /**
     * Wraps the store's int flow instead of reading once, so collectors receive every value that
     * flow emits; a missing key yields SwitchType.ALL.id, which the mapper turns into ALL.
     */
    override fun fetchSwitchType(): Flow<SwitchType> = SwitchTypeFlow(
        dataStoreManager.getIntOrDefault(
            UserPreferenceKeys.SWITCH_TYPE,
            SwitchType.ALL.id
        )
    )

    /**
     * True until setFirstAppOpen has written false; first() suspends for one emitted value and
     * then stops collecting, so the call returns rather than following later changes.
     */
    override suspend fun isFirstAppOpen(): Boolean =
        dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.IS_FIRST_APP_OPEN, true).first()

    override suspend fun setFirstAppOpen() {
        dataStoreManager.setBoolean(UserPreferenceKeys.IS_FIRST_APP_OPEN, false)
    }

    /**
     * Writes false to mark the popup as handled; nothing in this class writes true back, so
     * isShowLocationPopup stays false from then on.
     */
    override suspend fun setShowLocationPopup() {
        dataStoreManager.setBoolean(UserPreferenceKeys.SHOW_LOCATION_POPUP, false)
    }

    override suspend fun isShowLocationPopup(): Boolean =
        dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.SHOW_LOCATION_POPUP, true).first()

    override suspend fun setShowLocationGuidePopup() {
        dataStoreManager.setBoolean(UserPreferenceKeys.SHOW_LOCATION_GUIDE_POPUP, false)
    }

    override suspend fun setEventPopupId(id: Int) {
        dataStoreManager.setInt(UserPreferenceKeys.KEY_EVENT_POPUP_ID, id)
    }

    override suspend fun isShowLocationGuidePopup(): Boolean =
        dataStoreManager
            .getBooleanOrDefault(UserPreferenceKeys.SHOW_LOCATION_GUIDE_POPUP, true).first()

    override suspend fun setShowNotificationGuideBottomSheet() {
        dataStoreManager.setBoolean(UserPreferenceKeys.IS_SHOW_NOTIFICATION_GUIDE_BOTTOM_SHEET, false)
    }

    override suspend fun isShowNotificationGuideBottomSheet(): Boolean =
        dataStoreManager
            .getBooleanOrDefault(UserPreferenceKeys.IS_SHOW_NOTIFICATION_GUIDE_BOTTOM_SHEET, true)
            .first()

    override suspend fun setShowFolderTooltip() {
        dataStoreManager.setBoolean(UserPreferenceKeys.KEY_WISH_LIST_FOLDER_TOOLTIP, false)
    }

    override suspend fun isShowFolderTooltip(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.KEY_WISH_LIST_FOLDER_TOOLTIP, true).first()
    }

    override suspend fun setShowSwitchTooltip() {
        dataStoreManager.setBoolean(UserPreferenceKeys.SHOW_SWITCH_TOOLTIP, false)
    }

    override suspend fun isShowSwitchTooltip(): Boolean = dataStoreManager
        .getBooleanOrDefault(UserPreferenceKeys.SHOW_SWITCH_TOOLTIP, true).first()

    override suspend fun setWishListSortId(sortId: String) {
        dataStoreManager.setString(UserPreferenceKeys.KEY_WISH_LIST_SORT, sortId)
    }

    /**
     * Falls back to an empty string when no sort id was saved, so callers must treat an empty
     * result as no stored choice.
     */
    override suspend fun getWishListSortId(): String =
        dataStoreManager.getStringOrDefault(UserPreferenceKeys.KEY_WISH_LIST_SORT, "")
            .first()

    override suspend fun saveLastSentAdId(adId: String) {
        dataStoreManager.setString(UserPreferenceKeys.KEY_LAST_SENT_AD_ID, adId)
    }

    override suspend fun getLastSentAdId(): String {
        return decryptCBC(
            dataStoreManager.getStringOrDefault(UserPreferenceKeys.KEY_LAST_SENT_AD_ID, "")
                .first()
        )
    }

    /**
     * Reversed relative to the other flags: the default is false and setShowPickupGuideBottomSheet
     * writes true, so this returns true only after that setter has run.
     */
    override suspend fun isShowPickupGuideBottomSheet(): Boolean = dataStoreManager
        .getBooleanOrDefault(UserPreferenceKeys.IS_SHOW_PICKUP_GUIDE_BOTTOM_SHEET, false)
        .first()

    override suspend fun setShowPickupGuideBottomSheet() {
        dataStoreManager.setBoolean(UserPreferenceKeys.IS_SHOW_PICKUP_GUIDE_BOTTOM_SHEET, true)
    }

    override suspend fun isShowCuCoachMark(): Boolean = dataStoreManager
        .getBooleanOrDefault(UserPreferenceKeys.KEY_CU_COACH_MARK, true)
        .first()

    override suspend fun setShowCuCoachMarkValue() {
        dataStoreManager.setBoolean(UserPreferenceKeys.KEY_CU_COACH_MARK, false)
    }

    /**
     * Stores only the numeric id; read back through fetchSwitchType, any id other than those of
     * ALL, WHISKY or WINE comes out as ALL.
     */
    override suspend fun setSwitchType(switchType: SwitchType) {
        dataStoreManager.setInt(UserPreferenceKeys.SWITCH_TYPE, switchType.id)
    }

    /**
     * Stores epoch milliseconds; before the first call the getter returns 0L, so now minus the
     * stored value exceeds any gap measured from a real stamp.
     */
    override suspend fun saveReviewExpandableTooltipLastShowDate() {
        dataStoreManager
            .setLong(
                UserPreferenceKeys.KEY_REVIEW_EXPANDABLE_TOOLTIP_LAST_SHOW_DATE,
                System.currentTimeMillis()
            )
    }

    override suspend fun getReviewExpandableLastShowDate(): Long {
        return dataStoreManager
            .getLongOrDefault(UserPreferenceKeys.KEY_REVIEW_EXPANDABLE_TOOLTIP_LAST_SHOW_DATE, 0L)
            .first()
    }

    /**
     * Keeps the caller's string exactly as given with no format check; the getter returns it
     * unchanged, or an empty string if never set.
     */
    override suspend fun setObleRiaPopupDismissDate(date: String) {
        dataStoreManager.setString(UserPreferenceKeys.KEY_OBLERIA_POPUP_DISMISS_DATE, date)
    }

    override suspend fun getObleRiaPopupDismissDate(): String {
        return dataStoreManager
            .getStringOrDefault(UserPreferenceKeys.KEY_OBLERIA_POPUP_DISMISS_DATE, "")
            .first()
    }

    override suspend fun setSellerOfProductCompareSorting(sorting: String) {
        dataStoreManager
            .setString(UserPreferenceKeys.KEY_SELLER_OF_PRODUCT_COMPARE_SORTING, sorting)
    }

    override suspend fun getSellerOfProductCompareSorting(): String {
        return dataStoreManager
            .getStringOrDefault(UserPreferenceKeys.KEY_SELLER_OF_PRODUCT_COMPARE_SORTING, "")
            .first()
    }
}
