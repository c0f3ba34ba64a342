/*
 * Exposes the two button texts, the title, the body and the parent LinearLayout of
 * R.layout.dialog_bottom_sheet_pickup_guide as public final fields. Static factories either
 * inflate that layout or bind an existing view. No variables are declared, so callers set text and
 * listeners on the fields directly. The short inflate and bind overloads pass a null component to
 * their longer forms.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    /**
     * Each view reference is assigned once to a final field, so callers can keep these references
     * for as long as they hold the binding.
     */
    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnNegative, android.widget.TextView btnPositive, android.widget.LinearLayout layoutParent, android.widget.TextView tvBody, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.layoutParent = layoutParent;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    // views
    @NonNull
    public final android.widget.TextView btnNegative;
    @NonNull
    public final android.widget.TextView btnPositive;
    @NonNull
    public final android.widget.LinearLayout layoutParent;
    @NonNull
    public final android.widget.TextView tvBody;
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ConfirmDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the hierarchy is added to root; with false, root only supplies
        // the layout params.
        return (ConfirmDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_pickup_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // No parent is given, so the caller has to add the returned root to a container or hand it
        // to a dialog before it is shown.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ConfirmDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_pickup_guide, null, false, component);
    }

    @Deprecated
    public static ConfirmDialogBinding bind(@NonNull View view, Object component) {
        // Wraps views that were already inflated, so the fields point into the caller's existing
        // hierarchy.
        return (ConfirmDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bottom_sheet_pickup_guide);
    }
}
