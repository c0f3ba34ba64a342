/*
 * Declares the views of a seller map screen as public final fields for other code to read: a
 * service-type tab list, a seller info panel and a nested search toolbar binding. A subclass finds
 * the views and passes them to the constructor, which stores each one unchanged. The class itself
 * does no lookup, casting or checking. Being abstract, it leaves setVariable, executeBindings and
 * the other ViewDataBinding duties to that subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

/** Views of the layout ServiceTypeTabBinding binds. */
public abstract class ServiceTypeTabBindingBase extends ViewDataBinding {
    /**
     * The annotation is not enforced: the constructor accepts null and stores it as given.
     */
    @NonNull
    public final TextView btnBottomLayoutClose;

    @NonNull
    public final LinearLayout btnCorkage;

    @NonNull
    public final ImageView btnLocation;

    @NonNull
    public final TextView view00fb;

    @NonNull
    public final TextView btnOtherSellerShow;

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
    public final ConstraintLayout layoutSellerInfo;

    @NonNull
    public final ConstraintLayout layoutSubNotice;

    @NonNull
    public final FrameLayout map;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvServiceTypeTab;

    /**
     * Holds the included toolbar's own binding rather than a View; the toolbar's root view is
     * reached through that binding.
     */
    @NonNull
    public final SearchBarBinding toolbar;

    @NonNull
    public final TextView tvCorkage;

    @NonNull
    public final TextView tvEmptyToast;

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
     * Parameters after _localFieldCount must come in the field order above. Eleven are TextViews
     * and six are ImageViews, so swapping two of the same type still compiles but points a field
     * at the wrong view. _localFieldCount goes straight to ViewDataBinding as the number of
     * observable fields it tracks.
     */
    protected ServiceTypeTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBottomLayoutClose, LinearLayout btnCorkage, ImageView btnLocation, TextView view00fb, TextView btnOtherSellerShow, ImageView imgClock, ImageView imgLocationIcon, ImageView imgNotice, ImageView imgPhone, ImageView imgSubNotice, ConstraintLayout layoutButtons, ConstraintLayout layoutSellerInfo, ConstraintLayout layoutSubNotice, FrameLayout map, ProgressBar progress, RecyclerView rvServiceTypeTab, SearchBarBinding toolbar, TextView tvCorkage, TextView tvEmptyToast, TextView tvSellerAddress, TextView tvSellerName, TextView tvSellerNotice, TextView tvSellerOperation, TextView tvSellerPhone, TextView tvSubNotice, ServiceTypeTagView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottomLayoutClose = btnBottomLayoutClose;
        this.btnCorkage = btnCorkage;
        this.btnLocation = btnLocation;
        this.view00fb = view00fb;
        this.btnOtherSellerShow = btnOtherSellerShow;
        this.imgClock = imgClock;
        this.imgLocationIcon = imgLocationIcon;
        this.imgNotice = imgNotice;
        this.imgPhone = imgPhone;
        this.imgSubNotice = imgSubNotice;
        this.layoutButtons = layoutButtons;
        this.layoutSellerInfo = layoutSellerInfo;
        this.layoutSubNotice = layoutSubNotice;
        this.map = map;
        this.progress = progress;
        this.rvServiceTypeTab = rvServiceTypeTab;
        // This class does not register the toolbar as a contained binding. A subclass must do so
        // for the toolbar's rebind requests to reach this one.
        this.toolbar = toolbar;
        this.tvCorkage = tvCorkage;
        this.tvEmptyToast = tvEmptyToast;
        this.tvSellerAddress = tvSellerAddress;
        this.tvSellerName = tvSellerName;
        this.tvSellerNotice = tvSellerNotice;
        this.tvSellerOperation = tvSellerOperation;
        this.tvSellerPhone = tvSellerPhone;
        this.tvSubNotice = tvSubNotice;
        this.tvTag = tvTag;
    }
}
