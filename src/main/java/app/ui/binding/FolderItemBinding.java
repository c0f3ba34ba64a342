/*
 * Holds the four views of a folder item layout as public final fields, which a subclass
 * constructor fills from that layout. Every static factory ends in one of two ViewDataBinding
 * calls with the same layout id. The inflate overloads reach inflateInternal, and the bind
 * overloads reach bind on a view that is already inflated. The short overloads delegate to the
 * deprecated ones with a null component, so the behaviour lives in those deprecated forms.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class FolderItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFolder;

  @NonNull
  public final AppCompatImageView imgEmptyThumbnail;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final TextView tvFolderName;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * Each view argument is stored unchanged in the field of the same name, so a subclass must pass
   * the views in this parameter order.
   */
  protected FolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFolder, AppCompatImageView imgEmptyThumbnail,
      AppCompatImageView imgThumbnail, TextView tvFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFolder = btnFolder;
    this.imgEmptyThumbnail = imgEmptyThumbnail;
    this.imgThumbnail = imgThumbnail;
    this.tvFolderName = tvFolderName;
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    // Chains to the two-argument deprecated overload, which inflates with no parent and
    // attachToRoot false. As a result, no parent layout params are applied to the root view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Id R.layout.item_wish_folder appears in both inflate overloads and in bind; change all three together.
    return ViewDataBinding.<FolderItemBinding>inflateInternal(inflater, R.layout.item_wish_folder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FolderItemBinding>inflateInternal(inflater, R.layout.item_wish_folder, null, false, component);
  }

  public static FolderItemBinding bind(@NonNull View view) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FolderItemBinding bind(@NonNull View view, Object component) {
    // Returns the binding that ViewDataBinding creates for this layout id over the given view,
    // cast to this type.
    return (FolderItemBinding)bind(component, view, R.layout.item_wish_folder);
  }
}
