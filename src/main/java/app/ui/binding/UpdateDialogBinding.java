/*
 * Holds typed references to the views of the dialog_update layout: two TextView buttons, two
 * divider Views, an ImageView, three ConstraintLayout containers and four text labels. It declares
 * no data-binding variable, so it only exposes views. New trees come from the inflate overloads
 * through ViewDataBinding.inflateInternal with R.layout.dialog_update. Existing trees are wrapped
 * by the bind overloads through ViewDataBinding.bind with the same id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class UpdateDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final ConstraintLayout layoutExtra;

    @NonNull
    public final ConstraintLayout layoutExtraTitle;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExtraContentLabel;

    @NonNull
    public final TextView tvExtraTitleLabel;

    @NonNull
    public final TextView tvTitleLabel;

    /**
     * Parameters must come in exactly this order because many share a type: swapping
     * tvExtraContentLabel and tvExtraTitleLabel would compile and put each label in the other's
     * field.
     */
    protected UpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnClose, TextView btnUpdate, View divider1, View divider2, ImageView imgDown,
            ConstraintLayout layoutExtra, ConstraintLayout layoutExtraTitle,
            ConstraintLayout topLayout, TextView tvContent, TextView tvExtraContentLabel,
            TextView tvExtraTitleLabel, TextView tvTitleLabel) {
        // The superclass takes the binding component, the root view and the number of observable
        // local fields it tracks; Java requires this call before the field assignments.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnUpdate = btnUpdate;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imgDown = imgDown;
        this.layoutExtra = layoutExtra;
        this.layoutExtraTitle = layoutExtraTitle;
        this.topLayout = topLayout;
        this.tvContent = tvContent;
        this.tvExtraContentLabel = tvExtraContentLabel;
        this.tvExtraTitleLabel = tvExtraTitleLabel;
        this.tvTitleLabel = tvTitleLabel;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to inflate(inflater, component) with component null, so the dialog's tree is
        // created without a parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // When attachToRoot is true the inflated tree joins root; when false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<UpdateDialogBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<UpdateDialogBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
    }

    public static UpdateDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static UpdateDialogBinding bind(@NonNull View view, Object component) {
        // Casts the general ViewDataBinding result; the layout id selects which concrete binding
        // the library builds for the view.
        return (UpdateDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_update);
    }
}
