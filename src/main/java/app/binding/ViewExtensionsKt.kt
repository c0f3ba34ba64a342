/*
 * Data-binding adapters and view extension functions that copy model values into Android views:
 * seller price rows, tag chips, RecyclerView spacing, HTML and styled text, images and
 * service-type labels. The data-binding layer calls each @BindingAdapter function with the value
 * of an XML attribute, and the function writes that value straight into the view it extends. No
 * state is kept between calls. CurrentSellerBinding.bind and setVerticalItemDecoration carry no
 * annotation and are called from code. Sizes given in dp are turned into pixels with getDp or the
 * display density before they reach a view or a decoration.
 */
@file:JvmName("ViewExtensionsKt")

package app.binding

import app.indent.BulletIndentSpan
import itemseller.ItemSeller
import app.ui.binding.CurrentSellerBinding
import app.ui.decoration.GridHeaderSpacingDecoration
import app.ui.decoration.HorizontalSpacingDecoration
import app.ui.decoration.ProductItemDecoration
import app.util.changePartialStyle
import app.util.getDp
import app.util.getFormatThousands
import app.util.getWon
import app.util.isActivityDestroyed
import app.binding.ShopUtils as ColorParser
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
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
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView

/**
 * Fills one seller row from an ItemSeller. The item status picks the colour scheme: status 0 uses
 * the normal palette, and any other status turns every text, tint and pin icon white and shows the
 * status text.
 */
fun CurrentSellerBinding.bind(itemSeller: ItemSeller, location: Location) {
    val p = itemSeller.item
    val s = itemSeller.seller
    tvSellerName.text = s.name
    tvSellerServiceTag.setServiceTypeId(p.serviceType, ServiceTypeTagView.TagType.BODY1)
    tvDistance.text = s.getDistanceText()
    tvAddress.text = s.address
    tagCoupon.isVisible = p.itemCoupon != null
    tagCartCoupon.isVisible = p.cartCoupon != null
    tvCoupon.text = p.itemCoupon?.couponTagText
    tagCase.isVisible = p.caseInfo.isNotEmpty()
    tvCase.text = p.caseInfo.toString()
    // The USD price shows only when priceUSD is not zero. The check is exact float equality, so
    // 0.0 hides it and 0.01 shows it.
    tvProductPriceUsd.isVisible = p.priceUSD != 0.toFloat()
    tvProductPriceUsd.text = p.priceUSDText
    tvProductPriceKrw.text = getWon(p.price)
    // With no USD price, the KRW price becomes the main price in Body1. For status 0, the "원" part
    // then gets SubTitle2 through changePartialStyle. That call runs after the text at 64 and the
    // base appearance at 66 are set, so the suffix it targets is already present.
    if (p.priceUSD == 0.toFloat()) {
        tvProductPriceKrw.setTextAppearance(R.style.TextAppearance_App_Body1)
        if (p.status == 0) {
            changePartialStyle(tvProductPriceKrw, root.context, "원", R.style.TextAppearance_App_SubTitle2)
        }
    } else {
        tvProductPriceKrw.setTextAppearance(R.style.TextAppearance_App_SubTitle2)
    }
    // Distance and address are shown only for these four service types; Shipment, TelvaTroShop and
    // GlobalShipment hide them.
    val isDistanceVisible = itemSeller.item.serviceType == ServiceType.Partner.id
            || itemSeller.item.serviceType == ServiceType.Store.id
            || itemSeller.item.serviceType == ServiceType.CU.id
            || itemSeller.item.serviceType == ServiceType.CuBar.id
    layoutDistanceAndAddress.isVisible = isDistanceVisible
    tvProductStatus.isVisible = p.status != 0
    tvProductStatus.text = p.statusText
    // The all-sellers button appears only when more than one seller shares the price. Its label
    // embeds sellerCount as formatted by getFormatThousands.
    btnSamePriceAll.isVisible = itemSeller.sellerCount > 1
    btnSamePriceAll.text = "같은 가격 ${getFormatThousands(itemSeller.sellerCount)}건 전체보기"

    // These colours are set after setTextAppearance above, because applying a text appearance can
    // replace the text colour. Reversing the order would lose them.
    tvSellerName.setTextColor(ContextCompat.getColor(root.context, if (p.status == 0) R.color.black5f else R.color.white))
    imgSellerArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, if (p.status == 0) R.color.black5f else R.color.white))
    imgMapPin.setImageDrawable(ContextCompat.getDrawable(root.context, if (p.status == 0) R.drawable.ic_product_info_map_pin else R.drawable.ic_product_info_map_pin_white))
    tvDistance.setTextColor(ContextCompat.getColor(root.context, if (p.status == 0) R.color.purple3a else R.color.white))
    tvAddress.setTextColor(ContextCompat.getColor(root.context, if (p.status == 0) R.color.black40 else R.color.white))
    imgCoupon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, if (p.status == 0) R.color.color_fe7669 else R.color.white))
    tvCoupon.setTextColor(ContextCompat.getColor(root.context, if (p.status == 0) R.color.black5f else R.color.white))
    tvCaseLabel.setTextColor(ContextCompat.getColor(root.context, if (p.status == 0) R.color.color_91969a else R.color.white))
    tvCase.setTextColor(ContextCompat.getColor(root.context, if (p.status == 0) R.color.black5f else R.color.white))
    tvProductPriceUsd.setTextColor(ContextCompat.getColor(root.context, if (p.status == 0) R.color.color_99969D else R.color.white))
    tvProductPriceKrw.setTextColor(
        ContextCompat.getColor(
            root.context,
            when (p.status) {
                // For status 0, the KRW price is grey when it is the only price and black40 when a
                // USD price is also shown. Any other status gives white.
                0 -> if (p.priceUSD == 0.toFloat()) R.color.color_99969D else R.color.black40
                else -> R.color.white
            }
        )
    )
}

