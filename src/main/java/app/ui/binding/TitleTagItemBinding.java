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
 * A title row with an arrow and two tag views. imgTagOrange and imgTagPink are TextViews despite
 * their names, so content is set as text, not as an image.
 */
public abstract class TitleTagItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView imgTagOrange;

  @NonNull
  public final TextView imgTagPink;

  @NonNull
  public final TextView tvTitle;

  protected TitleTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, TextView imgTagOrange, TextView imgTagPink, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgTagOrange = imgTagOrange;
    this.imgTagPink = imgTagPink;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleTagItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TitleTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    // Resolves to the Object overload: no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TitleTagItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Id R.layout.new_mypage_item_arrow_type must match the one in the other inflate overload and in bind.
    return ViewDataBinding.<TitleTagItemBinding>inflateInternal(inflater, R.layout.new_mypage_item_arrow_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TitleTagItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TitleTagItemBinding>inflateInternal(inflater, R.layout.new_mypage_item_arrow_type, null, false, component);
  }

  public static TitleTagItemBinding bind(@NonNull View view) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TitleTagItemBinding bind(@NonNull View view, Object component) {
    // The cast throws ClassCastException if the binding found is of another type.
    return (TitleTagItemBinding)bind(component, view, R.layout.new_mypage_item_arrow_type);
  }
}
