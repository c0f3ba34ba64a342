/*
 * Holds typed references to the button, image and title of the
 * dialog_bottom_sheet_notification_nudge layout and offers static ways to get them by inflating
 * that layout or wrapping an existing view. The overloads without a component call
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads with a null
 * component, which pass the fixed layout id to ViewDataBinding. A concrete subclass supplies the
 * three views through the protected constructor.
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

public abstract class NotificationGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNotificationSetting;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are stored as received and never reassigned, so callers can hold these references
   * for the binding's lifetime.
   */
  protected NotificationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNotificationSetting, ImageView ivGuide, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotificationSetting = btnNotificationSetting;
    this.ivGuide = ivGuide;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With a null parent the sheet root is not attached and gets no container layout params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The layout id is fixed, so a binding made here always wraps
    // dialog_bottom_sheet_notification_nudge.
    return ViewDataBinding.<NotificationGuideBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_notification_nudge, null, false, component);
  }

  @NonNull
  public static NotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static NotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<NotificationGuideBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_notification_nudge, root, attachToRoot, component);
  }

  public static NotificationGuideBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static NotificationGuideBinding bind(@NonNull View view, Object component) {
    // Casts the result of ViewDataBinding.bind to this type, so the view should come from the
    // notification nudge layout.
    return (NotificationGuideBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bottom_sheet_notification_nudge);
  }
}
