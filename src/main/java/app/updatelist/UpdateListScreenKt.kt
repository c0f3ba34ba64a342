/*
 * Shows a paged list of update notices: the view-model overload collects the model's state with
 * lifecycle awareness and passes each snapshot to a stateless overload, which builds a scaffold
 * with a back-arrow top bar. The scaffold body shows either an empty message or a lazy list, with
 * a spinner drawn over it while loading. The list asks for the next page when its last row is
 * composed. The only data passed down is the single ScreenState snapshot plus the callbacks.
 */
package app.updatelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.notice.NoticeListItem
import app.notice.ScreenState
import app.notice2.Notice
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.R
import shaker.bar.com.presentation.ui.update_list.UpdateListViewModel

/**
 * Reads the collected State's value during composition, so every new emission from the model
 * recomposes the whole screen.
 */
@Composable
fun UpdateListScreen(
    onBackClick: () -> Unit,
    onItemClick: (Notice) -> Unit,
    modifier: Modifier = Modifier,
    model: UpdateListViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes on return, so no updates
    // arrive while the screen is in the background.
    val state = model.state.collectAsStateWithLifecycle()

    UpdateListScreen(
        screenState = state.toScreenState(),
        loadNextItems = model::loadNextItems,
        onItemClick = onItemClick,
        onBackClick = onBackClick,
        modifier = modifier,
    )
}

@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // The title is centered on the full 44dp box rather than beside the button, so it stays
    // centered whatever the button's width.
    Box(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.CenterStart),
            onClick = onBackClick,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_black),
                contentDescription = "닫기",
            )
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "업데이트 내역",
            style = PretendardTypography.title1_600,
        )
    }
}

/**
 * Adds one row per notice to the lazy list, and on the last row also triggers paging.
 */
private fun LazyListScope.buildNoticeList(
    screenState: ScreenState,
    loadNextItems: () -> Unit,
    onItemClick: (Notice) -> Unit,
) {
    itemsIndexed(
        items = screenState.items,
    ) { index, notice ->
        // Request the next page once the last item is composed
        if (index >= screenState.items.size - 1 && !screenState.endReached && !screenState.isLoading) {
            loadNextItems.invoke()
        }

        NoticeListItem(
            modifier = Modifier
                .clickable { onItemClick(notice) }
                .padding(16.dp),
            notice = notice,
        )

        // Dividers go only between rows, so 20 items get 19 dividers and nothing follows the last
        // row.
        if (index < screenState.items.size - 1) {
            HorizontalDivider(color = ColorPalette.gray200)
        }
    }
}

@Composable
private fun NoticeList(
    modifier: Modifier = Modifier,
    screenState: ScreenState,
    loadNextItems: () -> Unit,
    onItemClick: (Notice) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        buildNoticeList(
            screenState = screenState,
            loadNextItems = loadNextItems,
            onItemClick = onItemClick,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    screenState: ScreenState,
    loadNextItems: () -> Unit,
    onItemClick: (Notice) -> Unit,
) {
    // On a first load with no items yet, the empty message shows, and the spinner from the caller
    // is drawn on top of it.
    if (screenState.items.isEmpty()) {
        EmptyMessage(modifier = modifier)
    } else {
        NoticeList(
            modifier = modifier,
            screenState = screenState,
            loadNextItems = loadNextItems,
            onItemClick = onItemClick,
        )
    }
}

@Composable
private fun EmptyMessage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "업데이트 내역이 없습니다.",
            color = ColorPalette.gray900,
            style = PretendardTypography.body2_400,
        )
    }
}

@Composable
private fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Fills the full size it is given and centers the spinner; the caller passes no innerPadding,
    // so the spinner is centered on the whole scaffold body.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ColorPalette.orange500)
    }
}

/**
 * Reading value here, inside a composable, subscribes the caller to changes of the State.
 */
private fun State<ScreenState>.toScreenState(): ScreenState {
    return value
}

/**
 * Takes all data and callbacks as parameters and holds no state of its own.
 */
@Composable
fun UpdateListScreen(
    screenState: ScreenState,
    loadNextItems: () -> Unit,
    onItemClick: (Notice) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(onBackClick = onBackClick)
        },
        containerColor = ColorPalette.white,
    ) { innerPadding ->
        Content(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            screenState = screenState,
            loadNextItems = loadNextItems,
            onItemClick = onItemClick,
        )
        // Drawn after Content, so the spinner overlays the list or the empty message instead of
        // replacing them.
        if (screenState.isLoading) {
            LoadingIndicator()
        }
    }
}
