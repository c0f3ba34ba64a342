/*
 * Declares view handles and factory methods for the dialog_message layout: a content area with
 * main and description texts, horizontal and vertical dividers, and negative and positive buttons.
 * No layout variables exist, so there are no setters, and the class itself sets no text or
 * listeners. Public inflate and bind overloads forward a null binding component to deprecated
 * bridges that call ViewDataBinding.inflateInternal or bind with the fixed layout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import shaker.bar.com.R;

public abstract class TwoButtonDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView btnNegative;
    @NonNull
    public final TextView btnPositive;
    @NonNull
    public final View dividerHorizontal;
    @NonNull
    public final View dividerVertical;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDescription;

    /**
     * Parameters match by position; four are TextViews and two are plain Views. A subclass that
     * swaps btnNegative and btnPositive, or the two dividers, compiles but wires them to the wrong
     * places.
     */
    protected TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnNegative
            , TextView btnPositive
            , View dividerHorizontal
            , View dividerVertical
            , LinearLayout layoutContent
            , TextView tvContent
            , TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.dividerHorizontal = dividerHorizontal;
        this.dividerVertical = dividerVertical;
        this.layoutContent = layoutContent;
        this.tvContent = tvContent;
        this.tvDescription = tvDescription;
    }

    // Non-deprecated inflate/bind
    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to inflate(LayoutInflater, Object): null parent, not attached and a null
        // binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TwoButtonDialogBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    // Deprecated bridge inflate/bind
    @Deprecated
    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (TwoButtonDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_message, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // A non-null root gives the inflated view its layout parameters; the view is added to root
        // only when attachToRoot is true.
        return (TwoButtonDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TwoButtonDialogBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // Throws ClassCastException if the mapper for dialog_message yields a binding of another
        // type.
        return (TwoButtonDialogBinding)bind(_bindingComponent, view, R.layout.dialog_message);
    }

}
