/*
 * Holds the views of a product card: a thumbnail area with its image and background, a score badge
 * with icon and text, and an info block with the product name. The views are located once through
 * the id map and passed to the superclass. No variables are bound, so the dirty flag only tracks
 * whether the initial pass requested by the constructor's invalidateAll has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class CardListBinding extends ProductItemBinding9 {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slots 1 to 8 are the indexes the private constructor casts from. Slot 0 is the root layout,
   * which gives an array size of 9.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    viewsWithIds.put(R.id.viewThumb, 1);
    viewsWithIds.put(R.id.imgThumbnail, 2);
    viewsWithIds.put(R.id.viewThumbBackground, 3);
    viewsWithIds.put(R.id.layoutVivino, 4);
    viewsWithIds.put(R.id.imgVivino, 5);
    viewsWithIds.put(R.id.tvVivinoScore, 6);
    viewsWithIds.put(R.id.layoutProductInfo, 7);
    viewsWithIds.put(R.id.tvProductName, 8);
  }

  public CardListBinding(DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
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

  private CardListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Each cast must match the slot that viewsWithIds gave to that id. For example, tvProductName
    // was put at 8 and is read from bindings[8]. A mismatch throws ClassCastException or binds the
    // wrong view.
    super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (CardView) bindings[1], (View) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to identify the root before setRootTag stores this binding
    // on the view.
    this.rootLayout.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
