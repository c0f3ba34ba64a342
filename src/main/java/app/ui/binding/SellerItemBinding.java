/*
 * Typed access to the item_seller layout, exposing three image views and six text views (name,
 * address, distance, price, sold-out label and divider) as final fields set once in the
 * constructor. The static overloads either inflate a new item or bind an existing view. The short
 * forms pass a null component to the deprecated ones, which call ViewDataBinding with
 * R.layout.item_seller and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class SellerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView imgParking;
    @NonNull
    public final ImageView imgSeller;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDivider;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSoldOut;

    /**
     * Views are assigned by position: three ImageViews, then six TextViews. Because the types
     * repeat, a reordered argument still compiles and would point a field such as tvPrice at the
     * wrong view.
     */
    protected SellerItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.imgArrow = imageView;
        this.imgParking = imageView2;
        this.imgSeller = imageView3;
        this.tvAddress = textView;
        this.tvDistance = textView2;
        this.tvDivider = textView3;
        this.tvName = textView4;
        this.tvPrice = textView5;
        this.tvSoldOut = textView6;
    }

    @NonNull
    public static SellerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static SellerItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static SellerItemBinding bind(@NonNull View view, Object obj) {
        return (SellerItemBinding) ViewDataBinding.bind(obj, view, R.layout.item_seller);
    }

    @NonNull
    public static SellerItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // The parent supplies layout params for the new root, and with z true the root is also
        // attached to viewGroup immediately.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static SellerItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SellerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_seller, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SellerItemBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (SellerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_seller, null, false, obj);
    }
}
