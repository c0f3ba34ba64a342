/*
 * View binding for the limited-item list screen. The constructor looks up each view by id and
 * binds the included empty-state layout. Static inflate and bind reach it through DataBindingUtil
 * with the activity_limited_item_more layout. No variables or observed fields exist, so the screen
 * fills the list and shows or hides the progress bar and empty view itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for activity_limited_item_more: finds its views by id; the screen sets their content. */
public class ActivityLimitedItemMoreBinding extends ViewDataBinding {
  @NonNull public final android.widget.ProgressBar progress;
  @NonNull public final android.widget.ImageView btnBack;
  /**
   * Binding of an included layout, not a view. Its child views are reached through it.
   */
  @NonNull public final app.ui.binding.ActionMessageBinding emptyView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvLimitedItem;

  public ActivityLimitedItemMoreBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // Zero local fields, so no observables are tracked.
    super(component, root, 0);
    this.progress = root.findViewById(R.id.progress);
    this.btnBack = root.findViewById(R.id.btnBack);
    // The include is bound with DataBindingUtil.bind, so emptyView holds that layout's binding.
    this.emptyView = DataBindingUtil.bind(root.findViewById(R.id.emptyView));
    this.rvLimitedItem = root.findViewById(R.id.rvLimitedItem);
    // Marks the root with this binding for later DataBindingUtil lookups.
    setRootTag(root);
  }

  /**
   * The root is not attached. The caller places it.
   */
  @NonNull public static ActivityLimitedItemMoreBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityLimitedItemMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_limited_item_more, parent, attach);
  }

  @NonNull public static ActivityLimitedItemMoreBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  /**
   * Returns false for any id because the layout declares no variables.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
