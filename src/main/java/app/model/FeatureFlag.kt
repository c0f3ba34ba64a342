/*
 * An immutable record pairing a numeric key and a name with an on/off state.
 */
package app.model

data class FeatureFlag(
    val key: Int,
    val name: String,
    val active: Boolean
)
