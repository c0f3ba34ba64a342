/*
 * Shows addresses in a RecyclerView and passes the tapped address to the callback given at
 * construction. Callers replace the whole list through addItems or empty it through clear. Each
 * change triggers a full rebind, and every row shows the address with a label chosen by whether a
 * road address exists.
 */
package review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAddressBinding
import app.util.setOnSingleClickListener
import gf.Address as GeoAddress

class AddressAdapter(
    private val clickListener: (GeoAddress) -> Unit
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    private val items = arrayListOf<GeoAddress>()

    /**
     * Replaces rather than appends: the old entries are cleared before the new ones are added.
     */
    fun addItems(items: List<GeoAddress>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class AddressViewHolder(private val binding: ItemAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GeoAddress) {

            // With an empty road address, both text views show address and the first label string
            // is used. Otherwise the second view shows the road address and the other label is
            // used.
            if (item.roadAddress == "") {
                binding.tvAddress.text = item.address
                binding.tvRoadAddress.text = item.address
                binding.tvLabel.text = "지번"
            } else {
                binding.tvAddress.text = item.address
                binding.tvRoadAddress.text = item.roadAddress
                binding.tvLabel.text = "도로명"
            }

            // Reattached on every bind so a recycled row reports the address it now shows, not the
            // one it held before.
            binding.root.setOnSingleClickListener {
                clickListener.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItemAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(binding)
    }
}
