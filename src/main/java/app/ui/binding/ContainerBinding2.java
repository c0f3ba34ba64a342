/*
 * Typed holder for the container layout, whose only exposed view is a ConstraintLayout kept in the
 * container field. Callers either inflate the layout or wrap an inflated view. The short static
 * overloads fill in a null component and the missing parent arguments, then reach the deprecated
 * overloads, which call ViewDataBinding with R.layout.container and cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class ContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    /**
     * The ConstraintLayout is stored as passed and is final, so container refers to the same view
     * for the binding's whole life.
     */
    protected ContainerBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.container = constraintLayout;
    }

    @NonNull
    public static ContainerBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static ContainerBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ContainerBinding2 bind(@NonNull View view, Object obj) {
        return (ContainerBinding2) ViewDataBinding.bind(obj, view, R.layout.container);
    }

    @NonNull
    public static ContainerBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ContainerBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ContainerBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.container, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ContainerBinding2 inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attach false, the new root comes back detached, and the caller
        // must add it to a hierarchy itself.
        return (ContainerBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.container, null, false, obj);
    }
}
