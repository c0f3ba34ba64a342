/*
 * Abstract binding for a layout holding a RecyclerView and an included toolbar binding, with one
 * ProductAdapter variable. Subclasses implement setAdapter, and the static factories bind or
 * inflate the same layout id through ViewDataBinding, casting the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import productlist.ProductAdapter;
import shaker.bar.com.R;

public abstract class RecentlyProductBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both views are set once in the constructor and stay final afterwards; the toolbar arrives as
     * its own binding, not a bare view.
     */
    @NonNull
    public final RecyclerView rvRecentlyProduct;

    @NonNull
    public final ToolbarBinding toolbar;


    /**
     * Backs getAdapter, which returns it as it is, null until a subclass's setAdapter stores one.
     */
    protected ProductAdapter adapter;


    protected RecentlyProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRecentlyProduct
        , ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecentlyProduct = rvRecentlyProduct;
        this.toolbar = toolbar;
    }

    public abstract void setAdapter(ProductAdapter adapter);

    public static RecentlyProductBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Routes through the deprecated overload with a null component; both shorter inflate
        // overloads take the same route.
        return bind(view, null);
    }

    @NonNull
    public static RecentlyProductBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public ProductAdapter getAdapter() {
        return this.adapter;
    }

    @Deprecated
    public static RecentlyProductBinding bind(@NonNull View view, Object component) {
        return (RecentlyProductBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_recently_product_more);
    }

    @Deprecated
    @NonNull
    public static RecentlyProductBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (RecentlyProductBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_recently_product_more, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecentlyProductBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // No parent and attachToRoot false, so the returned root comes back detached and the
        // caller must attach it.
        return (RecentlyProductBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_recently_product_more, null, false, component);
    }


    @NonNull
    public static RecentlyProductBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
