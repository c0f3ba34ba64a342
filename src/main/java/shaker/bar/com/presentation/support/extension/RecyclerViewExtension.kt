/*
 * Helpers for RecyclerView screens: one maps paging load states onto a progress bar, empty view
 * and list visibility, and others scroll to a position, shortened by a jump or snapped to the top,
 * or find a typed view holder.
 */
package shaker.bar.com.presentation.support.extension

import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.addLoadStateListener(progressBar: ProgressBar, recyclerView: RecyclerView, emptyView: View) {
    this.addLoadStateListener { combinedLoadState: CombinedLoadStates ->
        val isRefreshLoading = combinedLoadState.source.refresh is LoadState.Loading
        val isAppendLoading = combinedLoadState.source.append is LoadState.Loading
        val isPrependLoading = combinedLoadState.source.prepend is LoadState.Loading
        val isRefreshNotLoading = combinedLoadState.source.refresh is LoadState.NotLoading
        val isRefreshError = combinedLoadState.source.refresh is LoadState.Error

        // Progress shows during any source load, including paging at either end.
        progressBar.isVisible = isRefreshLoading || isAppendLoading || isPrependLoading
        // The empty view shows once a refresh settles or fails with no items; an error with items
        // keeps both the list and the empty view hidden.
        emptyView.isVisible = (isRefreshNotLoading || isRefreshError) && itemCount == 0
        recyclerView.isVisible = isRefreshNotLoading && (itemCount > 0)
    }
}

fun RecyclerView.anchorSmoothScrollToPosition(position: Int, anchorPosition: Int = 3) {
    this.layoutManager?.let { layoutManager ->
        if (layoutManager is LinearLayoutManager) {
            // Jump to within anchorPosition items of the target so the smooth scroll stays short
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val offset = firstVisibleItemPosition - position
            // Example with anchor 3: first visible 20 and target 5 give offset 15, so it jumps to
            // 8 and smooth-scrolls the last three items; an offset within ±3 skips the jump.
            val scrollPos = when {
                offset > anchorPosition -> position + anchorPosition
                offset < -anchorPosition -> position - anchorPosition
                else -> firstVisibleItemPosition
            }
            if (scrollPos != firstVisibleItemPosition) {
                layoutManager.scrollToPosition(scrollPos)
            }
            // Posted so the smooth scroll starts after the jump has been laid out.
            post { smoothScrollToPosition(position) }
        } else {
            this.smoothScrollToPosition(position)
        }
    }
}

inline fun <reified VH : RecyclerView.ViewHolder> RecyclerView.findViewHolder(position: Int): VH? {
    val viewHolder = this.findViewHolderForAdapterPosition(position)
    // Null when no holder is bound at that position or it is of another type.
    return if (viewHolder is VH) viewHolder else null
}

fun RecyclerView.smoothScrollToPositionWithSnap(targetPosition: Int) {
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        // -1 snaps the target item to the start
        override fun getVerticalSnapPreference(): Int = -1
    }
    // Nothing scrolls when no layout manager is set.
    this.layoutManager?.let {
        smoothScroller.targetPosition = targetPosition
        it.startSmoothScroll(smoothScroller)
    }
}
