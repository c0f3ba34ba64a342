/*
 * Each invocation dismisses the fragment's snackbar by calling its dismissSnackBar method.
 */
package shaker.bar.com.presentation.view.main.home.tab

/**
 * Coroutine that dismisses the snackbar.
 */
internal class PostReloadCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(isLoading: Boolean) {
        fragment.dismissSnackBar()
    }
}
