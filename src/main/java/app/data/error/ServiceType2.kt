package app.data.error

/** Where a CU bar notice is shown; value is the notice type asked for. */
enum class ServiceType2(val value: Int) {
    CART(1),
    RESERVATION(2)
}
