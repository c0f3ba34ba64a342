/*
 * Looks up the product detail screen's views once, in the constructor, and keeps them in final
 * fields. It binds no expressions, so the screen writes every value itself and the stored view
 * model changes no view.
 */
package ok;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ToolbarBinding;
import com.airbnb.lottie.LottieAnimationView;
import shaker.bar.com.R;

/** Binding for activity_product_detail: finds its views by id; the screen sets their content. */
public class ActivityProductDetailBinding extends ViewDataBinding {
  /**
   * The included toolbar's own binding, obtained by DataBindingUtil.bind on the include's root
   * view.
   */
  @NonNull public final ToolbarBinding toolbar;
  @NonNull public final WebView webView;
  @NonNull public final LottieAnimationView viewDibAnimation;
  @NonNull public final TextView tvOrder;
  @NonNull public final ImageView imgOrder;
  @NonNull public final View btnWish;
  @NonNull public final View btnGift;
  @NonNull public final View btnOrder;
  @NonNull public final TextView btnInquiry;

  private Object vm;

  public ActivityProductDetailBinding(Object bindingComponent, @NonNull View root) {
    // The zero tells the base class that this binding observes no fields.
    super(bindingComponent, root, 0);
    this.toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    this.webView = root.findViewById(R.id.webView);
    this.viewDibAnimation = root.findViewById(R.id.viewDibAnimation);
    this.tvOrder = root.findViewById(R.id.tvOrder);
    this.imgOrder = root.findViewById(R.id.imgOrder);
    this.btnWish = root.findViewById(R.id.btnWish);
    this.btnGift = root.findViewById(R.id.btnGift);
    this.btnOrder = root.findViewById(R.id.btnOrder);
    this.btnInquiry = root.findViewById(R.id.btnInquiry);
    // Tags the root so that DataBindingUtil.getBinding on it returns this instance.
    setRootTag(root);
  }

  public Object getVm() { return vm; }

  /**
   * Only stores the reference; no view is updated by it.
   */
  public void setVm(Object vm) { this.vm = vm; }

  /**
   * Refuses every variable id, so setVariable with BR.vm returns false and never reaches setVm;
   * call setVm directly.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * Empty, so executePendingBindings never changes a view here.
   */
  @Override protected void executeBindings() { }
}