/**
 * Rebuilds the group's children as one inflated item_tag per Tag. An empty list hides the group
 * and keeps its old children. A null list makes the group visible and clears it, but adds nothing.
 */
@BindingAdapter("setBindingTagArray")
fun ViewGroup.bindTags(list: List<Tag>?) {
    if (list?.isEmpty() == true) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    removeAllViews()
    // Both corner radii are converted from dp once per call and then truncated to whole pixels. At
    // density 3.0, 5dp gives 15px and 3.7dp gives 11.1, stored as 11.
    val dpRoundCornerValues = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 5F, resources.displayMetrics
    ).toInt()
    val dpRoundCornerValues2 = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 3.7F, resources.displayMetrics
    ).toInt()
    list?.forEach {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.item_tag, this, false
        )
        val layoutShape = rootView.findViewById<FrameLayout>(R.id.layout_shape)
        val layoutShape2 = rootView.findViewById<FrameLayout>(R.id.layout_shape2)
        val tvTagName = rootView.findViewById<AppCompatTextView>(R.id.tv_tag_name)
        // An empty name or textColor keeps whatever the item_tag layout already defines.
        if (it.name.isNotEmpty()) tvTagName.text = it.name
        if (it.textColor.isNotEmpty()) tvTagName.setTextColor(ColorParser.getParseColor(it.textColor))

        // The outer layout_shape is painted with borderColor when it is set and with
        // backgroundColor otherwise, in both cases with the 5dp radius.
        if (it.borderColor.isNotEmpty()) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = dpRoundCornerValues.toFloat()
            shape.setColor(ColorParser.getParseColor(it.borderColor))
            layoutShape.background = shape
        } else {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = dpRoundCornerValues.toFloat()
            clipToPadding = true
            shape.setColor(ColorParser.getParseColor(it.backgroundColor))
            layoutShape.background = shape
        }

        // layout_shape2 gets a fill with the smaller 3.7dp radius only when backgroundColor is
        // set; otherwise it keeps its layout background.
        if (it.backgroundColor.isNotEmpty()) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = dpRoundCornerValues2.toFloat()
            clipToPadding = true
            shape.setColor(ColorParser.getParseColor(it.backgroundColor))
            layoutShape2.background = shape
        }
        // Rows are added in list order, so the chips appear in the same order as the tags.
        addView(rootView)
    }
}

@BindingAdapter("onSingleClick")
fun View.onSingleClickListener(listener: View.OnClickListener) {
    // Wraps the listener in DebouncedClickListener. Setting it replaces any click listener already
    // on the view.
    val debouncedClickListener = DebouncedClickListener(onClickListener = listener)
    setOnClickListener(debouncedClickListener)
}

