/*
 * Shows a list of restock requests in a RecyclerView and sends row taps back to the screen through
 * OnRestockActionListener. Lists handed to the ListAdapter are diffed by diffCallback, and
 * onBindViewHolder passes each row's Restock to RestockViewHolder.bind. bind turns the raw status
 * code into a RestockStatus, and that status decides the status colour, the auto-release line and
 * the action button label. It also fills in the price views and sets the click handlers. The arrow
 * icons next to the product and seller names forward their taps to the name views, so each kind of
 * tap reaches the listener by a single path.
 */
package shaker.bar.com.presentation.view.restock

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RestockProductBinding
import app.util.compatColor
import app.util.setOnSingleClickListener
import restock.Restock
import shaker.bar.com.R
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import java.util.Locale

class RestockListAdapter(private val listener: OnRestockActionListener)
    : ListAdapter<Restock, RestockListAdapter.RestockViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows count as the same item when their ids match, and are rebound only when == reports
         * that the Restock changed.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Restock>() {
            override fun areItemsTheSame(oldItem: Restock, newItem: Restock): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Restock, newItem: Restock): Boolean {
                return oldItem == newItem
            }
        }
    }
    /**
     * Each callback receives the Restock that was bound to the tapped row.
     */
    interface OnRestockActionListener {
        fun onRestockCtaClick(restock: Restock)
        fun onItemNameClick(restock: Restock)
        fun onSellerNameClick(restock: Restock)
    }
    inner class RestockViewHolder(private val binding: RestockProductBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Restock) {
            // Map the raw status code to its display status
            val status = when(item.status) {
                0 -> Restock.RestockStatus.WAITING
                1 -> Restock.RestockStatus.COMPLETED
                // Codes 2 and 3 both show as RELEASED, and any other value, such as 7 or -1,
                // becomes UNKNOWN.
                2, 3 -> Restock.RestockStatus.RELEASED
                else -> Restock.RestockStatus.UNKNOWN
            }
            binding.tvRestockStatus.apply {
                text = status.text
                // Only WAITING gets light blue; COMPLETED, RELEASED and UNKNOWN all get gray.
                setTextColor(binding.root.context.compatColor(when(status) {
                    Restock.RestockStatus.WAITING -> R.color.color_element_asch_lightblue
                    else -> R.color.color_element_asch_gray_2
                }))
            }
            // Hyphens in the date become dots, so a value shaped YYYY-MM-DD is shown as
            // YYYY.MM.DD.
            binding.tvDate.text = "신청일 ${item.requestedDate.replace("-", ".")}"
            binding.imgThumbnail.setBindingData(item.item)
            binding.tvProductName.text = item.item.name
            // isUsdProduct shows exactly one of the KRW and USD layouts; inside each one, a price
            // text stays hidden unless its amount is above zero.
            binding.layoutPriceKrw.visibility = when(item.item.isUsdProduct) {
                true -> GONE
                else -> VISIBLE
            }
            // The Korean locale with %,d groups thousands, so 1234567 is shown as "1,234,567".
            binding.tvPriceKrw.text = String.format(Locale.KOREAN, "%,d", item.item.price)
            binding.tvPriceKrw.visibility = when(item.item.price > 0) {
                true -> VISIBLE
                else -> GONE
            }
            binding.layoutPriceUsd.visibility = when(item.item.isUsdProduct) {
                true -> VISIBLE
                else -> GONE
            }
            binding.tvPriceUsd.visibility = when(item.item.priceUSD > 0) {
                true -> VISIBLE
                else -> GONE
            }
            // The won price inside the USD layout also follows price, so a USD product whose price
            // is 0 shows only the dollar figure.
            binding.tvPriceWon.visibility = when(item.item.price > 0) {
                true -> VISIBLE
                else -> GONE
            }
            binding.tvPriceUsd.text = item.item.priceUSDText
            binding.tvPriceWon.text = String.format(Locale.KOREAN, "%,d", item.item.price)
            binding.tvSellerName.text = item.seller.name
            binding.tvSellerServiceTag.setServiceTypeId(item.seller.serviceType, ServiceTypeTagView.TagType.BODY2)
            binding.tvRestockReleaseDate.apply {
                text = "${item.disableDate.replace("-", ".")} 알림 자동 해제"
                // The auto-release date is shown only while the request is still WAITING.
                isVisible = status == Restock.RestockStatus.WAITING
            }
            binding.btnRestockCta.apply {
                // Both labels fire the same onRestockCtaClick, so the listener has to tell a
                // release from a delete by the restock's status.
                text = when(status) {
                    Restock.RestockStatus.WAITING -> "알림 해제"
                    else -> "삭제"
                }
            }
            // Handlers are set again on every bind, so a recycled holder reports the item it shows
            // now, not one it showed before.
            binding.tvProductName.setOnSingleClickListener {
                listener.onItemNameClick(item)
            }
            binding.imgProductNameArrow.setOnSingleClickListener {
                binding.tvProductName.performClick()
            }
            binding.tvSellerName.setOnSingleClickListener {
                listener.onSellerNameClick(item)
            }
            binding.imgSellerNameArrow.setOnSingleClickListener {
                binding.tvSellerName.performClick()
            }
            binding.btnRestockCta.setOnSingleClickListener {
                listener.onRestockCtaClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestockViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return RestockViewHolder(RestockProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RestockViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }
}
