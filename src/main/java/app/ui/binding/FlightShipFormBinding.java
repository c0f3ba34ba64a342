/*
 * Holds typed references to the 39 views of the dialog_bottom_sheet_departure layout and offers
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Every public entry point ends in one of two library calls, ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal, with the same layout id, and casts the result to this type. The
 * overloads without a component forward a null component to the overloads marked @Deprecated, so
 * only those hold the layout id. Each view field is final and is set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Abstract, so callers never construct it directly; an instance comes back from the
 * ViewDataBinding calls below, which build the binding registered for the layout id.
 */
public abstract class FlightShipFormBinding extends ViewDataBinding {
   @NonNull
   public final TextView btnChange;
   @NonNull
   public final TextView btnDatePicker;
   @NonNull
   public final View btnDrag;
   @NonNull
   public final TextView btnDutyfreeshopNotice;
   @NonNull
   public final ImageView btnFlightNameClear;
   @NonNull
   public final ImageView btnFlightValueClear;
   @NonNull
   public final View divider;
   @NonNull
   public final EditText edtFlightName;
   @NonNull
   public final EditText edtFlightValue;
   /**
    * These are ConstraintLayout Group helpers: a visibility set on one is applied to every view it
    * references, so one call shows or hides a whole set of views.
    */
   @NonNull
   public final Group groupDate;
   @NonNull
   public final Group groupShipName;
   @NonNull
   public final Group groupTimeHour;
   @NonNull
   public final Group groupTimeMinute;
   @NonNull
   public final AppCompatImageView ivArrowHour;
   @NonNull
   public final AppCompatImageView ivArrowMinute;
   @NonNull
   public final AppCompatImageView ivArrowShipName;
   @NonNull
   public final ConstraintLayout layoutFlight;
   @NonNull
   public final ConstraintLayout layoutShip;
   @NonNull
   public final ConstraintLayout layoutTime;
   @NonNull
   public final NestedScrollView nsv;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final TextView tvDate;
   @NonNull
   public final TextView tvDateLabel;
   @NonNull
   public final TextView tvFlightNotice;
   @NonNull
   public final TextView tvFlightNumberLabel;
   @NonNull
   public final TextView tvNotice;
   @NonNull
   public final TextView tvPlace;
   @NonNull
   public final TextView tvPlaceLabel;
   @NonNull
   public final TextView tvPlaceNotice;
   @NonNull
   public final TextView tvShipName;
   @NonNull
   public final TextView tvShipNameLabel;
   @NonNull
   public final TextView tvShipNameNotice;
   @NonNull
   public final TextView tvTimeHour;
   @NonNull
   public final TextView tvTimeHourLabel;
   @NonNull
   public final TextView tvTimeLabel;
   @NonNull
   public final TextView tvTimeMinute;
   @NonNull
   public final TextView tvTimeMinuteLabel;
   @NonNull
   public final TextView tvTitleLabel;
   @NonNull
   public final View viewSpace;

