/*
 * Drives a home screen RecyclerView made of a fixed header, a variable run of product sections
 * with an optional middle banner, and two footer rows. A single list of Content entries holds each
 * row's view type and payload. Public setters replace or insert entries and fire the matching
 * notify call, and onBindViewHolder casts the payload back for the holder that matches the row.
 * The first three rows stay at indices 0, 1 and 2, so sections and the middle banner are only
 * inserted from index 3 onward, ahead of the spacer and the inquiry footer. Clicks, deep links and
 * banner impression events are forwarded to the AdapterListener given at construction.
 */
package home.banner

import analytics2.ZaiTracker
import analytics3.BannerAdapter
import analytics3.ProductCardAdapter
import analytics3.ProductItemAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.data.error.BannerPlacement
import app.product.viewholder.SizedViewHolder
import app.promo.Banner
import app.section.Section
import app.model.MenuShortcut
import app.ui.binding.BannerBinding2
import app.ui.binding.BannerLayoutBinding
import app.ui.binding.CompanyInfoBinding
import app.ui.binding.SectionBinding
import app.ui.binding.ShimmerLayoutBinding
import app.ui.binding.ShippingOptionsBinding
import app.ui.binding.ShortcutScrollBarBinding
import app.ui.decoration.GridSpanSpacingDecoration
import app.ui.decoration.HorizontalSpacingDecoration
import app.ui.decoration.ShortcutSpacingDecoration
import app.util.dp
import app.util.formatRemainingTime
import app.util.setOnSingleClickListener
import app.util.visiblePercent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.banner.BannerListActivity

