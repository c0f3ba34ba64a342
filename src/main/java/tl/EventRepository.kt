/*
 * Event calls: checking an event code, reading event-code visibility, and fetching the Invitation,
 * each as a Flow of Resource.
 */
package tl

import app.promo.EventVisibility
import app.promo.Invitation
import kotlinx.coroutines.flow.Flow
import qk.Resource

interface EventRepository {
    suspend fun checkEventCode(code: String): Flow<Resource<Unit>>

    suspend fun checkEventCodeVisibility(): Flow<Resource<EventVisibility>>

    suspend fun fetchInvitation(): Flow<Resource<Invitation>>
}
