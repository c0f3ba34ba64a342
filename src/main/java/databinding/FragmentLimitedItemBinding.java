/*
 * Holds the three views of the limited item layout, a web view, a progress bar and one button,
 * each found once when the binding is built. The binding carries no data. What webView loads and
 * whether progress shows depend entirely on the code that holds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for fragment_limited_item: finds its views by id; the screen sets their content. */
public class FragmentLimitedItemBinding extends ViewDataBinding {
  @NonNull public final android.widget.ProgressBar progress;
  @NonNull public final android.webkit.WebView webView;
  @NonNull public final android.widget.TextView btnGo;

  public FragmentLimitedItemBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // 0 observed fields: nothing here reacts to data changes.
    super(component, root, 0);
    this.progress = root.findViewById(R.id.progress);
    this.webView = root.findViewById(R.id.webView);
    this.btnGo = root.findViewById(R.id.btnGo);
    setRootTag(root);
  }

  /**
   * Inflates detached; the caller attaches the root.
   */
  @NonNull public static FragmentLimitedItemBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentLimitedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_limited_item, parent, attach);
  }

  @NonNull public static FragmentLimitedItemBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  /**
   * Rejects every variable id.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  /**
   * Reports nothing pending, so executePendingBindings skips the empty executeBindings.
   */
  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
