/*
 * Concrete binding that maps a LinearLayout root plus four child views by id and passes them, cast
 * to their widget types, to the FolderItemBinding constructor. No variables or observable fields
 * are bound, so rebinding only moves pendingBindings between nonzero and zero. invalidateAll sets
 * it to 1 and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public class ImageViewerItemBinding extends FolderItemBinding  {

    /**
     * Null, so mapBindings treats the layout as having no included layouts with their own
     * bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingInfo = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.btnFolder, 1);
        viewIdMap.put(R.id.imgThumbnail, 2);
        viewIdMap.put(R.id.imgEmptyThumbnail, 3);
        viewIdMap.put(R.id.tvFolderName, 4);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ImageViewerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Asks for five slots: index 0 is the root view and indices 1 to 4 follow viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, bindingInfo, viewIdMap));
    }
    private ImageViewerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the super constructor's parameters. Slots 3 and 2 are both
        // AppCompatImageView, so swapping them would still compile but would hand each image view
        // to the other's parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag read during mapping. setRootTag then stores this binding on the root so
        // it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so pendingBindings goes from -1 to 1 and a first
        // executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return pendingBindings != 0;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate. Resetting, for example, 1 to 0 makes
            // hasPendingBindings return false until the next invalidateAll.
            pendingBindings = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingBindings = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flags; zero when no rebind is pending
    private  long pendingBindings = -1;
}
