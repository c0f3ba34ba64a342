/*
 * Row binding for the open-alarm history list: the constructor finds six views by id and stores
 * them, and inflate gets the row through DataBindingUtil.inflate for item_open_alarm_history. No
 * binding expressions run, so the code filling the row writes dates, addresses, labels and
 * visibility itself.
 */
package ok;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for item_open_alarm_history: finds its views by id; the adapter sets their content. */
public class ItemOpenAlarmHistoryBinding extends ViewDataBinding {
  @NonNull public final android.widget.TextView tvDate;
  @NonNull public final android.widget.TextView tvAddress;
  @NonNull public final android.widget.TextView tvOpenLabel;
  @NonNull public final android.widget.LinearLayout layoutOpenStore;
  @NonNull public final android.widget.ImageView imgAlarmOff;
  @NonNull public final android.widget.TextView tvAlarmOffLabel;

  public ItemOpenAlarmHistoryBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // Zero observed fields, so nothing here ever triggers a rebind.
    super(component, root, 0);
    this.tvDate = root.findViewById(R.id.tvDate);
    this.tvAddress = root.findViewById(R.id.tvAddress);
    this.tvOpenLabel = root.findViewById(R.id.tvOpenLabel);
    this.layoutOpenStore = root.findViewById(R.id.layoutOpenStore);
    this.imgAlarmOff = root.findViewById(R.id.imgAlarmOff);
    this.tvAlarmOffLabel = root.findViewById(R.id.tvAlarmOffLabel);
    // Lets DataBindingUtil.getBinding recover this binding from the row view.
    setRootTag(root);
  }

  /**
   * Pass attach as false when a RecyclerView adds the row itself; the parent still supplies layout
   * params.
   */
  @NonNull public static ItemOpenAlarmHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_open_alarm_history, parent, attach);
  }

  /**
   * Any variable id is refused and false is returned.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
