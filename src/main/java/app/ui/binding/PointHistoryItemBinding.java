/*
 * Exposes the four TextViews of the item_my_point_list layout: amount, created date, expiry date
 * and reason. Callers create or attach a binding through the static inflate and bind methods,
 * which differ only in the parent and component they pass to ViewDataBinding. The fields are final
 * and assigned only in the constructor, so a binding object stays tied to one inflated row.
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

public abstract class PointHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvPointCreatedDate;

    @NonNull
    public final TextView tvPointExpiredDate;

    @NonNull
    public final TextView tvReason;

    /**
     * The four TextView arguments are stored in the order given. A subclass that passes them in a
     * different order would put the wrong views behind the field names.
     */
    protected PointHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvPoint, TextView tvPointCreatedDate, TextView tvPointExpiredDate,
            TextView tvReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPoint = tvPoint;
        this.tvPointCreatedDate = tvPointCreatedDate;
        this.tvPointExpiredDate = tvPointExpiredDate;
        this.tvReason = tvReason;
    }

    @NonNull
    public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the four-argument overload, which keeps the caller's
        // root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_point_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_point_list, null, false, component);
    }

    public static PointHistoryItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Goes through bind(view, Object) with a null component, which casts the binding that
        // ViewDataBinding returns for R.layout.item_my_point_list.
        return bind(view, null);
    }

    @Deprecated
    public static PointHistoryItemBinding bind(@NonNull View view, Object component) {
        return (PointHistoryItemBinding) ViewDataBinding.bind(component, view, R.layout.item_my_point_list);
    }
}
