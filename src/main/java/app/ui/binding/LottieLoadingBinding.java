/*
 * Holds the views of a loading screen: a Lottie animation view, a message text, a second text and
 * two linear containers. They are located once and passed to the superclass. There are no
 * variables or observed values, so executeBindings only clears the flag that the constructor's
 * invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import shaker.bar.com.R;

public class LottieLoadingBinding extends TutorialStepBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slots 1 to 5 line up with the casts in the private constructor. Slot 0 is the root, hence the
   * array size of 6.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    viewsWithIds.put(R.id.id_7f0a0a57, 1);
    viewsWithIds.put(R.id.tvMessage, 2);
    viewsWithIds.put(R.id.id_7f0a0113, 3);
    viewsWithIds.put(R.id.id_7f0a0101, 4);
    viewsWithIds.put(R.id.id_7f0a097f, 5);
  }

  public LottieLoadingBinding(DataBindingComponent bindingComponent, @NonNull View view) {
    // The third argument is the number of slots to allocate and must exceed the highest slot
    // listed in viewsWithIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private LottieLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 0 tells the superclass there are no observed local fields, which is why onFieldChange
    // never returns true.
    super(bindingComponent, view, 0, (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (LottieAnimationView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
