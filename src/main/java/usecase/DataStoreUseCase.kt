/*
 * Passes each call unchanged to the injected DataStoreRepository, adding no checks, caching or
 * threading of its own. The Boolean getters pair with argument-less setters, and the
 * seller-compare sorting travels as a plain String.
 */
package usecase

import javax.inject.Inject
import repository.DataStoreRepository

class DataStoreUseCase @Inject constructor(
    private val dataStoreRepository: DataStoreRepository
) {

    suspend fun getSellerOfProductCompareSorting(): String = dataStoreRepository.getSellerOfProductCompareSorting()

    suspend fun isFirstOpenGenToo(): Boolean = dataStoreRepository.isFirstOpenGenToo()

    suspend fun isShowLocationGuidePopup(): Boolean = dataStoreRepository.isShowLocationGuidePopup()

    suspend fun isShowProductDetailGiftTooltip(): Boolean = dataStoreRepository.isShowProductDetailGiftTooltip()

    /**
     * Expression bodies give each setter whatever return type DataStoreRepository declares.
     */
    suspend fun setFirstOpenGenToo() = dataStoreRepository.setFirstOpenGenToo()

    suspend fun setProductDetailGiftTooltip() = dataStoreRepository.setProductDetailGiftTooltip()

    suspend fun setSellerOfProductCompareSorting(sorting: String) = dataStoreRepository.setSellerOfProductCompareSorting(sorting)

    suspend fun setShowLocationGuidePopup() = dataStoreRepository.setShowLocationGuidePopup()
}
