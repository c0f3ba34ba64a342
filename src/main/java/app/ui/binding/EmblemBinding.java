/*
 * Exposes the emblem image and the spacer view of a thumbnail layout through a typed binding. An
 * instance comes from bind, for a view that is already inflated, or from inflate, which creates
 * the views. Both paths end in a base-class call keyed by the same layout id, and the short
 * overloads reach it by passing a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Binding for a layout with an emblem image and a spacer view. All overloads use layout resource
 * id R.layout.item_thumbnail_emblem, which must stay the same in each.
 */
public abstract class EmblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEmblem;

  /**
   * Typed only as View, so just View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View space;

  protected EmblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEmblem, View space) {
    // Sets up the base state before the two fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmblem = imgEmblem;
    this.space = space;
  }

  public static EmblemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static EmblemBinding bind(@NonNull View view, Object component) {
    // The cast relies on the base bind mapping this layout id to EmblemBinding; a view from any
    // other layout would not produce this type.
    return (EmblemBinding)bind(component, view, R.layout.item_thumbnail_emblem);
  }

  @NonNull
  public static EmblemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static EmblemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<EmblemBinding>inflateInternal(inflater, R.layout.item_thumbnail_emblem, root, attachToRoot, component);
  }

  @NonNull
  public static EmblemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static EmblemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent is given, so the root element's layout parameters are dropped and the view comes
    // back unattached.
    return ViewDataBinding.<EmblemBinding>inflateInternal(inflater, R.layout.item_thumbnail_emblem, null, false, component);
  }
}
