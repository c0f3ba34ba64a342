/*
 * Implements SignUpAgreementBinding for a layout with 37 identified views. mapBindings walks the
 * root and fills a 38-slot array, using the static id-to-slot map. The private constructor casts
 * each slot to its view type and hands it to the superclass, then tags the root and requests the
 * first rebind. The binding holds no variables. setVariable accepts any id, and executeBindings
 * only clears mDirtyFlags. hasPendingBindings, executeBindings and invalidateAll share that flag
 * and lock on this to read or write it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import shaker.bar.com.R;

public class ProductDetailBinding5 extends SignUpAgreementBinding {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots run from 1 to 37 in order. Slot 0 is not in this map and holds the root, and the
    // private constructor reads the array by these numbers.
    sViewsWithIds.put(R.id.layoutToolbar, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.nsvParent, 3);
    sViewsWithIds.put(R.id.layoutCertAdultDescription, 4);
    sViewsWithIds.put(R.id.icCertification, 5);
    sViewsWithIds.put(R.id.tvCertAdultTitle, 6);
    sViewsWithIds.put(R.id.tvCertAdultContent, 7);
    sViewsWithIds.put(R.id.btnAllAgree, 8);
    sViewsWithIds.put(R.id.imgAllAgreeCheck, 9);
    sViewsWithIds.put(R.id.layoutAgree, 10);
    sViewsWithIds.put(R.id.btnServiceTermAgree, 11);
    sViewsWithIds.put(R.id.imgServiceTermAgreeCheck, 12);
    sViewsWithIds.put(R.id.tvServiceTermAgreeLabel, 13);
    sViewsWithIds.put(R.id.btnLocationTermAgree, 14);
    sViewsWithIds.put(R.id.imgLocationTermAgreeCheck, 15);
    sViewsWithIds.put(R.id.tvLocationTermAgreeLabel, 16);
    sViewsWithIds.put(R.id.btnPrivacyPolicyRequireAgree, 17);
    sViewsWithIds.put(R.id.imgPrivacyPolicyRequireAgreeCheck, 18);
    sViewsWithIds.put(R.id.tvPrivacyPolicyRequireAgreeLabel, 19);
    sViewsWithIds.put(R.id.btnPrivacyPolicyOptionalAgree, 20);
    sViewsWithIds.put(R.id.imgPrivacyPolicyOptionalAgreeCheck, 21);
    sViewsWithIds.put(R.id.tvPrivacyPolicyOptionalAgreeLabel, 22);
    sViewsWithIds.put(R.id.btnAdvertiseAgree, 23);
    sViewsWithIds.put(R.id.imgAdvertiseAgreeCheck, 24);
    sViewsWithIds.put(R.id.tvAdvertiseAgreeLabel, 25);
    sViewsWithIds.put(R.id.btnNightAdvertiseAgree, 26);
    sViewsWithIds.put(R.id.imgNightAdvertiseAgreeCheck, 27);
    sViewsWithIds.put(R.id.tvNightAdvertiseAgreeCheckLabel, 28);
    sViewsWithIds.put(R.id.layoutInvite, 29);
    sViewsWithIds.put(R.id.tvInviteLabel, 30);
    sViewsWithIds.put(R.id.layoutReceiverPhoneNumInput, 31);
    sViewsWithIds.put(R.id.edtInviteCode, 32);
    sViewsWithIds.put(R.id.btnInviteCodeDelete, 33);
    sViewsWithIds.put(R.id.space, 34);
    sViewsWithIds.put(R.id.divider, 35);
    sViewsWithIds.put(R.id.btnCompleteRegister, 36);
    sViewsWithIds.put(R.id.progressBar, 37);
  }

  /**
   * Starts at -1, so the binding counts as dirty from construction until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ProductDetailBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 38 is one more than the highest slot, 37, so the array has room for indices 0
    // through 37.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true until executeBindings has run. After that, only invalidateAll makes it true
      // again, since no other method changes the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no variables there is nothing to push into the views, so a rebind only clears the
      // dirty state.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value marks the binding dirty. requestRebind then schedules executeBindings,
      // which resets the flag to zero.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id without storing the value.
      return true;
  }

  @SuppressWarnings("RedundantIf")
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false.
    return false;
  }

  private ProductDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match its slot in sViewsWithIds; for example, id R.id.btnAdvertiseAgree was mapped to
    // slot 23, which is passed first. Many arguments share ImageView, TextView or
    // ConstraintLayout, so a wrong index still compiles.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[23]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[2]
        , (TextView) bindings[36]
        , (ImageView) bindings[33]
        , (LinearLayout) bindings[14]
        , (ConstraintLayout) bindings[26]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[11]
        , (View) bindings[35]
        , (TextInputEditText) bindings[32]
        , (ImageView) bindings[5]
        , (ImageView) bindings[24]
        , (ImageView) bindings[9]
        , (ImageView) bindings[15]
        , (ImageView) bindings[27]
        , (ImageView) bindings[21]
        , (ImageView) bindings[18]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[10]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[29]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[31]
        , (ConstraintLayout) bindings[1]
        , (NestedScrollView) bindings[3]
        , (ProgressBar) bindings[37]
        , (View) bindings[34]
        , (TextView) bindings[25]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[30]
        , (TextView) bindings[16]
        , (TextView) bindings[28]
        , (TextView) bindings[22]
        , (TextView) bindings[19]
        , (TextView) bindings[13]
        );
    // layoutParent is a superclass field. Its tag is cleared once mapBindings has read it.
    layoutParent.setTag(null);
    // Links the root view to this binding so the binding can later be looked up from that view.
    setRootTag(root);
    // Requests the first rebind. Until it runs, hasPendingBindings reports true.
    invalidateAll();
  }
}
