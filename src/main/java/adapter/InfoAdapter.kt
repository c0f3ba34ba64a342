/*
 * Shows an order's label and value pairs in a RecyclerView. setItems replaces the whole list and
 * redraws every row, and each InfoViewHolder copies one LabeledSecret's label and value into the
 * two text views of a PaymentInfoBinding2 row.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.LabeledSecret
import app.ui.binding.PaymentInfoBinding2

/** Label and value rows of an order's detail (buyer, passport, departure, payment). */
class InfoAdapter : RecyclerView.Adapter<InfoAdapter.InfoViewHolder>() {

    /**
     * The adapter owns this list. setItems copies elements into it, so later adds or removes on
     * the caller's list are not seen here.
     */
    private val items = mutableListOf<LabeledSecret>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<LabeledSecret>) {
        // Clearing before adding makes each call a full replacement; an empty list leaves no rows.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder =
        InfoViewHolder(PaymentInfoBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) = holder.bind(items[position])

    class InfoViewHolder(private val binding: PaymentInfoBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LabeledSecret) = with(binding) {
            tvPaymentInfoLabel.text = item.label
            tvPaymentInfoValue.text = item.value
        }
    }
}
