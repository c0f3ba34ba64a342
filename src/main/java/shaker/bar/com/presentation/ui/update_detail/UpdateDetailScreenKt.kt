/*
 * Shows a notice detail screen in Jetpack Compose. A stateful entry point reads ScreenState from
 * UpdateDetailViewModel and passes it to a stateless overload. That overload draws a back-button
 * top bar, then either a centred orange spinner or a scrolling list. The list holds a header with
 * title, date and divider, followed by one UpdateDetailContent row per entry in the notice's
 * contents. Back navigation is left to the caller through onBackClick.
 */
package shaker.bar.com.presentation.ui.update_detail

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
import app.updatedetail.UpdateDetailContent

/**
 * Stateful overload: viewModel() supplies the default model, and only model.state is forwarded, so
 * previews or tests can call the stateless overload with a fixed state.
 */
@Composable
fun UpdateDetailScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: UpdateDetailViewModel = viewModel(),
) {
    UpdateDetailScreen(
        state = model.state,
        onBackClick = onBackClick,
        modifier = modifier,
    )
}

@Composable
private fun BackButton(onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    // A full-width 44dp bar with the 40dp icon button pinned to the start edge, vertically
    // centred.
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
            BackButtonIcon()
        }
    }
}

@Composable
private fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = ColorPalette.orange500)
    }
}

@Composable
internal fun NoticeHeader(title: String, date: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is clipped to one line with an ellipsis, while the date below has no line
        // limit and may wrap.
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
fun UpdateDetailScreen(
    state: UpdateDetailViewModel.ScreenState,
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
            // Filling the whole area, then applying innerPadding, centres the spinner in the space
            // below the top bar.
            LoadingIndicator(Modifier
                .fillMaxSize()
                .padding(innerPadding))
        } else {
            // spacedBy puts 16dp between list items, that is between the header item and each
            // content row, but not inside a single item.
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Header and divider share one item, so the divider sits directly under the
                // header's own 16dp padding rather than 16dp further down.
                item {
                    NoticeHeader(
                        title = state.notice.title,
                        date = state.notice.date,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    )

                    HorizontalDivider(color = ColorPalette.gray200)
                }

                // One row per content entry, with no key given, so rows are identified by
                // position. An empty contents list leaves only the header and divider.
                items(state.notice.contents) {
                    UpdateDetailContent(
                        content = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    )
                }
            }
        }
    }
}
