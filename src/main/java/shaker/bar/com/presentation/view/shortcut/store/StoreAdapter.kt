/*
 * Drives a vertical list with two fixed header rows: a banner pager at position 0 and a title row
 * at position 1 that shows the location address. Every seller occupies one row from position 2
 * onward, so seller index and adapter position always differ by 2 in binding, insertion and
 * update. Each seller row holds a nested product list. That list's layout-manager state is saved
 * when the row detaches, keyed by seller id, and restored when a row for that seller is bound
 * again. Banner, item, seller and pin clicks are forwarded to AdapterListener. Pin state in the
 * list changes only when the host calls updateStore.
 */
package shaker.bar.com.presentation.view.shortcut.store

import analytics3.BannerAdapter
import analytics3.ProductCardAdapter
import app.data.error.BannerPlacement
import app.promo.Banner
import app.ui.binding.BannerLayoutBinding
import app.ui.binding.PriceLabelBindingBase
import app.ui.binding.StoreItemBinding
import app.util.setOnSingleClickListener
import app.product.viewholder.SizedViewHolder.OnItemClickListener
import app.product.viewholder.SizedViewHolder.ViewHolderType
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.view.banner.BannerListActivity

class StoreAdapter(
    private val adapterListener: AdapterListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks the host implements. The three banner events pass on the position reported by
     * BannerAdapter unchanged.
     */
    interface AdapterListener {
        fun onPinned(seller: Seller, isPinned: Boolean)
        fun onItemClick(item: Item, seller: Seller)
        fun moveSellerPage(seller: Seller)

        fun sendBannerClickEvent(position: Int)
        fun sendBannerViewEvent(position: Int)
        fun sendBannerPartViewEvent(position: Int)
    }

    private var bannerList: MutableList<Banner> = mutableListOf()
    private val sellers = mutableListOf<Seller>()
    /**
     * Keyed by seller id rather than adapter position, so a saved scroll state follows its seller
     * even when the list is replaced or reordered. Nothing in this class removes entries.
     */
    private val savedStates: HashMap<Int, Parcelable?> = hashMapOf()
    private var locationAddress = ""


    // 상단 2개의 view를 제외하고 n개까지 이어붙임
    fun addItems(list: List<Seller>?) {
        list?.let {
            // The old size is taken before addAll so the insert starts after the existing rows.
            // For example, with 3 sellers and 4 added, rows are inserted at 3 + 2 = 5, four of
            // them (positions 5 to 8).
            val itemCount = sellers.size
            sellers.addAll(it)
            notifyItemRangeInserted(itemCount + 2, list.size)
        }
    }

    /**
     * The two header rows are always counted, so an empty seller list still yields 2.
     */
    override fun getItemCount(): Int {
        return sellers.size + 2
    }

    /**
     * For a store row, subtracting 2 maps adapter position to seller index: position 2 binds
     * sellers[0].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> holder.bind(bannerList)
            is StoreViewHolder -> holder.bind(sellers[position - 2])
            is TitleViewHolder -> holder.bind()


        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The view types come from getItemViewType: 0 is the banner, 1 is the title, and any other
        // value builds a store row.
        return when (viewType) {
            0 -> {
                BannerViewHolder(
                    BannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            1 -> {
                TitleViewHolder(
                    PriceLabelBindingBase.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
            }
            else -> {
                return StoreViewHolder(
                    StoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * Recording the state at detach lets bind restore the nested list's scroll position when a
     * recycled holder shows the same seller again. holder.id is the id of the seller it last
     * bound.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // 스크롤 상태를 저장한다.
        if (holder is StoreViewHolder) {
            savedStates[holder.id] = holder.state
        }
        super.onViewDetachedFromWindow(holder)
    }

    fun setBannerList(list: List<Banner>?) {
        // A null list leaves the current banners in place. An empty list clears them, and the
        // banner holder then hides its layout.
        if (list != null) {
            bannerList.clear()
            bannerList.addAll(list)
            notifyItemChanged(0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Seller>?) {
        list?.let {
            sellers.clear()
            sellers.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun updateLocationAddress(address: String) {
        locationAddress = address
        // The title row is always at position 1, and TitleViewHolder reads locationAddress when it
        // is rebound.
        notifyItemChanged(1)
    }

    fun updateStore(id: Int, pinned: Boolean) {

        // Only the first seller with a matching id is updated, and an unknown id does nothing. A
        // match at index 0 refreshes adapter position 2.
        val position = sellers.indexOfFirst { it.id == id }
        if (position != -1) {
            sellers[position].isPinned = pinned

            notifyItemChanged(position+2)
        }

    }
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    inner class BannerViewHolder(private val binding: BannerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created lazily on first access, which happens in init. Each banner holder keeps one
         * BannerAdapter for all of its binds.
         */
        private val bannerAdapter: BannerAdapter by lazy {
            createBannerAdapter(this@BannerViewHolder)
        }

        init {
            binding.pagerBanner.adapter = getBannerAdapter()
        }

        private fun createBannerListener(): BannerAdapter.BannerListener {
            return object : BannerAdapter.BannerListener {
                override fun onItemClick(deepLink: String) {
                    // An empty deep link is ignored, so no view intent is started.
                    if (deepLink.isNotEmpty()) {
                        binding.root.context.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse(deepLink)))
                    }
                }

                override fun onPageSelected(position: Int) {
                    updateIndicator()
                }

                override fun sendBannerClickEvent(position: Int) {
                    adapterListener.sendBannerClickEvent(position)
                }

                override fun sendBannerViewEvent(position: Int) {
                    adapterListener.sendBannerViewEvent(position)
                }

                override fun sendBannerPartViewEvent(position: Int) {
                    adapterListener.sendBannerPartViewEvent(position)
                }
            }
        }


        private fun createBannerAdapter(holder: BannerViewHolder): BannerAdapter {
            return BannerAdapter(holder.binding.pagerBanner,
                holder.createBannerListener(),
                BannerAdapter.BannerType.Store)
        }

        private fun openBannerList(holder: BannerViewHolder, view: View) {
            val context = holder.binding.root.context
            BannerListActivity.start(
                context,
                BannerPlacement.STORE.value
            )

        }

        @JvmName("bannerAdapterOf")
        private fun getBannerAdapter(): BannerAdapter {
            return bannerAdapter
        }

        private fun runAutoScroll(holder: BannerViewHolder) {
            holder.getBannerAdapter().startAutoScroll()
        }

        private fun updateIndicator() {
            val holder = this@BannerViewHolder
            // Posted to the main looper, so the counter text is set on a later main-thread pass
            // rather than inside the page-change callback.
            Handler(Looper.getMainLooper()).post {
                updateIndicatorText(holder)
            }
        }

        private fun updateIndicatorText(holder: BannerViewHolder) {
            // The first value is shown as the current page and the second as the total. For
            // example, (2, 5) displays "2" and " / 5".
            val indicatorCountInfo = holder.getBannerAdapter().getIndicatorCountInfo()
            holder.binding.indicatorAll.tvCurrentPosition.text = indicatorCountInfo.first.toString()
            holder.binding.indicatorAll.tvTotalCount.text = " / " + indicatorCountInfo.second
        }



        fun bind(items: List<Banner>) {
            getBannerAdapter().setItems(items)
            // The progress view and the banner layout are complementary: progress is shown while
            // there are no banners, and the layout only when some exist.
            binding.progress.isGone = items.isNotEmpty()
            binding.layoutBanner.isGone = items.isEmpty()

            val holder = this@BannerViewHolder
            // The listener is set again on every bind and opens the banner list for the STORE
            // placement.
            binding.indicatorAll.root.setOnSingleClickListener {
                openBannerList(holder,it)
            }

        }

        fun startAutoScroll() {
            val holder = this@BannerViewHolder
            // Waits 500 ms on the main thread before asking the banner adapter to start
            // auto-scrolling.
            Handler(Looper.getMainLooper()).postDelayed({
                runAutoScroll(holder)
            },
                500L)
        }

        fun stopAutoScroll() {
            getBannerAdapter().stopAutoScroll()
        }
    }

    inner class TitleViewHolder(private val binding: PriceLabelBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {

                // Reads the adapter's current locationAddress at bind time.
                binding.tvSubTitleLabel.text = locationAddress

        }
    }


    inner class StoreViewHolder(private val binding: StoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Key into savedStates for this row, set from the seller on each bind.
         */
        private var storeId: Int = 0
        /**
         * The largest layout-manager height seen since the last bind. It is applied as the nested
         * list's minimum height so that list does not shrink back while scrolling.
         */
        var minHeight: Int = 0

        private fun setupRecyclerView(adapter: ProductCardAdapter) {
            with(binding) {
                // The layout manager must already be set on the nested RecyclerView, or the
                // non-null assertion throws.
                val lm = recyclerView.layoutManager!!
                lm.isMeasurementCacheEnabled = false

                recyclerView.adapter = adapter
                recyclerView.itemAnimator = null // 이 부분을 추가하면 애니메이션을 비활성화합니다.
                // Existing scroll listeners are removed first so that rebinding a recycled holder
                // does not stack duplicate listeners.
                recyclerView.clearOnScrollListeners()
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        val lm = binding.recyclerView.layoutManager!!
                        // The minimum only grows. A shorter layout leaves it unchanged, and a
                        // layout is requested in either case.
                        if (lm.height > minHeight) {
                            minHeight = binding.recyclerView.layoutManager!!.height
                            binding.recyclerView.minimumHeight = minHeight
                        }
                        binding.recyclerView.layoutManager!!.requestLayout()

                    }
                })
            }
        }


        private fun createItemClickListener(seller: Seller): OnItemClickListener {
            return object : OnItemClickListener {
                override fun onItemClick(item: Item) {
                    adapterListener.onItemClick(item, seller)
                }
            }
        }

        fun bind(item: Seller) {
            // A new product adapter is built on every bind, with a click listener tied to this
            // seller.
            val productAdapter =
                ProductCardAdapter(createItemClickListener(item),
                    ViewHolderType.TallType)
            productAdapter.setItem(item.items)
            storeId = item.id
            // The first seller row, at position 2, sits directly under the title and drops its top
            // padding. All later rows show it.
            if (bindingAdapterPosition == 2){
                binding.viewTopPadding.isGone = true
            }else{
                binding.viewTopPadding.isVisible = true
            }

            // With no images, any image from a previous bind of a recycled holder is cleared.
            if (item.images.isNotEmpty()) {
                Glide.with(binding.root.context).load(item.images[0]).circleCrop()
                    .error(R.drawable.ic_empty_pay).into(binding.imgStore)

            } else {
                Glide.with(binding.root.context).clear(binding.imgStore)
            }
            binding.tvStoreName.text = item.name
            binding.tvStoreAddress.text = item.address

            setupRecyclerView(productAdapter)
            // The reset comes after setupRecyclerView so that a height grown for the previous
            // seller does not carry over to this one.
            binding.recyclerView.minimumHeight = 0
            minHeight = 0 // recycle 될때 리셋을 시켜준다.
            // The saved state is restored after the new adapter is attached. A seller with no
            // saved state keeps the layout manager's default position.
            if (savedStates[storeId] != null) {
                binding.recyclerView.layoutManager!!.onRestoreInstanceState(savedStates[storeId])
            }

            // item 클릭시 action
            binding.root.setOnSingleClickListener {
                onMoveClick(this@StoreAdapter.adapterListener, item, it)
            }

            // Tint and icon follow isPinned: the primary colour with the filled pin, or the dim
            // colour with the outline pin.
            binding.btnPin.let {
                if (item.isPinned){
                    it.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context,R.color.primary))
                    it.setImageResource(R.drawable.ic_store_pin_fill)
                }else{
                    it.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context,R.color.ads_text_dim))
                    it.setImageResource(R.drawable.ic_store_pin)
                }
            }
            // 핀 clickevent
            binding.btnPin.setOnSingleClickListener {
                // Only the request is sent here. The icon changes when the host calls updateStore
                // and the row is rebound.
                onPinClick(this@StoreAdapter.adapterListener, item, it)
            }


        }

        /**
         * Exposes storeId so onViewDetachedFromWindow can file the saved state under this seller.
         */
        var id: Int
            get() = storeId
            set(value) {
                storeId = value
            }

        /**
         * Takes a fresh snapshot of the nested layout manager's state each time it is read.
         */
        val state: Parcelable?
            get() = binding.recyclerView.layoutManager!!.onSaveInstanceState()

        private fun onMoveClick(
            adapterClickListener: AdapterListener,
            seller: Seller,
            view: View,
        ) {
            // Positions 0 and 1 are header rows, so only store rows with a non-empty seller list
            // open the seller page.
            if (bindingAdapterPosition > 1 && sellers.isNullOrEmpty().not()) {
                adapterClickListener.moveSellerPage(seller)
            }
        }

        private fun onPinClick(
            adapterClickListener: AdapterListener,
            seller: Seller,
            view: View,
        ) {
            // Asks for the opposite of the current value. For example, a pinned seller sends
            // onPinned(seller, false).
            adapterClickListener.onPinned(seller,seller.isPinned.not())
        }
    }

    companion object
}
