package searchui

/** Lets through only the events a cutter allows (see ClickDebouncer). */
interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)

    companion object
}
