/*
 * Typed holder for the check_item layout that exposes its check image and content text as final
 * fields, set once in the constructor. The static inflate and bind overloads share one path. The
 * short forms supply a null component and defer to the deprecated forms, which call
 * ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class CheckItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgCheck;
    @NonNull
    public final TextView tvContent;

    protected CheckItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, i);
        this.imgCheck = appCompatImageView;
        this.tvContent = textView;
    }

    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static CheckItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CheckItemBinding bind(@NonNull View view, Object obj) {
        // The view must come from check_item, because the layout id given here decides which
        // binding class is built and then cast.
        return (CheckItemBinding) ViewDataBinding.bind(obj, view, R.layout.check_item);
    }

    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CheckItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.check_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (CheckItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.check_item, null, false, obj);
    }
}
