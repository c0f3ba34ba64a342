/*
 * Binds an eight-view layout (a ConstraintLayout root plus seven children found by id) that has no
 * data variables. The public constructor collects the views with mapBindings and hands them to the
 * private constructor, which passes them to the superclass and calls invalidateAll. Each rebind
 * then only clears the dirty flag, because there is no data to copy into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public class NoticeItemBindingImpl extends FolderItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private static final SparseIntArray viewIdIndexes;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tv_category, 1);
        viewIdIndexes.put(R.id.new_notice, 2);
        viewIdIndexes.put(R.id.img_more, 3);
        viewIdIndexes.put(R.id.img_arrow, 4);
        viewIdIndexes.put(R.id.tv_body, 5);
        viewIdIndexes.put(R.id.tv_date, 6);
        viewIdIndexes.put(R.id.divider, 7);
    }

    public NoticeItemBindingImpl(DataBindingComponent component, @NonNull View view) {
        // The count 8 is the array size: slot 0 holds the root and slots 1 to 7 come from the ids
        // registered in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, bindingComponent, viewIdIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // value written on another thread is seen.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Stores nothing: every variable id is ignored and the call still returns true.
        return true;
    }

    private NoticeItemBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (TextView) objArr[6], (ImageView) objArr[1], (TextView) objArr[5], (View) objArr[7],
                (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[2], (TextView) objArr[4]);
        // -1 sets every bit until invalidateAll below replaces it with 1 and schedules the first
        // executeBindings.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object obj, int n2) {
        return false;
    }
}
