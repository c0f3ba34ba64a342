/*
 * Holds direct references to the views of the activity_order_cancel layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory reaches the ViewDataBinding helper bind or inflateInternal with that layout id. It then
 * casts the result to this abstract type, so the concrete subclass returned for the layout
 * supplies the binding logic. Overloads without a component argument pass null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class CancelOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final View dividerCancelProduct;

    @NonNull
    public final View dividerCancelReasonList;

    @NonNull
    public final View dividerPickupCancelPolicy;

    @NonNull
    public final LinearLayout layoutPolicy;

    /**
     * Unlike the other fields this is a nested binding rather than a view, so the toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvCancelReason;

    @NonNull
    public final RecyclerView rvProduct;

    @NonNull
    public final TextView tvCancelPolicy;

    @NonNull
    public final TextView tvCancelPolicyLabel;

    @NonNull
    public final TextView tvCancelProductListLabel;

    @NonNull
    public final TextView tvCancelReasonListLabel;

    @NonNull
    public final TextView tvCancelReasonsLabel;

    /**
     * The local field count goes straight to ViewDataBinding; every view reference is stored once
     * and cannot change afterwards because all fields are final.
     */
    protected CancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel,
            TextView btnFinish, View dividerCancelProduct, View dividerCancelReasonList,
            View dividerPickupCancelPolicy, LinearLayout layoutPolicy, ToolbarBinding layoutToolbar,
            ProgressBar progress, RecyclerView rvCancelReason, RecyclerView rvProduct, TextView tvCancelPolicy,
            TextView tvCancelPolicyLabel, TextView tvCancelProductListLabel, TextView tvCancelReasonListLabel,
            TextView tvCancelReasonsLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnFinish = btnFinish;
        this.dividerCancelProduct = dividerCancelProduct;
        this.dividerCancelReasonList = dividerCancelReasonList;
        this.dividerPickupCancelPolicy = dividerPickupCancelPolicy;
        this.layoutPolicy = layoutPolicy;
        this.layoutToolbar = layoutToolbar;
        this.progress = progress;
        this.rvCancelReason = rvCancelReason;
        this.rvProduct = rvProduct;
        this.tvCancelPolicy = tvCancelPolicy;
        this.tvCancelPolicyLabel = tvCancelPolicyLabel;
        this.tvCancelProductListLabel = tvCancelProductListLabel;
        this.tvCancelReasonListLabel = tvCancelReasonListLabel;
        this.tvCancelReasonsLabel = tvCancelReasonsLabel;
    }

    /**
     * Delegates to the two-argument overload with a null component; the cast there assumes the
     * view is the root of an activity_order_cancel layout.
     */
    public static CancelOrderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CancelOrderBinding bind(@NonNull View view, Object component) {
        return (CancelOrderBinding)bind(component, view, R.layout.activity_order_cancel);
    }

    @NonNull
    public static CancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static CancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static CancelOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return (CancelOrderBinding)inflateInternal(inflater, R.layout.activity_order_cancel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CancelOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent there is no container to derive layout parameters from, so the
        // caller's container decides them when the returned root view is added.
        return (CancelOrderBinding)inflateInternal(inflater, R.layout.activity_order_cancel, null, false, component);
    }
}
