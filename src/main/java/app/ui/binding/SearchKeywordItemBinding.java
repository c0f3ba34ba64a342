package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Exposes the delete button and keyword text of one row. No variable is bound, so callers set
 * content on these views directly.
 */
public abstract class SearchKeywordItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvSearchKeyword;

  protected SearchKeywordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, TextView tvSearchKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    // Resolves to the Object overload: no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Id R.layout.item_search_seller_history is repeated in the other inflate overload and in bind; keep all three equal.
    return ViewDataBinding.<SearchKeywordItemBinding>inflateInternal(inflater, R.layout.item_search_seller_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SearchKeywordItemBinding>inflateInternal(inflater, R.layout.item_search_seller_history, null, false, component);
  }

  public static SearchKeywordItemBinding bind(@NonNull View view) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SearchKeywordItemBinding bind(@NonNull View view, Object component) {
    // The cast throws ClassCastException if the view's binding is of another type.
    return (SearchKeywordItemBinding)bind(component, view, R.layout.item_search_seller_history);
  }
}
