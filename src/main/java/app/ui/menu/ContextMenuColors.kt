/*
 * Holds the five colors of a context menu: background, plus text and icon colors for the enabled
 * and disabled states. Equality, hashing and toString are written by hand over all five fields.
 */
package app.ui.menu

import androidx.compose.ui.graphics.Color

public class ContextMenuColors(
    public val backgroundColor: Color,
    public val textColor: Color,
    public val iconColor: Color,
    public val disabledTextColor: Color,
    public val disabledIconColor: Color,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ContextMenuColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (iconColor != other.iconColor) return false
        if (disabledTextColor != other.disabledTextColor) return false
        if (disabledIconColor != other.disabledIconColor) return false

        return true
    }

    /**
     * Folds the fields in the same order that equals compares them, multiplying by 31 at each
     * step, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + disabledTextColor.hashCode()
        result = 31 * result + disabledIconColor.hashCode()
        return result
    }

    /**
     * Lists every field, so two instances that print the same are equal.
     */
    override fun toString(): String =
        "ContextMenuColors(backgroundColor=$backgroundColor, textColor=$textColor, iconColor=$iconColor, " +
                "disabledTextColor=$disabledTextColor, disabledIconColor=$disabledIconColor)"
}
