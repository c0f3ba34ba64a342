/*
 * Abstract binding for the dialog_order_cancel layout; a subclass passes nine non-null view
 * references to the constructor. Static bind and inflate factories create the binding through
 * ViewDataBinding. Each overload without a component calls DataBindingUtil.getDefaultComponent(),
 * does not use its result, and forwards null as the component to the deprecated overload that does
 * the actual work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class CartCheckDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final CheckBox cbCart;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final TextView tvCartCheck;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters mix TextView, CheckBox, View and ConstraintLayout, but the five TextViews can
     * be swapped without a compile error. Their position alone decides which field each view is
     * stored in.
     */
    protected CartCheckDialogBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull TextView btnCancel
            , @NonNull TextView btnClose
            , @NonNull CheckBox cbCart
            , @NonNull View divider1
            , @NonNull View divider2
            , @NonNull ConstraintLayout layoutTop
            , @NonNull TextView tvCartCheck
            , @NonNull TextView tvContent
            , @NonNull TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.cbCart = cbCart;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.layoutTop = layoutTop;
        this.tvCartCheck = tvCartCheck;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Wraps a view that was already inflated elsewhere, so no new views are created.
     */
    public static CartCheckDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CartCheckDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes a view from this binding's layout. R.layout.dialog_order_cancel must be the same here and
        // in both inflateInternal calls.
        return (CartCheckDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_order_cancel);
    }

    /**
     * With attachToRoot false, a non-null root only supplies layout params, and the caller must
     * attach the returned root view.
     */
    @NonNull
    public static CartCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static CartCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CartCheckDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_cancel, root, attachToRoot, component);
    }

    /**
     * Forwards to the two-argument overload, which inflates with no parent and attachToRoot false.
     */
    @NonNull
    public static CartCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static CartCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the XML layout params of the root view have nothing to resolve
        // against until the view is added to a parent.
        return (CartCheckDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_cancel, null, false, component);
    }
}
