/*
 * Lists service-type filter tabs in a RecyclerView. All tabs share one mutable serviceTabs list
 * and its isSelected flags, which bind reads to pick colors and background. A row click, or a call
 * to selectedItem, sets the flags, reports the chosen type (null for the all-types tab) to
 * onItemClickListener, then calls notifyDataSetChanged so every row is bound again. setItems swaps
 * in a new list of tabs.
 */
package shaker.bar.com.presentation.view.seller.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MarkerServiceTypeBinding
import app.util.TextUtils2 as TextUtils
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.ServiceType

class ServiceTypeAdapter(val onItemClickListener: (ServiceType?) -> Unit) :
    RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder>() {

    /**
     * The list starts with five tabs, and the null-type tab is selected. setItems replaces them
     * all.
     */
    private val serviceTabs = arrayListOf(
        MapServiceTypeTab(
            null,
            isSelected = true
        ), MapServiceTypeTab(ServiceType.Partner),
        MapServiceTypeTab(ServiceType.Store),
        MapServiceTypeTab(ServiceType.CU),
        MapServiceTypeTab(ServiceType.CuBar)
    )

    inner class ServiceTypeViewHolder(private val binding: MarkerServiceTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Both tabs are data-class values, so equality covers all three fields. A click on
                // the already selected tab matches prevTab and does nothing.
                val prevTab = getSelectedItem()
                val position = bindingAdapterPosition
                // The holder may have no adapter position while it is pending removal or layout,
                // and then indexing would fail.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val selectedTab = serviceTabs[position]

                if (selectedTab != prevTab) {
                    serviceTabs.forEach {
                        it.isSelected = false
                    }
                    selectedTab.isSelected = true
                    onItemClickListener(selectedTab.serviceType)
                    // Every row is bound again because both the old and the new selected tab
                    // change colors.
                    notifyDataSetChanged()
                }
            }
        }

        fun bind(item: MapServiceTypeTab) {
            val locale = item.serviceType?.brandName ?: "전체"
            // With no count the label stays alone. With a count it becomes the label, a space, and
            // the count as formatted by getFormatThousands.
            var text = item.count?.run {
                "$locale ${TextUtils.getFormatThousands(this)}"
            } ?: locale

            binding.tvServiceType.text = text

            binding.imgMarker.isVisible = item.serviceType != null

            // Any other value, null included, sets no drawable, so a recycled view keeps its old
            // image. For the null-type tab that image is hidden anyway.
            when (item.serviceType) {
                ServiceType.Partner -> R.drawable.img_ic_map_bar
                ServiceType.Store -> R.drawable.img_ic_map_bar2
                ServiceType.CU -> R.drawable.img_ic_map_cu
                ServiceType.CuBar -> R.drawable.img_ic_map_bar3
                else -> null
            }?.let {
                binding.imgMarker.setImageResource(it)
            }

            // Both branches set the text color and the background, so a recycled holder never
            // keeps the other state's look.
            if (item.isSelected) {
                binding.apply {
                    tvServiceType.setTextColor(root.context.getColor(R.color.white))
                    root.setBackgroundResource(R.drawable.bg_map_selected_service_type)
                }
            } else {
                binding.apply {
                    tvServiceType.setTextColor(root.context.getColor(R.color.black))
                    root.setBackgroundResource(R.drawable.bg_map_unselected_service_type)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceTypeViewHolder {
        return ServiceTypeViewHolder(
            MarkerServiceTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Returns the first tab whose flag is set, or null when none is.
     */
    fun getSelectedItem(): MapServiceTypeTab? = serviceTabs.find { it.isSelected }

    /**
     * Unlike a click, this always calls the listener, even for a type that is already selected. A
     * type that is not in the list leaves every tab unselected.
     */
    fun selectedItem(type: ServiceType?) {
        serviceTabs.forEach {
            it.isSelected = it.serviceType == type
        }

        onItemClickListener(type)

        notifyDataSetChanged()
    }

    fun setItems(items: List<MapServiceTypeTab>) {
        this.serviceTabs.clear()
        // CuBar tabs are dropped. The remaining objects are stored as given, with their selection
        // flags as set, and later clicks change those same objects.
        this.serviceTabs.addAll(items.filter { it.serviceType != ServiceType.CuBar })
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ServiceTypeViewHolder, position: Int) {
        val item = serviceTabs[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = serviceTabs.size

    /**
     * isSelected is mutable and is part of equals, which the click comparison relies on.
     */
    data class MapServiceTypeTab(
        val serviceType: ServiceType? = null,
        val count: Int? = null,
        var isSelected: Boolean = false
    )
}
