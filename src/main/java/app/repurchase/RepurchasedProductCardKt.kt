/*
 * Renders a repurchased-products card: a rounded white surface with a gray border that holds a
 * header, a swipeable horizontal pager of product items and a row of page dots. The card creates
 * one PagerState and passes it to both the pager and the indicator, so swiping changes currentPage
 * and the dots recompose with the new selection. The header shows totalCount from the model, while
 * the pager and the dots take their size from the product list, so the two numbers can differ.
 * Clicks on the header button and on items go straight to the caller's callbacks.
 */
package app.repurchase

import app.ui.theme.ColorPalette
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun RepurchasedProductCard(
    uiModel: RepurchasedProductCardUiModel,
    onTotalButtonClick: () -> Unit,
    onItemClick: (RepurchasedProductItemUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = ColorPalette.white,
        border = BorderStroke(1.dp, ColorPalette.gray300),
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The page count is read through a lambda from the list size, so a longer or shorter
            // list changes the number of pages, and this same state also drives the dots below.
            val pagerState = rememberPagerState { uiModel.productItemUiModels.size }
            RepurchasedProductHeader(
                count = uiModel.totalCount,
                onTotalButtonClick = onTotalButtonClick
            )
            Spacer(Modifier.size(4.dp))
            RepurchasedProductPager(
                products = uiModel.productItemUiModels,
                onItemClick = onItemClick,
                pagerState = pagerState
            )
            Spacer(Modifier.size(12.dp))
            // Reading pagerState.currentPage here makes this call recompose whenever the pager
            // settles on another page.
            PageIndicator(
                totalCount = uiModel.productItemUiModels.size,
                selectedIndex = pagerState.currentPage
            )
        }
    }
}

@Composable
private fun PageIndicator(
    totalCount: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier
) {
    // An empty product list draws no row at all, so the spacer above is the last thing shown.
    if (totalCount < 1) return
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // For totalCount 3 and selectedIndex 1, the middle dot is orange and the other two are
        // gray.
        repeat(totalCount) { index ->
            val color =
                if (index == selectedIndex) ColorPalette.orange500 else ColorPalette.gray300
            // The given modifier is applied to every dot
            Box(
                modifier
                    .padding(horizontal = 4.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun RepurchasedProductPager(
    products: List<RepurchasedProductItemUiModel>,
    onItemClick: (RepurchasedProductItemUiModel) -> Unit,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // Each page looks up products[page], so products must be the same list whose size set the page
    // count in pagerState, or the index can fall outside it.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
    ) { page: Int ->
        RepurchasedProductItem(
            uiModel = products[page],
            onItemClick = onItemClick
        )
    }
}
