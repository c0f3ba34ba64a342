/*
 * Binds the two text buttons of the dialog_notification_turn_off layout. Static factories inflate
 * that layout or bind an existing view, and the short overloads pass a null component to the
 * deprecated overloads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

// region SetUpTurnOff
public abstract class SetUpTurnOffBinding extends ViewDataBinding {
    @NonNull public final TextView btnSetUp;
    @NonNull public final TextView btnTurnOff;

    /**
     * btnSetUp comes before btnTurnOff. Both are TextViews, so swapped arguments would still
     * compile.
     */
    protected SetUpTurnOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnSetUp, TextView btnTurnOff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSetUp = btnSetUp;
        this.btnTurnOff = btnTurnOff;
    }

    @NonNull
    public static SetUpTurnOffBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The result of getDefaultComponent() is not passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SetUpTurnOffBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    public static SetUpTurnOffBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static SetUpTurnOffBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated content is added to root or only gets layout
        // params from it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_turn_off, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SetUpTurnOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_turn_off, null, false, component);
    }
    @Deprecated
    public static SetUpTurnOffBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the framework's result, which assumes the view was inflated from
        // dialog_notification_turn_off.
        return (SetUpTurnOffBinding)bind(component, view, R.layout.dialog_notification_turn_off);
    }
}
// endregion SetUpTurnOff
