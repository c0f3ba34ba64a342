package app.ads.cache

import kotlinx.serialization.json.Json

/** The Json the ad SDK reads and writes with. */
object JsonHolder {
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
    }
}
