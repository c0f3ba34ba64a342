/*
 * Serializable value holding an id, a name, coordinates, a service type and a brand id.
 */
package shaker.bar.com.domain.model.search

import kotlinx.serialization.Serializable
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any key.
 */
@Serializable
data class RegionAndSeller(
    val id: Int? = null,
    val name: String = "",
    val latitude: Double = 37.497876,
    val longitude: Double = 127.027591,
    val serviceType: ServiceType? = null,
    val brandId: Int? = null
)
