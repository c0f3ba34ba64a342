/*
 * View binding for the limited-item applying screen. The constructor looks up each view by id in
 * the inflated root and tags the root. Static inflate and bind methods reach it through
 * DataBindingUtil with the activity_limited_item_applying layout. There are no variables or
 * observed fields, so the screen sets every view's content and listeners through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for activity_limited_item_applying: finds its views by id; the screen sets their content. */
public class ActivityLimitedItemApplyingBinding extends ViewDataBinding {
  @NonNull public final android.widget.TextView tvStoreName;
  /**
   * Typed as plain View, like bottomSheetPickupOrder and btnOrder, so any view class in the layout
   * fits. Only View methods are available through these fields.
   */
  @NonNull public final android.view.View layoutBlackBg;
  @NonNull public final android.view.View bottomSheetPickupOrder;
  @NonNull public final android.widget.ImageView btnCountAdd;
  @NonNull public final android.widget.ImageView btnCountSub;
  @NonNull public final android.view.View btnOrder;
  @NonNull public final android.widget.TextView tvCount;
  @NonNull public final android.widget.TextView tvPrice;
  @NonNull public final android.widget.ProgressBar progress;
  @NonNull public final android.widget.ImageView btnBack;

  public ActivityLimitedItemApplyingBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // Zero local fields, so no observable is watched.
    super(component, root, 0);
    // A missing id here yields null despite @NonNull, and a view of another type throws
    // ClassCastException during construction.
    this.tvStoreName = root.findViewById(R.id.tvStoreName);
    this.layoutBlackBg = root.findViewById(R.id.layoutBlackBg);
    this.bottomSheetPickupOrder = root.findViewById(R.id.bottomSheetPickupOrder);
    this.btnCountAdd = root.findViewById(R.id.btnCountAdd);
    this.btnCountSub = root.findViewById(R.id.btnCountSub);
    this.btnOrder = root.findViewById(R.id.btnOrder);
    this.tvCount = root.findViewById(R.id.tvCount);
    this.tvPrice = root.findViewById(R.id.tvPrice);
    this.progress = root.findViewById(R.id.progress);
    this.btnBack = root.findViewById(R.id.btnBack);
    // Tags the root so that DataBindingUtil can find this binding from the view later.
    setRootTag(root);
  }

  /**
   * Inflates without a parent and leaves attaching the root to the caller.
   */
  @NonNull public static ActivityLimitedItemApplyingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * attach true adds the root to the parent. False only uses the parent's layout parameters.
   */
  @NonNull public static ActivityLimitedItemApplyingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_limited_item_applying, parent, attach);
  }

  @NonNull public static ActivityLimitedItemApplyingBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  /**
   * Accepts no variable id, since this layout declares none.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
