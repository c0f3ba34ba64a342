/*
 * Typed access to the login layout: a login button text view, a container, a login message text
 * view, and an isLogin variable whose setter is left to a concrete subclass. The static factories
 * inflate or bind R.layout.login. The short overloads supply a null component and delegate to the
 * deprecated ones, which call ViewDataBinding and cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class LoginBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnLogin;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView tvLoginMessage;
    /**
     * Boxed so it can stay null until a value is set; the abstract setter is where a subclass
     * stores it.
     */
    protected Boolean isLogin;

    /**
     * The two AppCompatTextView parameters share a type, so passing them in the wrong order still
     * compiles and would swap btnLogin and tvLoginMessage.
     */
    protected LoginBinding2(Object obj, View view, int i, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.btnLogin = appCompatTextView;
        this.container = constraintLayout;
        this.tvLoginMessage = appCompatTextView2;
    }

    @NonNull
    public static LoginBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static LoginBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LoginBinding2 bind(@NonNull View view, Object obj) {
        return (LoginBinding2) ViewDataBinding.bind(obj, view, R.layout.login);
    }

    @NonNull
    public static LoginBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static LoginBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LoginBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LoginBinding2 inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (LoginBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login, null, false, obj);
    }

    /**
     * Returns the stored Boolean as is, including null, so callers must not unbox it before a
     * value has been set.
     */
    public Boolean getIsLogin() {
        return this.isLogin;
    }

    public abstract void setIsLogin(Boolean bool);
}
