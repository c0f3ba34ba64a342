/*
 * Runs a ViewPager2 banner carousel that loops endlessly when it holds more than one banner,
 * advances by itself every four seconds while resumed, and reports view and click analytics. The
 * banners sit in a plain list, while the pager works on a virtual position that is reduced modulo
 * the list size for binding, indicators and events. setItems loads data and, after layout, jumps
 * to an aligned middle position. Page callbacks pause auto-scroll during drags, restart it when
 * idle and report each accepted selection. Each holder styles and sizes its image from the banner
 * type.
 */
package shaker.bar.com.presentation.adapter

import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.BannerBinding4 as ItemBannerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.promo.Banner
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.visiblePercent
import app.util.dp

class BannerAdapter(
    private val viewPager: ViewPager2,
    private val adapterListener: BannerItemListener,
    private val viewHolderType: BannerDefaults,
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * The real banners; the pager never indexes this directly, only through a modulo of its
     * virtual position.
     */
    private val items = mutableListOf<Banner>()
    /**
     * Virtual pager index, which can sit near Int.MAX_VALUE / 2, so it must be reduced by
     * items.size before use as a list index.
     */
    private var currentPosition = 0
    /**
     * Each job is cancelled before it is replaced, so at most one auto-scroll loop and one
     * view-event loop run through these fields.
     */
    private var autoScrollJob: Job? = null
    private var viewEventJob: Job? = null

    init {
        viewPager.apply {
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        // A drag cancels the timer so it cannot jump pages under the user's
                        // finger; idle starts a fresh loop, which cancels any older one.
                        ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoScroll()
                        ViewPager2.SCROLL_STATE_IDLE -> startAutoScroll()
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Because && binds tighter than ||, a single banner always reports, while
                    // several banners are ignored as long as currentPosition is still 0, which
                    // skips the page-0 selection fired before scrollToCenter has run.
                    if (itemCount == 1 || itemCount > 1 && currentPosition != 0) {
                        currentPosition = position
                        adapterListener.onPageSelected(currentPosition)
                        sendViewEvent()
                    }
                }
            })
        }
    }

    /**
     * The when is exhaustive over the sealed class, so adding a subtype forces a label to be
     * chosen here.
     */
    private fun getTypeName(): String {
        return when (viewHolderType) {
            BannerDefaults.HomeBanner -> "홈"
            BannerDefaults.PartnerBanner -> "파트너"
            BannerDefaults.StoreBanner -> "스토어"
            BannerDefaults.ListBanner -> "픽업지역 목록"
            BannerDefaults.DeliveryBanner -> "택배배송"
            BannerDefaults.EventPageBanner -> "마이페이지"
            BannerDefaults.ProductPausedBanner -> "상품 중단"
            BannerDefaults.HomePausedBanner -> "홈 중단"
            BannerDefaults.SearchPageBanner -> "검색 페이지"
            BannerDefaults.SearchResultBanner -> "검색 결과 페이지"
            BannerDefaults.DefaultBannerTransformer -> "CU"
            BannerDefaults.CuStoreBanner -> "CU 판매처 페이지"
        }
    }

    /**
     * With 3 banners and currentPosition 1073741824, this gives 1; an empty list returns 0 so the
     * modulo never divides by zero.
     */
    private fun getRealPosition(): Int {
        return if (items.isEmpty()) 0 else currentPosition % items.size
    }

    /**
     * Also called from each holder's click handler, before the link is passed to the listener.
     */
    fun sendClickEvent(bannerId: Int, bannerName: String) {
        AnalyticsTracker.clickEvent(
            "banner_click",
            listOf(
                Pair("type", getTypeName()),
                Pair("banner_id", bannerId),
                Pair("banner_name", bannerName),
            )
        )
    }

    private fun sendViewEvent() {
        // Cancels the previous page's reporting first, so each resume reports only the page shown.
        viewEventJob?.cancel()
        // If no lifecycle owner is found, no event is sent and the field becomes null; otherwise
        // the block runs under repeatOnResumed.
        viewEventJob = viewPager.findViewTreeLifecycleOwner()?.repeatOnResumed {
            // Items may have been replaced by setItems since this block was registered, so the
            // index is checked again before reading.
            if (items.size <= getRealPosition())
                return@repeatOnResumed
            val item = items[getRealPosition()]
            val visiblePercent = viewPager.visiblePercent()
            // Under 100 percent visible counts as a partial view; at 0 percent nothing is sent at
            // all.
            val eventName = if (visiblePercent < 100) "banner_part_view" else "banner_view"

            if (visiblePercent > 0) {
                AnalyticsTracker.viewEvent(
                    eventName,
                    listOf(
                        Pair("type", getTypeName()),
                        Pair("banner_id", item.id),
                        Pair("banner_name", item.name)
                    )
                )
            }
        }
    }

    // Starts near the middle of the virtual range, aligned to the first banner.
    private fun resetToMiddle() {
        // For 4 banners, middle 1073741823 % 4 is 3, giving 1073741820, which maps to banner 0;
        // one or no banner leaves the position unchanged.
        if (items.size > 1) {
            val middle = Int.MAX_VALUE / 2
            currentPosition = middle - (middle % items.size)
        }
    }

    private fun scrollToCenter() {
        resetToMiddle()
        // Jumps without animation, and the resulting selection now passes the non-zero check in
        // onPageSelected.
        viewPager.setCurrentItem(currentPosition, false)
    }

    fun getIndicatorCountInfo(): Pair<Int, Int> {
        val realPosition = getRealPosition()
        // Returns a 1-based index and the total, so real position 1 of 3 gives (2, 3).
        val currentIndex = (realPosition % items.size) + 1
        return Pair(currentIndex, items.size)
    }

    // More than one banner scrolls endlessly over a virtual range of pages.
    override fun getItemCount(): Int {
        // Int.MAX_VALUE pages make the carousel look endless, and onBindViewHolder folds each page
        // back onto a real banner.
        return if (items.size > 1) Int.MAX_VALUE else items.size
    }

    fun setItems(bannerItems: List<Banner>) {
        items.clear()
        items.addAll(bannerItems)
        // A full refresh is used because the count can jump between a small number and
        // Int.MAX_VALUE.
        notifyDataSetChanged()
        // Posting defers the jump until the pager has processed the data change.
        viewPager.post {
            scrollToCenter()
        }
    }

    fun startAutoScroll() {
        // With one or no banner there is nothing to rotate, so no loop starts.
        if (items.size > 1) {
            autoScrollJob?.cancel()
            viewPager.findViewTreeLifecycleOwner()?.apply {
                // launchWhenResumed suspends the loop while the owner is not resumed, so pages do
                // not advance in the background.
                autoScrollJob = lifecycleScope.launchWhenResumed {
                    while (true) {
                        delay(4000)
                        val nextPosition = currentPosition + 1
                        // Stops at the virtual end and skips the step when the pager is off
                        // screen, but the loop keeps waiting.
                        if (nextPosition < Int.MAX_VALUE && viewPager.visiblePercent() > 0) {
                            currentPosition = nextPosition
                            viewPager.setCurrentItem(currentPosition, true)
                        }
                    }
                }
            }
        }
    }

    fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Maps the virtual page onto a banner, e.g. page 1073741825 with 3 banners binds banner 2.
        holder.bind(items[position % items.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding: ItemBannerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_banner,
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(
        private val binding: ItemBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Banner) {
            val layoutParams =
                binding.imgBanner.layoutParams as ViewGroup.MarginLayoutParams

            // Home banners get a 272dp minimum image height.
            if (viewHolderType == BannerDefaults.HomeBanner) {
                binding.imgBanner.minimumHeight = 272.dp
            }

            // These two types get a card look with 16dp side margins, a rounded background and
            // outline clipping; the else branch resets all three because holders are recycled.
            if (viewHolderType == BannerDefaults.DefaultBannerTransformer || viewHolderType == BannerDefaults.CuStoreBanner) {
                layoutParams.setMargins(16.dp, 0, 16.dp, 0)
                binding.imgBanner.setBackgroundResource(R.drawable.bg_white_radius_8dp)

                binding.imgBanner.clipToOutline = true
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
                binding.imgBanner.background = null
                binding.imgBanner.clipToOutline = false
            }

            // Paused-product banners take their ratio from the loaded bitmap itself, e.g. a
            // 750x300 image gives "H,750:300".
            if (viewHolderType is BannerDefaults.ProductPausedBanner) {
                Glide.with(binding.imgBanner)
                    .asBitmap()
                    .load(item.image)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.ratio = "H," + resource.width + ":" + resource.height
                            binding.imgBanner.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                binding.imgBanner.layoutParams = layoutParams
                if (viewHolderType !is BannerDefaults.ProductPausedBanner) {
                    // Other types use a fixed per-type ratio.
                    binding.ratio = thumbRatio
                }
            }

            binding.item = item

            // A click first records analytics, then hands the banner's link to the listener.
            binding.root.setOnSingleClickListener {
                sendClickEvent(item.id, item.name)
                adapterListener.onItemClick(item.link)
            }

            // Applies the bindings at once, so a recycled holder does not briefly show the
            // previous banner.
            binding.executePendingBindings()
        }

        /**
         * Computed once per holder, since the adapter's type never changes; for example home,
         * partner and delivery use 375:272.
         */
        private val thumbRatio: String by lazy {
            when (viewHolderType) {
                BannerDefaults.HomeBanner, BannerDefaults.PartnerBanner, BannerDefaults.DeliveryBanner -> "H,375:272"

                BannerDefaults.StoreBanner, BannerDefaults.SearchPageBanner, BannerDefaults.CuStoreBanner -> "H,375:96"

                BannerDefaults.EventPageBanner, BannerDefaults.SearchResultBanner -> "H,375:77"

                BannerDefaults.ListBanner -> "H,375:110"

                BannerDefaults.HomePausedBanner -> "H,375:120"

                BannerDefaults.DefaultBannerTransformer -> "H,375:56"

                BannerDefaults.ProductPausedBanner -> "H,375:56"
            }
        }
    }

    /**
     * Lets the host react to banner taps and to accepted page selections.
     */
    interface BannerItemListener {
        fun onItemClick(deepLink: String)
        fun onPageSelected(position: Int)
    }

    /**
     * Each placement selects the analytics label, fixed ratio and card styling used above.
     */
    sealed class BannerDefaults {
        object HomeBanner : BannerDefaults()
        object PartnerBanner : BannerDefaults()
        object StoreBanner : BannerDefaults()
        object DeliveryBanner : BannerDefaults()
        object EventPageBanner : BannerDefaults()
        object ListBanner : BannerDefaults()
        object HomePausedBanner : BannerDefaults()
        object ProductPausedBanner : BannerDefaults()
        object SearchPageBanner : BannerDefaults()
        object SearchResultBanner : BannerDefaults()
        object DefaultBannerTransformer : BannerDefaults()
        object CuStoreBanner : BannerDefaults()
    }
}
