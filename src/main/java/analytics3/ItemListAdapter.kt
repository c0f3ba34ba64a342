/*
 * Shows a mixed list of regions, sellers and plain strings in one RecyclerView, picking a row
 * layout from each element's runtime type. getItemViewType maps an element to a view-type
 * constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * element back for its holder. Every row forwards a click to clickListener with its bound element.
 * setItem replaces the whole list, removing old rows before announcing new ones.
 */
package analytics3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RegionItemBinding
import app.ui.binding.SellerInfoItemBinding as SellerInfoBinding6
import app.ui.binding.TextBinding
import app.util.setOnSingleClickListener
import app.map.Region
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView

class ItemListAdapter(private val clickListener: (Any) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds Region, Seller or String elements and is changed only by clear and setItem.
     */
    private val items: ArrayList<Any> = arrayListOf()

    companion object {
        const val VIEW_TYPE_REGION = 0
        const val VIEW_TYPE_SELLER = 1
        const val VIEW_TYPE_SINGLE_TEXT = 2
        const val INVALID_VIEW_TYPE = -1
    }

    fun clear() {
        // The count is read before clearing so the removal notice covers the old rows; read
        // afterwards it would be zero.
        val size = itemCount
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any other element type gets INVALID_VIEW_TYPE, which onCreateViewHolder rejects with
        // IllegalArgumentException.
        return when(items[position]) {
            is Region -> VIEW_TYPE_REGION
            is Seller -> VIEW_TYPE_SELLER
            is String -> VIEW_TYPE_SINGLE_TEXT

            else -> INVALID_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created for the view type derived from the
        // element at this position.
        when (holder) {
            is RegionViewHolder -> holder.bind(items[position] as Region)
            is SellerViewHolder -> holder.bind(items[position] as Seller)
            is TextViewHolder -> holder.bind(items[position] as String)
        }
    }

    inner class RegionViewHolder(private val binding: RegionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Region) {
           binding.tvName.text = item.name

            binding.root.setOnSingleClickListener {
                // The listener is reset on every bind so a recycled row reports its current
                // element, not an earlier one.
                clickListener.invoke(item)
            }
        }
    }

    inner class SellerViewHolder(private val binding: SellerInfoBinding6) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Seller) {
            val serviceType = ServiceType.getServiceTypeById(item.serviceType)
            val isCuType = serviceType == ServiceType.CU
            val isCuBarType = serviceType == ServiceType.CuBar

            // A CU seller gets tag_seller_cu and a CuBar seller tag_seller_cu_bar; any other
            // seller gets 0, set only while the image is hidden.
            val imgResourceId =
                if (isCuType) R.drawable.tag_seller_cu
                else if (isCuBarType) R.drawable.tag_seller_cu_bar else 0

            // CU sellers get an image tag instead of the text tag
            val tagType =
                if (isCuType || isCuBarType) ServiceTypeTagView.TagType.NONE
                else ServiceTypeTagView.TagType.BODY1

            binding.tvName.text = item.name
            binding.tvAddress.text = item.address

            binding.tvSellerServiceTag.setServiceTypeId(
                serviceTypeId = item.serviceType,
                tagType = tagType
            )

            // The image shows for exactly the two CU types, matching the NONE text tag above so
            // one tag appears per row.
            binding.imgCuTag!!.apply {
                visibility =
                    if (isCuType || isCuBarType) View.VISIBLE else View.GONE

                setImageResource(imgResourceId)
            }

            binding.root.setOnSingleClickListener {
                clickListener.invoke(item)
            }
        }
    }

    inner class TextViewHolder(private val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvText.text = item

           binding.root.setOnSingleClickListener {
               clickListener.invoke(item)
           }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_REGION -> RegionViewHolder(RegionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_SELLER -> SellerViewHolder(SellerInfoBinding6.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_SINGLE_TEXT -> TextViewHolder(TextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    fun setItem(items: List<Any>) {
        // Clearing first lets the insert start at position 0 with the new list's size; an empty
        // list inserts nothing.
        clear()
        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }
}
