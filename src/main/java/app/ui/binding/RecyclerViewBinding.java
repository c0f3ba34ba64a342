/*
 * Binds the lone RecyclerView of the dialog_bottom_sheet layout and builds instances by inflating
 * that layout or by wrapping an existing view from it. The convenience overloads pass a null
 * component to the deprecated ones, which give the layout id to ViewDataBinding and cast the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView must be non-null to honour the field annotation; the root and local field
   * count pass to the base class unchanged.
   */
  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * If attachToParent is true the root is added to parent, and the binding still refers to the
   * layout root.
   */
  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * No parent and no attaching, so the caller adds the root to a hierarchy.
   */
  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static RecyclerViewBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast requires dialog_bottom_sheet to produce this binding type, so the id and the class
    // must stay matched.
    return (RecyclerViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecyclerViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet, null, false, component);
  }

  @Deprecated
  public static RecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument static bind; a view from another layout will not
    // give this type.
    return (RecyclerViewBinding)bind(component, view, R.layout.dialog_bottom_sheet);
  }
}
