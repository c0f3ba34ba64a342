/*
 * Fetches shortcuts from ShortCutService inside a cold flow run on Dispatchers.IO, emitting one
 * wrapped result whose list items are each mapped to domain objects in order.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import qk.toResultWrapper
import api.ShortCutService
import tl.ShortCutRepository

class ShortCutRepositoryImpl(
    private val shortCutService: ShortCutService,
) : ShortCutRepository {
    override suspend fun fetchShortcuts() = flow {
        emit(shortCutService.fetchShortcuts().toResultWrapper { res -> res.map { it.mapToDomain() } })
    }.flowOn(Dispatchers.IO)
}
