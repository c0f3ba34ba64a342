/*
 * Loads menu shortcuts from the service inside a cold flow, so the call runs only when the flow is
 * collected. The list reply is converted by ShortcutListMapper through toResultWrapper, and then
 * retryAndCatch is applied.
 */
package app.data.repository

import app.api.ShortcutApi
import app.api2.ShortcutApi as ShortcutRepository
import app.model.MenuShortcut
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.network.toResultWrapper

class ShortcutRepositoryImpl(
    private val shortCutService: ShortcutApi,
) : ShortcutRepository {
    override suspend fun getShortcuts(): Flow<UiState<List<MenuShortcut>>> =
        flow { emit(shortCutService.getShortcuts()) }
            .map { it.toResultWrapper(ShortcutListMapper) }
            .retryAndCatch()
}
