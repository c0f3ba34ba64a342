package event

/** Posted on the event bus when the cart changes. */
sealed class CartEvent {
    object Updated : CartEvent()
}
