/*
 * Suspend callback that keeps only the first restock of a result page, or null when the page's
 * results are empty.
 */
package shaker.bar.com.presentation.view.webview.product

import restock.Restock
import app.ui.state.Page

class SearchResultLambda(private val viewModel: ProductDetailWebViewViewModel) : suspend (Page<Restock>) -> Unit {

    override suspend fun invoke(response: Page<Restock>) {
        viewModel.mutableRestock.value = response.results.firstOrNull()
    }
}
