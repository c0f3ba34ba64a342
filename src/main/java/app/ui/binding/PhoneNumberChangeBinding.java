/*
 * Concrete binding for the phone number change screen, built on PhoneAuthBinding. mapBindings
 * collects 9 view slots: slot 0 is the root ConstraintLayout, slot 1 is the included toolbar, and
 * slots 2 to 8 are the views listed in sViewsWithIds. invalidateAll and toolbar change callbacks
 * set bits in dirtyFlags. executeBindings takes and clears those bits under the object lock,
 * writes the fixed toolbar title if bit 0x2 is set, then runs the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import shaker.bar.com.R;

public class PhoneNumberChangeBinding extends PhoneAuthBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  // bit 0 (0x1): toolbar changed, bit 1 (0x2): static toolbar title
  private long dirtyFlags;

  public PhoneNumberChangeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 must equal the slot count used in sIncludes; slots 0 and 1 come from the include, 2
    // through 8 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PhoneNumberChangeBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Slots follow the ids registered below; for example bindings[5] holds btn_send_code and
    // bindings[1] the toolbar binding. The 1 is the local field count, matching the single toolbar
    // case in onFieldChange.
    super(bindingComponent, root,  1, (TextView) bindings[5], (TextView) bindings[7], (View) bindings[6], (ProgressBar) bindings[8], (ToolbarBinding) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the toolbar as a contained binding before the first invalidateAll, so its changes
    // reach onFieldChange as local field 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Sets dirtyFlags to 2, so the first executeBindings writes the toolbar title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set; the toolbar is invalidated directly on the next line instead of
      // through bit 0x1.
      dirtyFlags = 2;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own flags are checked first, under the lock; the toolbar is checked too
      // because its bindings run inside executeBindings here.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
    // Only a change to all fields (BR._all) marks bit 0x1; any other field id returns false and
    // asks for no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together under the lock, so a change arriving mid-execution sets
    // new bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // A toolbar-only change (flags 0x1) gives 0x1 & 0x2 = 0, so the title is written only after
    // invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      this.toolbar.setTitle("휴대폰 번호 변경");
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  static {
      // The include array maps the layout_toolbar include, inside the layout at index 0, to slot
      // 1.
      sIncludes = new ViewDataBinding.IncludedLayouts(9);
      sIncludes.setIncludes(0, 
          new String[] {"layout_toolbar"},
          new int[] {1},
          new int[] {R.layout.layout_toolbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tv_btn_timer, 2);
      sViewsWithIds.put(R.id.tv_timer_value, 3);
      sViewsWithIds.put(R.id.tv_warn_msg_3, 4);
      sViewsWithIds.put(R.id.btn_send_code, 5);
      sViewsWithIds.put(R.id.edit_code, 6);
      sViewsWithIds.put(R.id.edit_number, 7);
      sViewsWithIds.put(R.id.progress_send_code, 8);
  }
}
