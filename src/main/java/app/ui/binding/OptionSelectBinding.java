/*
 * Typed access to the dialog_filter_new layout: a toolbar with a title and close button, three
 * lists, reset, confirm and sold-out controls, and an animation view in the progress slot. One
 * bindable variable, a FilterNewViewModel, is held in vm; getVm reads it, and only the abstract
 * setVm writes it. Creation goes through inflate or bind, which pass a null component to the
 * deprecated overloads that call ViewDataBinding with the layout id and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FilterNewViewModel;

import com.airbnb.lottie.LottieAnimationView;
import shaker.bar.com.R;

public abstract class OptionSelectBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final LinearLayoutCompat btnReset;

  @NonNull
  public final LinearLayout btnSoldOut;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivSoldOut;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A Lottie animation view rather than a ProgressBar as in the sibling bindings, so ProgressBar
   * methods do not apply to it.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final RecyclerView rvSelected;

  /**
   * Here toolbar is a plain ConstraintLayout, not an included ToolbarBinding.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view model; this class never writes it, so getVm returns null unless a subclass or
   * same-package code stores one.
   */
  protected FilterNewViewModel vm;

  /**
   * Stores fourteen views after the superclass call; the three RecyclerViews rvMenu, rvSection and
   * rvSelected are passed in that order, and swapping them would compile yet bind the wrong lists.
   */
  protected OptionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatTextView btnConfirm, LinearLayoutCompat btnReset,
      LinearLayout btnSoldOut, View divider, AppCompatImageView ivSoldOut,
      ConstraintLayout layoutConfirm, ConstraintLayout layoutContent,
      LottieAnimationView progress, RecyclerView rvMenu, RecyclerView rvSection,
      RecyclerView rvSelected, ConstraintLayout toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.btnSoldOut = btnSoldOut;
    this.divider = divider;
    this.ivSoldOut = ivSoldOut;
    this.layoutConfirm = layoutConfirm;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.rvMenu = rvMenu;
    this.rvSection = rvSection;
    this.rvSelected = rvSelected;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public static OptionSelectBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static OptionSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Abstract: applying the view model to the layout is left to the subclass.
   */
  public abstract void setVm(FilterNewViewModel vm);

  public FilterNewViewModel getVm() {
    return vm;
  }

  @Deprecated
  public static OptionSelectBinding bind(@NonNull View view, Object component) {
    return (OptionSelectBinding)ViewDataBinding.bind(component, view, R.layout.dialog_filter_new);
  }

  @Deprecated
  @NonNull
  public static OptionSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (OptionSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_filter_new, root, attachToRoot, component);
  }

  @NonNull
  public static OptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static OptionSelectBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No-parent inflation: a null root and attachToRoot false, so the dialog content comes back
    // unattached.
    return (OptionSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_filter_new, null, false, component);
  }
}
