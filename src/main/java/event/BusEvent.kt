package event

/** Events posted on the app event bus. */
sealed class BusEvent {
    object PaymentEvent : BusEvent()
    object CartEvent : BusEvent()
    object WishEvent : BusEvent()
}
