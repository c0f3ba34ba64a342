/*
 * Scrolls the fragment to position 3 only when the received state equals 2; other values do
 * nothing.
 */
package shaker.bar.com.presentation.view.main.wish

private class TabReselectCollector(private val fragment: MainWishFragment) {
    suspend operator fun invoke(state: Int) {
        if (state == 2) {
            fragment.scrollToPosition(3)
        }
    }
}
