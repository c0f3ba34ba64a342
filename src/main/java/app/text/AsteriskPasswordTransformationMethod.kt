/*
 * Gives a password field a masked view of its text: the real characters stay in the wrapped
 * source, and every read returns '*', while length and sub-ranges follow the source so positions
 * still line up.
 */
package app.text

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Masks every character of a password field with '*'.
 */
class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence = AsteriskSequence(source)

    private class AsteriskSequence(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length
        override fun get(index: Int): Char = '*'
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            AsteriskSequence(source.subSequence(startIndex, endIndex))
        override fun toString(): String = "*".repeat(length)
    }
}
