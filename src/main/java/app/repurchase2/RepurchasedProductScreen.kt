/*
 * Shows a paged two-column grid of repurchased products under a header with the total count, and
 * the header collapses as the list scrolls. The view model's state flows into ScreenScaffold,
 * which hands it to the grid and the header and shows a spinner while it is loading. One
 * headerHeight state is shared three ways: the nested-scroll connection writes it, the grid is
 * shifted down by it, and the header slides up by whatever it has lost from 70.dp. The grid asks
 * for more rows by calling loadNextItems as its last item is composed.
 */
package app.repurchase2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.repurchase.RepurchasedProductItemUiModel as RepurchasedProductUiModel
import app.ui.theme.body1_400
import app.ui.theme.gray600
import app.ui.theme.gray900
import app.ui.theme.orange500
import app.ui.theme.title1_600
import app.ui.theme.white

import shaker.bar.com.R
import shaker.bar.com.presentation.ui.repurchased_product.RepurchasedProductViewModel

@Composable
fun RepurchasedProductScreen(
    onBackClick: () -> Unit,
    onItemClick: (item: RepurchasedProductUiModel) -> Unit,
    modifier: Modifier = Modifier,
    model: RepurchasedProductViewModel = viewModel()
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val state by model.state.collectAsStateWithLifecycle()

    // 화면 진입 시 조회 이벤트 전송
    LaunchedEffect(Unit) {
        // The key Unit means this runs once each time the screen enters composition, not on every
        // recomposition.
        model.sendMyPageRepurchaseMoreViewEvent()
    }

    // Passing a bound reference to loadNextItems keeps the composables below free of any view
    // model dependency.
    ScreenScaffold(
        screenState = state,
        loadNextItems = model::loadNextItems,
        onItemClick = onItemClick,
        onBackClick = onBackClick,
        modifier = modifier,
    )
}

@Composable
private fun ScreenScaffold(
    screenState: ScreenState,
    loadNextItems: () -> Unit,
    onItemClick: (item: RepurchasedProductUiModel) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        containerColor = white,
        modifier = modifier,
        topBar = { TopBar(onBackClick) },
    ) { paddingValues ->

        // 헤더 높이 state (초기값 70.dp)
        val headerHeight = remember { mutableStateOf(70.dp) }

        // 스크롤에 따라 headerHeight를 갱신하는 NestedScrollConnection
        val connection = remember {
            // remember keeps one connection, tied to the same headerHeight state, across
            // recompositions.
            HeaderHeightNestedScrollConnection(headerHeight)
        }

        // nestedScroll on this Box lets the connection see the grid's scroll deltas, so it can
        // shrink or grow headerHeight as the user scrolls.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .nestedScroll(connection),
            contentAlignment = Alignment.TopStart
        ) {
            // 1) Content (깔고)
            LazyGridContent(
                screenState = screenState,
                loadNextItems = loadNextItems,
                onItemClick = onItemClick,
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(0, headerHeight.value.roundToPx()) }
            )

            // 2) Header
            ItemCountHeader(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .align(Alignment.TopCenter)
                        .graphicsLayer {
                            // For example, if headerHeight drops to 30.dp, translationY becomes
                            // -40.dp, so only the header's bottom 30.dp stays visible, and the
                            // grid is offset by the same 30.dp to sit right below it. Reading the
                            // state inside the offset and graphicsLayer lambdas defers the work to
                            // layout and draw. The header is declared after the grid, so it draws
                            // on top.
                            translationY = -(70.dp.toPx() - headerHeight.value.toPx())
                        },
                count = screenState.totalCount
            )
        }

        // 3) Loading
        if (screenState.isLoading) {
            // The overlay sits outside the padded Box, so the spinner is centered in the whole
            // content area and drawn over both the grid and the header.
            LoadingScreen()
        }
    }
}

@Composable
private fun LazyGridContent(
    screenState: ScreenState,
    loadNextItems: () -> Unit,
    onItemClick: (item: RepurchasedProductUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The grid's top padding of 16.dp is measured from the offset edge, not from the top bar.
    LazyVerticalGrid(
        modifier = modifier,
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            bottom = 40.dp,
            top = 16.dp
        ),
    ) {
        // Keys come from productId, so items keep their identity across page appends, and each
        // productId must be unique in the list. With 10 items, composing index 9 meets the check
        // below and requests the next page unless endReached or isLoading is set. An empty list
        // composes no items, so no load is requested from here.
        itemsIndexed(
            items = screenState.items,
            key = { _, repurchasedProductUiModel -> repurchasedProductUiModel.productId }
        ) { index, item ->
            // 마지막 아이템이 그려지면 다음 페이지 로드
            if (index >= screenState.items.size - 1 &&
                !screenState.endReached &&
                !screenState.isLoading
            ) {
                // This call happens during composition, so the view model should set isLoading to
                // stop repeated requests while a page is in flight.
                loadNextItems()
            }

            RepurchasedProductVerticalItem(
                uiModel = item,
                onItemClick = onItemClick
            )
        }
    }
}

@Composable
private fun LoadingScreen(modifier: Modifier = Modifier) {
    // fillMaxSize makes the box span whatever area its parent gives it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = orange500)
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A fixed 44.dp bar with a white background, holding the back button at its start edge.
    Box(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth()
            .background(white),
        contentAlignment = Alignment.TopStart
    ) {
        // The 40.dp button gives a larger touch area around the 24.dp arrow icon.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.CenterStart),
            content = {
                Icon(
                    modifier =
                        Modifier
                            .size(24.dp),
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null,
                    tint = gray900,
                )
            }
        )
    }
}

@Composable
private fun ItemCountHeader(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // The caller fixes the height at 70.dp. This padding leaves room for the 24.dp title row, the
    // 2.dp spacer and the subtitle between 16.dp above and 4.dp below.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(
                top = 16.dp,
                bottom = 4.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.purchased_product),
                style = title1_600,
                color = gray900
            )
            // The count is shown as a plain integer, in the accent color, 4.dp after the label.
            Text(
                text = count.toString(),
                style = title1_600,
                color = orange500,
                modifier =
                    Modifier
                        .padding(
                            start = 4.dp
                        )
            )
        }

        Spacer(modifier = Modifier.size(2.dp))

        // A gray subtitle line sits below the title row, separated by the 2.dp spacer.
        Text(
            text = stringResource(R.string.can_reorder),
            style = body1_400,
            color = gray600
        )
    }
}
