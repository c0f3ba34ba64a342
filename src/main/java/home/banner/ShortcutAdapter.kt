/*
 * Shows a row of menu shortcuts in a RecyclerView, with each cell's width set as a fraction of the
 * screen width, and passes a tapped shortcut to the callback given at construction. setItems
 * replaces the backing list, and onBindViewHolder hands the item at each position to its holder,
 * which fills the binding and sets the click.
 */
package home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShortcutBinding
import app.model.MenuShortcut
import app.util.setOnSingleClickListener

class ShortcutAdapter(private val onItemClick: (MenuShortcut) -> Unit) :
    RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder>() {
    /**
     * The adapter owns this list. setItems copies entries into it, so later changes to the
     * caller's list are not seen here.
     */
    private val items = mutableListOf<MenuShortcut>()

    fun setItems(items: List<MenuShortcut>) {
        this.items.clear()
        this.items.addAll(items)
        notifyItemRangeChanged(0, this.items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {

        val binding =
            ShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The width comes from the screen, not the parent. On a 1080 px wide display a cell is
        // (1080 * 0.178).toInt() = 192 px wide.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            (parent.resources.displayMetrics.widthPixels * 0.178F).toInt(),
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ShortcutViewHolder(binding)
    }



    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ShortcutViewHolder(private val binding: ShortcutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuShortcut) {
            binding.item = item
            binding.imgShortcut.clipToOutline = true
            // The badge appears only for items flagged new. GONE also removes it from layout.
            binding.ivBadge.visibility = if (item.isNew) View.VISIBLE else View.GONE

            // The listener is set again on each bind, so a recycled holder reports the item it now
            // shows.
            binding.root.setOnSingleClickListener {
                onItemClick(item)
            }
        }
    }



}
