/*
 * Holds four text views of a single panel, located once by id and handed to the superclass.
 * Nothing is bound, so the dirty flag only tracks the initial pass that the constructor's
 * invalidateAll requests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class TextPanelBinding extends PointHistoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slots 1 to 4 follow the order of the ids below. The private constructor reads them in a
   * different order to fit the superclass parameter order.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    viewsWithIds.put(R.id.id_7f0a09d0, 1);
    viewsWithIds.put(R.id.id_7f0a09ae, 2);
    viewsWithIds.put(R.id.id_7f0a09ad, 3);
    viewsWithIds.put(R.id.id_7f0a09af, 4);
  }

  public TextPanelBinding(DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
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

  private TextPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 0 means there are no observed local fields, so onFieldChange has nothing to route.
    super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(view);
    // Called last, after the root tag is set, so the requested rebind sees a fully built binding.
    this.invalidateAll();
  }
}
