/*
 * Gives typed access to the thirteen views of the activity_withdraw layout, which a screen with a
 * reasons list and a policy agreement can drive. These include two TextViews used as buttons, a
 * CheckBox, a RecyclerView of reasons, a ConstraintLayout named progress, a nested ToolbarBinding,
 * several label TextViews and two dividers. The static inflate and bind methods all pass
 * R.layout.activity_withdraw to ViewDataBinding and return the concrete subclass. Every field is
 * final and assigned only in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class WithdrawBinding extends ViewDataBinding {

    /**
     * A TextView, not a Button; it responds to clicks only if a listener is set on it.
     */
    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final TextView btnWithdraw;

    /**
     * The only CheckBox in the binding; its checked state is read directly from this widget, since
     * no variable here mirrors it.
     */
    @NonNull
    public final CheckBox cbPolicy;

    @NonNull
    public final View dividerWithdrawPolicy;

    @NonNull
    public final View dividerWithdrawReasonList;

    /**
     * A whole ConstraintLayout rather than a progress widget, so showing or hiding it affects
     * everything it contains.
     */
    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final RecyclerView rvWithdrawReason;

    /**
     * Held as a ToolbarBinding object, so the toolbar's views are reached through it rather than
     * as direct fields here.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvPolicyAgreeLabel;

    @NonNull
    public final TextView tvWithdrawPolicy;

    @NonNull
    public final TextView tvWithdrawPolicyLabel;

    @NonNull
    public final TextView tvWithdrawReasonListExtraLabel;

    @NonNull
    public final TextView tvWithdrawReasonListLabel;

    /**
     * Thirteen view arguments are copied in declaration order. Six of them are TextViews and two
     * are Views, so a subclass that reorders them still compiles but binds the wrong view to each
     * name.
     */
    protected WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnFinish, TextView btnWithdraw, CheckBox cbPolicy, View dividerWithdrawPolicy,
            View dividerWithdrawReasonList, ConstraintLayout progress, RecyclerView rvWithdrawReason,
            ToolbarBinding toolbar, TextView tvPolicyAgreeLabel, TextView tvWithdrawPolicy,
            TextView tvWithdrawPolicyLabel, TextView tvWithdrawReasonListExtraLabel,
            TextView tvWithdrawReasonListLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.btnWithdraw = btnWithdraw;
        this.cbPolicy = cbPolicy;
        this.dividerWithdrawPolicy = dividerWithdrawPolicy;
        this.dividerWithdrawReasonList = dividerWithdrawReasonList;
        this.progress = progress;
        this.rvWithdrawReason = rvWithdrawReason;
        this.toolbar = toolbar;
        this.tvPolicyAgreeLabel = tvPolicyAgreeLabel;
        this.tvWithdrawPolicy = tvWithdrawPolicy;
        this.tvWithdrawPolicyLabel = tvWithdrawPolicyLabel;
        this.tvWithdrawReasonListExtraLabel = tvWithdrawReasonListExtraLabel;
        this.tvWithdrawReasonListLabel = tvWithdrawReasonListLabel;
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Adds a null component and forwards root and attachToRoot to the four-argument overload
        // unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach the
        // returned root, for example through an activity's setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
    }

    public static WithdrawBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WithdrawBinding bind(@NonNull View view, Object component) {
        // The cast holds only when the view is the root of activity_withdraw.
        return (WithdrawBinding) ViewDataBinding.bind(component, view, R.layout.activity_withdraw);
    }
}
