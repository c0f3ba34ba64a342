package app.button

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object ButtonShapes {
    /**
     * Returns a Compose [Shape] based on the specified button shape and size.
     *
     * @param shape The button shape, either [ButtonShape.CircleShape] or [ButtonShape.RoundedShape].
     * @param buttonSize The button size containing the corner radius.
     * @return The corresponding [Shape] implementation.
     */
    fun getButtonShape(shape: ButtonShape, buttonSize: ButtonSize): Shape {
        // This when has no else branch, so a new ButtonShape will not compile until it is mapped
        // here. CircleShape ignores buttonSize.radius.
        return when (shape) {
            ButtonShape.CircleShape -> CircleShape
            ButtonShape.RoundedShape -> RoundedCornerShape(buttonSize.radius)
        }
    }
}
