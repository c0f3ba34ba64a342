/*
 * Gives typed access to the views of the layout_toolbar_cu toolbar: back, action and secondary
 * action buttons, a container, a title, an action count text and a toggle view. It also holds an
 * Integer count that subclasses apply through the abstract setCount. PartnerFragmentBinding2
 * includes this layout and pushes its view model's cart count into it with setCount when that
 * count or the view model changes. Static inflate and bind overloads create or attach an instance
 * through ViewDataBinding with a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.feature.toggle.ToggleButtonView;
import shaker.bar.com.R;

public abstract class LayoutBindingBase extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnAction;

  @NonNull
  public final AppCompatImageView btnAssistantAction;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvActionCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ToggleButtonView viewToggle;

  /**
   * Returned as is by getCount; it is null until a subclass assigns it.
   */
  protected Integer count;

  protected LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAction, AppCompatImageView btnAssistantAction,
      AppCompatImageView btnBack, ConstraintLayout container, AppCompatTextView tvActionCount,
      TextView tvTitle, ToggleButtonView viewToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnAssistantAction = btnAssistantAction;
    this.btnBack = btnBack;
    this.container = container;
    this.tvActionCount = tvActionCount;
    this.tvTitle = tvTitle;
    this.viewToggle = viewToggle;
  }

  /**
   * Takes an Integer rather than int, so a missing count can arrive as null; the including binding
   * passes null when it has no view model or cart count flow.
   */
  public abstract void setCount(Integer count);

  public Integer getCount() {
    return count;
  }

  @NonNull
  public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Falls through to the component overload with null; the fetched default component is not
    // used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static LayoutBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates layout_toolbar_cu; if that layout maps to another binding type, the cast throws
    // ClassCastException.
    return ((LayoutBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_cu, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the returned root view is not yet in any hierarchy.
    return ((LayoutBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_cu, null, false, component));
  }

  @Deprecated
  public static LayoutBindingBase bind(@NonNull View view, Object component) {
    // Component comes first in ViewDataBinding.bind; the layout id tells it which binding to build
    // for the view.
    return ((LayoutBindingBase) ViewDataBinding.bind(component, view, R.layout.layout_toolbar_cu));
  }
}
