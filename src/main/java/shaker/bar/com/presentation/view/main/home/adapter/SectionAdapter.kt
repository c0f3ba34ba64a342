/*
 * Drives a home-screen RecyclerView whose rows are a top banner pager, service shortcuts, a menu
 * shortcut grid, product sections, an optional middle banner and a footer. All rows live in one
 * list of Content pairs (view type plus untyped data), which onCreateViewHolder and
 * onBindViewHolder turn into one inner view-holder class per type. The public setters rebuild or
 * insert entries in that list and then send the matching notify call, and several of them write to
 * fixed indices 0, 1 and 2, so the first three rows must stay in place. User actions in every
 * holder are forwarded to the single AdapterListener passed in. setEmptyRelatedSectionCount must
 * run before addMiddleBanner, because its count shifts the banner's insert position.
 */
package shaker.bar.com.presentation.view.main.home.adapter

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.MarketBanner
import app.ui.decoration.GridHeaderSpacingDecoration as GridItemDecoration
import app.ui.decoration.HorizontalSpacingDecoration as HorizontalItemDecoration
import decoration.ShortcutItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ok.BannerMiddleBinding
import ok.BannerTopBinding
import ok.FooterBinding
import ok.ItemBinding
import app.ui.binding.ShortcutBinding as MenuShortcutBinding
import ok.ServiceShortcutBinding
import product.ProductAdapter2
import app.section.Section as ProductSection
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.adapter.BannerAdapter
import shaker.bar.com.presentation.adapter.ProductGridHorizontalAdapter
import shaker.bar.com.presentation.adapter.holder.ProductHorizontalViewHolder
import shaker.bar.com.presentation.support.constant.PageType
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.banner.BannerListActivity
import shortcut.ShortcutItem
import ui.Dispatchers
import ui.launch
import app.util.dp
import app.util.formatRemainingTime

/**
 * The adapter keeps no reference to the RecyclerView. Every change goes through the items list
 * plus a notify call on the main thread, so list edits and notifications must stay paired.
 */
