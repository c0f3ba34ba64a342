/*
 * Groups one click-through string, its type, and two mutable string lists.
 */
package app.nest.ads

import java.util.ArrayList

/**
 * Each instance gets its own separate, initially empty lists.
 */
data class VideoClicks(
    var clickThrough: String? = null,
    var clickThroughType:String? = null,
    val clickTracking: MutableList<String> = ArrayList(),
    val customClick: MutableList<String> = ArrayList()
)
