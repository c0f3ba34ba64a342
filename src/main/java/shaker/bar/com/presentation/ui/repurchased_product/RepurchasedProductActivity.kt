/*
 * Hosts the repurchased-products Compose screen inside the app theme: it gets the activity-scoped
 * view model, closes on back, and on an item tap first logs that item's status event text through
 * the view model, then opens the product detail web view with the item's product and seller ids.
 */
package shaker.bar.com.presentation.ui.repurchased_product

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.repurchase2.RepurchasedProductScreen
import app.ui.theme.EvsanoTheme
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class RepurchasedProductActivity: BaseRepurchasedProductActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // viewModel() returns the same instance across recompositions and configuration
            // changes, so paging state and loaded items survive a rotation.
            val viewModel: RepurchasedProductViewModel = viewModel()
            EvsanoTheme {
                RepurchasedProductScreen(
                    onBackClick = ::finish,
                    onItemClick = {
                        viewModel.clickRepurchasedProduct(it.statusEventText)
                        ProductDetailWebViewActivity.start(
                            context = this@RepurchasedProductActivity,
                            itemId = it.productId,
                            sellerId = it.sellerId,
                        )
                    },
                    modifier = Modifier.fillMaxSize(),
                    model = viewModel
                )
            }
        }
    }
}
