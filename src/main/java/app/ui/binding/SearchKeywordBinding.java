/*
 * Wraps the item_auto_complete layout, giving typed access to its image view imgSearch and its two
 * text views tvCategory and tvSearchKeyword. Its static methods inflate that layout or bind an
 * existing view built from it. The non-deprecated overloads pass a null binding component to the
 * deprecated ones. Those give the layout id to ViewDataBinding and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

@SuppressWarnings("unused")
public abstract class SearchKeywordBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView imgSearch;

  @NonNull public final AppCompatTextView tvCategory;

  @NonNull public final AppCompatTextView tvSearchKeyword;

  /**
   * tvCategory and tvSearchKeyword share a type, so swapping them at a call site compiles but
   * crosses the fields.
   */
  protected SearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSearch, AppCompatTextView tvCategory,
      AppCompatTextView tvSearchKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.tvCategory = tvCategory;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  public static SearchKeywordBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; the deprecated overload performs the bind.
    return bind(view, null);
  }

  @NonNull
  public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // When container is not null and attachToParent is false, the container provides layout
    // parameters only, and the caller adds the root.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  public static SearchKeywordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from item_auto_complete, the layout id every method here
    // uses.
    return (SearchKeywordBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_auto_complete);
  }

  @Deprecated
  @NonNull
  public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (SearchKeywordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auto_complete, container, attachToParent, component);
  }

  @NonNull
  public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, through the two-argument overload below.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new root is not attached and has no parent layout
    // parameters.
    return (SearchKeywordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auto_complete, null, false, component);
  }
}
