/*
 * Adapter for a store list: position 0 is a banner pager, position 1 is an info row with a map
 * button, and every later position is one seller row that holds its own horizontal product list.
 * Sellers live in `sellers`, which setItems replaces, addItems extends and updateStore patches, so
 * every seller's adapter position is its list index plus 2. Map, seller page and pin events go out
 * through AdapterListener. Product clicks and banner deep links are handled inside the holders.
 * Each seller row's inner scroll state is stored by seller id when the row detaches and restored
 * when that seller is bound again.
 */
package shaker.bar.com.presentation.view.shortcut.store

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import databinding.InfoStoreBinding
import databinding.BannerStoreBinding
import app.ui.binding.StoreItemBinding as ItemStoreBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.adapter.BannerAdapter
import shaker.bar.com.presentation.adapter.holder.ProductHorizontalViewHolder
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.product.detail.ProductDetailActivity
import banner.Banner
import product.ProductAdapter2
import analytics.AnalyticsTracker

/**
 * The adapter never flips a pin by itself: onPinned only reports the requested value, and the icon
 * changes only after updateStore is called.
 */
class StoreMainAdapter(private val adapterListener: AdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    interface AdapterListener {
        fun moveMap()
        fun moveSellerPage(seller: Seller)
        fun onPinned(item: Seller, isPinned: Boolean)
    }

    /**
     * Only row 0 reads this list, so setBannerList refreshes just that row.
     */
    private var banners: MutableList<Banner> = mutableListOf()

    private val sellers: MutableList<Seller> = mutableListOf()

    /**
     * A null list is ignored and the current sellers stay; a non-null list, even an empty one,
     * replaces them and redraws every row, headers included.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Seller>?) {
        if (items != null) {
            sellers.clear()
            sellers.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Matches the first seller with this id, and an unknown id does nothing. For example, the
     * seller at index 3 is redrawn at adapter position 5.
     */
    fun updateStore(sellerId: Int, isPinned: Boolean) {
        val index = sellers.indexOfFirst { seller ->
            seller.id == sellerId
        }
        if (index != -1) {
            sellers[index].isPinned = isPinned
            // sellers start after the banner and info rows
            notifyItemChanged(index + 2)
        }
    }
    /**
     * A null list is ignored; otherwise only row 0 rebinds, and its holder reads the new banners.
     */
    fun setBannerList(bannerList: List<Banner>?) {
        if (bannerList != null) {
            banners.clear()
            banners.addAll(bannerList)
            notifyItemChanged(0)
        }
    }

    /**
     * Appends after the existing sellers. With 10 sellers, adding 5 inserts positions 12 to 16
     * (originSize 10 + 2, count 5); null is ignored.
     */
    fun addItems(items: List<Seller>?) {
        items?.let { it ->
            val originSize = sellers.size
            sellers.addAll(it)
            notifyItemRangeInserted(originSize + 2, it.size)
        }
    }

    /**
     * The two header rows are always counted, so the count is at least 2 even with no sellers.
     */
    override fun getItemCount(): Int {
        return sellers.size + 2
    }

    /**
     * The view type depends only on position, matching the fixed layout of two headers followed by
     * sellers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0      // header 1
            1 -> 1      // header 2
            else -> 2   // item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val bannerItem = BannerStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(bannerItem)
            }
            1 -> {
                val infoItem = InfoStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InfoViewHolder(infoItem)
            }
            else -> {
                val storeItem = ItemStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(storeItem)
            }
        }
    }

    /**
     * The info row needs no binding because its only listener is set once in its init block.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                holder.bind(banners)
            }
            is InfoViewHolder -> {
                // Info 위치 고정용
            }
            is ItemViewHolder -> {
                holder.bind(sellers[position - 2])
            }
        }
    }

    /**
     * Keyed by seller id rather than position, so a seller's scroll position follows it when rows
     * shift; setItems does not clear it, and sellers with the same id share one entry.
     */
    private val savedStates = hashMapOf<Int, Parcelable?>()

    /**
     * Runs before a row can be recycled, so the state is captured from the seller that is still
     * bound to it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ItemViewHolder) {
            savedStates.put(holder.id, holder.getState())
        }
        super.onViewDetachedFromWindow(holder)
    }

    inner class ItemViewHolder(private val binding: ItemStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Seller id from the last bind, used as the savedStates key.
         */
        var id: Int = 0
        /**
         * Largest inner-list height seen since the last bind; bind resets it to 0.
         */
        var minHeight: Int = 0
        fun getState(): Parcelable? {
            return binding.recyclerView.layoutManager!!.onSaveInstanceState()
        }

        private fun setupRecyclerView(adapter: ProductAdapter2) {
            // Turns off the measurement cache so items of a new seller are measured again instead
            // of reusing cached sizes.
            binding.recyclerView.layoutManager!!.isMeasurementCacheEnabled = false
            binding.recyclerView.adapter = adapter
            binding.recyclerView.itemAnimator = null
            // A holder is bound many times, so old listeners are removed first; otherwise each
            // bind would add another one.
            binding.recyclerView.clearOnScrollListeners()
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The minimum height only grows. If the list measures 300 and then 240 after
                // taller items scroll off, the minimum stays 300, so the row does not shrink while
                // scrolling.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // 사라지는 리사이클러뷰 최소 높이 유지
                    if (binding.recyclerView.layoutManager!!.height > minHeight) {
                        minHeight = binding.recyclerView.layoutManager!!.height
                        binding.recyclerView.minimumHeight = minHeight
                    }
                    binding.recyclerView.layoutManager!!.requestLayout()
                }
            })
        }

        /**
         * Captures the seller so the analytics event carries both seller and product fields.
         */
        private fun createItemClickListener(seller : Seller): ProductHorizontalViewHolder.ItemClickListener {
            return object : ProductHorizontalViewHolder.ItemClickListener {
                override fun onItemClick(item: Item) {
                    // 상품 클릭 로그
                    AnalyticsTracker.clickEvent("store_main_item_click", listOf(
                        Pair("seller_id", seller.id),
                        Pair("seller_name", seller.name),
                        Pair("item_id", item.id),
                        Pair("item_name", item.name)
                    ))

                    ProductDetailActivity.startWithURL(
                        binding.root.context,
                        item.id,
                        item.webURL
                    )
                }
            }
        }

        /**
         * A fresh ProductAdapter2 is built for each bind, so nothing from the previous seller
         * remains in the inner list.
         */
        fun bind(item: Seller) {
            val adapter = ProductAdapter2(
                createItemClickListener(item), ProductHorizontalViewHolder.ViewType.CompactType
            ).apply {
                setItem(item.items)
            }

            id = item.id

            // 최 상단 제외 padding
            if (bindingAdapterPosition == 2) {
                // Position 2 is the first seller row, which drops the top spacer.
                binding.viewTopPadding.visibility = View.GONE
            } else {
                binding.viewTopPadding.visibility = View.VISIBLE
            }

            // 이미지
            if (item.images.isNotEmpty()) {
                // Loads only the first image, cropped to a circle, and shows the gradient drawable
                // if loading fails.
                Glide.with(binding.root.context)
                    .load(item.images[0])
                    .circleCrop()
                    .error(R.drawable.top_ff9500_bottom_ffc700_gradient)
                    .into(binding.imgStore)
            } else {
                // Clears any pending or shown image so a recycled row does not keep the previous
                // seller's picture.
                Glide.with(binding.root.context).clear(binding.imgStore)
            }

            // 스토어명
            binding.tvStoreName.text = item.name

            // 주소
            binding.tvStoreAddress.text = item.address

            setupRecyclerView(adapter)

            // The reset happens after setupRecyclerView, so a short seller does not inherit a
            // taller seller's minimum height.
            minHeight = 0
            binding.recyclerView.minimumHeight = 0

            // The restore comes after the adapter is attached, so the layout manager can apply the
            // saved scroll position.
            if (savedStates.get(id) != null) {
                binding.recyclerView.layoutManager!!.onRestoreInstanceState(savedStates.get(id))
            }

            // 스토어 상세 이동
            binding.root.setOnSingleClickListener {
                // Blocks clicks when the row is unbound (NO_POSITION is -1) or sits in a header
                // position.
                if (bindingAdapterPosition > 1 && sellers.size > 0) {
                    adapterListener.moveSellerPage(item)
                }
            }

            // 고정 상태 변경
            binding.btnPin.apply {
                // Sets both tint and icon for each state so a recycled row never mixes the two
                // styles.
                if (item.isPinned == true) {
                    this.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.orange500
                        )
                    )
                    this.setImageResource(R.drawable.ic_tack_fill)
                } else if (item.isPinned == false) {
                    this.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray600
                        )
                    )
                    this.setImageResource(R.drawable.ic_tack_outline)
                }
            }

            binding.btnPin.setOnSingleClickListener {
                // Sends the inverted value; the icon stays as it is until updateStore rebinds the
                // row.
                adapterListener.onPinned(item, !item.isPinned)
            }
        }
    }

    inner class InfoViewHolder(binding: InfoStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnMap.setOnSingleClickListener {
                adapterListener.moveMap()
            }
        }
    }

    inner class BannerViewHolder(private val binding: BannerStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first access, which is the init block below, so the pager always has an
         * adapter before bind.
         */
        private val bannerAdapter by lazy {
            BannerAdapter(binding.pagerBanner, createBannerListener(), BannerAdapter.BannerType.StoreMain)
        }

        init {
            binding.pagerBanner.adapter = bannerAdapter
        }

        private fun createBannerListener(): BannerAdapter.BannerItemListener {
            return object : BannerAdapter.BannerItemListener {
                override fun onItemClick(deepLink: String) {
                    // 배너 클릭 이벤트 - 딥링크 처리
                    if (deepLink.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                        binding.root.context.startActivity(intent)
                    }
                }
                override fun onPageSelected(position: Int) {
                    // 페이지가 변경될 때마다 인디케이터 업데이트
                    scheduleIndicatorUpdate()
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun scheduleIndicatorUpdate() {
            // Posting delays the read until a later main-thread pass instead of running it inside
            // the page callback.
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                // 현재 페이지와 총 개수를 가져와서 UI 업데이트
                val (position, itemCount) = bannerAdapter.getIndicatorCountInfo()
                binding.indicator.tvCurrentPosition.text = position.toString()
                binding.indicator.tvTotalCount.text = " / $itemCount"
            }
        }

        fun bind(items: List<Banner>) {
            // Hides the whole banner area when the list is empty, but still passes the list on so
            // the pager holds no old banners.
            binding.layoutBanner.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            bannerAdapter.setItems(items)
        }

        // 자동 스크롤 제어 메서드들
        fun startAutoScroll() {
            // 500ms 지연 후 시작
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                // The scroll starts 500 ms after the call, on the main thread.
                bannerAdapter.startAutoScroll()
            }, 500)
        }

        fun stopAutoScroll() {
            // 즉시 멈추기
            bannerAdapter.stopAutoScroll()
        }
    }
}
