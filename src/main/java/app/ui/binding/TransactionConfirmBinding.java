/*
 * Provides final references to the views of the dialog_request_restock layout: cancel and confirm
 * TextViews, label and name TextViews for an item and a seller, and a ServiceTypeTagView. The
 * static bind and inflate methods forward to deprecated overloads that call ViewDataBinding with
 * that layout id and cast the result. When no binding component is given, they pass null. No click
 * handling or text is set here, so each view starts with whatever the layout defines.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class TransactionConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvItemLabel;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvSellerLabel;

    @NonNull
    public final TextView tvSellerName;

    @NonNull
    public final ServiceTypeTagView tvServiceTag;

    /**
     * Six TextView parameters come before tvServiceTag, so swapping any two of them still
     * compiles; the argument order must follow the field list.
     */
    protected TransactionConfirmBinding(Object bindingComponent, View view, int localFieldCount, TextView btnCancel, TextView btnConfirm, TextView tvItemLabel, TextView tvItemName, TextView tvSellerLabel, TextView tvSellerName,
            ServiceTypeTagView tvServiceTag) {
        // The base constructor runs first with localFieldCount, and the seven view fields are
        // assigned after it.
        super(bindingComponent, view, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvItemLabel = tvItemLabel;
        this.tvItemName = tvItemName;
        this.tvSellerLabel = tvSellerLabel;
        this.tvSellerName = tvSellerName;
        this.tvServiceTag = tvServiceTag;
    }

    /**
     * Wraps a view already inflated from dialog_request_restock, using a null binding component.
     */
    public static TransactionConfirmBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static TransactionConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static TransactionConfirmBinding bind(@NonNull View view, Object bindingComponent) {
        // The result is cast to this type, so the layout id and this class must change together.
        return (TransactionConfirmBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_request_restock);
    }

    @Deprecated
    @NonNull
    public static TransactionConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Both inflate paths that take a parent end here, with the same layout id as bind.
        return (TransactionConfirmBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_request_restock, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static TransactionConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates detached from any parent, the same as the two-argument overload below.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static TransactionConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root has default layout parameters
        // until it is added to a window or container.
        return (TransactionConfirmBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_request_restock, null, false, bindingComponent);
    }
}
