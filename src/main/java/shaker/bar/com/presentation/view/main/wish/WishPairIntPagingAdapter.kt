package shaker.bar.com.presentation.view.main.wish

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.wish.Wish

/** Paging adapter of (wish, position) rows, fed by the "items" binding adapter. */
abstract class WishPairIntPagingAdapter(
    diffCallback: DiffUtil.ItemCallback<Pair<Wish, Int>>
) : PagingDataAdapter<Pair<Wish, Int>, RecyclerView.ViewHolder>(diffCallback)
