/*
 * Serializable pickup product holding an id, name, thumbnail and web URL.
 */
package shaker.bar.com.domain.model.product

import kotlinx.serialization.Serializable

/**
 * Defaults fill any field absent from decoded input.
 */
@Serializable
data class PickupProduct(
    var id: Int = 0,
    var name: String = "",
    var thumbnail: String = "",
    var webUrl: String = "",
)
