/*
 * Binds the two LiveData values of a MyPointViewModel onto a points screen that includes a toolbar
 * layout. Setting the view model, or a change in either LiveData, sets a dirty bit and requests a
 * rebind. executeBindings takes the bits and re-reads and re-registers only the LiveData whose
 * mask is hit. It then writes the point text and the visibility of the empty view, and finally
 * runs the included toolbar's own bindings. Bits: 1 point text, 2 empty flag, 4 toolbar, 8 view
 * model, 16 full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.R;
import shaker.bar.com.presentation.view.point.MyPointViewModel;
import shaker.bar.com.BR;

public class MyPointBinding2 extends MyPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts dataBindingIncludes;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        // There are thirteen slots in all; the root at index 0 includes layout_toolbar, and that
        // binding goes into slot 4.
        dataBindingIncludes = new ViewDataBinding.IncludedLayouts(13);
        dataBindingIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{4},
                new int[]{R.layout.layout_toolbar});
        // Views with no bound expression are found by id and put into slots 5 to 12. Slots 1 to 3
        // are the tagged views that get values.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.nsv_container, 5);
        idToIndex.put(R.id.barrier, 6);
        idToIndex.put(R.id.tv_y_point_label, 7);
        idToIndex.put(R.id.divider, 8);
        idToIndex.put(R.id.layout_my_point, 9);
        idToIndex.put(R.id.tv_available_point_label, 10);
        idToIndex.put(R.id.tv_point_period, 11);
        idToIndex.put(R.id.layout_point, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout container;

    private long dirtyFlags = -1;

    public MyPointBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, dataBindingIncludes, idToIndex));
    }

    private MyPointBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three cases in onFieldChange: the two LiveData values
        // and the included toolbar.
        super(bindingComponent, root, 3
                , (TextView) bindings[11]
                , (View) bindings[8]
                , (ToolbarBinding) bindings[4]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[9]
                , (NestedScrollView) bindings[5]
                , (ProgressBar) bindings[12]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[1]);
        // Registers the toolbar as a contained binding of this one before any binding runs.
        setContainedBinding(this.layoutToolbar);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.rvPoint.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvYPoint.setTag(null);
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
        // A pending change in the included toolbar also counts, so this answer covers both
        // layouts.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean
                viewmodelShowNoItemTextGetValue = false;
        int viewmodelShowNoItemTextVisibleIcon = 0;
        boolean viewmodelShowNoItemTextVisible = false;
        String viewmodelMyPointTextGetValue = null;

        androidx.lifecycle.LiveData<java.lang.String> viewmodelMyPointText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowNoItemText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyPointViewModel viewmodel = this.viewmodel;

        // Both masks contain bit 8 (view model set) and bit 16 (invalidateAll); 25 adds bit 1 and
        // 26 adds bit 2. A point-text change (flags 1) gives 1&25=1 and 1&26=0, so only the text
        // is rebound.
        long flagsMyPointText = dirtyFlags & 25;     // 11001
                long flagsShowNoItemText = dirtyFlags & 26;   // 11010

                      if (flagsMyPointText != 0)
        {
            if (viewmodel != null) {
                viewmodelMyPointText = viewmodel.getMyPointText();
            }
            // Registering slot 0 again on each pass moves the observer to the current LiveData.
            // With a null view model the argument is null and slot 0 observes nothing.
            updateLiveDataRegistration(0, viewmodelMyPointText);
            if (viewmodelMyPointText != null) {
                viewmodelMyPointTextGetValue = viewmodelMyPointText.getValue();
            }
        }
        if (flagsShowNoItemText != 0)
        {
            if (viewmodel != null) {
                viewmodelShowNoItemText = viewmodel.showNoItemText();
            }
            updateLiveDataRegistration(1, viewmodelShowNoItemText);
            if (viewmodelShowNoItemText != null) {
                viewmodelShowNoItemTextGetValue = viewmodelShowNoItemText.getValue();
            }

            // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
            // hides the empty text (GONE).
            viewmodelShowNoItemTextVisible = ViewDataBinding.safeUnbox(viewmodelShowNoItemTextGetValue);
            if (flagsShowNoItemText != 0) {
                dirtyFlags |= ((viewmodelShowNoItemTextVisible)) ? 0b1000000 : 0b100000;
            }


                    // read ViewDataBinding.safeUnbox(viewmodelShowNoItemTextGetValue) ? View.VISIBLE : View.GONE
                viewmodelShowNoItemTextVisibleIcon = ((viewmodelShowNoItemTextVisible) ? (View.VISIBLE) : (View.GONE));
        }

                    // Only bit 16 reaches this block. The title and item decoration are applied
                    // after invalidateAll, which the constructor calls, and not when the view
                    // model changes.
                    if ((dirtyFlags & 16) != 0)
        {
            this.layoutToolbar.setTitle("내 포인트 관리");
            BindingAdapters.setVerticalItemDecoration(this.rvPoint, 0, 1, 0, 0, 1,
                    ViewDataBinding.getColorFromResource(this.rvPoint, R.color.gray200));
        }
                    if ((flagsShowNoItemText & dirtyFlags) != 0) {
            this.tvEmpty.setVisibility(viewmodelShowNoItemTextVisibleIcon);
        }
        if ((dirtyFlags & 25) != 0) {
            // A null view model or a null LiveData value passes null as the text.
            TextViewBindingAdapter.setText(this.tvYPoint, viewmodelMyPointTextGetValue);
        }
        // Runs last, so the toolbar's pending bindings, including the title set above, are carried
        // out in the same pass.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in both masks, so everything is rebound. The toolbar is invalidated
            // separately because it keeps its own dirty state.
            dirtyFlags = 0b10000;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the LiveData observation of the included toolbar to the same owner.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((MyPointViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable MyPointViewModel Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized (this) {
            // Bit 8 lies in both masks, so the next pass reads both LiveData from the new view
            // model and moves their observers to them.
            dirtyFlags |= 0b1000;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyPointText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeShowNoItemText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyPointText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyPointText, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true makes ViewDataBinding request a
        // rebind, and bit 1 under mask 25 then re-reads the text.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowNoItemText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoItemText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(ToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b100;
            }
            return true;
        }
        return false;
    }
}
