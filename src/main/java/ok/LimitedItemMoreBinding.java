/*
 * Binding for one limited-item row: the constructor finds four text views, setItem stores an item
 * and writes its title and sub title straight into two of them, and inflate or bind produce an
 * instance through DataBindingUtil. executeBindings writes nothing, so tvDDay and
 * tvAnnouncementDay hold only what the caller sets.
 */
package ok;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for item_limited_item_more: finds its views by id; the screen sets their content. */
public class LimitedItemMoreBinding extends ViewDataBinding {
  @NonNull public final android.widget.TextView tvTitle;
  @NonNull public final android.widget.TextView tvSubTitle;
  @NonNull public final android.widget.TextView tvDDay;
  @NonNull public final android.widget.TextView tvAnnouncementDay;

  public LimitedItemMoreBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.tvTitle = root.findViewById(R.id.tvTitle);
    this.tvSubTitle = root.findViewById(R.id.tvSubTitle);
    this.tvDDay = root.findViewById(R.id.tvDDay);
    this.tvAnnouncementDay = root.findViewById(R.id.tvAnnouncementDay);
    setRootTag(root);
  }

  /**
   * Last item passed to setItem; null until then.
   */
  private cl.LimitedProducts.Item item;

  public cl.LimitedProducts.Item getItem() { return item; }

  /** Shows the item's title and sub title; the adapter sets the rest. */
  public void setItem(cl.LimitedProducts.Item item) {
    // Stored before the text calls, so getItem returns it even if one of them throws; a null item
    // throws at getTitle.
    this.item = item;
    tvTitle.setText(item.getTitle());
    tvSubTitle.setText(item.getSubTitle());
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull public static LimitedItemMoreBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LimitedItemMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_limited_item_more, parent, attach);
  }

  /**
   * For a view already inflated from item_limited_item_more.
   */
  @NonNull public static LimitedItemMoreBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  /**
   * Refuses every id, so setItem is the only way to set the item.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
