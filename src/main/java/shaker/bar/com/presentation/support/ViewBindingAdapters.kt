/*
 * Supplies the XML attribute handlers that data binding calls while binding layouts. Each function
 * reads one or more bound values and pushes them onto the receiving view, keeping no state of its
 * own. Tag chips are inflated and coloured into a container, and paged data is routed to whichever
 * paging adapter the RecyclerView already holds. Spacing decorations are built from dp-valued
 * attributes, and the status, service type, rank and image helpers map codes or URLs to text,
 * colours and drawables. Some adapters depend on the layout providing an attached adapter, a
 * lifecycle owner or a ConstraintLayout parent before binding runs.
 */
@file:JvmName("BindingAdapters")

package shaker.bar.com.presentation.support

import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.binding.ShopUtils as ColorParser
import app.binding.DebouncedClickListener
import app.util.changePartialStyle
import app.util.dp
import itemlist.ItemPagingAdapter
import anypairlist.ItemPairAnyPagingAdapter
import intpairlist.ItemPairIntPagingAdapter
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import itemseller.ItemSeller
import shaker.bar.com.domain.model.product.Tag
import app.wish.Wish
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.view.main.wish.WishPairIntPagingAdapter
import shaker.bar.com.presentation.view.product.compare.SellerOfProductListPagingAdapter
import app.ui.decoration.GridHeaderSpacingDecoration as GridItemDecoration
import app.ui.decoration.HorizontalSpacingDecoration as HorizontalItemDecoration
import decoration.VerticalItemDecoration

@BindingAdapter(value = ["tags"])
fun ViewGroup.bindTags(tags: List<Tag>?) {
    // A null list does not return here: it falls through, makes the container visible, clears it
    // and adds nothing. An empty list hides the container without calling removeAllViews, so chips
    // from an earlier binding stay as children.
    tags?.let {
        if (it.isEmpty()) {
            visibility = View.GONE
            return
        }
    }
    visibility = View.VISIBLE
    removeAllViews()
    // Radii are converted from dp to pixels once per call and truncated. At density 3.0 the 5dp
    // border radius becomes 15px and the 3.7dp inner radius becomes 11px (11.1 truncated).
    val dimensionBorderRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
            .toInt()
    val dimensionRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.7f, resources.displayMetrics)
            .toInt()
    // Each tag gets a freshly inflated chip. Inflate is passed false, so the chip takes this
    // container's layout params but is attached only by the addView at the end.
    tags?.forEach { tag ->
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_tag, this, false)
        val fm_border: FrameLayout = itemView.findViewById(R.id.border)
        val fm_background: FrameLayout = itemView.findViewById(R.id.background)
        val tv_tag: AppCompatTextView = itemView.findViewById(R.id.tag)
        //Name
        tag.name.takeIf { it.isNotEmpty() }?.let {
            tv_tag.text = it
        }
        //TextColor
        tag.textColor.takeIf { it.isNotEmpty() }?.let { it ->
            val textColor: Int = ColorParser.getParseColor(it)
            tv_tag.setTextColor(textColor)
        }
        // With a border colour, the outer frame is filled with it. Otherwise the outer frame takes
        // the background colour instead, so the outer and inner frames share one colour.
        tag.borderColor.takeIf { it.isNotEmpty() }?.let {
            val borderColor: Int = ColorParser.getParseColor(it)
            //border
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setCornerRadius(dimensionBorderRadius.toFloat())
            shape.setColor(borderColor)
            fm_border.background = shape
        } ?: run {
            //background
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setCornerRadius(dimensionBorderRadius.toFloat())
            // clipToPadding here is set on the receiving container, not on the drawable.
            clipToPadding = true
            shape.setColor(ColorParser.getParseColor(tag.backgroundColor))
            fm_border.background = shape
        }
        //radius
        tag.backgroundColor.takeIf { it.isNotEmpty() }?.let { it ->
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setCornerRadius(dimensionRadius.toFloat())
            clipToPadding = true
            shape.setColor(ColorParser.getParseColor(it))
            fm_background.background = shape
        }
        addView(itemView)
    }
}

