package searchui

// Runs the event only when at least 500 ms have passed since the previous call.
internal class ClickDebouncer: MultipleEventsCutter{
    private var lastEventTime = 0L
    private fun now(): Long{
        return System.currentTimeMillis()
    }
    override fun processEvent(event: () -> Unit) {
        // The first call always runs because lastEventTime starts at 0.
        if (now() - lastEventTime >= 500) {
            event()
        }
        // This is updated even when the event is skipped, so taps 300 ms apart keep being dropped.
        lastEventTime = now()
    }
}
