/*
 * Exposes the four views of R.layout.item_recently_search_keyword: a keyword text, its container,
 * a delete image and a separate delete view. Static factories either bind an existing view or
 * inflate the layout. Each factory goes through ViewDataBinding.bind or inflateInternal with that
 * layout id and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class KeywordItemBinding extends ViewDataBinding {
  @NonNull
  public final View btnDelete;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final ConstraintLayout layoutKeyword;

  @NonNull
  public final TextView tvKeyword;

  /**
   * Views are stored in parameter order. btnDelete is typed only as View and imgDelete is a
   * separate image, so click handling and the icon can sit on different views.
   */
  protected KeywordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnDelete, AppCompatImageView imgDelete, ConstraintLayout layoutKeyword,
      TextView tvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.imgDelete = imgDelete;
    this.layoutKeyword = layoutKeyword;
    this.tvKeyword = tvKeyword;
  }

  /**
   * Delegates with a null component. The result of getDefaultComponent is not used.
   */
  public static KeywordItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static KeywordItemBinding bind(@NonNull View view, Object component) {
    // Throws ClassCastException if the binding returned for this view is of another class.
    return (KeywordItemBinding)bind(component, view, R.layout.item_recently_search_keyword);
  }

  @Deprecated
  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (KeywordItemBinding)inflateInternal(inflater, R.layout.item_recently_search_keyword, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root view.
   */
  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (KeywordItemBinding)inflateInternal(inflater, R.layout.item_recently_search_keyword, null, false, component);
  }
}
