/*
 * Holds the seven TextViews of the item_week layout as final fields. Static factories either
 * inflate that layout or bind an existing root view of it. ViewDataBinding builds the concrete
 * binding, which passes the looked-up views to the constructor, and the fields stay fixed after
 * that. Overloads without a component forward null as the binding component.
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

public abstract class DayOfWeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDayOfWeekFri;

  @NonNull
  public final TextView tvDayOfWeekMon;

  @NonNull
  public final TextView tvDayOfWeekSat;

  @NonNull
  public final TextView tvDayOfWeekSun;

  @NonNull
  public final TextView tvDayOfWeekThu;

  @NonNull
  public final TextView tvDayOfWeekTue;

  @NonNull
  public final TextView tvDayOfWeekWed;

  /**
   * Parameters follow the alphabetical order of the field names (Fri, Mon, Sat, Sun, Thu, Tue,
   * Wed), not weekday order. Any call must match them by name rather than by calendar position.
   */
  protected DayOfWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDayOfWeekFri, TextView tvDayOfWeekMon, TextView tvDayOfWeekSat,
      TextView tvDayOfWeekSun, TextView tvDayOfWeekThu, TextView tvDayOfWeekTue,
      TextView tvDayOfWeekWed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDayOfWeekFri = tvDayOfWeekFri;
    this.tvDayOfWeekMon = tvDayOfWeekMon;
    this.tvDayOfWeekSat = tvDayOfWeekSat;
    this.tvDayOfWeekSun = tvDayOfWeekSun;
    this.tvDayOfWeekThu = tvDayOfWeekThu;
    this.tvDayOfWeekTue = tvDayOfWeekTue;
    this.tvDayOfWeekWed = tvDayOfWeekWed;
  }

  public static DayOfWeekBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated item_week layout.
    return bind(view, null);
  }

  @Deprecated
  public static DayOfWeekBinding bind(@NonNull View view, Object component) {
    return (DayOfWeekBinding)ViewDataBinding.bind(component, view, R.layout.item_week);
  }

  @NonNull
  public static DayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DayOfWeekBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return (DayOfWeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_week, null, false, component);
  }

  @NonNull
  public static DayOfWeekBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DayOfWeekBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DayOfWeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_week, root, attachToRoot, component);
  }
}
