package event

/** Posted on the event bus when the wish state changes. */
sealed class WishEvent {
    object Changed : WishEvent()
}
