/*
 * Gives typed access to the views of R.layout.activity_my_point: a toolbar sub-binding, top and
 * middle constraint sections, a NestedScrollView, a progress bar, a point list and several texts,
 * including an empty-state text. It also carries a MyPointViewModel variable, read with
 * getViewmodel and written only through the abstract setViewmodel, so a concrete subclass controls
 * how assigning it reaches the views. The inflate overloads pass through to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, each with that
 * one layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.view.point.MyPointViewModel;
import shaker.bar.com.R;

public abstract class MyPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a plain view, so the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMyPointLabel;

  @NonNull
  public final TextView tvYPoint;

  /**
   * Null until assigned, so callers reading it through getViewmodel before any assignment get
   * null.
   */
  protected MyPointViewModel viewmodel;

  protected MyPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView btnPolicy, View divider, ToolbarBinding layoutToolbar,
                           ConstraintLayout layoutTop, ConstraintLayout middleLayout, NestedScrollView nsv,
                           ProgressBar progressBar, RecyclerView rvPoint, TextView tvEmpty, TextView tvLabel,
                           TextView tvMyPointLabel, TextView tvYPoint) {
    // ViewDataBinding sizes its tracking of observable fields from _localFieldCount, so it must
    // match the layout's bound expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPolicy = btnPolicy;
    this.divider = divider;
    this.layoutToolbar = layoutToolbar;
    this.layoutTop = layoutTop;
    this.middleLayout = middleLayout;
    this.nsv = nsv;
    this.progressBar = progressBar;
    this.rvPoint = rvPoint;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
    this.tvMyPointLabel = tvMyPointLabel;
    this.tvYPoint = tvYPoint;
  }

  @NonNull
  public static MyPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's result is unused; a null component is passed down to the
    // four-argument inflate.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static MyPointBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Null parent and false attachToParent return the root unattached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static MyPointBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
                                       boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static MyPointBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
                                       boolean attachToParent, Object component) {
    // With attachToParent true the root is added to container; with false, container only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_point, container, attachToParent, component);
  }

  public static MyPointBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MyPointBinding bind(@NonNull View view, Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding built for
    // R.layout.activity_my_point from this view.
    return (MyPointBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_point);
  }

  public MyPointViewModel getViewmodel() {
    return viewmodel;
  }

  /**
   * Abstract: a concrete subclass decides how the new view model is stored and fed to the views.
   */
  public abstract void setViewmodel(MyPointViewModel viewmodel);
}
