/*
 * Collects the view model's state with lifecycle awareness and draws a top bar with a back button
 * and title over a lazy list of notices. While loading, it adds a centered spinner. Paging is
 * driven from composition: composing the last row requests the next page unless the end is reached
 * or a load is running. Row taps and the back button are passed to the caller's callbacks.
 */
package app.notice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.notice2.Notice
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.R
import shaker.bar.com.presentation.ui.notice_list.NoticeListViewModel

/** Notice list: pages in more notices as the last row is shown. */
@Composable
fun NoticeListScreen(
    onBackClicked: () -> Unit,
    onNoticeItemClicked: (Notice) -> Unit,
    model: NoticeListViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and each
    // new state recomposes the screen.
    val state by model.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            Box(modifier = Modifier.height(44.dp).fillMaxWidth()) {
                IconButton(modifier = Modifier.size(40.dp).align(Alignment.CenterStart), onClick = onBackClicked) {
                    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_black), contentDescription = "닫기")
                }
                Text(modifier = Modifier.align(Alignment.Center), text = "공지사항", style = PretendardTypography.title1_600)
            }
        },
        containerColor = ColorPalette.white,
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            itemsIndexed(items = state.items) { index, notice ->
                if (index >= state.items.size - 1 && !state.endReached && !state.isLoading) {
                    // With 20 items, composing index 19 asks for the next page; the endReached and
                    // isLoading checks stop repeated recompositions from asking again during a
                    // load or after the last page.
                    model.loadNextItems()
                }
                NoticeListItem(modifier = Modifier.clickable { onNoticeItemClicked(notice) }.padding(16.dp), notice = notice)
                // Dividers go only between rows, never after the last one.
                if (index < state.items.size - 1) {
                    HorizontalDivider(color = ColorPalette.gray200)
                }
            }
        }
        // The spinner is added alongside the list rather than replacing it.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ColorPalette.orange500)
            }
        }
    }
}
