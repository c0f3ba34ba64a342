package app.ui.state

/** One page of a paged list: page numbers as the backend sends them and the mapped results. */
data class Page<T>(
    val count: Int,
    val next: Int?,
    val previous: Int?,
    val results: List<T>,
)
