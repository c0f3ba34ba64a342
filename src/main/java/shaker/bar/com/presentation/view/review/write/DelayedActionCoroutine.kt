/*
 * Runs an action after waiting 200 ms.
 */
package shaker.bar.com.presentation.view.review.write

class DelayedActionCoroutine(private val action: () -> Unit) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(200)
        action()
    }
}
