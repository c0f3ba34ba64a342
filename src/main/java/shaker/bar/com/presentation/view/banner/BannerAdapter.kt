/*
 * Shows a list of Banner items, one data-bound row each, and forwards user activity to the
 * Listener supplied by the host. setItem replaces the whole list and redraws it; onBindViewHolder
 * then binds each row. A tap sends the banner's link to onItemClick and then its current adapter
 * position to sendBannerClickEvent. Each bind also reports a view event for that position just
 * before the row next draws.
 */
package shaker.bar.com.presentation.view.banner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding
import app.promo.Banner
import app.util.setOnSingleClickListener

class BannerAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClick(deepLink: String)
        fun sendBannerClickEvent(position: Int)
        fun sendBannerViewEvent(position: Int)
    }

    private val items = arrayListOf<Banner>()

    override fun getItemCount(): Int = items.size

    /**
     * Clears and copies the given list, then notifies a full data-set change, so every visible row
     * rebinds; an empty list leaves zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Banner>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // Clearing the recyclable flag keeps this holder from being reused for another position
        // while the flag stays false.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun onItemClicked(it: Banner, view: View) {
            listener.onItemClick(it.link)
            // The position is read at tap time, so it reflects the row's current place in the
            // adapter rather than the position it was bound at.
            listener.sendBannerClickEvent(this.bindingAdapterPosition)
        }

        fun bind(item: Banner) {
            binding.item = item
            binding.root.setOnSingleClickListener { onItemClicked(item, it) }
            binding.executePendingBindings()

            // Reports the banner view once, on its first draw.
            binding.root.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                // The listener removes itself on its first call, so each call to bind yields at
                // most one view event. Returning true lets the draw go ahead.
                override fun onPreDraw(): Boolean {
                    listener.sendBannerViewEvent(this@ViewHolder.bindingAdapterPosition)
                    binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }
}
