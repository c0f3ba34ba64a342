package video.events

/** What a VideoController asks its player to do. */
interface VideoEventListener {
    fun onClose()
    fun onMute(shouldApplyMute: Boolean)
    fun onPause()
    fun onPlay()
    fun onReplay()
    fun onStop()
    fun isMuted(): Boolean
    fun getCurrentTime(): Float
}
