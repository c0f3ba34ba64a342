/*
 * Shows a list of Banner items in a RecyclerView and picks the row layout from the page type given
 * at construction, not from the view type. setItem replaces the whole list and redraws every row.
 * A click on any row passes the banner link to the ItemClickListener. Home rows also send click
 * and view analytics events when the page type matches the home page.
 */
package shaker.bar.com.presentation.view.banner

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.promo.Banner
import app.ui.binding.BannerBinding4
import app.ui.binding.ItemBinding
import shaker.bar.com.presentation.support.constant.PageType
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class BannerListAdapter(
    private val pageType: Int,
    private val adapterListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<Banner>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is HomeBannerViewHolder -> {
                holder.bind(items[position])
                // Home holders are marked non-recyclable, so RecyclerView does not return them to
                // its pool for reuse at another position.
                holder.setIsRecyclable(false)
            }

            is BannerViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // A pageType of 0 gives every row the home layout, and any other value gives every row the
        // plain banner layout.
        return when (pageType) {
            0 -> {
                HomeBannerViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                BannerViewHolder(BannerBinding4.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Banner>) {
        // Clears the list and then copies the given items, so later changes to the caller's list
        // do not reach the adapter. An empty list leaves no rows.
        this.items.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    inner class BannerViewHolder(private val binding: BannerBinding4) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Banner) {
            binding.item = item
            // Only the link is passed on, and plain rows send no analytics.
            binding.root.setOnSingleClickListener { adapterListener.onItemClick(item.link) }
            binding.executePendingBindings()
        }
    }

    inner class HomeBannerViewHolder(private val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Banner) {
            binding.item = item
            binding.root.setOnSingleClickListener {
                adapterListener.onItemClick(item.link)
                trackClick(item.id, item.name)
            }

            binding.executePendingBindings()

            val root = binding.root
            // Logs the view event once, just before the row is first drawn. The listener then
            // removes itself so later frames do not log again.
            root.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        trackView(item.id, item.name)
                        root.viewTreeObserver.removeOnPreDrawListener(this)
                        // Returning true lets the pending draw go ahead.
                        return true
                    }
                },
            )
        }

        private fun trackClick(
            id: Int,
            name: String,
        ) {
            // The check is against PageType.HOME.value. With any other page type a click still
            // opens the link but sends no event.
            if (pageType == PageType.HOME.value) {
                AnalyticsTracker.clickEvent(
                    "banner_click",
                    listOf(
                        "type" to "홈 전체보기",
                        "banner_id" to id,
                        "banner_name" to name,
                    ),
                )
            }
        }

        private fun trackView(
            id: Int,
            name: String,
        ) {
            if (pageType == PageType.HOME.value) {
                AnalyticsTracker.viewEvent(
                    "banner_view",
                    listOf(
                        "type" to "홈 전체보기",
                        "banner_id" to id,
                        "banner_name" to name,
                    ),
                )
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(deepLink: String)
    }
}
