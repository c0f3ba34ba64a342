/*
 * Holds typed references to 44 views of one inflated layout, among them three EditTexts, a
 * NestedScrollView and many TextView, ImageView and ConstraintLayout views. The public constructor
 * scans the tree once with mapBindings, filling a 45-slot array through VIEW_IDS. The private
 * constructor casts slots 1 to 44 in that order to the superclass, tags the root and requests a
 * rebind. The class declares no variables and watches no observable fields. All text, visibility
 * and listeners are therefore set by the calling screen through the exposed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds dialog_bottom_sheet_passport: finds its views by id; the screen sets their content. */
public class PassportRegisterBinding2Impl extends PassportRegisterBinding2 {

    /**
     * Null tells mapBindings that no included layouts are to be turned into nested bindings for
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * There are 44 entries, numbered 1 to 44 with no gaps, which is why the array size below is
     * 45.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnCalendar, 1);
        VIEW_IDS.put(R.id.btnDrag, 2);
        VIEW_IDS.put(R.id.btnEnFirstNameClear, 3);
        VIEW_IDS.put(R.id.btnEnSecondNameClear, 4);
        VIEW_IDS.put(R.id.btnExpireDayClear, 5);
        VIEW_IDS.put(R.id.btnIdentifierPolicyAgree, 6);
        VIEW_IDS.put(R.id.btnPassportNumberClear, 7);
        VIEW_IDS.put(R.id.btnPrivacyPolicyAgree, 8);
        VIEW_IDS.put(R.id.btnRegister, 9);
        VIEW_IDS.put(R.id.cbAgreeAll, 10);
        VIEW_IDS.put(R.id.divider, 11);
        VIEW_IDS.put(R.id.edtEnGivenName, 12);
        VIEW_IDS.put(R.id.edtEnSurname, 13);
        VIEW_IDS.put(R.id.edtPassportNumber, 14);
        VIEW_IDS.put(R.id.layoutAgreeAll, 15);
        VIEW_IDS.put(R.id.layoutCountry, 16);
        VIEW_IDS.put(R.id.layoutEnName, 17);
        VIEW_IDS.put(R.id.layoutExpireDay, 18);
        VIEW_IDS.put(R.id.layoutExpireDayInput, 19);
        VIEW_IDS.put(R.id.layoutIdentifierPolicyAgree, 20);
        VIEW_IDS.put(R.id.layoutInputEnGivenName, 21);
        VIEW_IDS.put(R.id.layoutInputEnSurname, 22);
        VIEW_IDS.put(R.id.layoutInputPassportNumber, 23);
        VIEW_IDS.put(R.id.layoutPassportNumber, 24);
        VIEW_IDS.put(R.id.layoutPrivacyPolicyAgree, 25);
        VIEW_IDS.put(R.id.nsv, 26);
        VIEW_IDS.put(R.id.progress, 27);
        VIEW_IDS.put(R.id.tvCountry, 28);
        VIEW_IDS.put(R.id.tvCountryInfo, 29);
        VIEW_IDS.put(R.id.tvCountryLabel, 30);
        VIEW_IDS.put(R.id.tvEnNameInfo, 31);
        VIEW_IDS.put(R.id.tvEnNameLabel, 32);
        VIEW_IDS.put(R.id.tvErrorExpireDay, 33);
        VIEW_IDS.put(R.id.tvErrorGivenName, 34);
        VIEW_IDS.put(R.id.tvErrorPassportNumber, 35);
        VIEW_IDS.put(R.id.tvErrorSurname, 36);
        VIEW_IDS.put(R.id.tvExpireDay, 37);
        VIEW_IDS.put(R.id.tvExpireDayLabel, 38);
        VIEW_IDS.put(R.id.tvIdentifierPolicy, 39);
        VIEW_IDS.put(R.id.tvNotice, 40);
        VIEW_IDS.put(R.id.tvPassportNumberInfo, 41);
        VIEW_IDS.put(R.id.tvPassportNumberLabel, 42);
        VIEW_IDS.put(R.id.tvPrivacyPolicy, 43);
        VIEW_IDS.put(R.id.tvTitleLabel, 44);
    }

    public PassportRegisterBinding2Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 44, so the array needs 45 entries, and slot 0 is not read below. A
        // view missing from the tree leaves its slot null, and the matching field is then null as
        // well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, INCLUDES, VIEW_IDS));
    }

    private PassportRegisterBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable objects are watched, which
        // matches onFieldChange returning false. The casts must follow VIEW_IDS slot for slot. For
        // example, bindings[12] is edtEnGivenName, cast to EditText; if the layout gives that id
        // another view class, construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (ImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (View) bindings[11]
                , (EditText) bindings[12]
                , (EditText) bindings[13]
                , (EditText) bindings[14]
                , (LinearLayout) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[24]
                , (LinearLayout) bindings[25]
                , (NestedScrollView) bindings[26]
                , (ConstraintLayout) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]);
        setRootTag(root);
        // Schedules a rebind through requestRebind. Because executeBindings is empty, no view
        // changes result.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Always false because no dirty state is kept: nothing ever waits to be written to the views,
     * so executePendingBindings finds no work.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Refuses every variable id and ignores the value, because this binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No local fields are registered, so false is returned and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because every view's content is set by screen code rather than by binding expressions.
     */
    @Override
    protected void executeBindings() {
    }
}