@BindingAdapter(value = ["items"])
fun RecyclerView.bindItems(items: PagingData<*>?) {
    items?.let {
        // Submission runs through the view tree's lifecycle owner via repeatOnCreated. If the view
        // has no owner yet, or the RecyclerView has no adapter when the block runs, the data is
        // dropped.
        findViewTreeLifecycleOwner()?.repeatOnCreated {
            val adapter: RecyclerView.Adapter<*> = this@bindItems.adapter ?: return@repeatOnCreated
            // The casts are unchecked: PagingData's type argument is erased, so a mismatched item
            // type fails only where the adapter reads items, not here. Adapter types not listed
            // receive nothing, and branches are tried in order.
            when (adapter) {
                is ItemPairAnyPagingAdapter -> adapter.submitData(it as PagingData<Pair<Item, Any>>)
                is ItemPairIntPagingAdapter -> adapter.submitData(it as PagingData<Pair<Item, Int>>)
                is WishPairIntPagingAdapter -> adapter.submitData(it as PagingData<Pair<Wish, Int>>)
                is SellerOfProductListPagingAdapter -> adapter.submitData(it as PagingData<ItemSeller>)
                is ItemPagingAdapter -> adapter.submitData(it as PagingData<Item>)
            }
        }
    }
}

@BindingAdapter(
    value = ["itemHorizontalMarginStart", "itemHorizontalMarginMiddle", "itemHorizontalMarginEnd"],
    requireAll = false
)
/**
 * Data binding calls this with every parameter, so attributes left out arrive as 0; the Kotlin
 * defaults apply only to direct Kotlin calls. Each call adds another decoration, so rebinding the
 * same view stacks spacing.
 */
fun RecyclerView.setHorizontalItemDecoration(
    itemHorizontalMarginStart: Int = 0,
    itemHorizontalMarginMiddle: Int = 0,
    itemHorizontalMarginEnd: Int = 0
) {
    addItemDecoration(
        HorizontalItemDecoration(
            itemHorizontalMarginStart.dp,
            itemHorizontalMarginMiddle.dp,
            itemHorizontalMarginEnd.dp
        )
    )
}

@BindingAdapter(
    value = ["itemVerticalMarginTop", "itemVerticalMarginMiddle", "itemVerticalMarginBottom",
        "itemVerticalDividerStartPosition", "itemVerticalDividerThickness", "itemVerticalDividerColor"],
    requireAll = false
)
fun RecyclerView.setVerticalItemDecoration(
    itemVerticalMarginTop: Int = 0,
    itemVerticalMarginMiddle: Int = 0,
    itemVerticalMarginBottom: Int = 0,
    itemVerticalDividerStartPosition: Int = 0,
    itemVerticalDividerThickness: Int = 0,
    itemVerticalDividerColor: Int = 0
) {
    // Margins and thickness go through the dp extension, while the divider start position and the
    // colour integer are passed unconverted.
    addItemDecoration(
        VerticalItemDecoration(
            itemVerticalMarginTop.dp,
            itemVerticalMarginMiddle.dp,
            itemVerticalMarginBottom.dp,
            itemVerticalDividerStartPosition,
            itemVerticalDividerThickness.dp,
            itemVerticalDividerColor
        )
    )
}

@BindingAdapter(
    value = ["itemGridSpanCount", "itemGridMarginTop", "itemGridMarginBottom",
        "itemGridMarginHorizontalEdge", "itemGridMarginHorizontalMiddle",
        "itemGridMarginVerticalMiddle", "itemGridBannerUsed"],
    requireAll = false
)
fun RecyclerView.setGridItemDecoration(
    // 그리드 아이템 개수
    itemGridSpanCount: Int = 0,
    // 뷰상단(toolbar)와 첫번째 아이템 사이의 margin 크기
    itemGridMarginTop: Int = 0,
    // 바닥 toolbar와 하단쪽 아이템 사이의 margin 크기
    itemGridMarginBottom: Int = 0,
    itemGridMarginHorizontalEdge: Int = 0,
    // (0, 1), (1, 2) ... 사이 아이템 간격을 의미
    itemGridMarginHorizontalMiddle: Int = 0,
    itemGridMarginVerticalMiddle: Int = 0,
    itemGridBannerUsed: Boolean = false
) {
    // The span count and the banner flag pass through as is, and every margin goes through dp. As
    // with the other decorations, each binding appends a new instance.
    addItemDecoration(
        GridItemDecoration(
            itemGridSpanCount,
            itemGridMarginTop.dp,
            itemGridMarginBottom.dp,
            itemGridMarginHorizontalEdge.dp,
            itemGridMarginHorizontalMiddle.dp,
            itemGridMarginVerticalMiddle.dp,
            itemGridBannerUsed
        )
    )
}