class BannerSectionAdapter(
    private val adapterListener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Host callbacks that the view holders call for product taps, deep links, service and menu
     * shortcut taps, the inquiry link and the more button. The banner listeners are fetched again
     * on each banner event rather than cached.
     */
    interface AdapterListener {

        fun onItemClick(isRelated: Boolean, item: Item, section: Section)

        fun moveDeepLink(deepLink: String)

        fun onServiceShortcutClick(serviceType: ServiceType)

        fun onShortcutItemClick(shortcut: MenuShortcut)

        fun onTopBannerListener(): TopBannerListener

        fun onMiddleBannerListener(): MiddleBannerListener

        fun onKakaoInquiryClick()

        fun onMoreButtonClick(sectionId: Int, title: String, isRelated: Boolean)
    }

    /**
     * Receives impression and click events from the top carousel, keyed by the page position that
     * BannerAdapter reports.
     */
    interface TopBannerListener {
        fun sendBannerViewEvent(position: Int)
        fun sendBannerPartViewEvent(position: Int)
        fun sendBannerClickEvent(position: Int)
    }

    /**
     * Same events as TopBannerListener, but fed only by the middle carousel, so the host can tell
     * the two placements apart.
     */
    interface MiddleBannerListener {
        fun sendBannerViewEvent(position: Int)
        fun sendBannerPartViewEvent(position: Int)
        fun sendBannerClickEvent(position: Int)
    }

    /**
     * Starts with the five rows that are always present: top banner, service shortcut, menu
     * shortcut bar, spacer and inquiry footer. A service shortcut payload of true means hidden, so
     * that row stays collapsed until setServiceShortcuts runs. The spacer starts visible and the
     * footer starts hidden.
     */
    private val items: MutableList<Content> = mutableListOf(
        Content(viewType = VIEW_TYPE_TOP_BANNER, data = emptyList<Banner>()),
        Content(viewType = VIEW_TYPE_SERVICE_SHORTCUT, data = true),
        Content(viewType = VIEW_TYPE_SHORTCUT, data = emptyList<MenuShortcut>()),
        Content(viewType = VIEW_TYPE_SPACER, data = true),
        Content(viewType = VIEW_TYPE_INQUIRY_FOOTER, data = false)
    )

    // Places the middle banner after the sections, but never further than after the fourth one
    private fun repositionMiddleBanner() {
        // The count is taken by view type, so it includes every section added before this call.
        val sectionCount = items.count { it.viewType == VIEW_TYPE_SECTION }
        // The target is the slot right after the existing sections, capped at 7. With two sections
        // the target is 3 + 2 = 5. With six sections, 3 + 6 = 9 is clamped to 7, which places the
        // banner after the fourth section.
        val targetPos = (MBANNER_BASE_POSITION + sectionCount).coerceIn(
            MBANNER_BASE_POSITION,
            7
        )
        val bannerPos = items.indexOfFirst { it.viewType == VIEW_TYPE_MBANNER }
        // A list without a middle banner, or one whose banner is already in place, needs no move.
        if (bannerPos == -1 || bannerPos == targetPos) {
            return
        }
        // The target was computed with the banner still in the list. Removing it shifts the later
        // rows up by one, so inserting at targetPos lands it just after the counted sections.
        // Example: with the banner at 3 and sections at 4 and 5, the target is 5. After removal
        // the sections sit at 3 and 4, and the banner goes to 5.
        val content = items.removeAt(bannerPos)
        items.add(targetPos, content)
        // A single move notification keeps RecyclerView animations and holders in step without
        // rebinding the rows.
        notifyItemMoved(bannerPos, targetPos)
    }

    /**
     * Returns -1 when the row is missing. No method here removes the top banner row, so the result
     * is normally 0.
     */
    fun getTopBannerPosition(): Int = items.indexOfFirst { it.viewType == VIEW_TYPE_TOP_BANNER }

    /**
     * Returns -1 until addMiddleBanner has inserted a non-empty banner list, and again after
     * removeItemAndMiddleBannerSection.
     */
    fun getMiddleBannerPosition(): Int = items.indexOfFirst { it.viewType == VIEW_TYPE_MBANNER }

    fun removeItemAndMiddleBannerSection() {
        val oldSize = items.size
        val removeList = listOf(VIEW_TYPE_SECTION, VIEW_TYPE_MBANNER)
        items.removeAll { removeList.contains(it.viewType) }
        // The range notification assumes the removed rows formed one block starting at index 3.
        // That holds because sections and the middle banner are only placed between the header
        // rows and the spacer. With four sections and a banner, oldSize 10 drops to 5, and rows 3
        // through 7 are reported removed.
        notifyItemRangeRemoved(3, oldSize - items.size)
    }

    /**
     * Replaces the spacer and footer payloads with new Content objects and refreshes both rows. No
     * method here removes either row, so both lookups find a position. The defaults show the
     * spacer and hide the footer.
     */
    fun updateFooterVisibilityStates(spacerVisible: Boolean = true, inquiryVisible: Boolean = false) {
        val spacerPosition = items.indexOfFirst { it.viewType == VIEW_TYPE_SPACER }
        val inquiryPosition = items.indexOfFirst { it.viewType == VIEW_TYPE_INQUIRY_FOOTER }

        items[spacerPosition] = Content(viewType = VIEW_TYPE_SPACER, data = spacerVisible)
        notifyItemChanged(spacerPosition)

        items[inquiryPosition] = Content(viewType = VIEW_TYPE_INQUIRY_FOOTER, data = inquiryVisible)
        notifyItemChanged(inquiryPosition)
    }

    fun setBanners(banners: List<Banner>) {
        // Index 0 is the top banner slot set by the initial list. Other inserts start at 3, so
        // this index does not shift.
        items[0] = Content(viewType = VIEW_TYPE_TOP_BANNER, data = banners)
        notifyItemChanged(0)
    }

    fun addMiddleBanner(banners: List<Banner>) {
        if (banners.isEmpty()) return
        // The banner is inserted directly after the header and then moved by
        // repositionMiddleBanner, which sends its own move notification. An empty list returns
        // early, so no empty carousel row appears.
        items.add(MBANNER_BASE_POSITION, Content(viewType = VIEW_TYPE_MBANNER, data = banners))
        notifyItemInserted(MBANNER_BASE_POSITION)
        repositionMiddleBanner()
    }

    fun setMenuShortcuts(shortcuts: List<MenuShortcut>) {
        // Index 2 is the shortcut bar's fixed slot.
        items[2] = Content(viewType = VIEW_TYPE_SHORTCUT, data = shortcuts)
        notifyItemChanged(2)
    }

    fun addSection(sections: List<Section>) {
        if (sections.isNotEmpty()) {
            // Finds the last row whose payload is a Section. New sections are appended after it so
            // earlier sections keep their positions; when there are none, they start at index 3.
            val lastSectionPosition = items.indexOfLast { it.data is Section }
            val targetPosition = if (lastSectionPosition == -1) 3 else lastSectionPosition + 1

            val sectionItems = sections.map { Content(viewType = VIEW_TYPE_SECTION, data = it) }
            items.addAll(targetPosition, sectionItems)
            notifyItemRangeInserted(targetPosition, sections.size)

            // New sections can push the middle banner's target slot forward, so its position is
            // rechecked after each insert.
            repositionMiddleBanner()
        }

        // This runs even for an empty list: once any section load has finished, the spacer
        // collapses and the inquiry footer appears.
        updateFooterVisibilityStates(spacerVisible = false, inquiryVisible = true)
    }

    fun setServiceShortcuts() {
        // A payload of false makes ServiceShortcutViewHolder show its container, because the flag
        // in its bind is inverted.
        items[1] = Content(viewType = VIEW_TYPE_SERVICE_SHORTCUT, data = false)
        notifyItemChanged(1)
    }

    fun updateRelatedSection(section: Section?) {
        if (section == null) return
        // Matches the first section flagged as related products and leaves the others untouched.
        // Without such a row the call does nothing.
        val pos = items.indexOfFirst { it.data is Section && it.data.isRelatedProductSection }
        if (pos == -1) return
        items[pos] = Content(viewType = VIEW_TYPE_SECTION, data = section)
        notifyItemChanged(pos)
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context)
        // Each view type gets its own holder and binding. The else branch covers the inquiry
        // footer type and any unknown value.
        return when (viewType) {
            VIEW_TYPE_TOP_BANNER -> TopBannerViewHolder(
                BannerLayoutBinding.inflate(
                    layout,
                    parent,
                    false
                )
            )

            VIEW_TYPE_SERVICE_SHORTCUT -> ServiceShortcutViewHolder(
                ShippingOptionsBinding.inflate(
                    layout,
                    parent,
                    false
                )
            )

            VIEW_TYPE_SHORTCUT -> ShortcutViewHolder(
                ShortcutScrollBarBinding.inflate(
                    layout,
                    parent,
                    false
                )
            )

            VIEW_TYPE_SPACER -> SpacerViewHolder(ShimmerLayoutBinding.inflate(layout, parent, false))

            VIEW_TYPE_MBANNER -> MiddleBannerViewHolder(
                BannerBinding2.inflate(
                    layout,
                    parent,
                    false
                )
            )

            VIEW_TYPE_SECTION -> SectionViewHolder(
                SectionBinding.inflate(
                    layout,
                    parent,
                    false
                )
            )

            else -> InquiryViewHolder(CompanyInfoBinding.inflate(layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Payloads are typed Any?, so each branch uses safe casts. A payload of the wrong type
        // leaves the holder with its previous content instead of throwing, and filterIsInstance
        // drops list elements of other types.
        val item = items[position].data

        when (holder) {
            is MiddleBannerViewHolder -> {
                (item as? List<*>)?.filterIsInstance<Banner>()?.let {
                    holder.bind(it)
                }
            }

            is TopBannerViewHolder -> {
                (item as? List<*>)?.filterIsInstance<Banner>()?.let {
                    holder.bind(it)
                }
            }

            is ServiceShortcutViewHolder -> {
                (item as? Boolean)?.let {
                    holder.bind(it)
                }
            }

            is ShortcutViewHolder -> {
                (item as? List<*>)?.filterIsInstance<MenuShortcut>()?.let {
                    holder.bind(it)
                }
            }

            is SectionViewHolder -> {
                (item as? Section)?.let {
                    holder.bind(it)
                }
            }

            is SpacerViewHolder -> {
                (item as? Boolean)?.let {
                    holder.bind(it)
                }
            }

            is InquiryViewHolder -> {
                (item as? Boolean)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    /**
     * Shows or collapses the company information footer. The height is set to 0 alongside the
     * visibility so the collapsed row takes no space.
     */
    inner class InquiryViewHolder(private val binding: CompanyInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(visible: Boolean) {
            binding.container.apply {
                isVisible = visible
                layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }

            binding.btnInquiry.apply {
                // OR-ing the underline flag is idempotent, so repeated binds leave the paint flags
                // unchanged.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnSingleClickListener {
                    adapterListener.onKakaoInquiryClick()
                }
            }
        }
    }

    /**
     * Spacer row, collapsed to zero height when its payload is false.
     */
    inner class SpacerViewHolder(private val binding: ShimmerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(visible: Boolean) {
            binding.container.apply {
                isVisible = visible
                layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }
        }
    }

    /**
     * Wraps the middle banner carousel. BannerAdapter drives the pager and reports clicks, page
     * changes and impressions back through the listener built below.
     */
    inner class MiddleBannerViewHolder(private val binding: BannerBinding2) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first access, which is the adapter assignment in init.
         */
        private val presenter by lazy {
            BannerAdapter(
                binding.pagerBanner,
                createBannerListener(),
                BannerAdapter.BannerType.HomeMiddle
            )
        }

        init {
            binding.pagerBanner.adapter = presenter
            // Auto scroll is scheduled once per holder, 500 ms after creation, not on each bind.
            startAutoScroll()
        }

        private fun createBannerListener(): BannerAdapter.BannerListener = object : BannerAdapter.BannerListener {
            override fun onItemClick(deepLink: String) {
                adapterListener.moveDeepLink(deepLink)
            }

            override fun onPageSelected(position: Int) {
                notifyPageSelected()
            }

            override fun sendBannerClickEvent(position: Int) {
                adapterListener.onMiddleBannerListener().sendBannerClickEvent(position)
            }

            override fun sendBannerViewEvent(position: Int) {
                adapterListener.onMiddleBannerListener().sendBannerViewEvent(position)
            }

            override fun sendBannerPartViewEvent(position: Int) {
                adapterListener.onMiddleBannerListener().sendBannerPartViewEvent(position)
            }
        }

        private fun notifyPageSelected() {
            // Posting defers the indicator update to a later main thread message, after the
            // current page change callback has returned.
            Handler(Looper.getMainLooper()).post {
                updateIndicatorText()
            }
        }

        private fun updateIndicatorText() {
            // The pair is read as current position first and total count second, shown for example
            // as "3" and " / 8".
            val indicatorCountInfo = presenter.getIndicatorCountInfo()
            binding.indicator.apply {
                tvCurrentPosition.text = indicatorCountInfo.first.toString()
                tvTotalCount.text = " / ${indicatorCountInfo.second}"
            }
        }

        fun startAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.startAutoScroll()
            }, 500L)
        }

        fun stopAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.stopAutoScroll()
            }, 500L)
        }

        fun bind(items: List<Banner>) {
            // An empty list hides the whole banner layout.
            binding.layoutBanner.isVisible = items.isNotEmpty()
            presenter.setItems(items)
        }
    }

    /**
     * Top carousel holder with the same structure as the middle one. It routes events to
     * TopBannerListener and uses the Home banner type.
     */
    inner class TopBannerViewHolder(private val binding: BannerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        private val presenter by lazy {
            BannerAdapter(
                binding.pagerBanner,
                createBannerListener(),
                BannerAdapter.BannerType.Home
            )
        }

        init {
            binding.pagerBanner.adapter = presenter
            startAutoScroll()
        }

        private fun createBannerListener(): BannerAdapter.BannerListener = object : BannerAdapter.BannerListener {
            override fun onItemClick(deepLink: String) {
                adapterListener.moveDeepLink(deepLink)
            }

            override fun onPageSelected(position: Int) {
                notifyPageSelected()
            }

            override fun sendBannerClickEvent(position: Int) {
                adapterListener.onTopBannerListener().sendBannerClickEvent(position)
            }

            override fun sendBannerViewEvent(position: Int) {
                adapterListener.onTopBannerListener().sendBannerViewEvent(position)
            }

            override fun sendBannerPartViewEvent(position: Int) {
                adapterListener.onTopBannerListener().sendBannerPartViewEvent(position)
            }
        }

        private fun notifyPageSelected() {
            Handler(Looper.getMainLooper()).post {
                updateIndicatorText()
            }
        }

        private fun updateIndicatorText() {
            val indicatorCountInfo = presenter.getIndicatorCountInfo()
            binding.indicatorAll.apply {
                tvCurrentPosition.text = indicatorCountInfo.first.toString()
                tvTotalCount.text = " / ${indicatorCountInfo.second}"
            }
        }

        fun startAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.startAutoScroll()
            }, 500L)
        }

        fun stopAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.stopAutoScroll()
            }, 500L)
        }

        fun bind(items: List<Banner>) {
            presenter.setItems(items)
            // While the list is empty, a progress view replaces the page counter. The initial
            // payload is an empty list, so the progress view shows until setBanners supplies
            // banners.
            binding.progress.isVisible = items.isEmpty()
            binding.indicatorAll.root.isVisible = items.isNotEmpty()
            // Tapping the counter opens the full banner list for the home placement.
            binding.indicatorAll.root.setOnSingleClickListener {
                BannerListActivity.start(binding.root.context, BannerPlacement.HOME.value)
            }
        }
    }

    /**
     * Horizontal menu shortcut bar with a custom scrollbar thumb moved along a track view.
     */
    inner class ShortcutViewHolder(private val binding: ShortcutScrollBarBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The function reference routes each shortcut tap to shortcutViewHolderListener.
         */
        private val shortcutAdapter: ShortcutAdapter by lazy { ShortcutAdapter(::shortcutViewHolderListener) }

        fun bind(items: List<MenuShortcut>) {
            // Listeners from an earlier bind are cleared first. handleScroll adds a new one on
            // each bind, so without this they would pile up on rebind.
            binding.rvShortcut.clearOnScrollListeners()
            binding.track.clipToOutline = true
            binding.rvShortcut.clipToPadding = false
            binding.rvShortcut.setPadding(8.dp, 0, 8.dp, 0)

            // More than ten shortcuts turns on the custom scrollbar and overscroll. Ten or fewer
            // hides the track and thumb.
            if (items.size > 10) {
                handleScroll(binding.rvShortcut, binding)
                binding.track.isVisible = true
                binding.thumb.isVisible = true
                binding.rvShortcut.overScrollMode = View.OVER_SCROLL_ALWAYS
            } else {
                binding.track.isVisible = false
                binding.thumb.isVisible = false
                binding.rvShortcut.overScrollMode = View.OVER_SCROLL_NEVER
            }

            binding.rvShortcut.apply {
                // The decoration is added only once per RecyclerView. Its last argument reflects
                // the item count at that first non-empty bind and is not updated later.
                if (itemDecorationCount == 0 && items.isNotEmpty()) {
                    addItemDecoration(ShortcutSpacingDecoration(2, 20.dp, items.size > 10))
                }
                isGone = items.isEmpty()
                shortcutAdapter.setItems(items)
                adapter = shortcutAdapter
            }
        }

        private fun handleScroll(view: RecyclerView, binding: ShortcutScrollBarBinding) {
            // Posted so the track and list have been measured before their widths and scroll range
            // are read.
            view.post {
                val trackWidth = binding.track.width
                val thumbLayoutParams = binding.thumb.layoutParams
                // The thumb's x at the time the post runs is the origin for every later move.
                val startPosition = binding.thumb.x

                if (binding.rvShortcut.layoutManager != null) {
                    val scrollRange = binding.rvShortcut.computeHorizontalScrollRange()
                    // The thumb width is the visible fraction of the content scaled to the track.
                    // With a 100 px track, extent 300 and range 600, the thumb is 50 px.
                    thumbLayoutParams.width =
                        (trackWidth * (binding.rvShortcut.computeHorizontalScrollExtent().toFloat() / scrollRange)).toInt()
                    binding.thumb.layoutParams = thumbLayoutParams

                    val thumbWidth = thumbLayoutParams.width
                    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            val newOffset = binding.rvShortcut.computeHorizontalScrollOffset()
                            // Maps the scroll offset to track pixels with the same ratio.
                            // Continuing the example, offset 300 gives 50, and trackWidth minus
                            // thumbWidth is 50, so the thumb moves to start + 50. A larger value
                            // skips the update and leaves the thumb where it last was.
                            val scrollValue =
                                (trackWidth.toFloat() / scrollRange) * newOffset

                            if (trackWidth - thumbWidth < scrollValue) return

                            binding.thumb.x = startPosition + scrollValue
                        }
                    })
                }
            }
        }

        /**
         * Forwards a tapped shortcut to the host.
         */
        fun shortcutViewHolderListener(shortcut: MenuShortcut) {
            adapterListener.onShortcutItemClick(shortcut)
        }
    }

    inner class ServiceShortcutViewHolder(private val binding: ShippingOptionsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(visible: Boolean) {
            binding.container.apply {
                // The flag is inverted: true collapses the row to zero height, and false shows it
                // at wrap-content height.
                isGone = visible
                layoutParams.height = if (!visible) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    0
                }
            }

            // Each service tile maps to one ServiceType, and the click listeners are set again on
            // every bind.
            binding.layoutPartner.setOnSingleClickListener {
                adapterListener.onServiceShortcutClick(ServiceType.Partner)
            }
            binding.layoutStore.setOnSingleClickListener {
                adapterListener.onServiceShortcutClick(ServiceType.Store)
            }
            binding.layoutCu.setOnSingleClickListener {
                adapterListener.onServiceShortcutClick(ServiceType.CU)
            }
            binding.layoutGlobalShipment.setOnSingleClickListener {
                adapterListener.onServiceShortcutClick(ServiceType.GlobalShipment)
            }
            binding.layoutShipment.setOnSingleClickListener {
                adapterListener.onServiceShortcutClick(ServiceType.Shipment)
            }
            binding.layoutDutyfreeshop.setOnSingleClickListener {
                adapterListener.onServiceShortcutClick(ServiceType.TelvaTroShop)
            }
        }
    }

    /**
     * Product section row with a nested horizontal list and a time-sale countdown. The countdown
     * state lives in fields so it can be stopped and restarted as the row leaves and enters the
     * window.
     */
    inner class SectionViewHolder(private val binding: SectionBinding) : RecyclerView.ViewHolder(binding.root) {
        private var itemDecoration: RecyclerView.ItemDecoration? = null
        /**
         * Kept across binds, so a section type other than 0, 1 or 3 reuses the span count and
         * decoration from the previous bind.
         */
        private var spanCount: Int = 1
        private var countdownJob: Job? = null
        /**
         * End time in epoch seconds from the last bind, used to restart the countdown after the
         * row is attached again.
         */
        private var countdownEndAt: Int? = null

        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts only when no job is running, so a job that bind started before
                    // attachment is not duplicated.
                    countdownEndAt?.let { if (countdownJob == null) startCountdown(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Stopping on detach keeps an off-screen row from writing to its view every
                    // second.
                    countdownJob?.cancel()
                    countdownJob = null
                }
            })
        }

        @SuppressLint("SetTextI18n")
        fun bind(section: Section) {
            binding.item = section

            // Types 0 and 1 lay products out in one row; type 3 uses two rows of a horizontal
            // grid.
            when (section.type) {
                0, 1 -> {
                    spanCount = 1
                    itemDecoration = HorizontalSpacingDecoration(
                        startOffset = 16.dp,
                        spacing = 6.dp,
                        endOffset = 16.dp
                    )
                }

                3 -> {
                    spanCount = 2
                    itemDecoration = GridSpanSpacingDecoration(
                        spanCount = spanCount,
                        edgeOffset = 0.dp,
                        innerOffset = 0.dp,
                        topOffset = 16.dp,
                        bottomOffset = 6.dp,
                        rowSpacing = 12.dp
                    )
                }
            }

            // Hides the divider on the row right below the middle banner. Without a middle banner
            // the position is -1, so the comparison is against 0, the top banner row, and every
            // section shows its divider.
            binding.divider.isVisible = bindingAdapterPosition != (getMiddleBannerPosition() + 1)
            // Sections without items collapse to zero height but stay in the list.
            binding.root.layoutParams.height =
                if (section.items.isNotEmpty()) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            binding.rvSection.apply {
                setItemViewCacheSize(10)
                // A new horizontal GridLayoutManager is set on each bind, and for it spanCount is
                // the number of rows.
                layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
                // The first existing decoration is dropped before the current one is added, so
                // rebinding does not stack spacing. With no decoration chosen yet, nothing is
                // added.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                if (itemDecorationCount == 0) {
                    itemDecoration?.let { decoration ->
                        addItemDecoration(decoration)
                    }
                }
                // A fresh adapter is built with the section's items on each bind. For other types
                // the list keeps whatever adapter it had.
                val adapter: RecyclerView.Adapter<*>? = when (section.type) {
                    0 -> {
                        ProductCardAdapter(
                            viewHolderListener = createItemListener(section),
                            viewHolderType = SizedViewHolder.ViewHolderType.TallType
                        ).apply { setItem(section.items) }
                    }

                    1 -> {
                        ProductCardAdapter(
                            viewHolderListener = createItemListener(section),
                            viewHolderType = SizedViewHolder.ViewHolderType.WideType
                        ).apply { setItem(section.items) }
                    }

                    3 -> {
                        ProductItemAdapter(
                            adapterListener = createAdapterListener(section)
                        ).apply { setItem(section.items) }
                    }

                    else -> null
                }

                if (adapter != null) {
                    this.adapter = adapter
                }
            }

            binding.btnMore.setOnSingleClickListener {
                adapterListener.onMoreButtonClick(
                    sectionId = section.id,
                    title = section.title,
                    isRelated = section.isRelatedProductSection
                )
            }

            // This runs on every bind and replaces any countdown left from the section this holder
            // showed before.
            startCountdown(endAt = section.timeSale.endAt)

            // Only related product sections report a recommendation view.
            if (section.isRelatedProductSection) {
                trackRecommendationView(
                    view = binding.root,
                    recommendationId = section.bluxRecommendationId
                )
            }
        }

        /**
         * Forwards the tap with the section and its related flag, so the host can tell
         * recommendation clicks apart. createAdapterListener does the same for type 3 lists.
         */
        private fun createItemListener(section: Section): SizedViewHolder.OnItemClickListener {
            return object : SizedViewHolder.OnItemClickListener {
                override fun onItemClick(item: Item) {
                    adapterListener.onItemClick(section.isRelatedProductSection, item, section)
                }
            }
        }

        private fun createAdapterListener(section: Section): ProductItemAdapter.OnItemClickListener {
            return object : ProductItemAdapter.OnItemClickListener {
                override fun onItemClick(item: Item) {
                    adapterListener.onItemClick(section.isRelatedProductSection, item, section)
                }
            }
        }

        private fun startCountdown(endAt: Int) {
            // Seconds since the epoch, compared against endAt in the same unit.
            val now = System.currentTimeMillis() / 1000
            countdownEndAt = endAt

            // Sales that have already ended show zeros and stop any running job. countdownEndAt is
            // still stored, so reattachment takes this same path.
            if ((endAt - now) <= 0L) {
                binding.tvTimeSale.text = "00 : 00 : 00"
                countdownJob?.cancel()
                countdownJob = null
                return
            }

            countdownJob?.cancel()
            // The job runs until endAt passes, the next bind cancels it, or the row leaves the
            // window; it starts again when the row is attached.
            countdownJob = CoroutineScope(Dispatchers.Main).launch {
                // Example with endAt two seconds ahead: the text is set, and after one second one
                // second remains, so the loop repeats. After the next second, remaining is 0, the
                // text is zeroed and the loop ends.
                while (true) {
                    if (!isActive) return@launch

                    binding.tvTimeSale.text = formatRemainingTime(endAt)

                    delay(1000L)

                    val remaining = endAt - (System.currentTimeMillis() / 1000)

                    if (remaining <= 0L) {
                        binding.tvTimeSale.text = "00 : 00 : 00"
                        break
                    }
                }
                // Clears the field after the loop ends, so the attach listener can start a job
                // again later.
                countdownJob?.cancel()
                countdownJob = null
            }
        }
    }

    /**
     * Row entry in which viewType selects the holder and data is its payload. Depending on the
     * type, the payload is a Banner list, a Boolean visibility flag, a MenuShortcut list or a
     * Section.
     */
    data class Content(
        val viewType: Int = -1,
        val data: Any?
    )

    companion object {

        /**
         * Row view type ids returned by getItemViewType; they only need to be distinct from one
         * another.
         */
        private const val VIEW_TYPE_SERVICE_SHORTCUT = 1
        private const val VIEW_TYPE_SHORTCUT = 2
        private const val VIEW_TYPE_SECTION = 3
        private const val VIEW_TYPE_INQUIRY_FOOTER = 6

        private const val VIEW_TYPE_TOP_BANNER = 0
        private const val VIEW_TYPE_MBANNER = 4
        private const val VIEW_TYPE_SPACER = 5

        /**
         * First index after the three fixed header rows, where sections and the middle banner
         * begin.
         */
        private const val MBANNER_BASE_POSITION = 3
    }

    /**
     * Sends one recommendation view event per call, right away or on the next draw.
     */
    private fun trackRecommendationView(
        view: View,
        recommendationId: String
    ) {
        // The event info is set first, so the event that follows carries this recommendation id.
        ZaiTracker.setEventInfo(recommendationId)
        // A row already partly visible sends at once; otherwise sending waits for the next
        // pre-draw pass of its view tree.
        if (view.visiblePercent() > 0) {
            ZaiTracker.sendRecommendationViewEvent()
        } else {
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    ZaiTracker.sendRecommendationViewEvent()
                    // The listener removes itself, so a single call sends only one event.
                    // Returning true lets the draw go ahead.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }
}
