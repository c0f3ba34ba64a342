package app.domain.model

/**
 * Load state; Success carries untyped data that callers must cast.
 */
sealed class Resource {
    data class Success(val data: Any?) : Resource()
    object Loading : Resource()
    object Idle : Resource()
    data class Error(val error: Throwable) : Resource()
}
