/*
 * Invalidates every binding expression of the activity's binding, which requests a fresh rebind.
 */
package shaker.bar.com.presentation.view.product.detail

fun ProductDetailActivity.invalidateBinding(it : Boolean) {
    binding.invalidateAll()
}
