/*
 * View binding for the pickup map screen. The constructor looks up each view by id in the inflated
 * root, binds the included toolbar, and tags the root. Static inflate and bind reach it through
 * DataBindingUtil with the activity_pickup_map layout. There are no variables or observed fields,
 * so the screen drives every view through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for activity_pickup_map: finds its views by id; the screen sets their content. */
public class ActivityPickupMapBinding extends ViewDataBinding {
  /**
   * The open-alarm views are separate fields: this layout, btnOpenAlarm, btnOpenAlarmGuide,
   * btnOpenAlarmClose, btnOpenAlarmSubmit and layoutOpenAlarmBottomSheet. Each one is found by its
   * own id.
   */
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutOpenAlarmGuide;
  @NonNull public final android.widget.TextView btnOpenAlarm;
  /**
   * Five TextView fields, btn100 through btn10000, each looked up by its own id. The layout must
   * hold all five.
   */
  @NonNull public final android.widget.TextView btn100;
  @NonNull public final android.widget.TextView btn500;
  @NonNull public final android.widget.TextView btn1000;
  @NonNull public final android.widget.TextView btn5000;
  @NonNull public final android.widget.TextView btn10000;
  @NonNull public final android.widget.TextView tvToastMessage;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutBottomSheet;
  /**
   * Binding of the included toolbar rather than a view. Its children are reached through it.
   */
  @NonNull public final app.ui.binding.ToolbarBinding layoutToolbar;
  @NonNull public final android.widget.TextView btnBottomSheetCancel;
  @NonNull public final android.widget.TextView btnPickupSelect;
  /**
   * AppCompatImageView, unlike the plain ImageView zoom and location buttons. The layout must
   * declare a class compatible with it.
   */
  @NonNull public final androidx.appcompat.widget.AppCompatImageView btnSearch;
  @NonNull public final android.widget.TextView btnClose;
  @NonNull public final android.widget.TextView btnResetStore;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutLimitedItemNotice;
  @NonNull public final android.widget.TextView tvStoreNumber;
  @NonNull public final android.widget.TextView btnOpenAlarmGuide;
  @NonNull public final android.widget.TextView btnOpenAlarmClose;
  @NonNull public final android.widget.TextView btnOpenAlarmSubmit;
  @NonNull public final android.widget.TextView btnToastSuccess;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutBottomContainer;
  /**
   * btnZoomIn, btnZoomOut and btnMyLocation are plain ImageViews. Their click handling is attached
   * by the screen.
   */
  @NonNull public final android.widget.ImageView btnZoomIn;
  @NonNull public final android.widget.ImageView btnZoomOut;
  @NonNull public final android.widget.ImageView btnMyLocation;
  @NonNull public final android.widget.TextView tvStoreName;
  @NonNull public final android.widget.ImageView imgPhoneIcon;
  @NonNull public final android.widget.TextView tvStoreOperation;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutStoreNotice;
  @NonNull public final android.widget.TextView tvStoreNotice;
  @NonNull public final android.widget.LinearLayout layoutButtons;
  @NonNull public final android.widget.TextView tvHiddenBarMessage;
  /**
   * layoutHiddenBarMessage and layoutHiddenButtons are ConstraintLayout containers. The
   * tvHiddenBarMessage text is a separate field.
   */
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutHiddenBarMessage;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutHiddenButtons;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvSearchKeyword;
  @NonNull public final android.widget.TextView tvStoreLocation;
  @NonNull public final android.widget.TextView tvNotExistStoreLabel;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutOpenAlarmBottomSheet;

  public ActivityPickupMapBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // Zero local fields, so the base class registers no observable listeners.
    super(component, root, 0);
    this.layoutOpenAlarmGuide = root.findViewById(R.id.layoutOpenAlarmGuide);
    this.btnOpenAlarm = root.findViewById(R.id.btnOpenAlarm);
    this.btn100 = root.findViewById(R.id.btn100);
    this.btn500 = root.findViewById(R.id.btn500);
    this.btn1000 = root.findViewById(R.id.btn1000);
    this.btn5000 = root.findViewById(R.id.btn5000);
    this.btn10000 = root.findViewById(R.id.btn10000);
    this.tvToastMessage = root.findViewById(R.id.tvToastMessage);
    this.layoutBottomSheet = root.findViewById(R.id.layoutBottomSheet);
    // The include's root is bound with DataBindingUtil.bind, giving the toolbar layout's binding
    // instead of a view.
    this.layoutToolbar = DataBindingUtil.bind(root.findViewById(R.id.layoutToolbar));
    this.btnBottomSheetCancel = root.findViewById(R.id.btnBottomSheetCancel);
    this.btnPickupSelect = root.findViewById(R.id.btnPickupSelect);
    this.btnSearch = root.findViewById(R.id.btnSearch);
    this.btnClose = root.findViewById(R.id.btnClose);
    this.btnResetStore = root.findViewById(R.id.btnResetStore);
    this.layoutLimitedItemNotice = root.findViewById(R.id.layoutLimitedItemNotice);
    this.tvStoreNumber = root.findViewById(R.id.tvStoreNumber);
    this.btnOpenAlarmGuide = root.findViewById(R.id.btnOpenAlarmGuide);
    this.btnOpenAlarmClose = root.findViewById(R.id.btnOpenAlarmClose);
    this.btnOpenAlarmSubmit = root.findViewById(R.id.btnOpenAlarmSubmit);
    this.btnToastSuccess = root.findViewById(R.id.btnToastSuccess);
    this.layoutBottomContainer = root.findViewById(R.id.layoutBottomContainer);
    this.btnZoomIn = root.findViewById(R.id.btnZoomIn);
    this.btnZoomOut = root.findViewById(R.id.btnZoomOut);
    this.btnMyLocation = root.findViewById(R.id.btnMyLocation);
    this.tvStoreName = root.findViewById(R.id.tvStoreName);
    this.imgPhoneIcon = root.findViewById(R.id.imgPhoneIcon);
    this.tvStoreOperation = root.findViewById(R.id.tvStoreOperation);
    this.layoutStoreNotice = root.findViewById(R.id.layoutStoreNotice);
    this.tvStoreNotice = root.findViewById(R.id.tvStoreNotice);
    this.layoutButtons = root.findViewById(R.id.layoutButtons);
    this.tvHiddenBarMessage = root.findViewById(R.id.tvHiddenBarMessage);
    this.layoutHiddenBarMessage = root.findViewById(R.id.layoutHiddenBarMessage);
    this.layoutHiddenButtons = root.findViewById(R.id.layoutHiddenButtons);
    this.tvSearchKeyword = root.findViewById(R.id.tvSearchKeyword);
    this.tvStoreLocation = root.findViewById(R.id.tvStoreLocation);
    this.tvNotExistStoreLabel = root.findViewById(R.id.tvNotExistStoreLabel);
    this.layoutOpenAlarmBottomSheet = root.findViewById(R.id.layoutOpenAlarmBottomSheet);
    // Tags the root so that DataBindingUtil can return this binding from the view later.
    setRootTag(root);
  }

  /**
   * The root is not added to any parent. The caller attaches it, for example with setContentView.
   */
  @NonNull public static ActivityPickupMapBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * attach true adds the inflated root to the parent. False uses the parent only for layout
   * parameters.
   */
  @NonNull public static ActivityPickupMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_pickup_map, parent, attach);
  }

  /**
   * The view must come from activity_pickup_map, or the id lookups in the constructor fail.
   */
  @NonNull public static ActivityPickupMapBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  /**
   * No variable ids are accepted, because the layout declares none.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * No expressions are bound, so a binding pass changes no view.
   */
  @Override protected void executeBindings() { }
}
