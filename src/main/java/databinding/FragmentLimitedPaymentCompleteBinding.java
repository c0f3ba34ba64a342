/*
 * Holds the seven views of the limited payment complete layout: product image and name, store
 * name, deadline, announcement day and payment deadline labels, and a product-page button. Each
 * view is found by id once in the constructor. No variables, observers or binding pass exist, so
 * every text, the image and the button's click come from the code that holds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for fragment_limited_payment_complete: finds its views by id; the screen sets their content. */
public class FragmentLimitedPaymentCompleteBinding extends ViewDataBinding {
  /**
   * Same seven ids and types as the selection binding and the first seven of the applying-complete
   * binding.
   */
  @NonNull public final android.widget.ImageView imgProduct;
  @NonNull public final android.widget.TextView tvProductName;
  @NonNull public final android.widget.TextView tvStoreName;
  @NonNull public final android.widget.TextView tvDeadline;
  @NonNull public final android.widget.TextView tvAnnouncementDay;
  @NonNull public final android.widget.TextView tvPaymentDeadline;
  @NonNull public final android.widget.TextView btnProductPage;

  public FragmentLimitedPaymentCompleteBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // 0 observed fields, so onFieldChange is not called by the base class.
    super(component, root, 0);
    this.imgProduct = root.findViewById(R.id.imgProduct);
    this.tvProductName = root.findViewById(R.id.tvProductName);
    this.tvStoreName = root.findViewById(R.id.tvStoreName);
    this.tvDeadline = root.findViewById(R.id.tvDeadline);
    this.tvAnnouncementDay = root.findViewById(R.id.tvAnnouncementDay);
    this.tvPaymentDeadline = root.findViewById(R.id.tvPaymentDeadline);
    this.btnProductPage = root.findViewById(R.id.btnProductPage);
    setRootTag(root);
  }

  /**
   * Inflates detached; the caller adds the root to its container.
   */
  @NonNull public static FragmentLimitedPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentLimitedPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_limited_payment_complete, parent, attach);
  }

  @NonNull public static FragmentLimitedPaymentCompleteBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  /**
   * Rejects every variable id, so setVariable cannot fill these views.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * Empty, so a binding pass leaves every value written by the holding code in place.
   */
  @Override protected void executeBindings() { }
}
