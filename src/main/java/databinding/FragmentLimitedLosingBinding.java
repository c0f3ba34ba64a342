/*
 * Holds the views of the limited losing layout: product image and name, a title, a winner list and
 * one button, each found by id once. The binding itself binds nothing. rvWinner shows nothing
 * until the holding code gives it an adapter, since this binding sets none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for fragment_limited_losing: finds its views by id; the screen sets their content. */
public class FragmentLimitedLosingBinding extends ViewDataBinding {
  @NonNull public final android.widget.ImageView imgProduct;
  @NonNull public final android.widget.TextView tvProductName;
  @NonNull public final android.widget.TextView tvTitle;
  /**
   * A plain reference; unlike ActivityProductBestBinding.setAdapter, nothing here forwards an
   * adapter to it.
   */
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvWinner;
  @NonNull public final android.widget.TextView btnProduct;

  public FragmentLimitedLosingBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // No observed fields, so no change listener is ever registered.
    super(component, root, 0);
    this.imgProduct = root.findViewById(R.id.imgProduct);
    this.tvProductName = root.findViewById(R.id.tvProductName);
    this.tvTitle = root.findViewById(R.id.tvTitle);
    this.rvWinner = root.findViewById(R.id.rvWinner);
    this.btnProduct = root.findViewById(R.id.btnProduct);
    setRootTag(root);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull public static FragmentLimitedLosingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentLimitedLosingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_limited_losing, parent, attach);
  }

  @NonNull public static FragmentLimitedLosingBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  /**
   * Returns false, as there is nothing to react to.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * Empty, so binding passes leave the texts, image and list as the holding code set them.
   */
  @Override protected void executeBindings() { }
}
