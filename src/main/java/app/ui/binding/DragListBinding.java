/*
 * Holds the drag handle view and the RecyclerView of layout dialog_bottom_sheet_evsano_list as
 * final fields, and builds instances through the data binding library. The public inflate and bind
 * overloads pass a null component to the deprecated overloads. Those overloads hand the layout id
 * to ViewDataBinding, and the constructor sets both views once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class DragListBinding extends ViewDataBinding {
  @NonNull
  public final View btnDrag;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The two
   * views arrive already found in the inflated tree.
   */
  protected DragListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnDrag, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrag = btnDrag;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DragListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DragListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_evsano_list, root, attachToRoot, component);
  }

  @NonNull
  public static DragListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DragListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_evsano_list, null, false, component);
  }

  public static DragListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The binding is looked up against dialog_bottom_sheet_evsano_list, so view should be the root
    // of that layout.
    return bind(view, null);
  }

  @Deprecated
  public static DragListBinding bind(@NonNull View view, Object component) {
    return (DragListBinding)bind(component, view, R.layout.dialog_bottom_sheet_evsano_list);
  }
}
