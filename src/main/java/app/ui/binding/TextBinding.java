/*
 * Wraps the item_auto_complete_single_text layout, exposing its single TextView as tvText. The
 * binding is created either by inflating that layout or by binding a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_auto_complete_single_text, and both bind overloads end in ViewDataBinding.bind
 * with the same id.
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

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvText;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With no parent given, the two-argument overload inflates with root null and attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static TextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<TextBinding>inflateInternal(inflater, R.layout.item_auto_complete_single_text, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TextBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TextBinding>inflateInternal(inflater, R.layout.item_auto_complete_single_text, null, false, component);
    }

    public static TextBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static TextBinding bind(@NonNull View view, Object component) {
        // The layout id lets the library choose the concrete binding for the view, and the general
        // result is cast to TextBinding.
        return (TextBinding)ViewDataBinding.bind(component, view, R.layout.item_auto_complete_single_text);
    }
}
