/*
 * Attaches to an inflated password screen and finds its views. They are three parallel groups of
 * password views, each with an EditText, two AppCompatImageViews, an error TextView, a
 * ConstraintLayout and a LinearLayout. Alongside them are a next button, a progress bar, two
 * signup labels and an included toolbar. The toolbar's binding is held at slot 19 and linked as a
 * contained binding, so invalidation, pending checks and execution are forwarded to it. No
 * variables are accepted and no view is written, so nothing here reads or fills the password
 * fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds activity_password_reset: finds its views by id; the screen sets their content. */
public class SignupPasswordBindingImpl extends SignupPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twenty-five slots: the root at 0, the toolbar at 19, and twenty-three ids in the rest.
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        // The include found in the root is bound from layout_toolbar and put at slot 19, which is
        // why VIEW_IDS skips 19.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{19}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnClearPassword, 1);
        VIEW_IDS.put(R.id.btnClearPasswordNew, 2);
        VIEW_IDS.put(R.id.btnClearPasswordNewConfirm, 3);
        VIEW_IDS.put(R.id.btnNext, 4);
        VIEW_IDS.put(R.id.btnTogglePassword, 5);
        VIEW_IDS.put(R.id.btnTogglePasswordNew, 6);
        VIEW_IDS.put(R.id.btnTogglePasswordNewConfirm, 7);
        VIEW_IDS.put(R.id.editPassword, 8);
        VIEW_IDS.put(R.id.editPasswordNew, 9);
        VIEW_IDS.put(R.id.editPasswordNewConfirm, 10);
        VIEW_IDS.put(R.id.layoutButton, 11);
        VIEW_IDS.put(R.id.layoutEditPassword, 12);
        VIEW_IDS.put(R.id.layoutEditPasswordNew, 13);
        VIEW_IDS.put(R.id.layoutEditPasswordNewConfirm, 14);
        VIEW_IDS.put(R.id.layoutPassword, 15);
        VIEW_IDS.put(R.id.layoutPasswordNew, 16);
        VIEW_IDS.put(R.id.layoutPasswordNewConfirm, 17);
        VIEW_IDS.put(R.id.progress, 18);
        VIEW_IDS.put(R.id.tvErrorPassword, 20);
        VIEW_IDS.put(R.id.tvErrorPasswordNew, 21);
        VIEW_IDS.put(R.id.tvErrorPasswordNewConfirm, 22);
        VIEW_IDS.put(R.id.tvSignupDate, 23);
        VIEW_IDS.put(R.id.tvSignupId, 24);
    }

    public SignupPasswordBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    private SignupPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the clear buttons and 5 to 7 the toggles, each cast to
        // AppCompatImageView. Slots 8 to 10 are the EditTexts in the same order, so a shifted cast
        // fails at runtime with ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (EditText) bindings[10]
                , (LinearLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (ProgressBar) bindings[18]
                , (ToolbarBinding) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]);
        // Links the toolbar so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work can only come from the toolbar, as this binding keeps no flags.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs only the toolbar's bindings; this class writes nothing of its own.
        executeBindingsOn(this.toolbar);
    }
}
