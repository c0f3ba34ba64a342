package anypairlist

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import shaker.bar.com.domain.model.product.Item

/** Paging adapter of Pair<Item, Any> rows, fed by the "items" binding adapter. */
abstract class ItemPairAnyPagingAdapter(
    diffCallback: DiffUtil.ItemCallback<Pair<Item, Any>>
) : PagingDataAdapter<Pair<Item, Any>, RecyclerView.ViewHolder>(diffCallback)
