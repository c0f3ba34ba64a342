/*
 * Decodes a feature flag with kotlinx.serialization and copies key, name and active unchanged into
 * FeatureFlag.
 */
package shaker.bar.com.data.model.response.etc

import app.model.FeatureFlag
import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlagRes(
    val key: Int,
    val name: String,
    val active: Boolean
) {
    fun mapToDomain() = FeatureFlag(
        key = key, name = name, active = active
    )
}
