package app.button

/** Shape of a solid button: rounded corners of the size's radius, or a circle. */
enum class ButtonShape {
    RoundedShape,
    CircleShape
}
