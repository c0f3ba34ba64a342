/*
 * Shows a list of service type ids as tags in a RecyclerView, each row setting its id on a
 * ServiceTypeTagView with the BODY2 tag type. setItems copies the given ids into the adapter's own
 * list and redraws every row.
 */
package analytics3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServiceTypeTagBinding3
import shaker.bar.com.presentation.support.view.ServiceTypeTagView

class ServiceTypeAdapter : RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder>() {

    /**
     * Filled only by setItems; later changes to the caller's list do not reach it.
     */
    private val _items = mutableListOf<Int>()

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onBindViewHolder(holder: ServiceTypeViewHolder, position: Int) {
        holder.bind(_items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Int>) {
        with(_items) { clear(); addAll(items) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceTypeViewHolder {
        return ServiceTypeViewHolder(
            ServiceTypeTagBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ServiceTypeViewHolder(private val _binding: ServiceTypeTagBinding3) :
        RecyclerView.ViewHolder(_binding.root) {
        /**
         * Called again when a row is recycled, so the tag shows the id for its current position.
         */
        fun bind(serviceTypeId: Int) {
            _binding.viewServiceTypeTag.setServiceTypeId(
                serviceTypeId, ServiceTypeTagView.TagType.BODY2
            )
        }
    }
}