   /**
    * The parameters after localFieldCount map one-to-one, in order, onto the fields; swapping two
    * of the same type, such as two TextViews, would still compile but wire a view to the wrong
    * field.
    */
   protected FlightShipFormBinding(Object bindingComponent, View root, int localFieldCount, TextView btnChange, TextView btnDatePicker, View btnDrag, TextView btnDutyfreeshopNotice, ImageView btnFlightNameClear, ImageView btnFlightValueClear, View divider, EditText edtFlightName, EditText edtFlightValue, Group groupDate, Group groupShipName, Group groupTimeHour, Group groupTimeMinute, AppCompatImageView ivArrowHour, AppCompatImageView ivArrowMinute, AppCompatImageView ivArrowShipName, ConstraintLayout layoutFlight, ConstraintLayout layoutShip, ConstraintLayout layoutTime, NestedScrollView nsv, ProgressBar progress, TextView tvDate, TextView tvDateLabel, TextView tvFlightNotice, TextView tvFlightNumberLabel, TextView tvNotice, TextView tvPlace, TextView tvPlaceLabel, TextView tvPlaceNotice, TextView tvShipName, TextView tvShipNameLabel, TextView tvShipNameNotice, TextView tvTimeHour, TextView tvTimeHourLabel, TextView tvTimeLabel, TextView tvTimeMinute, TextView tvTimeMinuteLabel, TextView tvTitleLabel, View viewSpace) {
      // The base class keeps the root view and uses localFieldCount to size its tracking of
      // observed variables; Java requires this call to come before the field assignments.
      super(bindingComponent, root, localFieldCount);
      this.btnChange = btnChange;
      this.btnDatePicker = btnDatePicker;
      this.btnDrag = btnDrag;
      this.btnDutyfreeshopNotice = btnDutyfreeshopNotice;
      this.btnFlightNameClear = btnFlightNameClear;
      this.btnFlightValueClear = btnFlightValueClear;
      this.divider = divider;
      this.edtFlightName = edtFlightName;
      this.edtFlightValue = edtFlightValue;
      this.groupDate = groupDate;
      this.groupShipName = groupShipName;
      this.groupTimeHour = groupTimeHour;
      this.groupTimeMinute = groupTimeMinute;
      this.ivArrowHour = ivArrowHour;
      this.ivArrowMinute = ivArrowMinute;
      this.ivArrowShipName = ivArrowShipName;
      this.layoutFlight = layoutFlight;
      this.layoutShip = layoutShip;
      this.layoutTime = layoutTime;
      this.nsv = nsv;
      this.progress = progress;
      this.tvDate = tvDate;
      this.tvDateLabel = tvDateLabel;
      this.tvFlightNotice = tvFlightNotice;
      this.tvFlightNumberLabel = tvFlightNumberLabel;
      this.tvNotice = tvNotice;
      this.tvPlace = tvPlace;
      this.tvPlaceLabel = tvPlaceLabel;
      this.tvPlaceNotice = tvPlaceNotice;
      this.tvShipName = tvShipName;
      this.tvShipNameLabel = tvShipNameLabel;
      this.tvShipNameNotice = tvShipNameNotice;
      this.tvTimeHour = tvTimeHour;
      this.tvTimeHourLabel = tvTimeHourLabel;
      this.tvTimeLabel = tvTimeLabel;
      this.tvTimeMinute = tvTimeMinute;
      this.tvTimeMinuteLabel = tvTimeMinuteLabel;
      this.tvTitleLabel = tvTitleLabel;
      this.viewSpace = viewSpace;
   }

   /**
    * Attaches to an existing view instead of inflating one, passing a null component on to the
    * two-argument bind.
    */
   public static FlightShipFormBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * root may be null; when attachToRoot is true, LayoutInflater adds the new tree to root, and
    * when it is false, root only supplies layout parameters for the top-level view.
    */
   @NonNull
   public static FlightShipFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static FlightShipFormBinding bind(@NonNull View view, Object component) {
      // The cast only holds for a view that was inflated from dialog_bottom_sheet_departure.
      return (FlightShipFormBinding)ViewDataBinding.bind(component, view, R.layout.dialog_bottom_sheet_departure);
   }

   @Deprecated
   @NonNull
   public static FlightShipFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Uses the same layout id as bind above, so changing one without the other would make bind
      // and inflate cover different layouts.
      return (FlightShipFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_departure, root, attachToRoot, component);
   }

   /**
    * With no parent, LayoutInflater drops the layout_ attributes of the top-level view, so the
    * caller has to supply layout parameters when adding it.
    */
   @NonNull
   public static FlightShipFormBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static FlightShipFormBinding inflate(@NonNull LayoutInflater inflater, Object component) {
      // Passes a null root and false explicitly, the same pair the single-argument overload relies
      // on.
      return (FlightShipFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_departure, null, false, component);
   }
}
