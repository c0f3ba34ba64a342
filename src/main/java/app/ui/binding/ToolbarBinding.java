/*
 * Binds the shared toolbar layout R.layout.layout_toolbar to its back, action and secondary action
 * buttons, a container, a title text and an action count text. It also holds two bindable values,
 * count and title. Screen bindings that include this layout call setTitle from their own
 * executeBindings, then execute this binding's pending work. The factory overloads pass a null or
 * explicit component to ViewDataBinding, inflating or binding the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAction;

  @NonNull
  public final AppCompatImageView btnAssistantAction;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nullable Integer, so "no count" (null) is distinct from zero; only a subclass's setCount
   * assigns it.
   */
  @Nullable
  @Bindable
  protected Integer count;

  /**
   * Written by setTitle; the screen bindings pass a fixed string here during their
   * executeBindings.
   */
  @Nullable
  @Bindable
  protected String title;

  @NonNull
  public final AppCompatTextView tvActionCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Six views arrive in a fixed order; swapping two same-typed arguments such as btnAction and
   * btnBack would compile but bind the wrong views.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAction, AppCompatImageView btnAssistantAction,
      AppCompatImageView btnBack, ConstraintLayout container, AppCompatTextView tvActionCount,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnAssistantAction = btnAssistantAction;
    this.btnBack = btnBack;
    this.container = container;
    this.tvActionCount = tvActionCount;
    this.tvTitle = tvTitle;
  }

  public static ToolbarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, Object component) {
    return (ToolbarBinding) ViewDataBinding.bind(component, view, R.layout.layout_toolbar);
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the toolbar is added to root immediately or only takes its
    // layout parameters.
    return (ToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  /**
   * Abstract; the subclass stores the count and schedules the view update.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return this.count;
  }

  /**
   * Callers in the screen bindings invoke this during their own executeBindings, before executing
   * this binding's pending work.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last stored title, or null if setTitle was never called.
    return this.title;
  }
}
