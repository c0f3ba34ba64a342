/*
 * Binds a LocationRadiusEditViewModel to a screen holding a seek bar, a progress bar, a done
 * button and text views for radius, address, seller count and product count. setViewModel stores
 * the model, sets bit 0x40 and schedules a rebind. executeBindings then reads each of six flows
 * from the model, registers this binding on each under a local id from 0 to 5, and writes the
 * values to the views. When a flow later emits, onFieldChange routes its local id to a handler
 * that sets only that flow's bit, so the next pass refreshes only the matching views. A click on
 * the done button is passed through ClickCallback to the model's clickDone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.presentation.support.BindingAdapters;
import com.trend.app.ui.generated.callback.ClickCallback;
import shaker.bar.com.presentation.view.location.LocationRadiusEditViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class LocationRadiusEditBinding2 extends LocationRadiusEditBinding implements ClickCallback.ClickHandler {
   private static final ViewDataBinding.IncludedLayouts includeIds = null;
   private static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Created once in the constructor with source id 1. It calls back into
    * _internalCallbackOnClick, so a click reaches whichever view model is set at that moment.
    */
   private final android.view.View.OnClickListener mCallback1;
   /**
    * Bit values: 1 product count, 2 loading, 4 address, 8 seller count, 0x10 seek bar progress,
    * 0x20 radius text, 0x40 view model, 0x80 full rebind.
    */
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      // Slots 8 to 28 come from this map. Slots 1 to 7 hold the tagged views that get values: the
      // done button, the progress bar, the seek bar and the four text views.
      viewIds.put(R.id.layoutToolbar, 8);
      viewIds.put(R.id.tvTitle, 9);
      viewIds.put(R.id.btnBack, 10);
      viewIds.put(R.id.btnQuestion, 11);
      viewIds.put(R.id.layoutMap, 12);
      viewIds.put(R.id.map, 13);
      viewIds.put(R.id.layoutZoom, 14);
      viewIds.put(R.id.btnZoomIn, 15);
      viewIds.put(R.id.btnZoomOut, 16);
      viewIds.put(R.id.btnLocation, 17);
      viewIds.put(R.id.layoutAddress, 18);
      viewIds.put(R.id.btnSearchAddress, 19);
      viewIds.put(R.id.tvNotExistSellerLabel, 20);
      viewIds.put(R.id.layoutBottomContainer, 21);
      viewIds.put(R.id.tvRadiusLabel, 22);
      viewIds.put(R.id.divider1, 23);
      viewIds.put(R.id.tvSellerLabel, 24);
      viewIds.put(R.id.divider2, 25);
      viewIds.put(R.id.tvProductLabel, 26);
      viewIds.put(R.id.tvMinRadiusLabel, 27);
      viewIds.put(R.id.tvMaxRadiusLabel, 28);
   }

   public LocationRadiusEditBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
      // The length 29 is the highest slot, 28, plus one.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includeIds, viewIds));
   }

   private LocationRadiusEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 6 is the count of local field ids, one per observed flow, matching the six cases in
      // onFieldChange.
      super(bindingComponent, root, 6, (AppCompatImageView)bindings[10], (TextView)bindings[6], (AppCompatImageView)bindings[17], (ImageView)bindings[11], (LinearLayoutCompat)bindings[19], (ImageView)bindings[15], (ImageView)bindings[16], (View)bindings[23], (View)bindings[25], (ConstraintLayout)bindings[18], (ConstraintLayout)bindings[21], (ConstraintLayout)bindings[12], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[14], (FrameLayout)bindings[13], (ProgressBar)bindings[7], (SeekBar)bindings[5], (TextView)bindings[1], (TextView)bindings[28], (TextView)bindings[27], (TextView)bindings[20], (TextView)bindings[4], (TextView)bindings[26], (TextView)bindings[2], (TextView)bindings[22], (TextView)bindings[3], (TextView)bindings[24], (TextView)bindings[9]);
      this.mDirtyFlags = -1L;
      this.btnDone.setTag(null);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag(null);
      this.progress.setTag(null);
      this.seekbar.setTag(null);
      this.tvAddress.setTag(null);
      this.tvProductCount.setTag(null);
      this.tvRadius.setTag(null);
      this.tvSellerCount.setTag(null);
      this.setRootTag(root);
      // The callback exists before invalidateAll runs, so the first pass, which sees bit 0x80,
      // attaches a non-null listener to the done button.
      this.mCallback1 = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   /**
    * Each handler below follows one pattern. BR._all means the flow's whole value changed, so the
    * handler sets that flow's bit and returns true to ask for a rebind. Any other field id changes
    * nothing and returns false.
    */
   private boolean onChangeViewModelAddressText(MutableStateFlow addressText, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeViewModelIsLoading(StateFlow loading, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeViewModelProductCount(MutableStateFlow productCount, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Sets 0x20, which the 0xe0 mask in executeBindings tests before reading the radius text again.
    */
   private boolean onChangeViewModelRadiusText(MutableStateFlow radiusText, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeViewModelSeekbarProgress(StateFlow seekbarProgress, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeViewModelSellerCount(MutableStateFlow sellerCount, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // The model is read at click time. A click before setViewModel, or after the model is set to
      // null, does nothing. The source id is not checked because this binding creates only one
      // callback.
      LocationRadiusEditViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         viewModel.clickDone();
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // The model is read once so every view in this pass uses the same instance, even if
      // setViewModel runs meanwhile.
      LocationRadiusEditViewModel viewModel = this.mViewModel;
      String radiusText = null;
      String productCountText = null;
      String addressText = null;
      int addressVisibility = 0;
      String sellerCountText = null;
      int seekbarProgress = 0;
      boolean loading = false;
      // Bits 0-5 track the view model's flows, bit 6 the view model itself, bit 7 a full rebind
      if ((dirtyFlags & 0xffL) != 0L) {
         // Each mask joins one flow's bit with 0xc0, so a new model or a full rebind reads every
         // flow again, while an emission reads only its own. For example, if the seller count
         // emits, its handler sets 8. Then 8 & 0xc8 is non-zero but 8 & 0xc1 is zero, so only the
         // seller text is rebuilt.
         if ((dirtyFlags & 0xc1L) != 0L) {
            MutableStateFlow productCount = viewModel != null ? viewModel.getProductCount() : null;
            // Registering again under local id 0 moves the listener from any previous flow to this
            // one, or drops it when the flow is null. Emissions from an old model therefore stop
            // reaching this binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, productCount);
            Integer productCountValue = productCount != null ? (Integer) productCount.getValue() : null;
            // A null count, from a missing model or flow, goes to the format string as it is.
            productCountText = this.tvProductCount.getResources().getString(R.string.total_counter_format, productCountValue);
         }
         if ((dirtyFlags & 0xc2L) != 0L) {
            StateFlow loadingFlow = viewModel != null ? viewModel.isLoading() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loadingFlow);
            // safeUnbox turns a null into false, so without a model the progress bar gets false.
            loading = safeUnbox(loadingFlow != null ? (Boolean) loadingFlow.getValue() : null);
         }
         long addressFlags = dirtyFlags & 0xc4L;
         if (addressFlags != 0L) {
            MutableStateFlow addressFlow = viewModel != null ? viewModel.getAddressText() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, addressFlow);
            addressText = addressFlow != null ? (String) addressFlow.getValue() : null;
            // Null and empty text both give length 0: null or "" hides the line, while "a" has
            // length 1 and shows it.
            boolean addressEmpty = (addressText != null ? addressText.length() : 0) == 0;
            if (addressFlags != 0L) {
               dirtyFlags |= addressEmpty ? 512L : 256L;
            }
            // The address line is hidden while there is no address
            addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
         }
         if ((dirtyFlags & 0xc8L) != 0L) {
            MutableStateFlow sellerCount = viewModel != null ? viewModel.getSellerCount() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, sellerCount);
            Integer sellerCountValue = sellerCount != null ? (Integer) sellerCount.getValue() : null;
            sellerCountText = this.tvSellerCount.getResources().getString(R.string.total_counter_format, sellerCountValue);
         }
         if ((dirtyFlags & 0xd0L) != 0L) {
            StateFlow seekbarFlow = viewModel != null ? viewModel.getSeekbarProgress() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, seekbarFlow);
            // safeUnbox turns a null into 0, so without a model the seek bar is set to 0.
            seekbarProgress = safeUnbox(seekbarFlow != null ? (Integer) seekbarFlow.getValue() : null);
         }
         if ((dirtyFlags & 0xe0L) != 0L) {
            MutableStateFlow radiusFlow = viewModel != null ? viewModel.getRadiusText() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, radiusFlow);
            // Without a flow the radius text stays null, and null is what gets written to the view
            // below.
            if (radiusFlow != null) {
               radiusText = (String) radiusFlow.getValue();
            }
         }
      }
      // The listener is attached only on a full rebind. A model change needs no new listener,
      // because the callback reads mViewModel when clicked.
      if ((dirtyFlags & 0x80L) != 0L) {
         BindingAdapters.onSingleClickListener(this.btnDone, this.mCallback1);
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
         BindingAdapters.setBindVisible(this.progress, loading);
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
         SeekBarBindingAdapter.setProgress(this.seekbar, seekbarProgress);
      }
      // Text and visibility share one mask, so the shown state always matches the text written in
      // the same pass.
      if ((dirtyFlags & 0xc4L) != 0L) {
         TextViewBindingAdapter.setText(this.tvAddress, addressText);
         this.tvAddress.setVisibility(addressVisibility);
      }
      if ((dirtyFlags & 0xc1L) != 0L) {
         TextViewBindingAdapter.setText(this.tvProductCount, productCountText);
      }
      if ((dirtyFlags & 0xe0L) != 0L) {
         TextViewBindingAdapter.setText(this.tvRadius, radiusText);
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
         TextViewBindingAdapter.setText(this.tvSellerCount, sellerCountText);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Setting only 0x80 is enough, because every mask in executeBindings includes it.
         this.mDirtyFlags = 128L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet;
      // Only BR.viewModel is accepted. Any other id returns false and leaves the argument unused.
      // A value of the wrong type fails the cast.
      if (BR.viewModel == variableId) {
         this.setViewModel((LocationRadiusEditViewModel)variable);
         variableSet = true;
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(LocationRadiusEditViewModel viewModel) {
      // The field is written before the bit is set, so the pass that sees 0x40 reads the new
      // model.
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 0x40L;
      }
      // Observers of this binding are notified before the rebind is scheduled.
      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // These local ids match the ones passed to updateStateFlowRegistration in executeBindings.
      // Each cast holds because each id is registered only with the flow read for it there.
      switch (localFieldId) {
      case 0:
         return this.onChangeViewModelProductCount((MutableStateFlow)object, fieldId);
      case 1:
         return this.onChangeViewModelIsLoading((StateFlow)object, fieldId);
      case 2:
         return this.onChangeViewModelAddressText((MutableStateFlow)object, fieldId);
      case 3:
         return this.onChangeViewModelSellerCount((MutableStateFlow)object, fieldId);
      case 4:
         return this.onChangeViewModelSeekbarProgress((StateFlow)object, fieldId);
      case 5:
         return this.onChangeViewModelRadiusText((MutableStateFlow)object, fieldId);
      // Ids outside 0 to 5 are not registered here, so they ask for no rebind.
      default:
         return false;
      }
   }
}
