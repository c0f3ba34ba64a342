/*
 * Holds typed references to the views of the store item layout: a pin button, a store image, name
 * and address texts, a nested RecyclerView, a top padding view and a bottom divider. No binding
 * variables are declared, so an instance only supplies views. The static overloads inflate
 * item_store or bind an existing root view through ViewDataBinding, and the short overloads pass a
 * null component on to the deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class StoreItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnPin;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final ConstraintLayout layoutStoreInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final View viewTopPadding;

  /**
   * Stores each view in the final field of the same name after handing the component, root and
   * local field count to ViewDataBinding.
   */
  protected StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnPin, View dividerBottom, ImageView imgStore,
      ConstraintLayout layoutStoreInfo, RecyclerView recyclerView, TextView tvStoreAddress,
      TextView tvStoreName, View viewTopPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPin = btnPin;
    this.dividerBottom = dividerBottom;
    this.imgStore = imgStore;
    this.layoutStoreInfo = layoutStoreInfo;
    this.recyclerView = recyclerView;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.viewTopPadding = viewTopPadding;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The fetched default component is not used; the four-argument overload receives null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the Object overload, so the view is inflated with no parent.
    return inflate(inflater, null);
  }

  public static StoreItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view should be the root of item_store, since that layout id is what the delegate gives
    // ViewDataBinding.bind.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If the binding for item_store is not a StoreItemBinding, the cast throws ClassCastException.
    return ((StoreItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_store, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ((StoreItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_store, null, false, component));
  }

  @Deprecated
  public static StoreItemBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id.
    return ((StoreItemBinding) ViewDataBinding.bind(component, view, R.layout.item_store));
  }
}
