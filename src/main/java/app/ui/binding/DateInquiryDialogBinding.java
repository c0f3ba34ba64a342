/*
 * Abstract binding for the dialog_account_rejoin_blocked layout; a subclass constructor supplies
 * six TextView references. bind wraps an existing view and inflate creates a new one. Each
 * overload without a component fetches the default component, ignores it, and forwards null to the
 * deprecated overload that calls ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class DateInquiryDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnInquiry;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDateLabel;
    @NonNull
    public final TextView tvDateSignupAvailable;
    @NonNull
    public final TextView tvMessage;

    /**
     * All six views share one type, so a swapped pair of arguments still compiles. Argument
     * position is the only thing that decides which field receives each view.
     */
    protected DateInquiryDialogBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull TextView btnConfirm
            , @NonNull TextView btnInquiry
            , @NonNull TextView tvDate
            , @NonNull TextView tvDateLabel
            , @NonNull TextView tvDateSignupAvailable
            , @NonNull TextView tvMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnInquiry = btnInquiry;
        this.tvDate = tvDate;
        this.tvDateLabel = tvDateLabel;
        this.tvDateSignupAvailable = tvDateSignupAvailable;
        this.tvMessage = tvMessage;
    }

    /**
     * Returns a binding for a view already inflated from this layout, without creating any views.
     */
    public static DateInquiryDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DateInquiryDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from this binding's layout. R.layout.dialog_account_rejoin_blocked must match both
        // inflateInternal calls.
        return (DateInquiryDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_account_rejoin_blocked);
    }

    /**
     * When attachToRoot is false, root only provides layout params, and the returned root view is
     * not added to it.
     */
    @NonNull
    public static DateInquiryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static DateInquiryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DateInquiryDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_rejoin_blocked, root, attachToRoot, component);
    }

    /**
     * Delegates to the two-argument overload, which passes no parent and attachToRoot false.
     */
    @NonNull
    public static DateInquiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static DateInquiryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DateInquiryDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_rejoin_blocked, null, false, component);
    }
}
