/*
 * Concrete binding for the pickup reservation calendar screen, built on ProductCartBinding2.
 * mapBindings fills 18 slots: slot 0 is the root ConstraintLayout, slot 1 the included toolbar,
 * and slots 2 to 17 views found by the ids in sViewsWithIds. dirtyFlags tracks two states: bit 0x1
 * for a toolbar change and bit 0x2 for a pending static title. executeBindings consumes both bits,
 * sets the fixed Korean title only when bit 0x2 is present, and always executes the toolbar's
 * bindings afterwards.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import shaker.bar.com.presentation.feature.calendar.CalendarView;

public class ReservationCalendarBinding extends ProductCartBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  // bit 0 (0x1): toolbar changed, bit 1 (0x2): static toolbar title
  private long dirtyFlags;

  public ReservationCalendarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 covers the root, the toolbar include and sixteen id-mapped views; it must match the size
    // given to IncludedLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ReservationCalendarBinding(DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Each bindings index refers to a slot assigned in the static block; for example bindings[3]
    // is tvCalendarLeftArrow, passed as an ImageView, and bindings[15] is llTime, passed as a
    // LinearLayout. The 1 is the local field count for the observed toolbar.
    super(bindingComponent, root,  1, (TextView) bindings[16], (ImageView) bindings[3], (LinearLayout) bindings[15], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (LinearLayout) bindings[12], (ProgressBar) bindings[17], (ToolbarBinding) bindings[1], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[13], (CalendarView) bindings[11]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root layout tag is cleared before setRootTag runs on the next lines.
    this.rootLayout.setTag(null);
    // Making the toolbar a contained binding lets its change notifications arrive as local field 0
    // in onFieldChange.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // After this call, dirtyFlags holds 2 and a rebind is requested, so the title appears on the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 2 replaces any earlier bits, including a pending 0x1; the toolbar is invalidated
      // separately below.
      dirtyFlags = 2;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work in this binding or in the toolbar counts, because executeBindings also
      // flushes the toolbar.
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
        // Local field 0 is the only observed field; any other id returns false.
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
    // Bit 0x1 is set only when the toolbar signals that all its fields changed.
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
    // Reading and zeroing under one lock means each bit is handled by exactly one executeBindings
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Flags 0x3 (toolbar change plus invalidation) still set the title; 0x1 alone skips it.
    if ((dirtyFlags & 0x2L) != 0) {
      this.toolbar.setTitle("픽업 예약일 선택");
    }
    // Runs every pass, so a title set just above is applied to the toolbar's views in the same
    // pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  static {
      // The toolbar include sits under slot 0 and receives slot 1; the remaining ids fill slots 2
      // to 17 in order.
      sIncludes = new ViewDataBinding.IncludedLayouts(18);
      sIncludes.setIncludes(0, 
          new String[] {"layout_toolbar"},
          new int[] {1},
          new int[] {R.layout.layout_toolbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvLegend, 2);
      sViewsWithIds.put(R.id.tvCalendarLeftArrow, 3);
      sViewsWithIds.put(R.id.tvLegendFree, 4);
      sViewsWithIds.put(R.id.tvLegendDimmed, 5);
      sViewsWithIds.put(R.id.tvLegendDimmedDisable, 6);
      sViewsWithIds.put(R.id.vLegendDimmed, 7);
      sViewsWithIds.put(R.id.vCalendarTap, 8);
      sViewsWithIds.put(R.id.vHolidayTap, 9);
      sViewsWithIds.put(R.id.vWeekSunTap, 10);
      sViewsWithIds.put(R.id.vLine, 11);
      sViewsWithIds.put(R.id.tvTimeTitle, 12);
      sViewsWithIds.put(R.id.btnMorning, 13);
      sViewsWithIds.put(R.id.btnAfterNoon, 14);
      sViewsWithIds.put(R.id.llTime, 15);
      sViewsWithIds.put(R.id.progress_calendar, 16);
      sViewsWithIds.put(R.id.progress_send_code, 17);
  }
}
