package app.paging

class PagingLoader(
    private val initialKey: Any?,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (Any?) -> Result<List<Any?>>,
    private val getNextKey: suspend (List<Any?>) -> Any?,
    private val onError: suspend (throwable: Throwable) -> Unit,
    private val onSuccess: suspend (List<Any?>, Any?) -> Unit,
) : BaseFragment {

    private var loading: Boolean = false
    private var currentKey: Any? = initialKey

    override suspend fun loadNextItems() {
        // Ignores overlapping calls so the same key is not requested twice.
        if (loading) return

        loading = true
        onLoadUpdated(true)

        val key = currentKey
        val result = onRequest(key)

        result.fold(
            onSuccess = { items ->
                // A reset during the request rewound the key; the old sequence's next key must not undo it.
                if (currentKey == key) currentKey = getNextKey(items)
                // Cleared before the callbacks run, so they can start the next load.
                loading = false
                onSuccess(items, currentKey)
                onLoadUpdated(false)
            },
            onFailure = { error ->
                loading = false
                onError(error)
                onLoadUpdated(false)
            },
        )
    }

    override fun reset() {
        // Rewinds only the key; a request already in flight still completes, but leaves the key rewound.
        currentKey = initialKey
    }
}
