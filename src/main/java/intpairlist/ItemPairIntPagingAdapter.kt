package intpairlist

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import shaker.bar.com.domain.model.product.Item

/** Paging adapter of Pair<Item, Int> rows, fed by the "items" binding adapter. */
abstract class ItemPairIntPagingAdapter(
    diffCallback: DiffUtil.ItemCallback<Pair<Item, Int>>
) : PagingDataAdapter<Pair<Item, Int>, RecyclerView.ViewHolder>(diffCallback)