@BindingAdapter("activated")
fun View.setActivatedBind(activated: Boolean) {
    this.isActivated = activated
}

@BindingAdapter("visible")
fun View.setBindVisible(visible: Boolean) {
    this.isVisible = visible
}

@BindingAdapter(
    value = ["spanCount", "spanTopDp", "spanBottomDp", "spanStartDp", "spanEndDp", "headerOffset", "useHeader"],
    requireAll = false
)
/**
 * Every attribute is optional. The spacing and header offset are converted by getDp before
 * reaching GridHeaderSpacingDecoration, while spanCount and useHeader pass unchanged.
 */
fun RecyclerView.setGridItemDecoration(
    spanCount: Int = 0,
    spanTopDp: Int = 0,
    spanBottomDp: Int = 0,
    spanStartDp: Int = 0,
    spanEndDp: Int = 0,
    headerOffset: Int = 0,
    useHeader: Boolean = false,
) {
    addItemDecoration(
        GridHeaderSpacingDecoration(
            spanCount,
            spanTopDp.getDp(),
            spanBottomDp.getDp(),
            spanStartDp.getDp(),
            spanEndDp.getDp(),
            headerOffset.getDp(),
            useHeader,
        )
    )
}

@BindingAdapter("spanStartDp", "spanEndDp", "spanTopDp", requireAll = false)
fun RecyclerView.setHorizontalItemDecoration(
    spanStartDp: Int = 0, spanEndDp: Int = 0, spanTopDp: Int = 0
) {
    // Start, end and top spacing are converted by getDp and handed to HorizontalSpacingDecoration
    // in that order.
    addItemDecoration(
        HorizontalSpacingDecoration(
            spanStartDp.getDp(), spanEndDp.getDp(), spanTopDp.getDp()
        )
    )
}

@BindingAdapter("setHtmlText")
fun TextView.setHtmlText(text: String?) {
    // A null value leaves the current text and movement method as they are.
    text?.let { htmlText -> // here it is not nullable
        val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val spannableBuilder = SpannableStringBuilder(spanned)
        // A single BulletIndentSpan with flags 0 covers the whole converted text.
        spannableBuilder.setSpan(
            BulletIndentSpan(), 0, spannableBuilder.length, 0
        )

        this.text = spannableBuilder
        // LinkMovementMethod makes the link spans produced by fromHtml respond to taps. Link
        // colour is fixed to black5f.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setLinkTextColor(ContextCompat.getColor(context, R.color.black5f))
    }
}

@BindingAdapter("layout_constraintDimensionRatio")
fun setLayoutDimensionRatio(view: View, dimensionRatio: String?) {
    if (dimensionRatio != null) {
        // The cast requires the view to sit inside a ConstraintLayout. A null ratio leaves the
        // layout params untouched.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = dimensionRatio
        // Assigning the params back makes the view request a new layout, so the ratio takes
        // effect.
        view.layoutParams = layoutParams
    }
}

@BindingAdapter("layout_marginTopDp")
fun setLayoutMarginTop(view: View, dimen: Float) {
    val metrics: DisplayMetrics = view.resources.displayMetrics
    // dimen is read as dp and truncated to pixels: 12.5dp at density 2.75 is 34.375, giving 34.
    val dp = (dimen * metrics.density).toInt()
    val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams

    layoutParams?.let {
        layoutParams.topMargin = dp
    }
    view.layoutParams = layoutParams
}

@BindingAdapter("imgSrc", "glideCrossFade", requireAll = false)
fun ImageView.setLoadImage(imgSrc: String?, glideCrossFade: Boolean = true) {
    // Loading is skipped for a null URL or when isActivityDestroyed reports the host as gone.
    // Glide's timeout of 10000 is in milliseconds.
    if (imgSrc != null && context.isActivityDestroyed().not()) {
        val image = Glide.with(context).load(imgSrc).timeout(10000)
        // When cross-fade is on, the image fades in over the previous drawable; otherwise it is
        // set directly.
        if (glideCrossFade) {
            image.transition(withCrossFade()).into(this@setLoadImage)
        } else {
            image.into(this@setLoadImage)
        }
    }

}

@BindingAdapter("itemAnimator")
fun RecyclerView.setRecyclerViewItemAnimator(animator: RecyclerView.ItemAnimator?) {
    this.itemAnimator = animator
}

