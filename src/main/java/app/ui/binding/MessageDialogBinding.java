/*
 * Keeps final references to the four views of the layout_snackbar_horizontal layout: an action
 * TextView, a description TextView and two AppCompatTextViews. Callers obtain instances through
 * the static bind and inflate methods. These forward to deprecated overloads that call
 * ViewDataBinding with that layout id and cast the result. The short overloads pass a null binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class MessageDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final AppCompatTextView tvEmoji;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Two parameters are TextView and two are AppCompatTextView, so swapping btnAction with
     * tvDescription, or tvEmoji with tvMessage, still compiles; keep the argument order the same
     * as the field order.
     */
    protected MessageDialogBinding(Object bindingComponent, View view, int localFieldCount, TextView btnAction, TextView tvDescription, AppCompatTextView tvEmoji, AppCompatTextView tvMessage) {
        super(bindingComponent, view, localFieldCount);
        this.btnAction = btnAction;
        this.tvDescription = tvDescription;
        this.tvEmoji = tvEmoji;
        this.tvMessage = tvMessage;
    }

    /**
     * Wraps a view tree already inflated from layout_snackbar_horizontal and passes a null
     * component to the two-argument bind.
     */
    public static MessageDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static MessageDialogBinding bind(@NonNull View view, Object bindingComponent) {
        // This layout id must match the one the inflate methods use, or bind and inflate would
        // expect different view trees.
        return (MessageDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_snackbar_horizontal);
    }

    @Deprecated
    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent false, viewGroup supplies only layout parameters, and the returned
        // root still has to be added by the caller.
        return (MessageDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_snackbar_horizontal, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Works the same as inflate(layoutInflater, null, false), so the root is detached and its
        // layout_* attributes stay unresolved.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (MessageDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_snackbar_horizontal, null, false, bindingComponent);
    }
}
