/*
 * Gives typed, final references to the views of the activity_setting layout: logout and withdraw
 * text buttons, a divider, a menu container, a toolbar and eight menu rows. The rows and the
 * toolbar are held as ItemRowMenuBinding and ToolbarBinding objects rather than views, so callers
 * reach a row's own views through its binding. The public inflate and bind methods forward a null
 * component to deprecated overloads, which pass the layout id to ViewDataBinding to inflate or
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final View divider;

  /**
   * A nested binding, not a view. This field and the seven other ItemRowMenuBinding fields share
   * one type, so their constructor arguments can be swapped without a compile error.
   */
  @NonNull
  public final ItemRowMenuBinding layoutChangePassword;

  @NonNull
  public final ItemRowMenuBinding layoutChangePhone;

  @NonNull
  public final ItemRowMenuBinding layoutDevChangeDomain;

  @NonNull
  public final ItemRowMenuBinding layoutDevChangeMixpanelFlush;

  @NonNull
  public final ItemRowMenuBinding layoutDevHapticClick;

  @NonNull
  public final ItemRowMenuBinding layoutDevHapticHeavyClick;

  @NonNull
  public final ItemRowMenuBinding layoutDevHapticTick;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final ItemRowMenuBinding layoutSettingNotification;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Seven ItemRowMenuBinding arguments run together before layoutMenu and one follows it. Because
   * all share a type, a reordered call still compiles, and each affected field would then point at
   * a different row.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogout, TextView btnWithdraw, View divider,
      ItemRowMenuBinding layoutChangePassword, ItemRowMenuBinding layoutChangePhone,
      ItemRowMenuBinding layoutDevChangeDomain, ItemRowMenuBinding layoutDevChangeMixpanelFlush,
      ItemRowMenuBinding layoutDevHapticClick, ItemRowMenuBinding layoutDevHapticHeavyClick,
      ItemRowMenuBinding layoutDevHapticTick, LinearLayout layoutMenu,
      ItemRowMenuBinding layoutSettingNotification, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.btnWithdraw = btnWithdraw;
    this.divider = divider;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutChangePhone = layoutChangePhone;
    this.layoutDevChangeDomain = layoutDevChangeDomain;
    this.layoutDevChangeMixpanelFlush = layoutDevChangeMixpanelFlush;
    this.layoutDevHapticClick = layoutDevHapticClick;
    this.layoutDevHapticHeavyClick = layoutDevHapticHeavyClick;
    this.layoutDevHapticTick = layoutDevHapticTick;
    this.layoutMenu = layoutMenu;
    this.layoutSettingNotification = layoutSettingNotification;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Used when the activity_setting views already exist. The deprecated overload casts the result
   * to SettingsBinding, so any other binding class throws ClassCastException.
   */
  public static SettingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @Deprecated
  public static SettingsBinding bind(@NonNull View view, Object component) {
    return (SettingsBinding)bind(component, view, R.layout.activity_setting);
  }
}
