/*
 * Passes each received folder list to the fragment's folder adapter through setItem.
 */
package shaker.bar.com.presentation.view.main.wish

private class WishListCollector(private val fragment: MainWishFragment) {
    suspend operator fun invoke(list: List<MainWishViewModel.FolderItem>) {
        fragment.getFolderAdapter().setItem(list)
    }
}
