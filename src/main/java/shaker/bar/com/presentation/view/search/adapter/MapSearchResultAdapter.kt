/*
 * Lists map search results in a RecyclerView, where one adapter instance shows either regions or
 * stores, fixed by resultType at construction. Items are kept as Any and cast in onBindViewHolder,
 * so every list passed to setItem must match that type or binding throws ClassCastException. Each
 * row uses one layout holding a region section and a store section. Each tap hands the bound item
 * to the clickListener lambda.
 */
package shaker.bar.com.presentation.view.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.map.Region
import ok.ItemSearchResultBinding
import store.Store
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.setProductServiceTag

class MapSearchResultAdapter(
    private val resultType : Int,
    private val clickListener : (Any) -> Unit
) : RecyclerView.Adapter<MapSearchResultAdapter.ViewHolder>() {

    private val items : ArrayList<Any> = arrayListOf()

    fun clear() {
        // Captured before clearing because getItemCount reads the list that is about to be
        // emptied.
        val oldSize : Int = getItemCount()
        items.clear()
        notifyItemRangeRemoved(0, oldSize)
    }

    override fun getItemCount(): Int = items.size

    fun setItem(items : List<Any>) {
        clear()
        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // result type 1 lists regions, any other type lists stores
        if (resultType == 1){
            holder.bindRegion(items[position] as Region)
        }else {
            holder.bindStore(items[position] as Store)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(
        private val binding : ItemSearchResultBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets both sections' visibility so that a reused row never keeps the store section
         * showing.
         */
        fun bindRegion(item: Region) {
            binding.layoutSearch.visibility = View.VISIBLE
            binding.layoutStore.visibility = View.GONE
            binding.tvSearchKeyword.text = item.name
            binding.root.setOnSingleClickListener {
                clickListener(item)
            }
        }

        fun bindStore(item: Store) {
            binding.layoutSearch.visibility = View.GONE
            binding.layoutStore.visibility = View.VISIBLE
            binding.tvName.text = item.name
            binding.tvAddress.text = item.address
            // Every store row gets the Partner service tag, whatever the store's own data holds.
            binding.tvServiceTag.setProductServiceTag(ServiceType.Partner.id)
            binding.root.setOnSingleClickListener {
                clickListener(item)
            }
        }
    }

}
