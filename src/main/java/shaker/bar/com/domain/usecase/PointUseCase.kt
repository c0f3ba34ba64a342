/*
 * Returns one page of point history as a Flow of UseCaseResult. It passes the page number to
 * PaymentRepository.fetchPointHistory and wraps the result with the inherited toApiResult.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import domain.ErrorHandler
import point.PointHistory
import tl.PaymentRepository
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult

class PointUseCase(
    private val paymentRepository: PaymentRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    suspend fun fetchPointHistory(
        page: Int
    ): Flow<UseCaseResult<PointHistory>> {
        return toApiResult(paymentRepository.fetchPointHistory(page))
    }
}
