/*
 * Holds the views of R.layout.activity_short_cut_store_map along with a ShortCutStoreMapViewModel
 * variable. The views cover the map FrameLayout, zoom, location and search controls, a seller info
 * panel, a sub-notice row, a ViewPager2, a progress bar and the binding of an included toolbar.
 * Static factories either inflate the layout or bind an existing view, and the short overloads
 * forward a null component. The view model goes in only through the abstract setViewModel, which a
 * subclass implements, and getViewModel reads back mViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreMapViewModel;
import shaker.bar.com.R;

public abstract class StoreMapBinding extends ViewDataBinding {

    /**
     * Takes the three base arguments and then 32 view references in alphabetical order of their
     * names; each one is stored once in the final field of the same name.
     */
    protected StoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnBottomLayoutClose, android.widget.ImageView btnLocation, androidx.appcompat.widget.LinearLayoutCompat btnMoveStoreList, android.widget.TextView btnOtherSellerShow, android.widget.TextView btnSelectSeller, android.widget.ImageView btnZoomIn, android.widget.ImageView btnZoomOut, android.widget.FrameLayout frameLayout, android.widget.ImageView imgClock, android.widget.ImageView imgLocationIcon, android.widget.ImageView imgNotice, android.widget.ImageView imgPhone, androidx.appcompat.widget.AppCompatImageView imgSearch, android.widget.ImageView imgSubNotice, androidx.constraintlayout.widget.ConstraintLayout layoutButtons, androidx.constraintlayout.widget.ConstraintLayout layoutSearch, androidx.constraintlayout.widget.ConstraintLayout layoutSellerInfo, androidx.constraintlayout.widget.ConstraintLayout layoutSubNotice, ToolbarBinding layoutToolbar, androidx.constraintlayout.widget.ConstraintLayout layoutZoom, android.widget.FrameLayout map, android.widget.ProgressBar progress, android.widget.TextView tvEmptySellerLabel, androidx.appcompat.widget.AppCompatTextView tvSearchKeyword, android.widget.TextView tvSellerAddress, android.widget.TextView tvSellerName, android.widget.TextView tvSellerNotice, android.widget.TextView tvSellerOperation, android.widget.TextView tvSellerPhone, shaker.bar.com.presentation.support.view.ServiceTypeTagView tvSellerServiceTag, android.widget.TextView tvSubNotice, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottomLayoutClose = btnBottomLayoutClose;
        this.btnLocation = btnLocation;
        this.btnMoveStoreList = btnMoveStoreList;
        this.btnOtherSellerShow = btnOtherSellerShow;
        this.btnSelectSeller = btnSelectSeller;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.frameLayout = frameLayout;
        this.imgClock = imgClock;
        this.imgLocationIcon = imgLocationIcon;
        this.imgNotice = imgNotice;
        this.imgPhone = imgPhone;
        this.imgSearch = imgSearch;
        this.imgSubNotice = imgSubNotice;
        this.layoutButtons = layoutButtons;
        this.layoutSearch = layoutSearch;
        this.layoutSellerInfo = layoutSellerInfo;
        this.layoutSubNotice = layoutSubNotice;
        this.layoutToolbar = layoutToolbar;
        this.layoutZoom = layoutZoom;
        this.map = map;
        this.progress = progress;
        this.tvEmptySellerLabel = tvEmptySellerLabel;
        this.tvSearchKeyword = tvSearchKeyword;
        this.tvSellerAddress = tvSellerAddress;
        this.tvSellerName = tvSellerName;
        this.tvSellerNotice = tvSellerNotice;
        this.tvSellerOperation = tvSellerOperation;
        this.tvSellerPhone = tvSellerPhone;
        this.tvSellerServiceTag = tvSellerServiceTag;
        this.tvSubNotice = tvSubNotice;
        this.viewPager = viewPager;
    }

    // views
    @NonNull
    public final android.widget.TextView btnBottomLayoutClose;
    @NonNull
    public final android.widget.ImageView btnLocation;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat btnMoveStoreList;
    @NonNull
    public final android.widget.TextView btnOtherSellerShow;
    @NonNull
    public final android.widget.TextView btnSelectSeller;
    @NonNull
    public final android.widget.ImageView btnZoomIn;
    @NonNull
    public final android.widget.ImageView btnZoomOut;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imgClock;
    @NonNull
    public final android.widget.ImageView imgLocationIcon;
    @NonNull
    public final android.widget.ImageView imgNotice;
    @NonNull
    public final android.widget.ImageView imgPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSearch;
    @NonNull
    public final android.widget.ImageView imgSubNotice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutButtons;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSearch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSellerInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSubNotice;
    /**
     * This is the binding of the included toolbar layout rather than a view, so the toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutZoom;
    @NonNull
    public final android.widget.FrameLayout map;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView tvEmptySellerLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearchKeyword;
    @NonNull
    public final android.widget.TextView tvSellerAddress;
    @NonNull
    public final android.widget.TextView tvSellerName;
    @NonNull
    public final android.widget.TextView tvSellerNotice;
    @NonNull
    public final android.widget.TextView tvSellerOperation;
    @NonNull
    public final android.widget.TextView tvSellerPhone;
    /**
     * Typed as ServiceTypeTagView rather than a plain TextView, so callers get that class's API
     * despite the tv prefix.
     */
    @NonNull
    public final shaker.bar.com.presentation.support.view.ServiceTypeTagView tvSellerServiceTag;
    @NonNull
    public final android.widget.TextView tvSubNotice;
    /**
     * A ViewPager2 shows no pages until the caller gives it an adapter; the binding only keeps the
     * reference.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Null until assigned, and protected so the concrete binding can read it while binding.
     */
    protected ShortCutStoreMapViewModel mViewModel;

    @NonNull
    public static StoreMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, as the other short overloads do.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StoreMapBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static StoreMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the hierarchy is added to root; with false root only supplies the
        // layout params.
        return (StoreMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_short_cut_store_map, root, attachToRoot, component);
    }

    public ShortCutStoreMapViewModel getViewModel() {
        // Returns mViewModel as it currently stands, which is null if nothing has assigned it.
        return mViewModel;
    }

    @NonNull
    public static StoreMapBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static StoreMapBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root is not attached and its layout_ attributes are not
        // applied until it is added to a container.
        return (StoreMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_short_cut_store_map, null, false, component);
    }

    @Deprecated
    public static StoreMapBinding bind(@NonNull View view, Object component) {
        // Reuses an existing activity_short_cut_store_map hierarchy; the cast expects the view to
        // come from that layout.
        return (StoreMapBinding) ViewDataBinding.bind(component, view, R.layout.activity_short_cut_store_map);
    }

    /**
     * Left to a subclass. getViewModel reads mViewModel, so it reflects only a view model that the
     * implementation stores in that field.
     */
    public abstract void setViewModel(ShortCutStoreMapViewModel viewModel);
}
