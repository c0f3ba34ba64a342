/*
 * Shows shortcut items in a RecyclerView, with each cell sized to a fixed fraction of the screen
 * width. setItems replaces the whole list and redraws every row. onBindViewHolder passes each item
 * to ViewHolder.bind, which sets the data-binding item, the new badge and a click handler. A click
 * logs the shortcut id and name to two analytics trackers, then passes the item's link to the
 * listener.
 */
package shaker.bar.com.presentation.view.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import analytics.HackleTracker
import app.ui.binding.ShortcutBinding as ItemShortcutBinding
import model.ShortcutItem
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ShortcutAdapter(private val viewHolderListener: ItemClickListener) :
  RecyclerView.Adapter<ShortcutAdapter.ViewHolder>() {

  private val items: MutableList<ShortcutItem> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ItemShortcutBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    val displayWidth = parent.resources.displayMetrics.widthPixels
    // Each shortcut takes a fixed fraction of the screen width
    val itemWidth = (displayWidth * 0.178f).toInt()
    binding.root.layoutParams = RecyclerView.LayoutParams(
      itemWidth,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int = items.size

  /**
   * The entries are copied into the adapter's own list, so later changes to the caller's list are
   * not shown. An empty list clears all rows.
   */
  fun setItems(items: List<ShortcutItem>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  inner class ViewHolder(private val binding: ItemShortcutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShortcutItem) {
      binding.item = item
      // Clips the image to its outline, so it follows the shape of its background.
      binding.imgShortcut.setClipToOutline(true)
      binding.root.setOnSingleClickListener {
        trackShortcutClick(item.id, item.name)
        viewHolderListener.onItemClick(item.link)
      }
      // This is set on every bind because reused holders would otherwise keep the previous item's
      // badge state.
      binding.ivBadge.isVisible = item.isNew
    }

    private fun trackShortcutClick(id: Int, name: String) {
      // Both trackers receive the same parameters but different event names.
      val params = listOf("shortcut_id" to id, "shortcut_name" to name)
      AnalyticsTracker.clickEvent("home_shortcut_click", params)
      HackleTracker.clickEvent("home_shortcut_click_hackle23", params)
    }
  }

  interface ItemClickListener {
    fun onItemClick(deepLink: String)
  }
}
