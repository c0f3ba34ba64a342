/*
 * Connects the location guide screen's buttons, progress bar, headers and Lottie animation to its
 * abstract binding, and accepts one view model variable. The public constructor gathers views
 * through mapBindings, and the private one casts the six slots in the order the base constructor
 * expects. setVariable routes the vm id to setVm. Setting the view model only stores it and
 * notifies listeners, because executeBindings writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import shaker.bar.com.presentation.view.location.LocationGuideViewModel;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds fragment_location_guide: finds its views by id; the screen sets their content. */
public class LocationGuideBindingImpl extends LocationGuideBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnExit, 1);
        VIEW_IDS.put(R.id.btnMoveSetting, 2);
        VIEW_IDS.put(R.id.progress, 3);
        VIEW_IDS.put(R.id.tvHeader, 4);
        VIEW_IDS.put(R.id.tvSubHeader, 5);
        VIEW_IDS.put(R.id.viewGuide, 6);
    }

    public LocationGuideBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids mapped to slots 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private LocationGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (ProgressBar) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (LottieAnimationView) bindings[6]);
        setRootTag(root);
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
        // Any other variable id returns false. A vm value that is not a LocationGuideViewModel
        // fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((LocationGuideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(LocationGuideViewModel vm) {
        this.vm = vm;
        // Tells property listeners that vm changed. The views are not updated here, because
        // executeBindings is empty.
        notifyPropertyChanged(BR.vm);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
