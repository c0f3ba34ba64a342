/*
 * Wraps the activity_seller_price_comparison layout in an object whose final public fields point
 * straight at its views. Callers reach the app bar, tab row, shimmer placeholders, recycler list,
 * thumbnail and the product, address and review text views with no lookups. The class is abstract,
 * so instances come only from a subclass. Its static bind and inflate overloads all route through
 * the library with this layout ID, and those without a component argument pass null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;

public abstract class ProductDetailBinding3 extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat btnMovePickupSellerMap;

    @NonNull
    public final ImageView btnTop;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;

    @NonNull
    public final AppCompatImageView imgMapPin;

    @NonNull
    public final ConstraintLayout layoutAddress;

    @NonNull
    public final AppBarLayout layoutAppBar;

    /**
     * Unlike most fields, this one holds a CurrentSellerBinding object rather than a View; toolbar
     * below is held the same way, as a ToolbarBinding.
     */
    @NonNull
    public final CurrentSellerBinding layoutCurrentSeller;

    @NonNull
    public final ConstraintLayout layoutProduct;

    @NonNull
    public final LinearLayoutCompat layoutReviewRate;

    @NonNull
    public final LinearLayout layoutSeller;

    @NonNull
    public final LinearLayout layoutSellerInfo;

    @NonNull
    public final LinearLayout layoutSellersInLocation;

    @NonNull
    public final ConstraintLayout layoutTabParent;

    /**
     * The tab area and the top area each get their own ShimmerFrameLayout field, so the two
     * placeholders are separate objects.
     */
    @NonNull
    public final ShimmerFrameLayout layoutTabShimmer;

    @NonNull
    public final ShimmerFrameLayout layoutTopShimmer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ThumbnailView thumbnailProduct;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvLocationAddress;

    @NonNull
    public final TextView tvLocationRadius;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final AppCompatTextView tvReviewCount;

    @NonNull
    public final AppCompatTextView tvReviewScore;

    /**
     * Each view argument is stored in the matching final field with no checks, so a subclass must
     * pass them in parameter order. Several share a type, such as the two View dividers or the
     * TextViews, and a swapped pair would still compile.
     */
    protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat btnMovePickupSellerMap, ImageView btnTop, View divider, View divider1,
            AppCompatImageView imgMapPin, ConstraintLayout layoutAddress, AppBarLayout layoutAppBar,
            CurrentSellerBinding layoutCurrentSeller, ConstraintLayout layoutProduct,
            LinearLayoutCompat layoutReviewRate, LinearLayout layoutSeller,
            LinearLayout layoutSellerInfo, LinearLayout layoutSellersInLocation,
            ConstraintLayout layoutTabParent, ShimmerFrameLayout layoutTabShimmer,
            ShimmerFrameLayout layoutTopShimmer, RecyclerView recyclerView, TabLayout tabLayout,
            ThumbnailView thumbnailProduct, ToolbarBinding toolbar, TextView tvLocationAddress,
            TextView tvLocationRadius, TextView tvProductName, AppCompatTextView tvReviewCount,
            AppCompatTextView tvReviewScore) {
        // super must run first; it receives the binding component, root view and local field
        // count, none of which this class keeps itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMovePickupSellerMap = btnMovePickupSellerMap;
        this.btnTop = btnTop;
        this.divider = divider;
        this.divider1 = divider1;
        this.imgMapPin = imgMapPin;
        this.layoutAddress = layoutAddress;
        this.layoutAppBar = layoutAppBar;
        this.layoutCurrentSeller = layoutCurrentSeller;
        this.layoutProduct = layoutProduct;
        this.layoutReviewRate = layoutReviewRate;
        this.layoutSeller = layoutSeller;
        this.layoutSellerInfo = layoutSellerInfo;
        this.layoutSellersInLocation = layoutSellersInLocation;
        this.layoutTabParent = layoutTabParent;
        this.layoutTabShimmer = layoutTabShimmer;
        this.layoutTopShimmer = layoutTopShimmer;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.thumbnailProduct = thumbnailProduct;
        this.toolbar = toolbar;
        this.tvLocationAddress = tvLocationAddress;
        this.tvLocationRadius = tvLocationRadius;
        this.tvProductName = tvProductName;
        this.tvReviewCount = tvReviewCount;
        this.tvReviewScore = tvReviewScore;
    }

    public static ProductDetailBinding3 bind(@NonNull View view) {
        // The result of getDefaultComponent is ignored and null is forwarded as the component to
        // the deprecated overload below.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root; with false, root only
        // supplies layout parameters, and with a null root nothing is attached.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ProductDetailBinding3 bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind asks the library for the binding of an existing view under this
        // layout ID; the cast succeeds only if that binding is a ProductDetailBinding3.
        return (ProductDetailBinding3)ViewDataBinding.bind(component, view, R.layout.activity_seller_price_comparison);
    }

    @Deprecated
    @NonNull
    public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ProductDetailBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.activity_seller_price_comparison, root, attachToRoot, component);
    }

    @NonNull
    public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the two-argument overload inflates with no root and
        // attachToRoot false, so the caller must add the returned root view to a parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return (ProductDetailBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.activity_seller_price_comparison, null, false, component);
    }
}
