/*
 * Finds the views of the wish folder edit sheet and keeps them as base-class fields. These are
 * back, close and edit controls, a clear button, the name field and its layout, two thumbnail
 * images in a frame, an error text and a title. No variables are bound, so the screen reads the
 * name field and sets texts, images and visibility itself. executeBindings is empty and nothing is
 * ever pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds dialog_bottom_sheet_wish_folder_edit: finds its views by id; the screen sets their content. */
public class FolderNameBindingImpl extends FolderNameBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnBack, 1);
        VIEW_IDS.put(R.id.btnClearId, 2);
        VIEW_IDS.put(R.id.btnClose, 3);
        VIEW_IDS.put(R.id.btnEdit, 4);
        VIEW_IDS.put(R.id.edtName, 5);
        VIEW_IDS.put(R.id.imgEmptyThumbnail, 6);
        VIEW_IDS.put(R.id.imgThumbnail, 7);
        VIEW_IDS.put(R.id.layoutEdtFolderName, 8);
        VIEW_IDS.put(R.id.layoutThumbnail, 9);
        VIEW_IDS.put(R.id.tvErrorMessage, 10);
        VIEW_IDS.put(R.id.tvTitle, 11);
    }

    public FolderNameBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and the eleven mapped ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private FolderNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // edtName is cast to EditText and btnEdit to TextView. These casts must match the widget
        // types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (EditText) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        setRootTag(root);
        // Schedules a first pass that writes nothing, because this layout has no binding
        // expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
