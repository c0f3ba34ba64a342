/*
 * Holds one background color, run through UiUtils.validateColor with a null fallback when
 * constructed.
 */
package player.config

import app.ads.cache.UiUtils

class BackgroundStyle(
    var backgroundColor: String? = null
) {
    init {
        backgroundColor = UiUtils.validateColor(backgroundColor, null)
    }

}
