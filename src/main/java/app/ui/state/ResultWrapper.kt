package app.ui.state

/** The name some callers give UiState (what toResultWrapper returns). */
typealias ResultWrapper<T> = UiState<T>
