/*
 * Holds a shared lambda that always returns null, ignoring its argument.
 */
package shaker.bar.com.presentation.view.review.write

private val NullResultLambda: (Any?) -> Nothing? = { null }
