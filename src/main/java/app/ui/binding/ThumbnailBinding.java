/*
 * Finds the views of a layout whose root LinearLayout holds a service-type tag text and image. The
 * root sits in slot 0, and all three views are passed to ServiceTypeTagBinding. No variables or
 * observed fields exist, so a binding pass only clears the single dirty bit that invalidateAll
 * sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import shaker.bar.com.R;

public class ThumbnailBinding extends ServiceTypeTagBinding {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdToIndex;

  static {
    includes = null;
    // Ids fill slots 1 and 2 and slot 0 is the root, so mapBindings is asked for 3 slots.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.tvServiceTypeTag, 1);
    viewIdToIndex.put(R.id.imgServiceTypeTag, 2);
  }

  private long dirtyFlags = -1L;

  public ThumbnailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, 
         mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
  }

  private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go in parameter order rather than slot order: image (slot 2), root layout (slot 0),
    // then text (slot 1). Zero local fields are registered.
    super(bindingComponent, root, 0
        ,(ImageView) bindings[2]
        ,(LinearLayout) bindings[0]
        ,(TextView) bindings[1]
        );
    // layoutThumbnailRoot is the slot 0 root passed above; its tag is cleared before setRootTag
    // stores this binding on root.
    this.layoutThumbnailRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with a single bit, which executeBindings then clears.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
