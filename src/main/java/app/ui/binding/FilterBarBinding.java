/*
 * Declares the four views of layout_filter_bar and the static entry points that turn an existing
 * view or an inflater into a binding for that layout. The bind and inflate overloads without a
 * component argument delegate with a null component to the deprecated overloads. Those overloads
 * call ViewDataBinding.bind or inflateInternal with the fixed layout id and cast the result.
 * Concrete subclasses supply the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class FilterBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnFilter;

    @NonNull
    public final RecyclerView rvFilterBar;

    @NonNull
    public final AppCompatTextView tvFilterCount;

    @NonNull
    public final View viewGradientBackground;

    /**
     * Stores the views in the order a subclass passes them; i goes to ViewDataBinding as the
     * number of observed local fields.
     */
    protected FilterBarBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, RecyclerView recyclerView, AppCompatTextView appCompatTextView, View view2) {
        super(obj, view, i);
        this.btnFilter = appCompatImageView;
        this.rvFilterBar = recyclerView;
        this.tvFilterCount = appCompatTextView;
        this.viewGradientBackground = view2;
    }

    public static FilterBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static FilterBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FilterBarBinding bind(@NonNull View view, Object obj) {
        // The cast assumes the view was inflated from layout_filter_bar.
        return (FilterBarBinding) ViewDataBinding.bind(obj, view, R.layout.layout_filter_bar);
    }

    @Deprecated
    @NonNull
    public static FilterBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated root is attached to viewGroup.
        return (FilterBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_filter_bar, viewGroup, z, obj);
    }

    @NonNull
    public static FilterBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the Object overload below, so the root is inflated with no parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static FilterBarBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // There is no parent and no attaching, so the caller must add the returned root to a
        // hierarchy itself.
        return (FilterBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_filter_bar, null, false, obj);
    }
}
