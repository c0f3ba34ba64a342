/*
 * Shows the detail page of one notice with Jetpack Compose. The public overload that takes a view
 * model reads its screen state and passes it to the overload that takes a ScreenState. That
 * overload draws a back-button top bar, then either a centred spinner while loading or a scrolling
 * list. The list holds the title, the date and each content block. Because the second overload
 * takes any ScreenState, it can render without a view model.
 */
package shaker.bar.com.presentation.ui.notice_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import notice.detail.ui.NoticeDetailContent

/**
 * The default viewModel() call returns the instance scoped to the nearest ViewModelStoreOwner, so
 * state survives configuration changes.
 */
@Composable
fun NoticeDetailScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: NoticeDetailViewModel = viewModel(),
) {
    val state = model.state
    NoticeDetailScreen(
        state,
        onBackClick,
        modifier,
    )
}

@Composable
private fun LoadingIndicator(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = ColorPalette.orange500,
        )
    }
}

@Composable
private fun NoticeHeader(
    title: String,
    date: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The title is limited to one line with an ellipsis, so a long title never pushes the date
        // down.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.gray900,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PretendardTypography.title1_600,
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = date,
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.gray500,
            style = PretendardTypography.body1_400,
        )
    }
}

@Composable
private fun BackButton(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A fixed 44dp bar with the 40dp button aligned to the start edge; taps go straight to
    // onBackClick.
    Box(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.size(40.dp),
        ) {
        }
    }
}

@Composable
fun NoticeDetailScreen(
    state: NoticeDetailViewModel.ScreenState,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            BackButton(onBackClick = onBackClick)
        },
        containerColor = ColorPalette.white,
    ) { innerPadding ->
        if (state.isLoading) {
            // Filling the space inside innerPadding centres the spinner in the area below the top
            // bar, not the whole window.
            LoadingIndicator(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            )
        } else {
            // innerPadding keeps the list from drawing under the top bar. spacedBy puts 16dp
            // between the header item and each content block.
            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The header and divider share one item, so the 16dp list gap comes after the
                // divider and not between it and the header.
                item {
                    NoticeHeader(
                        state.notice.title,
                        state.notice.date,
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    )
                    HorizontalDivider(
                        color = ColorPalette.gray200,
                    )
                }
                // Adds one row per element of contents, keyed by position. An empty list leaves
                // only the header and divider.
                items(state.notice.contents) { content ->
                    NoticeDetailContent(
                        content,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    )
                }
            }
        }
    }
}
