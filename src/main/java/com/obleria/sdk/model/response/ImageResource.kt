/*
 * Image described by URL and size, plus a settable nullable drawable.
 */
package com.obleria.sdk.model.response

import android.graphics.drawable.Drawable

interface ImageResource {
    var drawable: Drawable?
    val resourceUrl: String
    val width: Int
    val height: Int
}
