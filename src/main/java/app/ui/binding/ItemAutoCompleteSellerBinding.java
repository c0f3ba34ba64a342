/*
 * Declares the seller autocomplete row's three typed text views and a factory that inflates that
 * row through the data binding library. The view fields are final and set once by the subclass
 * constructor. inflate returns whichever binding class DataBindingUtil maps to the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

/** Views of item_auto_complete_seller: service tag, name and address of a seller. */
public abstract class ItemAutoCompleteSellerBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvServiceTag;

    protected ItemAutoCompleteSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAddress, TextView tvName, TextView tvServiceTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvServiceTag = tvServiceTag;
    }

    @NonNull
    public static ItemAutoCompleteSellerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the parent supplies layout params but the
        // view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_auto_complete_seller, root, attachToRoot);
    }
}
