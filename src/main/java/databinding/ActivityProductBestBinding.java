/*
 * Binds the best-products screen to its view model. The constructor looks up every view once.
 * setVm marks the binding dirty and schedules a rebind. executeBindings then reads five StateFlows
 * from the view model, registers a listener on each and copies their current values into the
 * toolbar, the two labels and the progress bar. A change on any registered flow returns through
 * onFieldChange, which sets the same dirty flag, so one rebind refreshes all five views. The
 * adapter skips this cycle and goes straight to the RecyclerView. The dirty flag is read and
 * written under the binding's own lock.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import analytics3.ProductListAdapter;
import app.ui.binding.ActionDialogBinding;
import app.ui.binding.ToolbarBinding;
import shaker.bar.com.R;
import shaker.bar.com.presentation.view.product.best.ProductBestViewModel;

/**
 * Binding for activity_product_best: finds its views by id; the adapter goes to the product list, and the view
 * model's title, sort name, counts and loading state go to the toolbar, the sort button, the count label and the
 * progress.
 */
public class ActivityProductBestBinding extends ViewDataBinding {
  @NonNull public final com.google.android.material.tabs.TabLayout tabCategory;
  @NonNull public final com.google.android.material.tabs.TabLayout tabSubCategory;
  @NonNull public final ToolbarBinding toolbar;
  @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvProduct;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView btnTop;
  @NonNull public final ActionDialogBinding emptyView;
  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat btnOrder;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView btnFilter;
  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat btnSoldOutFilter;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView btnSoldOutCheck;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvFilterCount;
  @NonNull public final com.google.android.material.appbar.AppBarLayout layoutAppBar;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvOrder;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvTotalCount;
  @NonNull public final android.widget.ProgressBar progress;
  @Nullable private ProductBestViewModel vm;
  @Nullable private ProductListAdapter adapter;

  public ActivityProductBestBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // The 5 reserves local field ids 0 to 4, one for each StateFlow registered in executeBindings;
    // registering a sixth flow would need this count raised.
    super(component, root, 5);
    this.tabCategory = root.findViewById(R.id.tabCategory);
    this.tabSubCategory = root.findViewById(R.id.tabSubCategory);
    // The toolbar is an included layout with its own binding, which executeBindings feeds with the
    // title and cart count.
    this.toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    this.layoutSwipeRefresh = root.findViewById(R.id.layoutSwipeRefresh);
    this.rvProduct = root.findViewById(R.id.rvProduct);
    this.btnTop = root.findViewById(R.id.btnTop);
    this.emptyView = DataBindingUtil.bind(root.findViewById(R.id.emptyView));
    this.btnOrder = root.findViewById(R.id.btnOrder);
    this.btnFilter = root.findViewById(R.id.btnFilter);
    this.btnSoldOutFilter = root.findViewById(R.id.btnSoldOutFilter);
    this.btnSoldOutCheck = root.findViewById(R.id.btnSoldOutCheck);
    this.tvFilterCount = root.findViewById(R.id.tvFilterCount);
    this.layoutAppBar = root.findViewById(R.id.layoutAppBar);
    this.tvOrder = root.findViewById(R.id.tvOrder);
    this.tvTotalCount = root.findViewById(R.id.tvTotalCount);
    this.progress = root.findViewById(R.id.progress);
    // Tags the root with this binding, so DataBindingUtil.bind on the same view returns it instead
    // of building another.
    setRootTag(root);
  }

  @NonNull public static ActivityProductBestBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityProductBestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_product_best, parent, attach);
  }

  @NonNull public static ActivityProductBestBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  @Nullable public ProductBestViewModel getVm() { return vm; }

  /**
   * Only stores the view model and schedules a rebind; its flows are read and listened to in
   * executeBindings, so the views change on the next binding pass, not during this call.
   */
  public void setVm(@Nullable ProductBestViewModel vm) {
    this.vm = vm;
    invalidateAll();
  }

  @Nullable public ProductListAdapter getAdapter() { return adapter; }

  /**
   * Unlike vm, the adapter skips the dirty flag and the rebind: it reaches rvProduct at once, and
   * null removes the current adapter.
   */
  public void setAdapter(@Nullable ProductListAdapter adapter) {
    this.adapter = adapter;
    rvProduct.setAdapter(adapter);
  }

  /**
   * Returns false for every id, so generic setVariable calls leave vm and adapter unset; setVm and
   * setAdapter are the way in.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  /**
   * Starts true so that hasPendingBindings lets the first binding pass run; field changes and
   * invalidateAll set it, and executeBindings clears it.
   */
  private boolean dirty = true;

  // Every observed flow (0 title, 1 sort name, 2 total count, 3 cart count, 4 loading) rebinds all of them.
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the base class schedule a rebind; the ids are not looked at, because
    // the pass rewrites every view anyway.
    synchronized (this) { dirty = true; }
    return true;
  }

  @Override public void invalidateAll() {
    // The flag must be set before requestRebind, since the scheduled pass checks
    // hasPendingBindings and would skip while the flag is false.
    synchronized (this) { dirty = true; }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    // Also counts the toolbar's pending work, so a pass runs when only the included binding has
    // changes.
    synchronized (this) { return dirty || toolbar.hasPendingBindings(); }
  }

  @Override protected void executeBindings() {
    // Cleared before the flows are read, so a change that lands during this pass sets the flag
    // again and leads to another pass instead of being lost.
    synchronized (this) { dirty = false; }
    // Copied to a local so that one pass uses a single view model; with null, every flow below is
    // null and the views are cleared.
    ProductBestViewModel vm = this.vm;
    StateFlow<String> title = vm != null ? vm.getTitle() : null;
    StateFlow<String> orderName = vm != null ? vm.getOrderName() : null;
    StateFlow<String> totalCount = vm != null ? vm.getTotalCount() : null;
    StateFlow<Integer> cartCount = vm != null ? vm.getCartCount() : null;
    StateFlow<Boolean> isLoading = vm != null ? vm.isLoading() : null;
    // Points slots 0 to 4 at the current model's flows, so after setVm with another model the
    // listeners follow the new flows.
    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, title);
    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, orderName);
    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, totalCount);
    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, cartCount);
    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, isLoading);
    toolbar.setTitle(title != null ? title.getValue() : null);
    toolbar.setCount(cartCount != null ? cartCount.getValue() : null);
    tvOrder.setText(orderName != null ? orderName.getValue() : null);
    tvTotalCount.setText(totalCount != null ? totalCount.getValue() : null);
    // Visible only when a loading flow exists and holds true; no view model, or false, hides the
    // bar with GONE.
    progress.setVisibility(isLoading != null && isLoading.getValue() ? View.VISIBLE : View.GONE);
    // Runs the toolbar's own binding pass now, so the title and count set above reach its views in
    // this same pass.
    executeBindingsOn(toolbar);
  }
}
