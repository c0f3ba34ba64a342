package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import analytics3.ProductListAdapter;
import app.ui.binding.ActionDialogBinding;
import app.ui.binding.ToolbarBinding;
import shaker.bar.com.R;
import shaker.bar.com.presentation.view.product.best.ProductBestViewModel;

/** Binding for activity_product_best: finds its views by id; the adapter goes to the product list. */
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
  @Nullable private ProductBestViewModel vm;
  @Nullable private ProductListAdapter adapter;

  public ActivityProductBestBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.tabCategory = root.findViewById(R.id.tabCategory);
    this.tabSubCategory = root.findViewById(R.id.tabSubCategory);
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
    setRootTag(root);
  }

  @NonNull public static ActivityProductBestBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityProductBestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_product_best, parent, attach);
  }

  @NonNull public static ActivityProductBestBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  @Nullable public ProductBestViewModel getVm() { return vm; }

  public void setVm(@Nullable ProductBestViewModel vm) { this.vm = vm; }

  @Nullable public ProductListAdapter getAdapter() { return adapter; }

  public void setAdapter(@Nullable ProductListAdapter adapter) {
    this.adapter = adapter;
    rvProduct.setAdapter(adapter);
  }

  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