@BindingAdapter(
    value = ["productStatus", "productServiceType", "productExpectedDate"],
    requireAll = false
)
/**
 * Because data binding supplies every argument, unset attributes arrive as null rather than -1 or
 * an empty string.
 */
fun TextView.setProductStatusText(
    productStatus: Int? = -1,
    productServiceType: Int? = -1,
    productExpectedDate: String? = ""
) {
    when {
        // One exact expected-date string is shown verbatim when status is 0, bypassing the
        // suffixes and the partial styling.
        productStatus == 0 && productExpectedDate == "상품준비 완료 후 안내 예정" -> {
            text = productExpectedDate
            return
        }

        else -> {
            // Trace: status 0 with service type 4 gives "60분" and then "60분 내 도착 예정". Status 0,
            // type 3 and date "D" give "D 내 배송출발". Status 0 with a null date gives empty text.
            // Status 1 gives "품절" alone, and any unlisted code gives empty text.
            val status: String = when {
                productStatus == 0 && productServiceType == 4 -> {
                    "60분"
                }

                productStatus == 0 -> {
                    productExpectedDate ?: ""
                }

                productStatus == 1 -> {
                    "품절"
                }

                productStatus == 2 -> {
                    "오픈 예정"
                }

                productStatus == 3 -> {
                    "판매처 없음"
                }

                else -> {
                    ""
                }
            }
            text = if (status.isNotBlank()) when {
                productStatus == 0 && productServiceType == 3 -> {
                    "$status 내 배송출발" //배송 출발
                }

                productStatus == 0 && productServiceType == 4 -> {
                    "$status 내 도착 예정" //도착 예정
                }

                productStatus == 0 -> {
                    "$status 준비완료 예정" //준비완료 예정
                }

                else -> {
                    status
                }
            } else ""
            // Styling is gated on isNotEmpty while the text uses isNotBlank, so a whitespace-only
            // date empties the text yet still calls changePartialStyle. The status substring, the
            // application context and R.style.body2_600 are handed to changePartialStyle.
            if (status.isNotEmpty()) {
                changePartialStyle(
                    this,
                    App.globalApplicationContext,
                    status,
                    R.style.body2_600
                )
            }
        }
    }
}

@BindingAdapter(value = ["productTags"], requireAll = false)
fun TextView.setProductServiceTag(serviceTypeId: Int) {
    // The productTags attribute carries a service type id. The name, background drawable and text
    // colour list all come from the ServiceType that getServiceTypeById returns for it.
    val serviceType = ServiceType.getServiceTypeById(serviceTypeId)
    text = serviceType.name
    background = ContextCompat.getDrawable(context, serviceType.tagBackground)
    setTextColor(ContextCompat.getColorStateList(context, serviceType.tagTextColor))
}

@BindingAdapter(value = ["layout_dimensionRatio"], requireAll = false)
fun setLayoutDimensionRatio(view: View, ratio: String?) {
    // A null ratio leaves the current ratio untouched. The cast is unchecked, so this throws
    // ClassCastException unless the parent is a ConstraintLayout. Reassigning layoutParams is what
    // makes the view lay out again after the ratio change.
    ratio?.let {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = ratio
            view.layoutParams = this
        }
    }
}

@BindingAdapter(value = ["layout_marginTop"], requireAll = false)
fun setLayoutMarginTop(view: View, marginDp: Float) {
    // Example: 8dp at density 2.75 gives 22px, with fractions truncated. Parents whose params are
    // not MarginLayoutParams are skipped silently.
    val marginPx = (marginDp * view.resources.displayMetrics.density).toInt()
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin = marginPx
        view.layoutParams = this
    }
}

@BindingAdapter("setRankStatusImage")
fun ImageView.setRankStatusImage(status: Int) {
    // Only the sign matters: any positive value shows the rise icon, any negative value the
    // decline icon, and zero the maintain icon.
    val resId = when {
        status > 0 -> R.drawable.ic_rank_rise

        status < 0 -> R.drawable.ic_rank_deline

        else -> R.drawable.ic_rank_maintain
    }
    Glide.with(context).load(resId).into(this)
}

