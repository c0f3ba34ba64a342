/*
 * Models a size spec: a fixed dp value, wrap content, match parent, a dimension resource, or
 * undefined.
 */
package ui.style

import androidx.annotation.DimenRes
import androidx.compose.ui.unit.Dp

sealed class Dimension {
    class DpValue(val dp: Dp): Dimension()
    object WrapContent: Dimension()
    object MatchParent: Dimension()
    class ResSize(@DimenRes val res: Int): Dimension()
    object Undefined: Dimension()
}
