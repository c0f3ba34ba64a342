/*
 * Serializable ad error whose string form is its code and message as JSON.
 */
package com.obleria.sdk.model.error

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
open class ObleRiaAdError(val code: Int, val message: String) {
    override fun toString(): String {
        return Json.encodeToString(serializer(), this)
    }
}
