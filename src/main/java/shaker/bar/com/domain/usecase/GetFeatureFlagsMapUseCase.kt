/*
 * Reads the repository's feature flags once and indexes them by key, so callers get a plain map
 * rather than a flow of resource states.
 */
package shaker.bar.com.domain.usecase

import app.model.FeatureFlag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import qk.Resource
import tl.EtcRepository

class GetFeatureFlagsMapUseCase(
    private val etcRepository: EtcRepository,
) {
    suspend operator fun invoke(): Map<Int, FeatureFlag> {
        return etcRepository.getFeatureFlags()
            .map { if (it is Resource.Success) it.data.associateBy { ff -> ff.key } else mapOf() }
            .first()
    }
}
