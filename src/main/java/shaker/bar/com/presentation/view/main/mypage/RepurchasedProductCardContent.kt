/*
 * Composable that collects the view model's repurchased-product card model as Compose state and
 * draws RepurchasedProductCard only while that model is non-null. The page and detail callbacks
 * are new fragment-backed wrappers, built on each composition that draws the card.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.repurchase.RepurchasedProductCard
import app.repurchase.RepurchasedProductCardUiModel

class RepurchasedProductCardContent(private val fragment: MainMypageFragment) {
    @Composable
    operator fun invoke() {
        // Because collectAsState is used, this composable recomposes whenever the model changes,
        // so the card appears or disappears with it.
        val repurchasedProductCardUiModel = extractProductCard(
            fragment.mypageViewModel.repurchasedProductCardUiModel.collectAsState()
        )
        // The card is only shown once a model is available
        repurchasedProductCardUiModel.takeIf { it != null }
            ?.let { card ->
                RepurchasedProductCard(
                    card,
                    RepurchasedProductPageRef(fragment),
                    RepurchasedProductDetailRef(fragment)
                )
            }
    }
}

private fun extractProductCard(
    productStateFlow: State<RepurchasedProductCardUiModel?>
): RepurchasedProductCardUiModel? {
    return productStateFlow.value
}
