/*
 * Wraps the activity_search layout in typed fields for a nested toolbar binding, a TabLayout and a
 * ViewPager2. It declares no bindable variables; the static inflate and bind overloads pass a null
 * component to deprecated versions, which call ViewDataBinding with the layout id and cast the
 * result to this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.R;

public abstract class SearchBinding extends ViewDataBinding {

  /**
   * Binding for an included toolbar layout, so its views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tabSearch;

  @NonNull
  public final ViewPager2 vpSearch;

  /**
   * Stores the three references once, after passing the component, root and field count to
   * ViewDataBinding.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding layoutToolbar, TabLayout tabSearch, ViewPager2 vpSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.tabSearch = tabSearch;
    this.vpSearch = vpSearch;
  }

  public static SearchBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SearchBinding bind(@NonNull View view, Object component) {
    return (SearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_search);
  }

  @Deprecated
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the call chain ends in inflateInternal with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (SearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }
}
