/*
 * Passes the repository's popup flow on to callers, with each value converted into a UseCaseResult
 * by the inherited toApiResult mapping.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.PopupRepository
import app.promo.Popup
import domain.ErrorHandler

class PopupUseCase(
    private val popupRepository: PopupRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    /**
     * Nothing here filters or caches the flow; toApiResult is the only step between the repository
     * and the caller.
     */
    suspend fun fetchPopup(): Flow<UseCaseResult<Popup>> = popupRepository.fetchPopup()
        .toApiResult()

}
