/*
 * Fetches membership subscription status as a cold Flow of UiState: one service call is emitted,
 * its response is converted by toResultWrapper with a private mapper, and the mapped flow is
 * handed to retryAndCatch.
 */
package app.data.repository

import app.api.MembershipApi
import app.ui.state.UiState
import app.util.retryAndCatch
import domain.Membership
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.api2.MembershipApi as MembershipRepository
import shaker.bar.com.data.model.response.membership.MembershipRes
import shaker.bar.com.data.network.toResultWrapper

class MembershipRepositoryImpl(
    private val membershipService: MembershipApi,
) : MembershipRepository {

    override suspend fun getIsMembershipSubscribed(): Flow<UiState<Membership>> {
        // Single request, its API response wrapped and mapped to the domain model
        val flow = flow {
            // Runs only when the returned Flow is collected, once per collection.
            emit(membershipService.getMembershipSubscribing())
        }
        return retryAndCatch(flow.map { it.toResultWrapper(MembershipMapper) })
    }

    /**
     * Stateless singleton passed where a function is expected; it only delegates to mapToDomain.
     */
    private object MembershipMapper : Function1<MembershipRes, Membership> {
        override fun invoke(membershipRes: MembershipRes): Membership {
            return membershipRes.mapToDomain()
        }
    }
}
