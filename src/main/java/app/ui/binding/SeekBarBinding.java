/*
 * Gives typed access to the item_review_information_graph layout: a FrameLayout container, an
 * AppCompatSeekBar and an AppCompatTextView label. Every static bind or inflate overload passes
 * that layout id to ViewDataBinding and casts the returned binding to this abstract class. The
 * overloads without a component argument forward null as the binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class SeekBarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutContainer;

    /**
     * Only the reference is stored here; the seek bar's progress and listeners are not touched by
     * this class.
     */
    @NonNull
    public final AppCompatSeekBar seekbar;

    @NonNull
    public final AppCompatTextView tvLabel;

    /**
     * The three views have different types, so the compiler catches an argument list passed in the
     * wrong order.
     */
    protected SeekBarBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout layoutContainer, AppCompatSeekBar seekbar, AppCompatTextView tvLabel) {
        super(bindingComponent, view, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.seekbar = seekbar;
        this.tvLabel = tvLabel;
    }

    public static SeekBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    /**
     * Binds an existing view. The cast fails with ClassCastException if that view's binding is of
     * another class.
     */
    @Deprecated
    public static SeekBarBinding bind(@NonNull View view, Object bindingComponent) {
        return (SeekBarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_review_information_graph);
    }

    @Deprecated
    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SeekBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_review_information_graph, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * A null parent and false mean the root is inflated standalone, without parent layout params.
     */
    @Deprecated
    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (SeekBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_review_information_graph, (ViewGroup) null, false, bindingComponent);
    }
}
