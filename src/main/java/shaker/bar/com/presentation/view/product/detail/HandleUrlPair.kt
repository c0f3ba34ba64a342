/*
 * Passes the URL in the pair to loadWebUrl only when the pair's Boolean is true; otherwise nothing
 * happens.
 */
package shaker.bar.com.presentation.view.product.detail

fun ProductDetailActivity.handleUrlPair(it: Pair<Boolean, String>) {
    if (it.first){
        val url = it.second
        loadWebUrl(url)
    }
}
