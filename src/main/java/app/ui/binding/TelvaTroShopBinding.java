/*
 * Binds a flight and ship details form to the fields of FlightShipFormBinding. The form holds
 * place, date, hour and minute rows, flight number inputs with clear buttons, a ship name row, a
 * change button and a progress bar. The public constructor maps 40 slots: the root in slot 0, ids
 * in slots 2 to 39, and slot 1, which is not in the id table and so is filled from the view
 * carrying that binding index as its tag. That tagged view is the only one with an expression.
 * executeBindings reads and clears pendingFlags under the lock, then, when the lowest bit is set,
 * passes a fixed Korean label to setUnderLineText for it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import app.binding.ViewExtensionsKt;
import shaker.bar.com.R;

public class TelvaTroShopBinding extends FlightShipFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The table starts at slot 2; slot 1 is left to mapBindings' tag lookup and must not be
        // reused for an id here.
        viewIdMap.put(R.id.btnDrag, 2);
        viewIdMap.put(R.id.tvTitleLabel, 3);
        viewIdMap.put(R.id.nsv, 4);
        viewIdMap.put(R.id.tvNotice, 5);
        viewIdMap.put(R.id.tvPlaceLabel, 6);
        viewIdMap.put(R.id.tvPlace, 7);
        viewIdMap.put(R.id.tvPlaceNotice, 8);
        viewIdMap.put(R.id.groupDate, 9);
        viewIdMap.put(R.id.tvDateLabel, 10);
        viewIdMap.put(R.id.tvDate, 11);
        viewIdMap.put(R.id.btnDatePicker, 12);
        viewIdMap.put(R.id.layoutTime, 13);
        viewIdMap.put(R.id.groupTimeHour, 14);
        viewIdMap.put(R.id.groupTimeMinute, 15);
        viewIdMap.put(R.id.tvTimeLabel, 16);
        viewIdMap.put(R.id.tvTimeHour, 17);
        viewIdMap.put(R.id.ivArrowHour, 18);
        viewIdMap.put(R.id.tvTimeHourLabel, 19);
        viewIdMap.put(R.id.tvTimeMinute, 20);
        viewIdMap.put(R.id.ivArrowMinute, 21);
        viewIdMap.put(R.id.tvTimeMinuteLabel, 22);
        viewIdMap.put(R.id.layoutFlight, 23);
        viewIdMap.put(R.id.tvFlightNumberLabel, 24);
        viewIdMap.put(R.id.edtFlightName, 25);
        viewIdMap.put(R.id.btnFlightNameClear, 26);
        viewIdMap.put(R.id.edtFlightValue, 27);
        viewIdMap.put(R.id.btnFlightValueClear, 28);
        viewIdMap.put(R.id.tvFlightNotice, 29);
        viewIdMap.put(R.id.layoutShip, 30);
        viewIdMap.put(R.id.groupShipName, 31);
        viewIdMap.put(R.id.tvShipNameLabel, 32);
        viewIdMap.put(R.id.tvShipName, 33);
        viewIdMap.put(R.id.ivArrowShipName, 34);
        viewIdMap.put(R.id.tvShipNameNotice, 35);
        viewIdMap.put(R.id.viewSpace, 36);
        viewIdMap.put(R.id.divider, 37);
        viewIdMap.put(R.id.btnChange, 38);
        // The highest slot is 39, so the array size passed to mapBindings must be at least 40.
        viewIdMap.put(R.id.progress, 39);
    }

    private long pendingFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TelvaTroShopBinding(
            @NonNull androidx.databinding.DataBindingComponent component,
            @NonNull View rootView) {
        // 40 slots: the root, the tagged view in slot 1, and the 38 ids from 2 to 39.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 40, includedLayouts, viewIdMap));
    }

    private TelvaTroShopBinding(
            androidx.databinding.DataBindingComponent component,
            View rootView,
            Object[] bindings) {
        // Casts follow the parent's parameter order, so slot 38 (btnChange) goes first and slot 1,
        // the tagged notice text, is fourth. Moving a slot here without moving its parameter would
        // put a view in the wrong field or throw ClassCastException.
        super(
                component,
                rootView,
                0,
                (TextView) bindings[38],
                (TextView) bindings[12],
                (View) bindings[2],
                (TextView) bindings[1],
                (ImageView) bindings[26],
                (ImageView) bindings[28],
                (View) bindings[37],
                (EditText) bindings[25],
                (EditText) bindings[27],
                (Group) bindings[9],
                (Group) bindings[31],
                (Group) bindings[14],
                (Group) bindings[15],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[34],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[23],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[30],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (NestedScrollView) bindings[4],
                (ProgressBar) bindings[39],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[29],
                (TextView) bindings[24],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[33],
                (TextView) bindings[32],
                (TextView) bindings[35],
                (TextView) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[16],
                (TextView) bindings[20],
                (TextView) bindings[22],
                (TextView) bindings[3],
                (View) bindings[36]);
        // Clears the binding tag on the notice view once it has been mapped; the root's tag is
        // cleared the same way below.
        this.btnDutyfreeshopNotice.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Sets the flags to 1 so the first executeBindings applies the underlined label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; no variable is stored, and the label does not depend on one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so the label is never reapplied because of a field change;
        // only invalidateAll triggers it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a concurrent invalidateAll either lands
            // before the copy and is handled in this pass, or lands after it and schedules another
            // pass.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // After invalidateAll the flags are 1, so 1 & 1 is nonzero and the label is set; a second
        // executeBindings with no invalidate in between sees 0 and skips it.
        if ((pendingFlags & 1L) != 0L) {
            // The text is a constant, so every pass writes the same label through the
            // setUnderLineText helper.
            ViewExtensionsKt.setUnderLineText(this.btnDutyfreeshopNotice, "기내반입 제한 안내");
        }
    }
}
