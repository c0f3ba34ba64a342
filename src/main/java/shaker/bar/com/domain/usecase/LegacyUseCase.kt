/*
 * Saves the chosen pickup store by passing the repository's flow through the inherited
 * toApiResult, so callers receive UseCaseResult values rather than raw repository results.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.LegacyRepository
import domain.ErrorHandler

class LegacyUseCase(
    private val legacyRepository: LegacyRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {
    /**
     * The store id is forwarded unchanged, and no check is done on its range here.
     */
    suspend fun savePickupStore(storeId: Int): Flow<UseCaseResult<Unit>> {
        return toApiResult(legacyRepository.savePickupStore(storeId))
    }
}
