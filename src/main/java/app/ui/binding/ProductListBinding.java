/*
 * Base binding type for the item_search_similar_product layout, exposing a RecyclerView of
 * products and a bottom divider view. Static helpers either inflate that layout or bind a view
 * already inflated from it. All of them end in data binding library calls that take an optional
 * component, and the overloads without one pass null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class ProductListBinding extends ViewDataBinding {
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final RecyclerView rvProduct;

    /**
     * Both views are stored as given. The RecyclerView still needs its adapter and layout manager
     * set by the code that uses this binding.
     */
    protected ProductListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dividerBottom, RecyclerView rvProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.rvProduct = rvProduct;
    }

    @NonNull
    public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_similar_product, root, attachToRoot, component);
    }

    /**
     * The cast assumes view came from item_search_similar_product.
     */
    public static ProductListBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ProductListBinding bind(@NonNull View view, Object component) {
        return (ProductListBinding) ViewDataBinding.bind(component, view, R.layout.item_search_similar_product);
    }

    /**
     * The root comes back unattached, so the caller must place it in a container.
     */
    @NonNull
    public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ProductListBinding inflate(
            @NonNull LayoutInflater inflater,
            Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_similar_product, null, false, dataBindingComponent);
    }
}
