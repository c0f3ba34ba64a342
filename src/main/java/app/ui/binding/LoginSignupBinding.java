/*
 * Binds the views of the dialog_account_registered layout. Five view fields are set once by the
 * constructor. Static factories either inflate that layout or bind a view that is already
 * inflated, and the short overloads all delegate to the deprecated overloads that take an explicit
 * component. The object these factories return comes from ViewDataBinding.inflateInternal or bind,
 * which select it by the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class LoginSignupBinding extends ViewDataBinding {
    @NonNull public final TextView btnLogin;
    @NonNull public final TextView btnSignup;
    @NonNull public final ImageView imgSignupPlatform;
    @NonNull public final TextView tvSignupDate;
    @NonNull public final TextView tvSignupId;

    /**
     * Only subclasses call this. _localFieldCount goes straight to ViewDataBinding and sizes its
     * table of observed fields.
     */
    protected LoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLogin, TextView btnSignup, ImageView imgSignupPlatform, TextView tvSignupDate,
            TextView tvSignupId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSignup = btnSignup;
        this.imgSignupPlatform = imgSignupPlatform;
        this.tvSignupDate = tvSignupDate;
        this.tvSignupId = tvSignupId;
    }

    /**
     * Delegates to the four-argument overload with a null component. The result of
     * getDefaultComponent() is not used.
     */
    @NonNull
    public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * Binds to a view already inflated from dialog_account_registered. The cast in the
     * two-argument bind assumes the view came from that layout.
     */
    public static LoginSignupBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the next overload with the fixed layout id. root
        // supplies layout params and receives the view only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_registered, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_registered, null, false, component);
    }
    @Deprecated
    public static LoginSignupBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginSignupBinding)bind(component, view, R.layout.dialog_account_registered);
    }
}
