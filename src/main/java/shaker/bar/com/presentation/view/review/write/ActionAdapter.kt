package shaker.bar.com.presentation.view.review.write

/** Wraps a `() -> Unit` action and forwards each call to it. */
private class ActionAdapter(private val action: () -> Unit) : () -> Unit {
    /**
     * Runs action anew on every call; nothing is cached or skipped.
     */
    override fun invoke() = action()
}
