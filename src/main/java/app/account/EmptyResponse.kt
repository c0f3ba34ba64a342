package app.account

import kotlinx.serialization.Serializable

/** A response body the app does not read. */
@Serializable
class EmptyResponse
