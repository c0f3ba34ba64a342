/*
 * Shows Address search results in a RecyclerView and hands the tapped Address to the clickListener
 * lambda. addItems replaces the contents rather than appending. Both addItems and clear refresh
 * every row with notifyDataSetChanged.
 */
package shaker.bar.com.presentation.view.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gf.Address
import app.ui.binding.ItemAddressBinding as ItemSearchAddressBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class SearchAddressAdapter(
    private val clickListener : (Address) -> Unit
) : RecyclerView.Adapter<SearchAddressAdapter.ViewHolder>() {

    private val items : ArrayList<Address> = arrayListOf()

    /**
     * Clears first, so calling this twice with 2 and then 3 addresses leaves 3 rows, not 5.
     */
    fun addItems(items : List<Address>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSearchAddressBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }


    inner class ViewHolder(
        private val binding : ItemSearchAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Address) {
            // Without a road address, both lines show item.address and the label reads "지번".
            // Otherwise the second line shows the road address and the label reads "도로명".
            if (item.roadAddress.isEmpty()){
                binding.tvAddress.text = item.address
                binding.tvRoadAddress.text = item.address
                binding.tvLabel.text = "지번"
            }else {
                binding.tvAddress.text = item.address
                binding.tvRoadAddress.text = item.roadAddress
                binding.tvLabel.text = "도로명"
            }

            binding.root.setOnSingleClickListener {
                clickListener.invoke(item)
            }
        }
    }

}
