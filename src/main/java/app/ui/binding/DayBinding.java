/*
 * Gives typed access to a calendar-day layout with a container and two text views, all set once in
 * the constructor. Callers obtain an instance from bind, for a view that already exists, or from
 * inflate, which creates it. The short overloads pass a null component to the deprecated ones, and
 * only those hand the layout id to the base class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Binding for a layout with a container and two text views. The layout resource id R.layout.item_calendar_day is
 * shared by every overload and must stay identical in all of them.
 */
public abstract class DayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayTag;

  protected DayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView tvDay, TextView tvDayTag) {
    // tvDay and tvDayTag share the TextView type, so only argument order decides which view each
    // field gets; swapping them would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvDay = tvDay;
    this.tvDayTag = tvDayTag;
  }

  public static DayBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DayBinding bind(@NonNull View view, Object component) {
    return (DayBinding)bind(component, view, R.layout.item_calendar_day);
  }

  @NonNull
  public static DayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Forwards root and attachToRoot unchanged, so the binding is returned whether or not the view
    // was attached to root.
    return ViewDataBinding.<DayBinding>inflateInternal(inflater, R.layout.item_calendar_day, root, attachToRoot, component);
  }

  @NonNull
  public static DayBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DayBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent and no attach, the returned root view belongs to no hierarchy until the
    // caller adds it.
    return ViewDataBinding.<DayBinding>inflateInternal(inflater, R.layout.item_calendar_day, null, false, component);
  }
}
