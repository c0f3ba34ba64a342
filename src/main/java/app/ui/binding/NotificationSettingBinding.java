/*
 * Typed access to the fragment_notification_setting layout, whose single exposed view is the
 * btnNotificationSetting text view. Each static inflate or bind overload ends in a call to
 * ViewDataBinding with that layout id. The shorter overloads pass a null component, and the result
 * is cast to this type.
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

public abstract class NotificationSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnNotificationSetting;

    /**
     * The text view is kept in a final field, so the reference never changes after construction
     * and callers read it here rather than looking it up again.
     */
    protected NotificationSettingBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.btnNotificationSetting = textView;
    }

    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static NotificationSettingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static NotificationSettingBinding bind(@NonNull View view, Object obj) {
        // Works on a view that is already inflated, so no new view tree is created; the view must
        // have come from this layout.
        return (NotificationSettingBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_notification_setting);
    }

    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (NotificationSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_notification_setting, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (NotificationSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_notification_setting, null, false, obj);
    }
}
