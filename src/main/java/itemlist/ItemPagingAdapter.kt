package itemlist

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import shaker.bar.com.domain.model.product.Item

/** Paging adapter of Item rows, fed by the "items" binding adapter. */
abstract class ItemPagingAdapter(
    diffCallback: DiffUtil.ItemCallback<Item>
) : PagingDataAdapter<Item, RecyclerView.ViewHolder>(diffCallback)
