/*
 * Holds three text views of layout item_server_check_section: title, content and sub-content. It
 * builds instances through the data binding library. The overloads without a component forward
 * null to deprecated overloads that pass the layout id to ViewDataBinding.inflateInternal or bind.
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

public abstract class SectionTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSectionContent;

  @NonNull
  public final TextView tvSectionSubContent;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * The three TextView arguments come in field-name order, content, sub-content, title, not in
   * display order. Swapping them compiles silently.
   */
  protected SectionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSectionContent, TextView tvSectionSubContent, TextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSectionContent = tvSectionContent;
    this.tvSectionSubContent = tvSectionSubContent;
    this.tvSectionTitle = tvSectionTitle;
  }

  @NonNull
  public static SectionTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root may be null. Then attachToRoot has no effect and no parent layout parameters apply.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SectionTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_server_check_section, root, attachToRoot, component);
  }

  @NonNull
  public static SectionTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SectionTextBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller places the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_server_check_section, null, false, component);
  }

  public static SectionTextBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SectionTextBinding bind(@NonNull View view, Object component) {
    // view should be an item_server_check_section root, since the binding is looked up by that
    // layout id.
    return (SectionTextBinding)bind(component, view, R.layout.item_server_check_section);
  }
}
