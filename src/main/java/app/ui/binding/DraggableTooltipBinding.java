/*
 * Binds the layout R.layout.tooltip to five typed view references and carries no view model. The
 * static factories either bind an existing view or inflate the layout, and each ends in a
 * ViewDataBinding call keyed by that id whose result is cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;

public abstract class DraggableTooltipBinding extends ViewDataBinding {

  @NonNull
  public final View btnDrag;

  @NonNull
  public final AppCompatImageView imgPolygon;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTooltipText;

  protected DraggableTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnDrag, AppCompatImageView imgPolygon, ConstraintLayout layoutParent,
      RecyclerView recyclerView, TextView tvTooltipText) {
    // Only stores the five references. The inherited state is set up by ViewDataBinding from the
    // first three arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrag = btnDrag;
    this.imgPolygon = imgPolygon;
    this.layoutParent = layoutParent;
    this.recyclerView = recyclerView;
    this.tvTooltipText = tvTooltipText;
  }

  public static DraggableTooltipBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must have been inflated from the tooltip layout, since the two-argument bind looks
    // it up under that id and casts the result.
    return bind(view, null);
  }

  @Deprecated
  public static DraggableTooltipBinding bind(@NonNull View view, Object component) {
    return (DraggableTooltipBinding)ViewDataBinding.bind(component, view, R.layout.tooltip);
  }

  @NonNull
  public static DraggableTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument selects the (LayoutInflater, Object) overload at the end of the class,
    // which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static DraggableTooltipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DraggableTooltipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DraggableTooltipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tooltip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DraggableTooltipBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Equivalent to the four-argument form called with a null root and attachToRoot false.
    return (DraggableTooltipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tooltip, null, false, component);
  }
}
