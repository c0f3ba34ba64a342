/*
 * Holds seven views of the folder_list layout as final fields: two LinearLayouts, an ImageView, a
 * ConstraintLayout, a NestedScrollView, a RecyclerView and a TextView. Static factories either
 * inflate the layout or bind an existing root of it. The concrete binding fills the fields once
 * through the constructor, so they stay fixed for the binding's life. Overloads without a
 * component pass null as the binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;

public abstract class FolderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddNewFolder;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutNewFolder;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final TextView tvToastMessage;

  /**
   * Each parameter is stored unchanged in the field of the same name, so the concrete binding must
   * pass the views in exactly this order.
   */
  protected FolderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAddNewFolder, ImageView btnClose, ConstraintLayout layoutHeader,
      LinearLayout layoutNewFolder, NestedScrollView nsv, RecyclerView rvFolder,
      TextView tvToastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewFolder = btnAddNewFolder;
    this.btnClose = btnClose;
    this.layoutHeader = layoutHeader;
    this.layoutNewFolder = layoutNewFolder;
    this.nsv = nsv;
    this.rvFolder = rvFolder;
    this.tvToastMessage = tvToastMessage;
  }

  public static FolderListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated folder_list layout.
    return bind(view, null);
  }

  @Deprecated
  public static FolderListBinding bind(@NonNull View view, Object component) {
    return (FolderListBinding)ViewDataBinding.bind(component, view, R.layout.folder_list);
  }

  @NonNull
  public static FolderListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FolderListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // There is no parent and attachToRoot is false, so the caller attaches the returned root
    // itself.
    return (FolderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.folder_list, null, false, component);
  }

  @NonNull
  public static FolderListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the inflated view is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FolderListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FolderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.folder_list, root, attachToRoot, component);
  }
}
