/*
 * Binds a form screen beneath an included toolbar. The views are several text views, a checkbox, a
 * recycler view, two plain views, a finish button and a progress container, all located once by
 * id. The only bound value is a fixed toolbar title, written on the pass that follows
 * invalidateAll. Later passes just forward to the toolbar binding. The toolbar's invalidation,
 * execution and lifecycle owner follow this binding, and a toolbar change reported under local
 * field 0 sets bit 1 so its pass runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ToolbarFormBinding extends WithdrawBinding {
  /**
   * Size 14 covers slot 0 for the root, slot 1 for the included toolbar, and slots 2 to 13 for the
   * ids below.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
  private static final SparseIntArray viewsWithIds;
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.id_7f0a0a3d, 2);
    viewsWithIds.put(R.id.id_7f0a0a3c, 3);
    viewsWithIds.put(R.id.id_7f0a016c, 4);
    viewsWithIds.put(R.id.id_7f0a09b0, 5);
    viewsWithIds.put(R.id.id_7f0a04c5, 6);
    viewsWithIds.put(R.id.id_7f0a0a3f, 7);
    viewsWithIds.put(R.id.id_7f0a0a3e, 8);
    viewsWithIds.put(R.id.id_7f0a07f4, 9);
    viewsWithIds.put(R.id.id_7f0a04c6, 10);
    viewsWithIds.put(R.id.btnFinish, 11);
    viewsWithIds.put(R.id.id_7f0a0159, 12);
    viewsWithIds.put(R.id.progress, 13);
  }

  public ToolbarFormBinding(DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
  }

  private boolean onChangeToolbar(ToolbarBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Reading and clearing the flags together under the lock keeps a change made during the pass
      // for the next pass.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    // Bit 2 is set only by invalidateAll, so the title is written on the initial pass or after a
    // later invalidateAll. For example, a toolbar change alone gives flags 1, and 1 & 2 is 0, so
    // setTitle is skipped while the toolbar pass still runs.
    if ((flags & 2L) != 0L) {
      // Sets the title variable on the included binding before executeBindingsOn below, so the
      // toolbar picks it up in the same pass.
      toolbar.setTitle("회원탈퇴");
    }

    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }

    this.toolbar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.toolbar.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }

    return this.onChangeToolbar((ToolbarBinding) object, fieldId);
  }

  private ToolbarFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Each cast uses the slot from viewsWithIds. For example, btnFinish was put at 11 and is read
    // as bindings[11], and progress at 13 is read as bindings[13].
    super(bindingComponent, view, 1, (TextView) bindings[11], (TextView) bindings[12], (CheckBox) bindings[4], (View) bindings[6], (View) bindings[10], (ConstraintLayout) bindings[13], (RecyclerView) bindings[9], (ToolbarBinding) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Linked after the root tag is cleared and before setRootTag and invalidateAll, so the first
    // invalidation reaches the toolbar.
    this.setContainedBinding(this.toolbar);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