class SectionAdapter(internal val adapterListener: AdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 홈 페이지 배너&아이템 섹션 데이터 클래스
    data class Content(val viewType: Int = -1, val data: Any?)

    /**
     * Layout rule kept by the setters: index 0 is the top banner, 1 the service shortcut, 2 the
     * menu shortcut, product sections and the middle banner from index 3 onward, and the footer
     * last.
     */
    private val items: MutableList<Content> = arrayListOf()

    // 빈 상태인 연관 섹션 개수
    private var relatedEmptySectionCount = 0

    /**
     * Seeds the fixed rows before any data arrives. The top banner starts with one default
     * MarketBanner, so its pager is not empty. The service shortcut starts as true, which its
     * holder reads as hidden.
     */
    init {
        items.run {
            add(Content(VIEW_TYPE_BANNER_TOP, mutableListOf<MarketBanner>(MarketBanner())))
            add(Content(VIEW_TYPE_SERVICE_SHORTCUT, true))
            add(Content(VIEW_TYPE_MENU_SHORTCUT, emptyList<ShortcutItem>()))
            add(Content(VIEW_TYPE_FOOTER, null))
        }
    }

    /**
     * Read by SectionServiceShortcutViewHolder on every bind. A new value only appears after that
     * row is rebound, which is why updateServiceShortCutExperiment notifies it.
     */
    var partnerServiceShortcutDescription = "한잔마켓 제휴점으로\n배송 받고 픽업하기"


    override fun getItemCount(): Int = items.size

    /**
     * Returns the stored type unchanged. onCreateViewHolder maps any value it does not know to the
     * footer.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Each branch safely casts the untyped data. If the data does not match its holder, the bind
     * is skipped and the holder keeps whatever it showed before. filterIsInstance drops list
     * elements of the wrong class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].data
        when (holder) {
            is SectionBannerTopViewHolder -> {
                (data as? List<*>)?.let {
                    holder.bind(
                        it.filterIsInstance<MarketBanner>()
                    )
                }
            }

            is SectionBannerMiddleViewHolder -> {
                (data as? List<*>)?.let {
                    holder.bind(it.filterIsInstance<MarketBanner>())
                }
            }

            is SectionServiceShortcutViewHolder -> {
                (data as? Boolean)?.let {
                    holder.bind(it)
                }
            }

            is SectionMenuShortcutViewHolder -> {
                (data as? List<*>)?.let {
                    holder.bind(it.filterIsInstance<ShortcutItem>())
                }
            }


            is SectionItemViewHolder -> {
                (data as? ProductSection)?.let { holder.bind(it) }
            }

            is SectionFooterViewHolder -> {
                holder.bind()
            }

        }
    }


    /**
     * Each binding is inflated with attachToParent false, because RecyclerView attaches the view
     * itself. Any unknown view type falls through to a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {

            VIEW_TYPE_BANNER_TOP -> {
                SectionBannerTopViewHolder(
                    BannerTopBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_SERVICE_SHORTCUT -> {
                SectionServiceShortcutViewHolder(
                    ServiceShortcutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            VIEW_TYPE_MENU_SHORTCUT -> {
                SectionMenuShortcutViewHolder(
                    MenuShortcutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_PRODUCT -> SectionItemViewHolder(
                ItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_BANNER_MIDDLE -> {
                SectionBannerMiddleViewHolder(
                    BannerMiddleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }


            else -> SectionFooterViewHolder(
                FooterBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )


        }

    /**
     * Returns -1 when no middle banner exists. SectionItemViewHolder compares this plus one with
     * its own position, so with no banner the check lands on index 0, which is never a product
     * row.
     */
    fun getMiddleBannerPosition(): Int {
        return items.indexOfFirst { it.viewType == VIEW_TYPE_BANNER_MIDDLE }
    }


    /**
     * Stores false, which SectionServiceShortcutViewHolder.bind reads as isHide, so calling this
     * reveals the service shortcut row. It assumes the row is still at index 1.
     */
    fun setServiceShortcuts() {
        items[1] = Content(VIEW_TYPE_SERVICE_SHORTCUT, false)
        notifyItemChanged(1)
    }

    /**
     * Replaces the top banner row in place. The holder's bind then pushes the new list into its
     * pager and hides the layout if the list is empty.
     */
    fun setBanners(banners: MutableList<MarketBanner>) {
        items[0] = Content(VIEW_TYPE_BANNER_TOP, banners)
        notifyItemChanged(0)
    }

    /**
     * Computed on each read by scanning the list. Gives -1 if no top banner row exists.
     */
    val topBannerPosition: Int
        get() = items.indexOfFirst { it.viewType == VIEW_TYPE_BANNER_TOP }

    /**
     * With no middle banner yet, the insert index skips the three fixed rows and the empty related
     * sections. For example, position 2 with one empty related section gives 2 + 3 + 1 = 6. If
     * that index is past the list end, nothing is inserted. If a banner already exists, it is
     * replaced where it stands and position is ignored.
     */
    fun addMiddleBanner(position: Int, banners: List<MarketBanner>) {
        val index = this.items.indexOfFirst { it.viewType == VIEW_TYPE_BANNER_MIDDLE }
        if (index == -1) {
            val addPosition = position + 3 + relatedEmptySectionCount
            if (addPosition <= this.items.size) {
                this.items.add(addPosition, Content(VIEW_TYPE_BANNER_MIDDLE, banners))
                notifyItemInserted(addPosition)
            }
        } else {
            this.items[index] = Content(VIEW_TYPE_BANNER_MIDDLE, banners)
            notifyItemChanged(index)
        }
    }

    /**
     * New sections go right after the last product section. If the middle banner sits directly
     * after it, they go after the banner instead. For example, products at 3 and 4 with the banner
     * at 5 start the new block at 6. With no product sections yet, they go in at index 3, before
     * the footer.
     */
    fun addSection(sections: List<ProductSection>) {
        val existingSectionIndex = items.indexOfLast { it.data is ProductSection }
        if (existingSectionIndex != -1) {
            val middleBannerIndex = items.indexOfFirst { it.viewType == VIEW_TYPE_BANNER_MIDDLE }
            val startPosition = if (existingSectionIndex + 1 == middleBannerIndex) {
                existingSectionIndex + 2
            } else {
                existingSectionIndex + 1
            }
            val newSections: List<Content> = sections.map { section ->
                Content(VIEW_TYPE_PRODUCT, section)
            }
            items.addAll(startPosition, newSections)
            notifyItemRangeInserted(startPosition, sections.size)
        } else {
            val newSections = sections.map { section ->
                Content(VIEW_TYPE_PRODUCT, section)
            }
            items.addAll(3, newSections)
            notifyItemRangeInserted(3, sections.size)
        }

    }


    /**
     * Removes every product and middle banner row. The change is reported as one block starting at
     * index 3 whose length is the drop in list size, matching the layout where these rows sit
     * between the menu shortcut and the footer.
     */
    fun removeItemAndMiddleBannerSection() {
        val size = items.size
        items.removeAll { it.viewType == VIEW_TYPE_PRODUCT || it.viewType == VIEW_TYPE_BANNER_MIDDLE }
        notifyItemRangeRemoved(3, size - items.size)
    }

    // view holder 목록
    inner class SectionBannerTopViewHolder(private val binding: BannerTopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created on first use, from init. Page changes in the pager call back into
         * refreshIndicator, and banner taps go to the adapter listener as deep links.
         */
        private val bannerAdapter by lazy {
            val listener = object : BannerAdapter.BannerItemListener {
                override fun onItemClick(deepLink: String) {
                    adapterListener.moveDeepLink(deepLink)
                }

                override fun onPageSelected(position: Int) {
                    refreshIndicator()
                }
            }
            BannerAdapter(
                binding.pagerBanner,
                listener,
                BannerAdapter.BannerDefaults.Top
            )
        }

        /**
         * The pager adapter is attached and auto-scroll is started once per holder, at creation.
         * Later binds only swap the banner list.
         */
        init {
            binding.pagerBanner.setAdapter(bannerAdapter)
            startAutoScroll()
        }

        @SuppressLint("SetTextI18n")
        fun refreshIndicator() {
            // The indicator text is set in a later main-looper pass. This lets the banner adapter
            // settle its page state first, since refreshIndicator is also called from inside the
            // pager callback.
            Handler(Looper.getMainLooper()).post {
                val indicatorCountInfo = bannerAdapter.getIndicatorCountInfo()
                binding.indicatorAll.tvCurrentPosition.text =
                    "${indicatorCountInfo.first}"
                binding.indicatorAll.tvTotalCount.text = " / ${indicatorCountInfo.second}"
            }

        }


        /**
         * The "all banners" indicator click is reassigned on each bind. It logs an analytics event
         * and opens the banner list screen with the home page type.
         */
        fun bind(items: List<MarketBanner>) {
            bannerAdapter.setItems(items)
            binding.layoutBanner.visibility =
                if (items.isNotEmpty()) View.VISIBLE else View.GONE

            binding.indicatorAll.root.setOnSingleClickListener {
                AnalyticsTracker.clickEvent("home_banner_all_click")
                BannerListActivity.start(binding.root.context, PageType.HOME.value)
            }
        }

        /**
         * Delayed by 500 ms on the main looper. The holder calls this from init, right after the
         * pager adapter is set.
         */
        fun startAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed({ bannerAdapter.startAutoScroll() }, 500)
        }

        /**
         * Uses the same 500 ms delay, so a stop requested right after a start runs after it.
         */
        fun stopAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed({ bannerAdapter.stopAutoScroll() }, 500)
        }
    }


    inner class SectionServiceShortcutViewHolder(private val binding: ServiceShortcutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sends the enum constant's name as the service_type parameter of one shared click event.
         */
        private fun trackServiceClick(serviceType: ServiceType) {
            AnalyticsTracker.clickEvent(
                "home_service_shortcut_click",
                listOf("service_type" to serviceType.name)
            )
        }

        /**
         * When hidden, the height is forced to 0 as well as GONE. When shown, it goes back to
         * WRAP_CONTENT, so the row takes no space while hidden. All four shortcut listeners log
         * the click first and then forward the same ServiceType.
         */
        fun bind(isHide: Boolean) {
            binding.container.run {
                visibility = if (isHide) View.GONE else View.VISIBLE
                layoutParams.height =
                    if (isHide) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.layoutPartner.setOnSingleClickListener {
                trackServiceClick(ServiceType.Partner)
                adapterListener.onServiceShortcutClick(ServiceType.Partner)
            }
            binding.layoutStore.setOnSingleClickListener {
                trackServiceClick(ServiceType.Store)
                adapterListener.onServiceShortcutClick(ServiceType.Store)
            }
            binding.layoutShipment.setOnSingleClickListener {
                trackServiceClick(ServiceType.Shipment)
                adapterListener.onServiceShortcutClick(ServiceType.Shipment)
            }
            binding.layoutCu.setOnSingleClickListener {
                trackServiceClick(ServiceType.CU)
                adapterListener.onServiceShortcutClick(ServiceType.CU)
            }
            // Picks up the current description value, which may have been changed by the
            // experiment update.
            binding.tvPartnerDescription.text = partnerServiceShortcutDescription
        }



    }

    inner class SectionMenuShortcutViewHolder(
        private val binding: MenuShortcutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One ShortcutAdapter per holder, reused across binds. Its taps forward deep links to the
         * adapter listener.
         */
        private val shortcutAdapter by lazy { ShortcutAdapter(createItemListener()) }

        fun bind(items: List<ShortcutItem>) {
            // Removes the thumb listener added by an earlier handleScroll call. Without this, each
            // rebind of a recycled holder would stack another listener.
            binding.rvShortcut.clearOnScrollListeners()

            binding.track.clipToOutline = true
            binding.rvShortcut.clipToPadding = false
            binding.rvShortcut.setPadding(8.dp, 0, 8.dp, 0)

            // The custom scrollbar (track and thumb) and overscroll glow appear only when there
            // are more than 10 shortcuts. With 10 or fewer, both are hidden and overscroll is
            // disabled.
            if (items.size > 10) {
                handleScroll(binding.rvShortcut, binding = binding)
                binding.track.visibility = View.VISIBLE
                binding.thumb.visibility = View.VISIBLE
                binding.rvShortcut.setOverScrollMode(View.OVER_SCROLL_ALWAYS)
            } else {
                binding.track.visibility = View.GONE
                binding.thumb.visibility = View.GONE
                binding.rvShortcut.setOverScrollMode(View.OVER_SCROLL_NEVER)
            }


            // The decoration is added only once per RecyclerView. Its enableLastBottomSpace flag
            // is fixed by the item count at the first non-empty bind, and later binds do not
            // change it.
            if (binding.rvShortcut.itemDecorationCount == 0 && items.isNotEmpty()) {
                binding.rvShortcut.addItemDecoration(
                    ShortcutItemDecoration(
                        2,
                        repeatHeight = 20.dp,
                        enableLastBottomSpace = items.size > 10
                    )
                )
            }

            // Setting the adapter again after setItems makes the list use this holder's shortcut
            // adapter even if the view was rebound.
            binding.rvShortcut.let {
                it.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                shortcutAdapter.setItems(items)
                it.adapter = shortcutAdapter
            }
        }

        /**
         * Sizing needs measured widths, so the work is posted to the RecyclerView and runs after
         * layout. Before layout, track and thumb widths would still be 0.
         */
        private fun handleScroll(rvShortcut: RecyclerView, binding: MenuShortcutBinding) {

            fun updateThumb(binding: MenuShortcutBinding) {

                val trackWidth = binding.track.width
                val thumbLayoutParams = binding.thumb.layoutParams
                val initialThumbX = binding.thumb.x

                // Skipped when no layout manager is set. In that case the thumb keeps its old size
                // and no scroll listener is added.
                if (binding.rvShortcut.layoutManager != null) {
                    // Calculate scroll range and extent
                    val totalScrollRange = binding.rvShortcut.computeHorizontalScrollRange()
                    val scrollExtent = binding.rvShortcut.computeHorizontalScrollExtent()

                    // Set thumb width based on visible fraction of content
                    val thumbFraction = scrollExtent.toFloat() / totalScrollRange
                    thumbLayoutParams.width = (trackWidth * thumbFraction).toInt()
                    binding.thumb.layoutParams = thumbLayoutParams

                    // Read once here and captured by the listener, so the bound check uses the
                    // size computed at setup.
                    val thumbWidth = thumbLayoutParams.width

                    rvShortcut.addOnScrollListener(object :
                        RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            // Calculate new thumb X position based on scroll offset
                            val scrollOffset = binding.rvShortcut.computeHorizontalScrollOffset()
                            // Offset is mapped linearly onto the track. With a 100 px track, a
                            // 1200 px range and a 600 px offset, thumbX is 50. Values above track
                            // minus thumb width (75 here) leave the thumb where it was.
                            val thumbX =
                                ((trackWidth.toFloat() / totalScrollRange) * scrollOffset)

                            // Ensure thumbX stays within the bounds of the track
                            if (trackWidth - thumbWidth < thumbX) {
                                return
                            } else {
                                // The thumb's starting x from setup is added as a base, so the
                                // movement is relative to where the thumb sat then.
                                binding.thumb.x = initialThumbX + thumbX
                            }
                        }
                    })
                }
            }

            rvShortcut.post { updateThumb(binding = binding) }
        }

        /**
         * Shortcut taps carry only a deep link, which is passed straight to the adapter listener.
         */
        private fun createItemListener(): ShortcutAdapter.ItemClickListener {
            return object : ShortcutAdapter.ItemClickListener {
                override fun onItemClick(deepLink: String) {
                    adapterListener.moveDeepLink(deepLink)
                }
            }
        }
    }


    inner class SectionItemViewHolder(private val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Chosen by section type in bind. A type without a branch keeps the values from this
         * holder's previous bind.
         */
        private var itemDecoration: RecyclerView.ItemDecoration? = null
        private var spanCount = 1

        /**
         * countdownJob is the running timer, if any. countdownEndTime remembers the last deadline
         * so the timer can be restarted after the view is attached again.
         */
        private var countdownJob: Job? = null
        private var countdownEndTime: Int? = null

        /**
         * Timers run only while the row is in the window. On detach the job is cancelled and
         * cleared. On attach it is restarted from the saved deadline, unless one is already
         * running.
         */
        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    countdownEndTime?.let { if (countdownJob == null) startCountdown(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    countdownJob?.cancel()
                    countdownJob = null
                }
            })
        }

        /**
         * Both listeners log the section and item before forwarding the item. The section is
         * captured at bind time, so each adapter reports the section it was built for.
         */
        private fun createHorizontalListener(section: ProductSection): ProductHorizontalViewHolder.ItemClickListener {
            return object : ProductHorizontalViewHolder.ItemClickListener {
                override fun onItemClick(item: Item) {
                    trackItemClick(section, item)
                    adapterListener.onItemClick(item)
                }
            }
        }

        private fun createGridListener(section: ProductSection): ProductGridHorizontalAdapter.ItemClickListener {
            return object : ProductGridHorizontalAdapter.ItemClickListener {
                override fun onItemClick(item: Item) {
                    trackItemClick(section, item)
                    adapterListener.onItemClick(item)
                }
            }
        }

        /**
         * Section type picks the layout. Types 0 and 1 use one horizontal row, and type 3 uses a
         * two-row horizontal grid with header-style spacing.
         */
        fun bind(section: ProductSection) {
            binding.setItem(section)

            when (section.type) {
                0, 1 -> {
                    spanCount = 1
                    itemDecoration = HorizontalItemDecoration(16.dp, 6.dp, 16.dp)
                }

                3 -> {
                    spanCount = 2
                    itemDecoration = GridItemDecoration(
                        spanCount,
                        0.dp,
                        0.dp,
                        16.dp,
                        6.dp,
                        12.dp
                    )
                }
            }
            // 중간배너 섹션인 경우 보더라인이 비노출 될 수 있도록 분기
            binding.divider.visibility =
                if (this.bindingAdapterPosition == getMiddleBannerPosition() + 1) View.GONE else View.VISIBLE

            // A section with no items collapses to zero height instead of being removed from the
            // list.
            binding.root.layoutParams.height = if (section.items.isEmpty()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT

            binding.rvSection.run {
                // A new GridLayoutManager is set on each bind, using the spanCount chosen above.
                setItemViewCacheSize(10)
                layoutManager = GridLayoutManager(context, spanCount, LinearLayoutManager.HORIZONTAL, false)
                // Only the first decoration is kept. If this holder is later rebound with a
                // different section type, the earlier decoration stays in place.
                if (itemDecorationCount == 0) {
                    itemDecoration?.let { addItemDecoration(it) }
                }
                // A new product adapter is built on each bind. For types other than 0, 1 and 3 the
                // result is null, and the previously set adapter stays.
                val adapter = when (section.type) {
                    0 -> {
                        ProductAdapter2(
                            createHorizontalListener(section),
                            ProductHorizontalViewHolder.ViewType.CompactType
                        ).apply {
                            setItem(section.items)
                        }
                    }

                    1 -> {
                        ProductAdapter2(
                            createHorizontalListener(section),
                            ProductHorizontalViewHolder.ViewType.LargeCardType
                        ).apply {
                            setItem(section.items)
                        }
                    }

                    3 -> {
                        ProductGridHorizontalAdapter(createGridListener(section)).apply {
                            setItem(section.items)
                        }
                    }

                    else -> {
                        null
                    }
                }
                if (adapter != null) {
                    this.adapter = adapter
                }
            }

            // The more button sends the section id, its title and whether it is a related-products
            // section.
            binding.btnMore.setOnSingleClickListener {
                adapterListener.onMoreButtonClick(
                    section.id, section.title,
                    section.isRelatedProductSection
                )
            }

            // 끝난 섹션들은 카운트다운 코드 실행하지 않도록 초기 진입 시 수행
            startCountdown(section.timeSale.endAt)

        }

        /**
         * Item events carry both section and item identity, including the item's category and
         * subcategory titles.
         */
        private fun trackItemClick(section: ProductSection, item: Item) {
            AnalyticsTracker.clickEvent(
                "home_section_item_click",
                listOf(
                    "section_id" to section.id,
                    "section_title" to section.title,
                    "item_id" to item.id,
                    "item_name" to item.name,
                    "item_ctgy_title" to item.category,
                    "item_subctgy_title" to item.subcategory
                )
            )
        }

        @SuppressLint("SetTextI18n")
        private fun startCountdown(endTime: Int) {
            // This is seconds now minus the deadline, so it stays negative until endTime has
            // passed. For example, endTime 1000 and now 940 give -60, and the timer runs.
            var remainingTime = System.currentTimeMillis() / 1000 - endTime
            // Saved before the early return, so the attach listener can later retry with the same
            // deadline.
            countdownEndTime = endTime

            // Return early if the deadline has already passed
            if (remainingTime >= 0) {
                // A past deadline shows zeros at once and stops any timer left from this holder's
                // previous section.
                binding.tvTimeSale.text = "00 : 00 : 00"
                countdownJob?.cancel()
                countdownJob = null
                return
            }

            // A recycled holder cancels the timer from its previous section first, so two
            // coroutines never write to the same text view. The timer also stops when the row
            // leaves the window and starts again when the row is attached.
            countdownJob?.cancel()
            // A new main-thread scope is created for each timer. It is not tied to any lifecycle,
            // so the cancel calls here and in the detach listener are what stop it.
            countdownJob = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    // The label is drawn before the one-second wait, so the first value shows
                    // immediately.
                    binding.tvTimeSale.text = formatRemainingTime(endTime)
                    delay(1000)

                    // Checked after each tick. The loop draws zeros and exits in the first
                    // iteration at or after the deadline.
                    remainingTime = System.currentTimeMillis() / 1000 - endTime
                    // Stop the coroutine when the deadline is reached

                    if (remainingTime >= 0) {
                        binding.tvTimeSale.text = "00 : 00 : 00"
                        countdownJob?.cancel()
                        countdownJob = null
                        break
                    }

                }
            }


        }

    }

    inner class SectionBannerMiddleViewHolder(private val binding: BannerMiddleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Same pager setup as the top banner, but with the middle defaults. Taps forward deep
         * links, and page changes refresh the indicator.
         */
        private val bannerAdapter by lazy {
            BannerAdapter(binding.pagerBanner, createListener(), BannerAdapter.BannerDefaults.Middle)
        }

        private fun createListener(): BannerAdapter.BannerItemListener {
            return object : BannerAdapter.BannerItemListener {
                override fun onItemClick(deepLink: String) {
                    adapterListener.moveDeepLink(deepLink)
                }

                override fun onPageSelected(position: Int) {
                    refreshIndicator()
                }

            }
        }

        /**
         * As with the top banner, the adapter is set and auto-scroll starts once per holder at
         * creation, after a 500 ms delay.
         */
        init {
            binding.pagerBanner.setAdapter(bannerAdapter)
            startAutoScroll()
        }


        @SuppressLint("SetTextI18n")
        fun refreshIndicator() {
            // Posted so the indicator reads the page counts after the pager has updated.
            Handler(Looper.getMainLooper()).post {
                val indicatorCountInfo = bannerAdapter.getIndicatorCountInfo()
                binding.indicator.tvCurrentPosition.text =
                    "${indicatorCountInfo.first}"
                binding.indicator.tvTotalCount.text = " / ${indicatorCountInfo.second}"
            }

        }

        /**
         * Visibility is set before the items are pushed. An empty list hides the whole banner
         * layout.
         */
        fun bind(items: List<MarketBanner>) {
            binding.layoutBanner.visibility =
                if (items.isNotEmpty()) View.VISIBLE else View.GONE
            bannerAdapter.setItems(items)
        }

        fun startAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed({ bannerAdapter.startAutoScroll() }, 500)
        }

        fun stopAutoScroll() {
            Handler(Looper.getMainLooper()).postDelayed({ bannerAdapter.stopAutoScroll() }, 500)
        }
    }

    inner class SectionFooterViewHolder(private val binding: FooterBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Underlining is OR-ed into the existing paint flags, so repeated binds leave the flags
         * unchanged.
         */
        fun bind() {
            binding.btnInquiry.paintFlags =
                binding.btnInquiry.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.btnInquiry.setOnSingleClickListener {
                adapterListener.onKakaoInquiryClick()
            }
        }
    }

    /**
     * The single outlet for user actions from every row type. The adapter itself does no
     * navigation except opening the banner list screen.
     */
    interface AdapterListener {
        fun onKakaoInquiryClick()
        fun onMoreButtonClick(sectionId: Int, sectionTitle: String, isRelatedSection: Boolean)
        fun onItemClick(item: Item)
        fun onServiceShortcutClick(serviceType: ServiceType)

        fun moveDeepLink(deepLink: String)
    }


    companion object {
        // 홈 페이지 아이템 배너&아이템 섹션 item view type

        const val VIEW_TYPE_BANNER_TOP = 0
        /**
         * These values are stored in each Content and returned from getItemViewType. A type that
         * onCreateViewHolder does not match becomes a footer.
         */
        const val VIEW_TYPE_SERVICE_SHORTCUT = 1
        const val VIEW_TYPE_MENU_SHORTCUT = 2
        const val VIEW_TYPE_PRODUCT = 3
        const val VIEW_TYPE_BANNER_MIDDLE = 4
        const val VIEW_TYPE_FOOTER = 5
    }


    /**
     * Counts sections that are related-product sections and have no items. For example, three
     * sections of which two are related and empty give 2. The result overwrites the earlier count,
     * and addMiddleBanner adds it to its insert index.
     */
    fun setEmptyRelatedSectionCount(sections: List<ProductSection>) {
        var emptyRelatedSectionCount = 0
        if (sections.isNotEmpty()) {
            sections.forEach { section ->
                if (section.isRelatedProductSection && section.items.isEmpty()) {
                    emptyRelatedSectionCount++
                }
            }
        }

        this.relatedEmptySectionCount = emptyRelatedSectionCount
    }

    /**
     * Replaces only the first related-product row, in place, and rebinds it. A null argument or a
     * list with no related section leaves the list unchanged.
     */
    fun updateRelatedSection(newRelatedSection: ProductSection?) {
        newRelatedSection?.let { newSection ->
            val index = items.indexOfFirst {
                val data = it.data
                data is ProductSection && data.isRelatedProductSection
            }
            if (index != -1) {
                items[index] = Content(VIEW_TYPE_PRODUCT, newSection)
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Replaces the menu shortcut row at its fixed index 2. The holder then decides on the
     * scrollbar and visibility from the list size.
     */
    fun setMenuShortcuts(shortcuts: List<ShortcutItem>) {
        items[2] = Content(VIEW_TYPE_MENU_SHORTCUT, shortcuts)
        notifyItemChanged(2)
    }

    /**
     * Group "B" selects the alternate partner description, and any other value restores the
     * default. Only the service shortcut row is rebound. If that row is missing, the description
     * is not changed at all.
     */
    fun updateServiceShortCutExperiment(group: String) {
        val expandIndex = items.indexOfFirst { it.viewType == VIEW_TYPE_SERVICE_SHORTCUT }
        if (expandIndex == -1) return

        this.partnerServiceShortcutDescription = if(group == "B") "내 근처 제휴점으로\n오늘 주문 내일 픽업" else "한잔마켓 제휴점으로\n배송 받고 픽업하기"
        notifyItemChanged(expandIndex)
    }
}
