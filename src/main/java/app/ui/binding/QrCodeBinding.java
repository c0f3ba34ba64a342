/*
 * Exposes the views of the dialog_qrcode layout through final fields set once in the constructor:
 * a confirm TextView, a QR image, a content container, a progress bar, and title and description
 * texts. The bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal with
 * this layout ID, and the short ones pass a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class QrCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final AppCompatImageView imgQrCode;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive in the same order as the fields are declared. btnConfirm, tvDescription and
     * tvTitle share the TextView type, so the compiler cannot catch a mix-up among them.
     */
    protected QrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnConfirm, AppCompatImageView imgQrCode, LinearLayout layoutContent,
            ProgressBar progress, TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.imgQrCode = imgQrCode;
        this.layoutContent = layoutContent;
        this.progress = progress;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public static QrCodeBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The fetched default component is thrown away; null goes on to the four-argument overload
        // along with the same root and attach flag.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static QrCodeBinding bind(@NonNull View view, Object component) {
        return (QrCodeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_qrcode);
    }

    @Deprecated
    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (QrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_qrcode, root, attachToRoot, component);
    }

    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater, Object component
    ) {
        // With a null root and attachToRoot false, the returned binding's root view has no parent
        // and gets no layout parameters from one.
        return (QrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_qrcode, null, false, component);
    }
}
