/*
 * Holds typed references to the views of the activity_seller_select layout and offers static
 * factories that inflate that layout or attach to an already inflated view of it. The short
 * inflate and bind overloads call DataBindingUtil.getDefaultComponent, then pass a null component
 * to the deprecated overloads. Only those deprecated overloads reach ViewDataBinding with the
 * layout id. The class is abstract and declares no variables, so any binding behaviour lives in
 * the subclass that ViewDataBinding returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import shaker.bar.com.R;

public abstract class MapLocationBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAddCart;

    @NonNull
    public final View btnDrag;

    @NonNull
    public final ImageView btnLocation;

    @NonNull
    public final TextView btnMovePay;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Held as a binding object of type ProductDetailBinding2 rather than as a view, so views under
     * it are reached through its own fields.
     */
    @NonNull
    public final ProductDetailBinding2 container;

    @NonNull
    public final ConstraintLayout flMap;

    @NonNull
    public final AppCompatImageView imgMapPin;

    @NonNull
    public final ConstraintLayout layoutAddress;

    @NonNull
    public final NestedScrollView layoutBottomInfo;

    @NonNull
    public final ConstraintLayout layoutCtaButtons;

    @NonNull
    public final ConstraintLayout layoutDrag;

    @NonNull
    public final CoordinatorLayout layoutParent;

    @NonNull
    public final FrameLayout map;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvServiceTypeTab;

    /**
     * Also a nested binding object, so the toolbar's views are reached through its fields, not
     * through this class.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvDrag;

    @NonNull
    public final TextView tvDragProductName;

    @NonNull
    public final TextView tvEmptyToast;

    @NonNull
    public final TextView tvLocationAddress;

    @NonNull
    public final TextView tvLocationRadius;

    /**
     * Each argument is stored in the same-named final field, so the fields never change after
     * construction. Seven arguments are TextViews, so swapping two of them still compiles but
     * silently wires the wrong view.
     */
    protected MapLocationBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , TextView btnAddCart
            , View btnDrag
            , ImageView btnLocation
            , TextView btnMovePay
            , CollapsingToolbarLayout collapsingToolbarLayout
            , ProductDetailBinding2 container
            , ConstraintLayout flMap
            , AppCompatImageView imgMapPin
            , ConstraintLayout layoutAddress
            , NestedScrollView layoutBottomInfo
            , ConstraintLayout layoutCtaButtons
            , ConstraintLayout layoutDrag
            , CoordinatorLayout layoutParent
            , FrameLayout map
            , ProgressBar progress
            , RecyclerView rvServiceTypeTab
            , ToolbarBinding toolbar
            , TextView tvDrag
            , TextView tvDragProductName
            , TextView tvEmptyToast
            , TextView tvLocationAddress
            , TextView tvLocationRadius) {
        // Java requires the superclass call first; _localFieldCount tells ViewDataBinding how many
        // observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCart = btnAddCart;
        this.btnDrag = btnDrag;
        this.btnLocation = btnLocation;
        this.btnMovePay = btnMovePay;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.container = container;
        this.flMap = flMap;
        this.imgMapPin = imgMapPin;
        this.layoutAddress = layoutAddress;
        this.layoutBottomInfo = layoutBottomInfo;
        this.layoutCtaButtons = layoutCtaButtons;
        this.layoutDrag = layoutDrag;
        this.layoutParent = layoutParent;
        this.map = map;
        this.progress = progress;
        this.rvServiceTypeTab = rvServiceTypeTab;
        this.toolbar = toolbar;
        this.tvDrag = tvDrag;
        this.tvDragProductName = tvDragProductName;
        this.tvEmptyToast = tvEmptyToast;
        this.tvLocationAddress = tvLocationAddress;
        this.tvLocationRadius = tvLocationRadius;
    }

    @NonNull
    public static MapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but null is passed on.
        DataBindingUtil.getDefaultComponent();
        // Resolves to the four-argument overload, so the view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The only two-argument overload takes a binding component, so null here means no
        // component, and the layout is inflated with no parent and left unattached.
        return inflate(inflater, null);
    }

    @NonNull
    public static MapLocationBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on; the view must be the root of an inflated
        // activity_seller_select layout for a binding of this type to come back.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static MapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies the layout parameters of the outer element.
        return ViewDataBinding.<MapLocationBinding>inflateInternal(inflater, R.layout.activity_seller_select, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout_ attributes on the outer element are not applied until
        // the caller adds the view to a container.
        return ViewDataBinding.<MapLocationBinding>inflateInternal(inflater, R.layout.activity_seller_select, null, false, bindingComponent);
    }

    @Deprecated
    public static MapLocationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is keyed by activity_seller_select, and the cast to this type depends on the
        // view belonging to that layout.
        return (MapLocationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_seller_select);
    }
}
