/*
 * Concrete binding whose root ConstraintLayout and two id-carrying children are all handed to the
 * ImageThumbnailBinding superclass. The public constructor maps the tree into three slots, and the
 * private one casts slot 0 as the root, slots 1 and 2 as the image and text views, then tags the
 * root and marks the binding dirty. executeBindings just resets the dirty flags because nothing is
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageButtonBinding extends ImageThumbnailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(0x7f0a05e8, 1);
        // Ids fill slots 1 and 2; slot 0 is reserved for the root.
        viewsWithIds.put(0x7f0a0952, 2);
    }
    
    /**
     * -1 marks all bits dirty until the first pass clears them.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value makes hasPendingBindings report true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ImageButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, image view and text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tag is cleared on btnImage, inherited from the superclass, before setRootTag marks
        // the root with this binding.
        this.btnImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
