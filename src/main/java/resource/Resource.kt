package resource

/**
 * Load state of the map and search screens; Empty when the load found nothing.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    object Loading : Resource<Nothing>()
    object Empty : Resource<Nothing>()
    data class Error(val error: Throwable) : Resource<Nothing>()
}
