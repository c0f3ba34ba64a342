/*
 * Declares typed handles for the views of the pickup-seller map layout, plus a static inflate
 * entry point. The fields are final and are filled once by the constructor. A generated
 * implementation calls that constructor after it has located each view. Two fields hold the
 * bindings of included layouts rather than plain views. Callers inflate through inflate and then
 * read the fields directly.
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

/** Binding for activity_pickup_seller_map: the map screen of an item's pickup sellers. */
public abstract class ActivityPickupSellerMapBinding extends ViewDataBinding {
  @NonNull public final ImageView btnLocation;
  /**
   * This is the binding of an included layout, not a view, and its own fields give access to that
   * layout's views.
   */
  @NonNull public final CurrentSellerBinding container;
  @NonNull public final ConstraintLayout layoutBottomInfo;
  @NonNull public final LinearLayout layoutCover;
  @NonNull public final ProgressBar progress;
  @NonNull public final RecyclerView rvServiceTypeTab;
  @NonNull public final ToolbarBinding toolbar;
  @NonNull public final TextView tvEmptyToast;
  @NonNull public final TextView tvLocationAddress;
  @NonNull public final TextView tvLocationRadius;

  /**
   * localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0.
   */
  protected ActivityPickupSellerMapBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView btnLocation, CurrentSellerBinding container, ConstraintLayout layoutBottomInfo,
      LinearLayout layoutCover, ProgressBar progress, RecyclerView rvServiceTypeTab,
      ToolbarBinding toolbar, TextView tvEmptyToast, TextView tvLocationAddress, TextView tvLocationRadius) {
    super(bindingComponent, root, localFieldCount);
    this.btnLocation = btnLocation;
    this.container = container;
    this.layoutBottomInfo = layoutBottomInfo;
    this.layoutCover = layoutCover;
    this.progress = progress;
    this.rvServiceTypeTab = rvServiceTypeTab;
    this.toolbar = toolbar;
    this.tvEmptyToast = tvEmptyToast;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationRadius = tvLocationRadius;
  }

  @NonNull
  public static ActivityPickupSellerMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A null binding component means the default one is used, and the returned binding is cast to
    // this type.
    return (ActivityPickupSellerMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pickup_seller_map, parent, attachToParent, null);
  }
}
