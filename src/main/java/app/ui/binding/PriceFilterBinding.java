/*
 * Wraps the item_filter_section_price layout: a header ConstraintLayout, name and price text
 * views, a reset text view, a divider and a Material RangeSlider. The bind and inflate factories
 * pass the layout id to ViewDataBinding and cast the result. Overloads without a component
 * argument supply null and forward to the deprecated ones. The class reads no values and attaches
 * no listeners; that is left to whoever holds the exposed fields.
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

import com.google.android.material.slider.RangeSlider;
import shaker.bar.com.R;

public abstract class PriceFilterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnReset;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout header;

    /**
     * A RangeSlider can have more than one thumb, so its values come back as a list, and valueFrom
     * and valueTo bound each entry.
     */
    @NonNull
    public final RangeSlider rsPrice;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPrice;

    /**
     * btnReset, tvName and tvPrice share the AppCompatTextView type, so swapping any two of them
     * still compiles; the argument order must match the field order.
     */
    protected PriceFilterBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView btnReset, View divider, ConstraintLayout header, RangeSlider rsPrice,
            AppCompatTextView tvName, AppCompatTextView tvPrice) {
        super(bindingComponent, view, localFieldCount);
        this.btnReset = btnReset;
        this.divider = divider;
        this.header = header;
        this.rsPrice = rsPrice;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    /**
     * Wraps an already inflated item_filter_section_price view with a null binding component.
     */
    public static PriceFilterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static PriceFilterBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static PriceFilterBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast ties this class to item_filter_section_price; the inflate methods below use the
        // same id.
        return (PriceFilterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_filter_section_price);
    }

    @Deprecated
    @NonNull
    public static PriceFilterBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Both inflate paths that take a parent end here, with the component passed in, which may
        // be null.
        return (PriceFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_filter_section_price, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static PriceFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, as the two-argument overload below does.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static PriceFilterBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent, the slider section's root has default layout parameters until it is
        // added to a container.
        return (PriceFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_filter_section_price, null, false, bindingComponent);
    }
}
