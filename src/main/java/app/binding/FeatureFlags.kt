package app.binding

import app.model.FeatureFlag

object FeatureFlags {

    private var featureMap: Map<Int, FeatureFlag> = emptyMap()

    /**
     *  로그인 페이지 내 "첫구매할인 이벤트" 텍스트 노출 여부 설정
     *  true : 노출
     *  false : 미노출
     * */
    const val KEY_LOGIN_PAGE_FIRST_BUY_TEXT = 10

    /**
     * Clarity feature flag
     */
    const val KEY_CLARITY = 12

    /**
     * Initializes the feature flag map.
     */
    fun init(map: Map<Int, FeatureFlag>) {
        // Replaces the whole map. Until init runs, every flag reads inactive.
        featureMap = map
    }

    /**
     * Checks if the feature is enabled by its [key].
     * Returns false if the flag is missing.
     */
    fun isActive(key: Int): Boolean {
        // A missing key counts as inactive.
        return featureMap[key]?.active ?: false
    }
}
