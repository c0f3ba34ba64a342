/*
 * Holds the views of the fragment_main_seller layout: seller details, notices, a search bar, a map
 * container, a service-type tab list and a progress indicator. Thirty-two view fields are assigned
 * once in the constructor. Static inflate and bind factories create or attach the binding for that
 * layout id. The overloads without a component pass null to the deprecated overloads that take
 * one. No variables or observed fields are declared here.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

// region SellerInfoBinding
public abstract class SellerInfoBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers reach the views directly. Each is marked
     * non-null, which relies on the layout containing that view.
     */
    @NonNull public final TextView btnBottomLayoutClose;
    @NonNull public final LinearLayout btnCorkage;
    @NonNull public final ImageView btnLocation;
    @NonNull public final TextView btnMoveSeller;
    @NonNull public final TextView btnOtherSellerShow;
    @NonNull public final ImageView btnQuestion;
    @NonNull public final ImageView btnSearchClear;
    @NonNull public final ImageView imgClock;
    @NonNull public final ImageView imgLocationIcon;
    @NonNull public final ImageView imgNotice;
    @NonNull public final ImageView imgPhone;
    @NonNull public final AppCompatImageView imgSearch;
    @NonNull public final ImageView imgSubNotice;
    @NonNull public final ConstraintLayout layoutButtons;
    @NonNull public final ConstraintLayout layoutSearch;
    @NonNull public final ConstraintLayout layoutSellerInfo;
    @NonNull public final ConstraintLayout layoutSubNotice;
    /**
     * A plain ConstraintLayout, not an included binding.
     */
    @NonNull public final ConstraintLayout layoutToolbar;
    /**
     * A FrameLayout container; nothing here decides what is placed inside it.
     */
    @NonNull public final FrameLayout map;
    @NonNull public final ProgressBar progress;
    @NonNull public final RecyclerView rvServiceTypeTab;
    @NonNull public final TextView tvCorkage;
    @NonNull public final TextView tvEmptyToast;
    @NonNull public final TextView tvSearchKeyword;
    @NonNull public final TextView tvSellerAddress;
    @NonNull public final TextView tvSellerName;
    @NonNull public final TextView tvSellerNotice;
    @NonNull public final TextView tvSellerOperation;
    @NonNull public final TextView tvSellerPhone;
    @NonNull public final TextView tvSellerPhonePartnerInfo;
    /**
     * A custom ServiceTypeTagView, so the view passed at this position must be of that type.
     */
    @NonNull public final ServiceTypeTagView tvSellerServiceTag;
    @NonNull public final TextView tvSubNotice;

    /**
     * Parameters are assigned by position and many share a type, so a reordered call would put
     * views into the wrong fields without any compile error.
     */
    protected SellerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnBottomLayoutClose, LinearLayout btnCorkage, ImageView btnLocation,
            TextView btnMoveSeller, TextView btnOtherSellerShow, ImageView btnQuestion,
            ImageView btnSearchClear, ImageView imgClock, ImageView imgLocationIcon,
            ImageView imgNotice, ImageView imgPhone, AppCompatImageView imgSearch,
            ImageView imgSubNotice, ConstraintLayout layoutButtons, ConstraintLayout layoutSearch,
            ConstraintLayout layoutSellerInfo, ConstraintLayout layoutSubNotice,
            ConstraintLayout layoutToolbar, FrameLayout map, ProgressBar progress,
            RecyclerView rvServiceTypeTab, TextView tvCorkage, TextView tvEmptyToast,
            TextView tvSearchKeyword, TextView tvSellerAddress, TextView tvSellerName,
            TextView tvSellerNotice, TextView tvSellerOperation, TextView tvSellerPhone,
            TextView tvSellerPhonePartnerInfo, ServiceTypeTagView tvSellerServiceTag,
            TextView tvSubNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottomLayoutClose = btnBottomLayoutClose;
        this.btnCorkage = btnCorkage;
        this.btnLocation = btnLocation;
        this.btnMoveSeller = btnMoveSeller;
        this.btnOtherSellerShow = btnOtherSellerShow;
        this.btnQuestion = btnQuestion;
        this.btnSearchClear = btnSearchClear;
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
        this.map = map;
        this.progress = progress;
        this.rvServiceTypeTab = rvServiceTypeTab;
        this.tvCorkage = tvCorkage;
        this.tvEmptyToast = tvEmptyToast;
        this.tvSearchKeyword = tvSearchKeyword;
        this.tvSellerAddress = tvSellerAddress;
        this.tvSellerName = tvSellerName;
        this.tvSellerNotice = tvSellerNotice;
        this.tvSellerOperation = tvSellerOperation;
        this.tvSellerPhone = tvSellerPhone;
        this.tvSellerPhonePartnerInfo = tvSellerPhonePartnerInfo;
        this.tvSellerServiceTag = tvSellerServiceTag;
        this.tvSubNotice = tvSubNotice;
    }

    @NonNull
    public static SellerInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates with a null component. The result of getDefaultComponent() is discarded.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * Attaches to a view already inflated from fragment_main_seller. The cast in bind(View,
     * Object) assumes that layout.
     */
    public static SellerInfoBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static SellerInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the next overload with the fixed fragment_main_seller
        // id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_seller, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SellerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_seller, null, false, component);
    }
    @Deprecated
    public static SellerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (SellerInfoBinding)bind(component, view, R.layout.fragment_main_seller);
    }
}
// endregion SellerInfoBinding
