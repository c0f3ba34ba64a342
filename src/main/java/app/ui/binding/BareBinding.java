/*
 * Gives typed access to the fragment_bare layout: static factories either inflate that layout or
 * bind an already inflated view, and each one casts the library's result to this type. It declares
 * no view fields or variables, so callers use only its root and the base binding behaviour. The
 * shorter overloads pass a null component and fall through to the deprecated ones, which make the
 * actual ViewDataBinding calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class BareBinding extends ViewDataBinding {
    protected BareBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static BareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static BareBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static BareBinding bind(@NonNull View view, Object obj) {
        return (BareBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_bare);
    }

    @NonNull
    public static BareBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static BareBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BareBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_bare, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static BareBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // With no parent and attach false, the root is returned detached and the XML layout params
        // of its root tag are not applied until the caller adds it to a parent.
        return (BareBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_bare, null, false, obj);
    }
}
