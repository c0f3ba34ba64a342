/*
 * Holds final references to the views of the activity_brand_map layout. These include a
 * FrameLayout named map, a search bar with a clear button, a RecyclerView of service type tabs,
 * and seller name, address, phone, operation and notice texts with a ServiceTypeTagView. There are
 * also several buttons, a progress bar and a ToolbarBinding. Instances come only from a subclass,
 * since the class is abstract. The static bind and inflate overloads route every call through
 * ViewDataBinding with this layout ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class SellerMapBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView btnBottomLayoutClose;

    @NonNull
    public final TextView btnChange;

    @NonNull
    public final LinearLayout btnCorkage;

    @NonNull
    public final ImageView btnLocation;

    @NonNull
    public final TextView btnOtherSellerShow;

    @NonNull
    public final ImageView btnSearchClear;

    @NonNull
    public final ImageView imgClock;

    @NonNull
    public final ImageView imgLocationIcon;

    @NonNull
    public final ImageView imgNotice;

    @NonNull
    public final ImageView imgPhone;

    @NonNull
    public final ImageView imgSubNotice;

    @NonNull
    public final ConstraintLayout layoutButtons;

    @NonNull
    public final FrameLayout layoutSearch;

    @NonNull
    public final ConstraintLayout layoutSellerInfo;

    @NonNull
    public final ConstraintLayout layoutSubNotice;

    /**
     * This binding only holds the FrameLayout named map; it creates or adds nothing inside it.
     */
    @NonNull
    public final FrameLayout map;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvServiceTypeTab;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvCorkage;

    @NonNull
    public final TextView tvEmptyToast;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSellerAddress;

    @NonNull
    public final TextView tvSellerName;

    @NonNull
    public final TextView tvSellerNotice;

    @NonNull
    public final TextView tvSellerOperation;

    @NonNull
    public final TextView tvSellerPhone;

    @NonNull
    public final TextView tvSubNotice;

    @NonNull
    public final ServiceTypeTagView tvTag;

    /**
     * Stores each of its twenty-nine view arguments in the field of the same name. With many
     * TextView and ImageView parameters in a row, the order must match exactly, because a swap
     * compiles and only shows up as wrong views at run time.
     */
    protected SellerMapBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnBottomLayoutClose, TextView btnChange, LinearLayout btnCorkage,
            ImageView btnLocation, TextView btnOtherSellerShow, ImageView btnSearchClear,
            ImageView imgClock, ImageView imgLocationIcon, ImageView imgNotice, ImageView imgPhone,
            ImageView imgSubNotice, ConstraintLayout layoutButtons, FrameLayout layoutSearch,
            ConstraintLayout layoutSellerInfo, ConstraintLayout layoutSubNotice, FrameLayout map,
            ProgressBar progress, RecyclerView rvServiceTypeTab, ToolbarBinding toolbar,
            TextView tvCorkage, TextView tvEmptyToast, TextView tvSearch, TextView tvSellerAddress,
            TextView tvSellerName, TextView tvSellerNotice, TextView tvSellerOperation,
            TextView tvSellerPhone, TextView tvSubNotice, ServiceTypeTagView tvTag) {
        // ViewDataBinding gets the component, root and local field count before any field is set,
        // since a Java constructor must call super first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottomLayoutClose = btnBottomLayoutClose;
        this.btnChange = btnChange;
        this.btnCorkage = btnCorkage;
        this.btnLocation = btnLocation;
        this.btnOtherSellerShow = btnOtherSellerShow;
        this.btnSearchClear = btnSearchClear;
        this.imgClock = imgClock;
        this.imgLocationIcon = imgLocationIcon;
        this.imgNotice = imgNotice;
        this.imgPhone = imgPhone;
        this.imgSubNotice = imgSubNotice;
        this.layoutButtons = layoutButtons;
        this.layoutSearch = layoutSearch;
        this.layoutSellerInfo = layoutSellerInfo;
        this.layoutSubNotice = layoutSubNotice;
        this.map = map;
        this.progress = progress;
        this.rvServiceTypeTab = rvServiceTypeTab;
        this.toolbar = toolbar;
        this.tvCorkage = tvCorkage;
        this.tvEmptyToast = tvEmptyToast;
        this.tvSearch = tvSearch;
        this.tvSellerAddress = tvSellerAddress;
        this.tvSellerName = tvSellerName;
        this.tvSellerNotice = tvSellerNotice;
        this.tvSellerOperation = tvSellerOperation;
        this.tvSellerPhone = tvSellerPhone;
        this.tvSubNotice = tvSubNotice;
        this.tvTag = tvTag;
    }

    public static SellerMapBinding3 bind(@NonNull View view) {
        // Discards the default component and binds with null, the same as calling the deprecated
        // overload with no component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static SellerMapBinding3 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; the layout is attached only when root is
        // non-null and the flag is true.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static SellerMapBinding3 bind(@NonNull View view, Object component) {
        // Wraps an already inflated view. The cast holds only when the view comes from
        // activity_brand_map and the library returns a SellerMapBinding3 for it.
        return (SellerMapBinding3)ViewDataBinding.bind(component, view, R.layout.activity_brand_map);
    }

    @Deprecated
    @NonNull
    public static SellerMapBinding3 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (SellerMapBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.activity_brand_map, root, attachToRoot, component);
    }

    @NonNull
    public static SellerMapBinding3 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument overload with a null component, which inflates without a
        // parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static SellerMapBinding3 inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Performs the same inflation as the four-argument form, with root fixed to null and
        // attachToRoot fixed to false.
        return (SellerMapBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.activity_brand_map, null, false, component);
    }
}
