/*
 * Models screen states: loading, success with data, a coded error, or an error as raw JSON.
 * Because T is covariant and the data-free states use Nothing, each of those fits any UiState<T>.
 */
package app.ui.state

/**
 * UI State classifier
 */
sealed class UiState<out T> {
    object LoadingState : UiState<Nothing>()
    data class SuccessState<out T>(val data: T) : UiState<T>() {
        override fun toString(): String = "Success(data=$data)"
    }
    /**
     * statusCode and code default to 0 and message is required, so ErrorState(message = "x")
     * prints Error(statusCode=0, code=0, message=x).
     */
    data class ErrorState(val statusCode: Int = 0, val code: Int = 0, val message: String) : UiState<Nothing>() {
        override fun toString(): String = "Error(statusCode=$statusCode, code=$code, message=$message)"
    }
    data class JsonErrorState(val jsonString: String) : UiState<Nothing>() {
        override fun toString(): String = "ErrorJson(jsonString=$jsonString)"
    }

    /**
     * Only LoadingState uses this, printing "Loading"; the data subclasses override it with their
     * own forms.
     */
    override fun toString(): String {
        return when (this) {
            is LoadingState -> "Loading"
            is SuccessState -> "Success[data=$data]"
            is ErrorState -> "Error[statusCode=$statusCode, code=$code, message=$message]"
            is JsonErrorState -> "ErrorJson[jsonString=$jsonString]"
        }
    }
}
