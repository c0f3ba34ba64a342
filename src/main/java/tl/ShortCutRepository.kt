/*
 * Declares one suspend call that delivers the menu shortcuts as a Flow of Resource.
 */
package tl

import app.model.MenuShortcut
import kotlinx.coroutines.flow.Flow
import qk.Resource

interface ShortCutRepository {
    suspend fun fetchShortcuts(): Flow<Resource<List<MenuShortcut>>>
}
