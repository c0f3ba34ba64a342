/*
 * Lists point history rows that build up across calls. addItem appends a page without clearing and
 * then redraws everything. Each PointViewHolder formats one Point's reason, signed amount and two
 * dates.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PointHistoryItemBinding
import app.util.isoFormatToCustomDateFormat
import point.Point

/** Rows of the my-point history; pages are appended with addItem. */
class PointHistoryAdapter : RecyclerView.Adapter<PointHistoryAdapter.PointViewHolder>() {

    private val items = mutableListOf<Point>()

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(list: List<Point>) {
        // Nothing is ever cleared, so a fresh history needs a new adapter; an empty page only
        // triggers a redraw.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder =
        PointViewHolder(PointHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) = holder.bind(items[position])

    class PointViewHolder(private val binding: PointHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Point) = with(binding) {
            tvReason.text = item.reason
            // The %+,d pattern forces a sign and groups thousands, so 1500 shows as +1,500P and
            // -300 as -300P. The grouping separator follows the default locale.
            tvPoint.text = String.format("%+,dP", item.amount)
            tvPointCreatedDate.text = item.createdAt.isoFormatToCustomDateFormat("yyyy.MM.dd")
            // A Point with no expiry date gets an empty string, so a recycled row does not keep
            // the previous row's date.
            tvPointExpiredDate.text = item.expiredAt?.isoFormatToCustomDateFormat("yyyy.MM.dd") ?: ""
        }
    }
}
