/*
 * Declares one suspend call that delivers the popup as a Flow of Resource.
 */
package tl

import app.promo.Popup
import kotlinx.coroutines.flow.Flow
import qk.Resource

interface PopupRepository {
    suspend fun fetchPopup(): Flow<Resource<Popup>>
}
