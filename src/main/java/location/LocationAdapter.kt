/*
 * Shows a scrolling list whose first row is always a banner carousel, followed by one row per
 * saved location. The banner and location data live in two mutable lists inside the adapter. Each
 * setter or removal replaces that data and then rebinds every row. The banner row wraps a nested
 * BannerAdapter on a pager and forwards its analytics callbacks to LocationActionListener.
 * Location rows send click, edit and delete actions to that same listener.
 */
package location

import analytics3.BannerAdapter
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.promo.Banner
import app.ui.binding.BannerBinding
import app.ui.binding.ProductStoreItemBinding
import app.util.TextUtils2
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.location.Location

/**
 * A single listener receives both location row actions and the banner events relayed from the
 * nested carousel.
 */
class LocationAdapter(
    private val onItemClickListener: LocationActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by the one banner row; when empty, the row still exists but its layout is hidden.
     */
    private val banners = mutableListOf<Banner>()

    private val locations = mutableListOf<Location>()

    /**
     * The extra row is the banner, counted even with no banners or locations: 3 locations give 4
     * rows, an empty list gives 1.
     */
    override fun getItemCount() = locations.size + 1

    /**
     * Only position 0 is the banner; every later position maps to a location.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_BANNER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> holder.bind(banners)
            is LocationViewHolder -> holder.bind(locations[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_BANNER -> BannerViewHolder(BannerBinding.inflate(inflater, parent, false))
            VIEW_TYPE_ITEM -> LocationViewHolder(ProductStoreItemBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeLocation(item: Location) {
        // indexOf matches by equals and finds only the first match; an item not in the list leaves
        // everything unchanged and triggers no refresh.
        val index = locations.indexOf(item)

        if (index != -1) {
            locations.removeAt(index)
            // Rebinds every row, the banner row included, so all positions shift by one
            // consistently.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBanners(banners: List<Banner>) {
        // The adapter copies the given elements into its own list, so it keeps no reference to the
        // caller's list.
        this.banners.clear()
        this.banners.addAll(banners)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLocations(locations: List<Location>) {
        this.locations.clear()
        this.locations.addAll(locations)
        notifyDataSetChanged()
    }

    inner class BannerViewHolder(
        private val binding: BannerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created lazily on first use in init, where it is attached to binding.pagerBanner.
         */
        private val bannerAdapter by lazy {
            BannerAdapter(binding.pagerBanner, createBannerListener(), BannerAdapter.BannerType.Location)
        }

        init {
            binding.pagerBanner.adapter = bannerAdapter
            // Each newly created banner holder schedules the carousel to start scrolling after
            // AUTO_SCROLL_DELAY (500 ms).
            startAutoScroll()
        }

        private fun createBannerListener(): BannerAdapter.BannerListener {
            return object : BannerAdapter.BannerListener {
                override fun onItemClick(deepLink: String) {
                    // do nothing
                }

                override fun onPageSelected(position: Int) {
                    // Each page change schedules a refresh of the "current / total" indicator
                    // text.
                    postIndicatorUpdate()
                }

                override fun sendBannerClickEvent(position: Int) {
                    onItemClickListener.sendBannerClickEvent(position)
                }

                override fun sendBannerPartViewEvent(position: Int) {
                    onItemClickListener.sendBannerPartViewEvent(position)
                }

                override fun sendBannerViewEvent(position: Int) {
                    onItemClickListener.sendBannerViewEvent(position)
                }
            }
        }

        private fun postIndicatorUpdate() {
            // Runs on the main thread after the current callback. The first value is truncated to
            // an integer and the second follows a slash, as in "2" and " / 5".
            Handler(Looper.getMainLooper()).post {
                val indicatorInfo = bannerAdapter.getIndicatorCountInfo()
                binding.indicator.tvCurrentPosition.text = indicatorInfo.first.toInt().toString()
                binding.indicator.tvTotalCount.text = " / ${indicatorInfo.second}"
            }
        }

        fun bind(items: List<Banner>) {
            bannerAdapter.setItems(items)
            // GONE collapses the banner layout, so an empty banner list takes no space above the
            // locations.
            binding.layoutBanner.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }

        fun startAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed(
                { bannerAdapter.startAutoScroll() },
                AUTO_SCROLL_DELAY
            )
        }

        fun stopAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed(
                { bannerAdapter.stopAutoScroll() },
                AUTO_SCROLL_DELAY
            )
        }
    }

    inner class LocationViewHolder(
        private val binding: ProductStoreItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Location) {
            binding.tvAddress.text = item.address
            binding.tvRadius.text = item.radiusText
            // A selected location shows its check mark and hides its delete button. INVISIBLE
            // keeps the check's space reserved; GONE removes the button from the layout.
            binding.imgCheck.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            binding.btnDelete.visibility = if (item.isSelected) View.GONE else View.VISIBLE
            binding.tvStoreCount.text = TextUtils2.getFormatThousands(item.sellerCount)
            binding.tvProductCount.text = TextUtils2.getFormatThousands(item.productCount)

            // Listeners are set again on every bind, so a recycled view reports the item it
            // currently shows.
            binding.root.setOnSingleClickListener { onItemClickListener.onItemClick(item) }
            binding.btnEdit.setOnSingleClickListener { onItemClickListener.edit(item) }
            binding.btnDelete.setOnSingleClickListener { onItemClickListener.delete(item) }
        }
    }

    interface LocationActionListener {
        fun onItemClick(location: Location)
        fun edit(location: Location)
        fun delete(location: Location)

        fun sendBannerClickEvent(position: Int)
        fun sendBannerPartViewEvent(position: Int)
        fun sendBannerViewEvent(position: Int)
    }

    companion object {
        /**
         * Delay in milliseconds, used both before starting and before stopping the carousel's auto
         * scroll.
         */
        private const val AUTO_SCROLL_DELAY = 500L
        private const val VIEW_TYPE_BANNER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
