/*
 * Wraps a no-argument action so it can be passed as a function value.
 */
package shaker.bar.com.presentation.view.review.write

class ActionRunner(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = run()

    private fun run() {
        action()
    }
}
