/*
 * Holds a shared lambda that ignores its argument and returns null.
 */
package shaker.bar.com.presentation.view.review.write

private val DiscardingLambda: (Any?) -> Nothing? = { null }
