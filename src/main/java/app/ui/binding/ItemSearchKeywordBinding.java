/*
 * Exposes the delete button and the keyword text view of the search history item layout as final
 * fields, with static factories that either inflate that layout or bind an existing view. Each
 * short overload drops the default component it fetches and passes null to a deprecated overload,
 * which calls ViewDataBinding and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ItemSearchKeywordBinding extends ViewDataBinding
 {

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatTextView tvSearchKeyword;

  /**
   * Only stores the two views after passing the component, root view and local field count up to
   * ViewDataBinding.
   */
  protected ItemSearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDelete, AppCompatTextView tvSearchKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ItemSearchKeywordBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the search history layout; with attachToRoot true the new view is added to root,
    // with false root only supplies layout parameters.
    return ((ItemSearchKeywordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent and not attached, so the caller places the returned root view itself.
    return ((ItemSearchKeywordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, null, false, component));
  }

  @Deprecated
  public static ItemSearchKeywordBinding bind(@NonNull View view, Object component) {
    // The view should be the root of the search history layout, since that layout id is what
    // ViewDataBinding.bind receives.
    return ((ItemSearchKeywordBinding) ViewDataBinding.bind(component, view, R.layout.item_search_history));
  }
}
