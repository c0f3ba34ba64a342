/*
 * Looks up the experiment group for a key from the first value the repository's flow emits,
 * falling back to "A" whenever that value isn't a success.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import qk.Resource
import tl.EtcRepository

class GetExperimentGroupUseCase(
    private val etcRepository: EtcRepository,
) {

    suspend operator fun invoke(key: Int): String {
        return etcRepository.getTestGroup(key).map {
            when (it) {
                is Resource.Success -> it.data
                else -> "A"
            }
        }.first()
    }
}