@BindingAdapter("setImageUrl")
fun ImageView.setLoadImage(url: String?) {
    // A null URL returns without touching the view, so a recycled view keeps whatever image it
    // last showed. The timeout is 10000 milliseconds, and the new image cross-fades in.
    url?.let {
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).timeout(10000)
            .into(this)
    }
}

@BindingAdapter("setHtmlText")
fun TextView.setHtmlText(text: String?) {
    text?.let {
        // Legacy mode separates block-level elements such as paragraphs with blank lines. Null
        // text leaves the previous text in place.
        val html = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        this.text = html
    }
}

@BindingAdapter(value = ["itemAnimator"])
fun RecyclerView.setRecyclerViewItemAnimator(itemAnimator: RecyclerView.ItemAnimator?) {
    this.itemAnimator = itemAnimator
}

/**
 * Whatever value is bound through pageTransformer is ignored, and the animator is always cleared.
 * This relies on child 0 being ViewPager2's internal RecyclerView, otherwise the cast throws.
 */
@BindingAdapter(value = ["pageTransformer"])
fun ViewPager2.setRecyclerViewItemAnimator(itemAnimator: RecyclerView.ItemAnimator?) {
    (this.getChildAt(0) as RecyclerView).itemAnimator = null
}

@BindingAdapter(value = ["setBindOnClickListener"])
fun View.onSingleClickListener(listener: View.OnClickListener) {
    // Every bound listener is wrapped in DebouncedClickListener before being set, replacing any
    // earlier click listener on the view.
    setOnClickListener(DebouncedClickListener(onClickListener = listener))
}

@BindingAdapter(value = ["setBindVisible"])
fun View.setBindVisible(isVisible: Boolean) {
    // False maps to GONE, not INVISIBLE, so a hidden view gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["setBindActivated"])
fun View.setActivatedBind(isActivated: Boolean) {
    // Drives state-list drawables and colours that key on state_activated.
    this.isActivated = isActivated
}

@BindingAdapter(value = ["setBindSelected"])
fun View.setSelectedBind(isSelected: Boolean) {
    this.isSelected = isSelected
}

@BindingAdapter("setServiceTypeImage")
fun ImageView.setServiceTypeImage(serviceTypeId: Int) {
    // Ids outside the four handled service types fall through without changing the view, so a
    // recycled ImageView keeps its previous icon.
    when (serviceTypeId) {
        ServiceType.Partner.id -> {
            setImageResource(R.drawable.ic_servicetype_partner_14); return
        }

        ServiceType.Store.id -> {
            setImageResource(R.drawable.ic_servicetype_store_14); return
        }

        ServiceType.CU.id -> {
            setImageResource(R.drawable.ic_servicetype_cu_16); return
        }

        ServiceType.Shipment.id -> {
            setImageResource(R.drawable.ic_servicetype_shipment_14); return
        }
    }
}

@BindingAdapter("setServiceTypeName")
fun TextView.setServiceTypeName(serviceTypeId: Int) {
    // Each known id sets both the ServiceType name and a fixed colour. An unknown id changes
    // neither, leaving the earlier text and colour in place.
    when (serviceTypeId) {
        ServiceType.Partner.id -> {
            text = ServiceType.Partner.name;setTextColor(
            ContextCompat.getColor(
                context,
                R.color.orange500
            )
        ); return
        }

        ServiceType.Store.id -> {
            text = ServiceType.Store.name;setTextColor(
            ContextCompat.getColor(
                context,
                R.color.blue500
            )
        ); return
        }

        ServiceType.CU.id -> {
            text = ServiceType.CU.name;setTextColor(
            ContextCompat.getColor(
                context,
                R.color.purple500
            )
        ); return
        }

        ServiceType.Shipment.id -> {
            text = ServiceType.Shipment.name;setTextColor(
            ContextCompat.getColor(
                context,
                R.color.gray600
            )
        ); return
        }
    }
}

@BindingAdapter("setUnderLineText")
fun TextView.setUnderLineText(text: String?) {
    text?.let {
        val mSpannableString = SpannableString(text)
        // The span covers the whole string, and INCLUSIVE_INCLUSIVE lets text inserted at either
        // edge inherit the underline. An empty string yields a zero-length span, and null leaves
        // the view unchanged.
        mSpannableString.setSpan(UnderlineSpan(), 0, it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        this.text = mSpannableString
    }
}
