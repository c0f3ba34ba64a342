/*
 * Gives typed access to the views of the activity_wish_folder_edit layout and declares no bound
 * variables. A subclass passes every reference in through the protected constructor. The static
 * inflate and bind methods create that subclass for the layout or wrap an existing root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

/**
 * Unlike the other bindings beside it, this one has no model field, getter or abstract setter, so
 * an instance only exposes views.
 */
public abstract class FolderListBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final TextView btnEmpty;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvFolder;

  /**
   * Held as a ToolbarBinding object rather than a plain view, so the toolbar's own children are
   * reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmptyLabel;

  @NonNull
  public final TextView tvToastMessage;

  protected FolderListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAdd, TextView btnEmpty, View divider, ConstraintLayout layoutEmpty,
      ConstraintLayout layoutHeader, RecyclerView rvFolder, ToolbarBinding toolbar,
      TextView tvCount, TextView tvEmptyLabel, TextView tvToastMessage) {
    // All ten fields are final and are set once here, after the base constructor has run; a
    // subclass must pass them in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnEmpty = btnEmpty;
    this.divider = divider;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.rvFolder = rvFolder;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvToastMessage = tvToastMessage;
  }

  @NonNull
  public static FolderListBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but a null component is passed on
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FolderListBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource is fixed here; the cast assumes that resource's binding is this class or
    // a subclass.
    return (FolderListBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_folder_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FolderListBinding2 inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Root is null and attachToRoot is false, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FolderListBinding2 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (FolderListBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_folder_edit, null, false, component);
  }

  public static FolderListBinding2 bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Requires a view that is the root of activity_wish_folder_edit; no new views are created.
    return bind(view, null);
  }

  @Deprecated
  public static FolderListBinding2 bind(@NonNull View view, Object component) {
    return (FolderListBinding2)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_wish_folder_edit);
  }
}
