/*
 * Holds typed references to the checkbox, text field, two constraint layouts and label of the
 * item_cancel_reason layout, and offers static factories that either inflate that layout or map an
 * existing view onto it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_cancel_reason and casts the result to
 * CancelReasonBinding. If the binding produced for that layout id is of another type, the cast
 * throws ClassCastException. The constructor is protected and only stores the views it is given,
 * so a subclass must find them in the layout and pass them in.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public abstract class CancelReasonBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.CheckBox cbCancelReason;
    @androidx.annotation.NonNull
    public final android.widget.EditText edtCancelReason;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCancelReason;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCancelReasonEdt;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCancelReason;
    protected CancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbCancelReason, android.widget.EditText edtCancelReason
        , androidx.constraintlayout.widget.ConstraintLayout layoutCancelReason
        , androidx.constraintlayout.widget.ConstraintLayout layoutCancelReasonEdt, android.widget.TextView tvCancelReason
    ) {
        // The base class gets the component, root view and count of observed fields first. The
        // view fields are final, so they are set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCancelReason = cbCancelReason;
        this.edtCancelReason = edtCancelReason;
        this.layoutCancelReason = layoutCancelReason;
        this.layoutCancelReasonEdt = layoutCancelReasonEdt;
        this.tvCancelReason = tvCancelReason;
    }

    @androidx.annotation.NonNull
    public static CancelReasonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // With two arguments only the (LayoutInflater, Object) overload matches, so this inflates
        // with a null component, no parent and attachToRoot false.
        return inflate(inflater, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static CancelReasonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root. With
        // attachToRoot false, root only supplies layout params. With a null root, neither happens.
        return (CancelReasonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_cancel_reason, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static CancelReasonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Same as the four-argument overload, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static CancelReasonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates detached, with no parent, so the caller must add the returned root view to a
        // hierarchy itself.
        return (CancelReasonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_cancel_reason, null, false, component);
    }
    public static CancelReasonBinding bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // view is expected to be the root of an already inflated item_cancel_reason layout.
        return bind(view, null);
    }
    @Deprecated
    public static CancelReasonBinding bind(@androidx.annotation.NonNull android.view.View view, Object component) {
        // Nothing is inflated here: the existing view tree is mapped by view id for the given
        // layout, and the result is cast.
        return (CancelReasonBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_cancel_reason);
    }
}
