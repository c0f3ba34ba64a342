package app.repurchase2

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Takes the grid's scroll into the header height first: scrolling up shrinks it to 0.dp, scrolling
 * down grows it back to 70.dp. Only the part the header used is consumed.
 */
class HeaderHeightNestedScrollConnection(
    private val headerHeight: MutableState<Dp>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val density = Resources.getSystem().displayMetrics.density
        val old = headerHeight.value
        val new = (old + (available.y / density).dp).coerceIn(0.dp, 70.dp)
        headerHeight.value = new
        return Offset(0f, (new - old).value * density)
    }
}
