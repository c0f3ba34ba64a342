/*
 * Shows banners in a ViewPager2 that looks endless: with more than one banner the page count is
 * Int.MAX_VALUE and each page maps to a banner by position modulo the list size. setItems fills
 * the list and, after layout, jumps to a page near the middle so the user can swipe either way,
 * then starts auto-scrolling. A page-change callback stops auto-scroll while the user drags,
 * restarts it when scrolling goes idle, and on each accepted page selection stores the page and
 * reports page and visibility events to the listener. currentPosition is the state shared by these
 * paths.
 */
package analytics3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.promo.Banner
import app.ui.binding.BannerBinding4 as BannerBinding
import app.util.TextUtils2 as TextUtils
import shaker.bar.com.R
import app.util.setOnSingleClickListener
import app.util.visiblePercent

class BannerAdapter(
  private val viewPager: ViewPager2,
  private val listener: BannerListener,
  private val viewHolderType: BannerType
) :
  RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

  /**
   * Holds the real banners; every page index is reduced into this list with modulo.
   */
  private val items = ArrayList<Banner>()

  /**
   * Raw ViewPager2 page, which can be near Int.MAX_VALUE; it stays 0 until initPosition centers
   * it.
   */
  private var currentPosition: Int = 0
  private var autoScrollJob: Job? = null

  init {
    with(viewPager) {
      // Keeps three pages on each side of the current one attached and bound.
      offscreenPageLimit = 3
      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
          super.onPageScrollStateChanged(state)
          when (state) {
            // Programmatic smooth scrolls also end in IDLE, so each auto-scrolled page relaunches
            // the loop and its 4-second wait starts again.
            ViewPager2.SCROLL_STATE_IDLE -> {
              // 사용자 스크롤이 정지된 상태
              startAutoScroll()
            }

            ViewPager2.SCROLL_STATE_DRAGGING -> {
              // 스크롤 중인 상태
              stopAutoScroll()
            }

            ViewPager2.SCROLL_STATE_SETTLING -> {
              // 스크롤이 정착되는 중인 상황(애니메이션에 의한 스크롤)
            }
          }
        }

        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          // With several banners, selections that arrive before centering, while currentPosition
          // is still 0, are ignored, such as the page-0 selection after notifyDataSetChanged.
          if (itemCount == 1 || (itemCount > 1 && currentPosition != 0)) {
            currentPosition = position
            listener.onPageSelected(currentPosition)
            reportVisibleEvent()
          }
        }
      })
    }
  }

  /**
   * Index into items for the current page, e.g. page 1073741821 with 4 banners gives 1.
   */
  private val realPosition: Int
    get() = if (items.size == 0) 0 else currentPosition % items.size

  fun scrollToNext() {
    val nextPosition = currentPosition + 1
    // Does not advance while the pager is not visible on screen, and stops at the last page index.
    if (nextPosition < Int.MAX_VALUE && viewPager.visiblePercent() > 0) {
      currentPosition = nextPosition
      viewPager.setCurrentItem(nextPosition, true)
    }
  }

  private fun reportVisibleEvent() {
    if (items.size > realPosition) {
      val item = items[realPosition]
      val visiblePercent = viewPager.visiblePercent()
      // Events are sent only for banners with a positive id; under 100 percent visible counts as a
      // partial view.
      if (visiblePercent > 0 && item.id > 0) {
        if (visiblePercent < 100) {
          listener.sendBannerPartViewEvent(realPosition)
        } else {
          listener.sendBannerViewEvent(realPosition)
        }
      }
    }
  }

  private fun centerPosition() {
    if (items.size > 1) {
      //중앙 근처에서 아이템 개수의 배수인 포지션으로 설정
      val centerPosition = Int.MAX_VALUE / 2
      // Rounds down to a multiple of the size so the start page maps to banner 0: 1073741823 with
      // 4 banners gives 1073741820.
      currentPosition = centerPosition - (centerPosition % items.size).toInt()
    }
  }

  private fun initPosition() {
    centerPosition()
    // Jumps without animation, so users do not see it scroll across a long run of pages.
    viewPager.setCurrentItem(currentPosition, false)
    startAutoScroll()
  }

  fun getIndicatorCountInfo(): Pair<Int, Int> {
    return if (items.size == 0) {
      Pair(0, 0)
    } else {
      // Turns the 0-based index into a 1-based indicator, e.g. realPosition 1 of 4 gives Pair(2,
      // 4).
      val indicator: Int = realPosition % items.size + 1

      Pair(indicator, items.size)
    }
  }

  override fun getItemCount(): Int {
    // Banner 데이터의 개수가 1개일 경우 스크롤 효과를 제거하기 위해 size로 처리함
    return if (items.size > 1) {
      // One banner gives a count of 1 and no paging, and an empty list gives 0.
      Int.MAX_VALUE
    } else {
      items.size
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setItems(items: List<Banner>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
    // Posting waits until the pager has processed the new data before it sets the page.
    viewPager.post { initPosition() }
  }

  fun startAutoScroll() {
    // items의 크기가 1개 이하일 때는 스크롤 효과가 필요하지 않기 때문에 return
    if (items.size <= 1) return
    // Cancels any running loop so only one loop scrolls the pager.
    autoScrollJob?.cancel()

    viewPager.findViewTreeLifecycleOwner()?.let { owner ->
      autoScrollJob = owner.lifecycleScope.launch {
        // The loop runs only while the owner is RESUMED and is restarted with a fresh delay when
        // the owner resumes again; without an owner nothing is launched.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
          while (true) {
            delay(4000L) // 4초마다 스크롤
            scrollToNext()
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
    // Maps the large page index onto the real list.
    holder.bind(items[position % items.size])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
    val binding =
      BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BannerViewHolder(binding)
  }

  inner class BannerViewHolder(
    private val binding: BannerBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the ratio once per holder, which is fine because the type is fixed for the adapter.
     */
    private val ratioLazy = lazy { viewHolderType.bannerRatio }

    private val ratio: String
      get() = ratioLazy.value

    fun bind(item: Banner) {
      when (viewHolderType) {
        BannerType.Home, BannerType.Partner, BannerType.Store, BannerType.Shipment, BannerType.TelvaTroShop ->
          binding.imgBanner.minimumHeight = TextUtils.getDp(272)

        else -> binding.imgBanner.minimumHeight = 0
      }

      // Each branch sets both the background and clipping, so every bind sets a definite look.
      if (viewHolderType == BannerType.Cu || viewHolderType == BannerType.Seller || viewHolderType == BannerType.StoreMap) {
        binding.imgBanner.setBackgroundResource(R.drawable.shape_round_corners)
        binding.imgBanner.clipToOutline = true
      } else {
        binding.imgBanner.background = null
        binding.imgBanner.clipToOutline = false
      }

      binding.item = item
      binding.ratio = ratio

      binding.root.setOnSingleClickListener {
        // Reports realPosition, the current page's banner, and ignores clicks on banners whose id
        // is not positive.
        if (item.id > 0) {
          listener.sendBannerClickEvent(realPosition)
          listener.onItemClick(item.link)
        }
      }

      binding.executePendingBindings()
    }
  }

  /**
   * Each type carries a label and the ratio string that bind hands to the binding.
   */
  sealed class BannerType(val type: String, val bannerRatio: String) {
    data object SearchResultTop :
      BannerType(type = "상품 검색 결과 페이지", bannerRatio = "H,375:96")

    data object HomeMiddle : BannerType(type = "홈 중단", bannerRatio = "H,375:96")
    data object Mypage : BannerType(type = "마이페이지", bannerRatio = "H,375:96")
    data object Location : BannerType(type = "픽업지역 목록", bannerRatio = "H,375:110")
    data object CuBar : BannerType(type = "CU 예약 메인 상단", bannerRatio = "H,375:272")
    data object Cu : BannerType(type = "CU 오늘 메인 하단", bannerRatio = "H,375:56")
    data object Home : BannerType(type = "홈 상단", bannerRatio = "H,375:272")
    data object PaymentHistory : BannerType(type = "주문내역 상단", bannerRatio = "H,375:56")
    data object Partner : BannerType(type = "파트너 메인 상단", bannerRatio = "H,375:272")

    data object Shipment : BannerType(type = "택배 메인 상단", bannerRatio = "H,375:272")
    data object GlobalShipment : BannerType(type = "해외직구 메인 상단", bannerRatio = "H,375:272")

    data object Store : BannerType(type = "스토어 메인 상단", bannerRatio = "H,375:272")
    data object TelvaTroShop :
      BannerType(type = "신라면세점 메인 상단", bannerRatio = "H,375:272")

    data object Seller : BannerType(type = "", bannerRatio = "H,375:96")
    data object StoreMap : BannerType(type = "스토어 지도 하단", bannerRatio = "H,375:96")
  }

  interface BannerListener {
    fun onItemClick(link: String)
    /**
     * Receives the raw page index, while the event methods below receive the index into items.
     */
    fun onPageSelected(position: Int)
    fun sendBannerClickEvent(position: Int)
    fun sendBannerViewEvent(position: Int)
    fun sendBannerPartViewEvent(position: Int)
  }
}
