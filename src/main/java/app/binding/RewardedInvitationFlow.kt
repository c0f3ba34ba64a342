/*
 * Turns a flow of UI states into a flow of referrer and reward-point pairs, one pair per state.
 * The nested collector maps each state: a success state gives the account's viral value with the
 * invitation's reward point, and any other state gives an empty string and zero.
 */
package app.binding

import app.promo.Invitation
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardedInvitationFlow(
    private val source : Flow<UiState<*>>,
    private val controller: ShareController
) : Flow<Pair<String, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Int>>) {
        source.collect(RewardedInvitationCollector(collector, controller))
    }

    class RewardedInvitationCollector(
        private val collector: FlowCollector<Pair<String, Int>>,
        private val controller:ShareController,
    ) : FlowCollector<UiState<*>> {
        override suspend fun emit(value: UiState<*>) {
            val info : Pair<String, Int> = if(value is UiState.SuccessState<*>){
                val viral = controller.accountRepository.getViral().orEmpty()
                // A success state whose data is not an Invitation fails here with a
                // ClassCastException.
                val invitation = value.data as Invitation
                viral to invitation.rewardPoint
            }else{
                "" to 0
            }
            collector.emit(info)
        }

    }
}
