/*
 * View binding for the CU map screen. The constructor looks up each view by id in the inflated
 * root and binds the included toolbar layout. The static inflate and bind methods go through
 * DataBindingUtil with the activity_cu_map layout. The view model is kept in a plain field:
 * setting it is not observed and starts no binding pass, so the screen writes view content itself
 * through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for activity_cu_map: finds its views by id; the screen sets their content. */
public class ActivityCuMapBinding extends ViewDataBinding {
  /**
   * ViewPager2 shown on the map screen. Its adapter and pages are attached by the screen, not by
   * this binding.
   */
  @NonNull public final androidx.viewpager2.widget.ViewPager2 viewPager;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvSearchKeyword;
  /**
   * A custom view type. The layout must declare this exact class at tvServiceTag, or the cast in
   * the constructor fails.
   */
  @NonNull public final shaker.bar.com.presentation.support.view.ServiceTypeTagView tvServiceTag;
  @NonNull public final android.widget.TextView tvSeller;
  @NonNull public final android.widget.LinearLayout layoutSellerInfo;
  @NonNull public final android.widget.ProgressBar progress;
  @NonNull public final android.widget.ImageView btnLocation;
  /**
   * Binding of the included toolbar. Toolbar views are reached through it, not through fields
   * here.
   */
  @NonNull public final app.ui.binding.ToolbarBinding layoutToolbar;
  @NonNull public final android.widget.TextView tvSellerPhone;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvSellerName;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvTag;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvSellerAddress;
  @NonNull public final android.widget.ImageView imgPhone;
  @NonNull public final android.widget.TextView tvSellerOperation;
  @NonNull public final android.widget.ImageView imgClock;
  @NonNull public final android.widget.TextView tvSellerNotice;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView imgNotice;
  @NonNull public final android.widget.TextView tvSubNotice;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutSubNotice;
  @NonNull public final android.widget.ImageView imgSubNotice;
  @NonNull public final android.widget.TextView btnOtherSellerShow;
  @NonNull public final android.widget.TextView btnSelectSeller;
  @NonNull public final android.widget.TextView btnBottomLayoutClose;
  @NonNull public final android.widget.TextView tvEmptySellerLabel;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutSearch;
  @NonNull public final android.widget.ImageView btnZoomIn;
  @NonNull public final android.widget.ImageView btnZoomOut;

  public ActivityCuMapBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // Zero local fields means no observable is registered, so onFieldChange is never needed.
    super(component, root, 0);
    this.viewPager = root.findViewById(R.id.viewPager);
    this.tvSearchKeyword = root.findViewById(R.id.tvSearchKeyword);
    this.tvServiceTag = root.findViewById(R.id.tvServiceTag);
    this.tvSeller = root.findViewById(R.id.tvSeller);
    this.layoutSellerInfo = root.findViewById(R.id.layoutSellerInfo);
    this.progress = root.findViewById(R.id.progress);
    this.btnLocation = root.findViewById(R.id.btnLocation);
    // DataBindingUtil.bind on the include's root returns a binding for the toolbar layout, not a
    // plain view.
    this.layoutToolbar = DataBindingUtil.bind(root.findViewById(R.id.layoutToolbar));
    this.tvSellerPhone = root.findViewById(R.id.tvSellerPhone);
    this.tvSellerName = root.findViewById(R.id.tvSellerName);
    this.tvTag = root.findViewById(R.id.tvTag);
    this.tvSellerAddress = root.findViewById(R.id.tvSellerAddress);
    this.imgPhone = root.findViewById(R.id.imgPhone);
    this.tvSellerOperation = root.findViewById(R.id.tvSellerOperation);
    this.imgClock = root.findViewById(R.id.imgClock);
    this.tvSellerNotice = root.findViewById(R.id.tvSellerNotice);
    this.imgNotice = root.findViewById(R.id.imgNotice);
    this.tvSubNotice = root.findViewById(R.id.tvSubNotice);
    this.layoutSubNotice = root.findViewById(R.id.layoutSubNotice);
    this.imgSubNotice = root.findViewById(R.id.imgSubNotice);
    this.btnOtherSellerShow = root.findViewById(R.id.btnOtherSellerShow);
    this.btnSelectSeller = root.findViewById(R.id.btnSelectSeller);
    this.btnBottomLayoutClose = root.findViewById(R.id.btnBottomLayoutClose);
    this.tvEmptySellerLabel = root.findViewById(R.id.tvEmptySellerLabel);
    this.layoutSearch = root.findViewById(R.id.layoutSearch);
    this.btnZoomIn = root.findViewById(R.id.btnZoomIn);
    this.btnZoomOut = root.findViewById(R.id.btnZoomOut);
    // Stores this binding on the root, which lets DataBindingUtil.getBinding or bind return it
    // later for the same view.
    setRootTag(root);
  }

  /**
   * Not attached to any parent. The caller adds the root, for example by passing it to
   * setContentView.
   */
  @NonNull public static ActivityCuMapBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * With attach true and a non-null parent, the inflated root is added to the parent. The binding
   * is returned either way.
   */
  @NonNull public static ActivityCuMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_cu_map, parent, attach);
  }

  /**
   * The view must come from activity_cu_map, because the binding's fields expect that layout's
   * ids.
   */
  @NonNull public static ActivityCuMapBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  /**
   * A plain field, not a binding variable. Assigning it changes nothing on screen.
   */
  private shaker.bar.com.presentation.view.cu.CuMapViewModel viewModel;

  public shaker.bar.com.presentation.view.cu.CuMapViewModel getViewModel() { return viewModel; }

  public void setViewModel(shaker.bar.com.presentation.view.cu.CuMapViewModel viewModel) { this.viewModel = viewModel; }

  /**
   * Returns false for every id, so a view model passed by variable id is ignored; setViewModel is
   * the way in.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * No expressions are bound, so a binding pass leaves every view as the screen last set it.
   */
  @Override protected void executeBindings() { }
}
