/*
 * Gives typed entry points that inflate or bind the activity_webview_bottom_sheet layout as a
 * PlaceholderBinding3, which has no view fields or variables of its own. Each overload without a
 * component argument calls DataBindingUtil.getDefaultComponent, ignores its result and forwards a
 * null component to the matching deprecated overload. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fixed layout id and cast the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PlaceholderBinding3 extends ViewDataBinding {

    protected PlaceholderBinding3(Object component, View view, int i) {
        super(component, view, i);
    }

    @NonNull
    public static PlaceholderBinding3 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        DataBindingUtil.getDefaultComponent();
        // b is attachToParent: when it is true, the inflated root is added to viewGroup.
        return inflate(layoutInflater, viewGroup, b, null);
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding3 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object object) {
        return (PlaceholderBinding3)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_webview_bottom_sheet, viewGroup, b, object);
    }

    public static PlaceholderBinding3 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PlaceholderBinding3 bind(@NonNull View view, Object object) {
        // The returned binding is cast to this type, so a view from another layout fails at that
        // cast.
        return (PlaceholderBinding3)ViewDataBinding.bind(object, view, R.layout.activity_webview_bottom_sheet);
    }

    @NonNull
    public static PlaceholderBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding3 inflate(@NonNull LayoutInflater layoutInflater, Object object) {
        // There is no parent and no attach, so the root's layout params are not resolved against
        // any container.
        return (PlaceholderBinding3)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_webview_bottom_sheet, null, false, object);
    }
}
