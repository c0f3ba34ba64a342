/*
 * Keeps the views of the open-alarm history screen, found by id in the constructor: a toolbar, a
 * notification alert block with its close and open buttons, an empty-state text and the list.
 * There are no variables or expressions, so the activity shows or hides each part itself.
 */
package ok;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ToolbarBinding;
import shaker.bar.com.R;

/** Binding for activity_open_alarm_history: finds its views by id; the screen sets their content. */
public class OpenAlarmHistoryBinding extends ViewDataBinding {
  /**
   * The included toolbar's own binding, from DataBindingUtil.bind on its root.
   */
  @NonNull public final ToolbarBinding layoutToolbar;
  @NonNull public final View layoutNotificationAlert;
  @NonNull public final android.widget.TextView btnNotificationSettingClose;
  @NonNull public final android.widget.TextView btnNotificationSettingOpen;
  @NonNull public final android.widget.TextView tvEmpty;
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public OpenAlarmHistoryBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // Zero observed fields.
    super(component, root, 0);
    this.layoutToolbar = DataBindingUtil.bind(root.findViewById(R.id.layoutToolbar));
    this.layoutNotificationAlert = root.findViewById(R.id.layoutNotificationAlert);
    this.btnNotificationSettingClose = root.findViewById(R.id.btnNotificationSettingClose);
    this.btnNotificationSettingOpen = root.findViewById(R.id.btnNotificationSettingOpen);
    this.tvEmpty = root.findViewById(R.id.tvEmpty);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    // Lets DataBindingUtil.getBinding find this binding from the root.
    setRootTag(root);
  }

  /**
   * Returns false for each id, as there are no variables.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
