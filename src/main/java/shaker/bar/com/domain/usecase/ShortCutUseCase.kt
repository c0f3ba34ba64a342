/*
 * Fetches shortcut entries from the shortcut repository in a suspend call and returns the response
 * converted by the base class's toApiResult helper.
 */
package shaker.bar.com.domain.usecase

import domain.ErrorHandler
import tl.ShortCutRepository
import shaker.bar.com.domain.usecase.support.BaseUseCase

class ShortCutUseCase(
    private val shortCutRepository: ShortCutRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {
    suspend fun fetchShortcuts() = shortCutRepository.fetchShortcuts().toApiResult()
}
