/*
 * Displays shipping address rows. setItems replaces the list and redraws all rows. Each
 * ShipmentInfoViewHolder puts one SecureLabel's label and decryptedValue into the two text views
 * of a ShipmentInfoBinding row.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.SecureLabel
import app.ui.binding.ShipmentInfoBinding

/** Shipping address rows of an order's detail; values are stored encrypted and shown decrypted. */
class ShowMyPage : RecyclerView.Adapter<ShowMyPage.ShipmentInfoViewHolder>() {

    /**
     * Holds the SecureLabel objects themselves; decryptedValue is read only when a row binds, and
     * again on each rebind.
     */
    private val items = mutableListOf<SecureLabel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SecureLabel>) {
        // Clearing first makes this a full replacement of the shown rows.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentInfoViewHolder =
        ShipmentInfoViewHolder(ShipmentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ShipmentInfoViewHolder, position: Int) = holder.bind(items[position])

    class ShipmentInfoViewHolder(private val binding: ShipmentInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SecureLabel) = with(binding) {
            tvShipmentInfoLabel.text = item.label
            tvShipmentInfoValue.text = item.decryptedValue
        }
    }
}
