/*
 * Exposes app preference values through suspend methods that each forward to the
 * AppPreferenceDataSource method of the same name, with no extra logic. These values cover
 * first-launch state, the last sent ad ID, one-time guide, popup and tooltip flags, an event popup
 * ID, a popup dismiss date and a wish-list sort ID. Defaults and storage are decided entirely by
 * the data source.
 */
package analytics

import app.api2.AppPreferenceDataSource
import javax.inject.Inject

class PreferencesManager @Inject constructor(
    private val dataStore: AppPreferenceDataSource
) {
    /**
     * The flag setters take no argument, so the value each one writes is chosen by the data
     * source.
     */
    suspend fun isFirstAppOpen(): Boolean = dataStore.isFirstAppOpen()
    suspend fun setFirstAppOpen() { dataStore.setFirstAppOpen() }
    suspend fun getLastSentAdId(): String? = dataStore.getLastSentAdId()
    suspend fun saveLastSentAdId(adId: String) { dataStore.saveLastSentAdId(adId) }
    suspend fun setShowPickupGuideBottomSheet() { dataStore.setShowPickupGuideBottomSheet() }
    suspend fun isShowPickupGuideBottomSheet(): Boolean = dataStore.isShowPickupGuideBottomSheet()
    suspend fun setShowCuCoachMarkValue() { dataStore.setShowCuCoachMarkValue() }
    suspend fun isShowCuCoachMark(): Boolean = dataStore.isShowCuCoachMark()
    suspend fun setShowFolderTooltip() { dataStore.setShowFolderTooltip() }
    suspend fun isShowFolderTooltip(): Boolean = dataStore.isShowFolderTooltip()
    suspend fun setShowNotificationGuideBottomSheet() { dataStore.setShowNotificationGuideBottomSheet() }
    suspend fun isShowNotificationGuideBottomSheet(): Boolean = dataStore.isShowNotificationGuideBottomSheet()
    suspend fun setShowSwitchTooltip() { dataStore.setShowSwitchTooltip() }
    suspend fun isShowSwitchTooltip(): Boolean = dataStore.isShowSwitchTooltip()
    suspend fun setShowLocationPopup() { dataStore.setShowLocationPopup() }
    suspend fun isShowLocationPopup(): Boolean = dataStore.isShowLocationPopup()
    suspend fun setShowLocationGuidePopup() { dataStore.setShowLocationGuidePopup() }
    suspend fun isShowLocationGuidePopup(): Boolean = dataStore.isShowLocationGuidePopup()
    suspend fun setEventPopupId(id: Int) { dataStore.setEventPopupId(id) }

    // 네스트 광고 팝업 관련
    suspend fun setObleRiaPopupDismissDate(dateString: String) { dataStore.setObleRiaPopupDismissDate(dateString) }
    /**
     * The stored string is returned as is. No date parsing happens here, so its format is whatever
     * the caller of setObleRiaPopupDismissDate saved.
     */
    suspend fun getObleRiaPopupDismissDate(): String? = dataStore.getObleRiaPopupDismissDate()

    // 위시리스트 정렬
    suspend fun setWishListSortId(value: String) { dataStore.setWishListSortId(value) }
    /**
     * Returns null whenever the data source returns null, and callers must handle that case.
     */
    suspend fun getWishListSortId(): String? = dataStore.getWishListSortId()
}
