/*
 * Binds the notification settings screen, which has four FrameLayout buttons, three layouts, a
 * progress bar, four switches and five labels, plus an included toolbar. mapBindings fills 17 id
 * slots and puts the toolbar's binding in slot 13. The constructor registers that binding as
 * contained, and it receives every invalidate, pending check and binding pass. setVariable accepts
 * two variables, title and viewModel. Each setter stores its value and notifies property listeners
 * without touching the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.presentation.view.setting.noti.NotiSettingViewModel;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds activity_noti_setting: finds its views by id; the screen sets their content. */
public class NotiSettingBindingBaseImpl extends NotiSettingBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 19 matches the array size. The toolbar include under the root at index 0 goes into slot
        // 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{13}, new int[]{R.layout.layout_toolbar});
        // The ids skip 13, which the toolbar binding takes.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnAdvertise, 1);
        VIEW_IDS.put(R.id.btnNightAdvertise, 2);
        VIEW_IDS.put(R.id.btnPrivacy, 3);
        VIEW_IDS.put(R.id.btnPush, 4);
        VIEW_IDS.put(R.id.layoutAdvertise, 5);
        VIEW_IDS.put(R.id.layoutNightAdvertise, 6);
        VIEW_IDS.put(R.id.layoutPush, 7);
        VIEW_IDS.put(R.id.progress, 8);
        VIEW_IDS.put(R.id.switchAdvertise, 9);
        VIEW_IDS.put(R.id.switchNightAdvertise, 10);
        VIEW_IDS.put(R.id.switchPrivacy, 11);
        VIEW_IDS.put(R.id.switchPush, 12);
        VIEW_IDS.put(R.id.tvAdvertiseLabel, 14);
        VIEW_IDS.put(R.id.tvEmptyToast, 15);
        VIEW_IDS.put(R.id.tvNightAdvertiseLabel, 16);
        VIEW_IDS.put(R.id.tvPrivacyTermLabel, 17);
        VIEW_IDS.put(R.id.tvPushLabel, 18);
    }

    public NotiSettingBindingBaseImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0, seventeen id slots and the toolbar at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private NotiSettingBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ProgressBar) bindings[8]
                , (Switch) bindings[9]
                , (Switch) bindings[10]
                , (Switch) bindings[11]
                , (Switch) bindings[12]
                , (ToolbarBinding) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]);
        // Registers the toolbar as contained, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The toolbar is invalidated first, then this binding makes its own rebind request.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are checked title first, then viewModel, and any other id returns false. A value of
        // the wrong type fails its cast with a ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((NotiSettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        // This only stores and announces the title. executeBindings runs just the toolbar's
        // bindings, so nothing here copies the title into a view.
        notifyPropertyChanged(BR.title);
    }

    @Override
    public void setViewModel(NotiSettingViewModel notiSettingViewModel) {
        this.viewModel = notiSettingViewModel;
        // Stores the model for anything that reads the viewModel field and notifies listeners;
        // this binding updates no view.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The toolbar's pending bindings run as part of this binding's pass.
        executeBindingsOn(this.toolbar);
    }
}
