package shaker.bar.com.domain.usecase

import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.PopupRepository
import app.promo.Popup
import domain.ErrorHandler
import shaker.bar.com.data.network.ApiResponse

class PopupUseCase(
    private val popupRepository: PopupRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    /**
     * Each call goes back to the repository; nothing here caches the fetched popup.
     */
    suspend fun fetchPopup(): ApiResponse<UseCaseResult<Popup>> = popupRepository.fetchPopup()
        .toApiResult()

}
