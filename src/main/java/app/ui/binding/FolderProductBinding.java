/*
 * Exposes the views of the activity_wish_product_edit layout as typed final fields: a product
 * list, a header with a total check box and count, delete and move buttons, empty and loading
 * screens, a toast text and a nested toolbar binding. Callers get an instance through inflate,
 * which builds the layout, or bind, which wraps a view already inflated from it; both cast what
 * ViewDataBinding returns to this type. The overloads that take no component delegate with null to
 * the deprecated component-taking versions, which alone name the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class FolderProductBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnFolderDelete;

  @NonNull
  public final TextView btnFolderMove;

  @NonNull
  public final ImageView btnTotalCheckBox;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutLoadingScreen;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Binding of an included toolbar layout rather than a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmptyLabel;

  @NonNull
  public final TextView tvToastMessage;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Hands the component, root view and local field count to ViewDataBinding first, as Java
   * requires, then stores each of the sixteen views; the argument order must match the parameter
   * list exactly, since several arguments share a type and a swapped pair would still compile.
   */
  protected FolderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFolderDelete, TextView btnFolderMove, ImageView btnTotalCheckBox,
      View dividerBottom, View dividerHeader, LinearLayout layoutButtons,
      ConstraintLayout layoutEmpty, ConstraintLayout layoutHeader,
      ConstraintLayout layoutLoadingScreen, ProgressBar progress, RecyclerView rvProduct,
      ToolbarBinding toolbar, TextView tvCount, TextView tvEmptyLabel, TextView tvToastMessage,
      TextView tvTotalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFolderDelete = btnFolderDelete;
    this.btnFolderMove = btnFolderMove;
    this.btnTotalCheckBox = btnTotalCheckBox;
    this.dividerBottom = dividerBottom;
    this.dividerHeader = dividerHeader;
    this.layoutButtons = layoutButtons;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.layoutLoadingScreen = layoutLoadingScreen;
    this.progress = progress;
    this.rvProduct = rvProduct;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvToastMessage = tvToastMessage;
    this.tvTotalLabel = tvTotalLabel;
  }

  /**
   * Wraps a view already inflated from the layout, forwarding a null component to the two-argument
   * bind.
   */
  public static FolderProductBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FolderProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FolderProductBinding bind(@NonNull View view, Object component) {
    return (FolderProductBinding)ViewDataBinding.bind(component, view, R.layout.activity_wish_product_edit);
  }

  @Deprecated
  @NonNull
  public static FolderProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FolderProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_product_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FolderProductBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FolderProductBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // End of the no-parent path: inflate(inflater) calls inflate(inflater, null), which lands here
    // with root null and attachToRoot false, so the returned binding's root view is detached.
    return (FolderProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_product_edit, null, false, component);
  }
}