@BindingAdapter("selected")
fun View.setSelectedBind(selected: Boolean) {
    this.isSelected = selected
}

@BindingAdapter("serviceTypeImage")
fun ImageView.setServiceTypeImage(productServiceType: Int) {
    // Each known service type maps to its tag drawable. An unknown id yields null and leaves the
    // current image unchanged.
    when (productServiceType) {
        ServiceType.Partner.id -> R.drawable.ic_tag_type_partner
        ServiceType.Store.id -> R.drawable.ic_tag_type_store
        ServiceType.CU.id -> R.drawable.ic_tag_type_cu
        ServiceType.CuBar.id -> R.drawable.ic_tag_type_cubar
        ServiceType.Shipment.id -> R.drawable.ic_tag_type_shipment
        ServiceType.TelvaTroShop.id -> R.drawable.ic_tag_type_telvatro
        ServiceType.GlobalShipment.id -> R.drawable.ic_tag_type_global_shipment
        else -> null
    }?.let {
        setImageResource(it)
    }

}

@BindingAdapter("serviceTypeNameId")
fun TextView.setServiceTypeName(productServiceType: Int) {
    // Labels use the enum constant's name. CU and CuBar share color_6f00ff, and an id with no
    // branch leaves text and colour unchanged.
    when (productServiceType) {
        ServiceType.Partner.id -> {
            text = ServiceType.Partner.name
            setTextColor(ContextCompat.getColor(context, R.color.purple3a))
        }
        ServiceType.Store.id -> {
            text = ServiceType.Store.name
            setTextColor(ContextCompat.getColor(context, R.color.color_91969a))
        }
        ServiceType.CU.id -> {
            text = ServiceType.CU.name
            setTextColor(ContextCompat.getColor(context, R.color.color_6f00ff))
        }
        ServiceType.Shipment.id -> {
            text = ServiceType.Shipment.name
            setTextColor(ContextCompat.getColor(context, R.color.black40))
        }
        ServiceType.TelvaTroShop.id -> {
            // TelvaTroShop shows a fixed literal label instead of its enum name.
            text = "신라면세점"
            setTextColor(ContextCompat.getColor(context, R.color.orange82))
        }
        ServiceType.GlobalShipment.id -> {
            text = ServiceType.GlobalShipment.name
            setTextColor(ContextCompat.getColor(context, R.color.brown2b))
        }
        ServiceType.CuBar.id -> {
            text = ServiceType.CuBar.name
            setTextColor(ContextCompat.getColor(context, R.color.color_6f00ff))
        }
    }

}

@BindingAdapter("strikeThrough")
fun TextView.setStrikethroughText(text: String?) {
    text?.let {
        // The span covers the whole string from 0 to its length. A null value leaves the current
        // text unchanged.
        val spannableString = SpannableString(it)
        spannableString.setSpan(
            StrikethroughSpan(), 0, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        this.text = spannableString
    }
}

@BindingAdapter("underLine")
fun TextView.setUnderLineText(text: String?) {
    text?.let {
        // Works like setStrikethroughText, with an UnderlineSpan over the whole string instead.
        val spannableString = SpannableString(it)
        spannableString.setSpan(
            UnderlineSpan(), 0, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        this.text = spannableString
    }
}

/**
 * Has no binding annotation and is called from code. spanCount passes through as a count, while
 * every other value is converted from dp by getDp before reaching ProductItemDecoration.
 */
fun RecyclerView.setVerticalItemDecoration(
    spanStart: Int = 0,
    spanEnd: Int = 0,
    spanHorizontal: Int = 0,
    spanCount: Int = 0,
    spanTop: Int = 0,
    spanBottom: Int = 0,
) {
    addItemDecoration(
        ProductItemDecoration(
            spanStart.getDp(),
            spanEnd.getDp(),
            spanHorizontal.getDp(),
            spanCount,
            spanTop.getDp(),
            spanBottom.getDp()
        )
    )
}

// ViewPager2 holds its RecyclerView as the first child; item animations are always turned off
@BindingAdapter("itemAnimator")
fun ViewPager2.setRecyclerViewItemAnimator(animator: RecyclerView.ItemAnimator?) {
    val recyclerView = this.getChildAt(0) as RecyclerView
    recyclerView.itemAnimator = null
}
