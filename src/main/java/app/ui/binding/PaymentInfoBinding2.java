/*
 * Wraps the label text view and the value text view of R.layout.item_label_value. The binding
 * comes either from inflating that layout or from binding a view already inflated from it. There
 * are no bound variables, so callers set the text on the two public fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PaymentInfoBinding2 extends ViewDataBinding {

    protected PaymentInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvPaymentInfoLabel, android.widget.TextView tvPaymentInfoValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPaymentInfoLabel = tvPaymentInfoLabel;
        this.tvPaymentInfoValue = tvPaymentInfoValue;
    }

    // views
    @NonNull
    public final android.widget.TextView tvPaymentInfoLabel;
    @NonNull
    public final android.widget.TextView tvPaymentInfoValue;

    @NonNull
    public static PaymentInfoBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PaymentInfoBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static PaymentInfoBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false and a non-null root, the root's layout params come from that
        // parent but the view is not added to it.
        return (PaymentInfoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_label_value, root, attachToRoot, component);
    }

    @NonNull
    public static PaymentInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument overload with a null component, which inflates with no
        // parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PaymentInfoBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
        return (PaymentInfoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_label_value, null, false, component);
    }

    @Deprecated
    public static PaymentInfoBinding2 bind(@NonNull View view, Object component) {
        // Reuses an existing item_label_value hierarchy instead of creating a new one; the
        // returned fields point at views inside it.
        return (PaymentInfoBinding2) ViewDataBinding.bind(component, view, R.layout.item_label_value);
    }
}
