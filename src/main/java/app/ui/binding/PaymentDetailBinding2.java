/*
 * Binds the payment detail screen to a PaymentDetailViewModel. It maps the inflated view tree into
 * fields and watches four StateFlows of the view model (loading, self pay, payment info text and
 * payment) plus the included toolbar binding. Their values drive visibility, text and list
 * decoration. Each change sets a bit in dirtyFlags under the object's lock. executeBindings takes
 * and clears those bits in one step and refreshes only the views whose masks intersect them.
 * setViewModel and invalidateAll only mark work and request a rebind, so values reach the views
 * when executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import app.order.Payment;
import app.order.SecureLabel;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.presentation.view.payment.detail.PaymentDetailViewModel;

import java.util.List;
import shaker.bar.com.R;
import shaker.bar.com.BR;

/**
 * Adds the views the base binding does not receive: the root, four inner layouts and the gift
 * phone text.
 */
public class PaymentDetailBinding2 extends PaymentDetailBinding {

    /**
     * Include table for mapBindings: slot 0, the root, holds the layout_toolbar include, which
     * lands at index 24.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps ids of views that take no binding expression to their slots, 25 to 53, so mapBindings
     * can place them where the constructor casts them.
     */
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout addressInfoLayout;
    private final ConstraintLayout giftInfoLayout;
    private final TextView tvGiftInfoPhone;
    /**
     * Pending work bits are 1 toolbar, 2 loading, 4 self pay, 8 payment info text, 16 payment, 32
     * view model and 64 full refresh. Bits 128 to 1024 are set only on the local copy in
     * executeBindings to record the self pay branch. The field starts at -1, all bits, until the
     * constructor's invalidateAll sets it to 64.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout giftDetailLayout;
    private final ConstraintLayout giftSubLayout;

    public PaymentDetailBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 54 slot array, indexes 0 to 53, which the private
        // constructor then casts into typed fields.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 54, INCLUDES, VIEW_IDS));
    }

    private PaymentDetailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 5 is the number of watched sources, matching localFieldId cases 0 to 4 in
        // onFieldChange.
        super(dataBindingComponent, view, 5,
                (AppCompatImageView) bindings[29],
                (View) bindings[14],
                (View) bindings[32],
                (View) bindings[38],
                (View) bindings[17],
                (View) bindings[35],
                (View) bindings[39],
                (ConstraintLayout) bindings[30],
                (LinearLayout) bindings[22],
                (ConstraintLayout) bindings[36],
                (LinearLayoutCompat) bindings[48],
                (LinearLayoutCompat) bindings[51],
                (LinearLayout) bindings[47],
                (ConstraintLayout) bindings[33],
                (LinearLayout) bindings[26],
                (ToolbarBinding) bindings[24], (NestedScrollView) bindings[25],
                (ProgressBar) bindings[23],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[4],
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[15],
                (TextView) bindings[31],
                (TextView) bindings[37],
                (TextView) bindings[50],
                (TextView) bindings[49],
                (TextView) bindings[53],
                (TextView) bindings[52],
                (TextView) bindings[40],
                (TextView) bindings[42],
                (TextView) bindings[41],
                (TextView) bindings[19],
                (TextView) bindings[46],
                (TextView) bindings[20],
                (TextView) bindings[18],
                (TextView) bindings[27],
                (TextView) bindings[28],
                (TextView) bindings[34],
                (TextView) bindings[12],
                (TextView) bindings[44],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[43],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[45]);
        // setTag(null) runs for the views that executeBindings later writes to.
        this.dividerAddress.setTag(null);
        this.dividerGift.setTag(null);
        this.layoutCover.setTag(null);
        // Registers the toolbar include as a child binding, so its changes arrive in onFieldChange
        // as local field 0.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressInfoLayout = (ConstraintLayout) bindings[13];
        this.addressInfoLayout.setTag(null);
        this.giftInfoLayout = (ConstraintLayout) bindings[16];
        this.giftInfoLayout.setTag(null);
        this.tvGiftInfoPhone = (TextView) bindings[21];
        this.tvGiftInfoPhone.setTag(null);
        this.giftDetailLayout = (ConstraintLayout) bindings[5];
        this.giftDetailLayout.setTag(null);
        this.giftSubLayout = (ConstraintLayout) bindings[8];
        this.giftSubLayout.setTag(null);
        this.progress.setTag(null);
        this.rvBuyerInfo.setTag(null);
        this.rvDepartureInfo.setTag(null);
        this.rvOrder.setTag(null);
        this.rvPassportInfo.setTag(null);
        this.rvPaymentInfo.setTag(null);
        this.rvShipmentInfo.setTag(null);
        this.tvGiftInfoName.setTag(null);
        this.tvGiftInfoPhoneLabel.setTag(null);
        this.tvGiftInfoTitle.setTag(null);
        this.tvPayCreatedAt.setTag(null);
        this.tvPayMethod.setTag(null);
        this.tvPayMethod2.setTag(null);
        this.tvPayMethodLabel2.setTag(null);
        this.tvPaymentInfoTitle.setTag(null);
        // invalidateAll runs last because it touches layoutToolbar and schedules a pass that reads
        // every field assigned above.
        setRootTag(view);
        invalidateAll();
    }

    static {
        INCLUDES = new IncludedLayouts(54);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{24}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.nsvPaymentDetail, 25);
        VIEW_IDS.put(R.id.layoutPaymentHeader, 26);
        VIEW_IDS.put(R.id.tvHeaderTitle, 27);
        VIEW_IDS.put(R.id.tvHeaderValue, 28);
        VIEW_IDS.put(R.id.btnCopy, 29);
        VIEW_IDS.put(R.id.layoutBuyerInfo, 30);
        VIEW_IDS.put(R.id.tvBuyerInfoTitle, 31);
        VIEW_IDS.put(R.id.dividerBuyerPassport, 32);
        VIEW_IDS.put(R.id.layoutPassportInfo, 33);
        VIEW_IDS.put(R.id.tvPassportInfoTitle, 34);
        VIEW_IDS.put(R.id.dividerPassportPayment, 35);
        VIEW_IDS.put(R.id.layoutDepartureInfo, 36);
        VIEW_IDS.put(R.id.tvDepartureInfoTitle, 37);
        VIEW_IDS.put(R.id.dividerDeparture, 38);
        VIEW_IDS.put(R.id.dividerPrice, 39);
        VIEW_IDS.put(R.id.tvFinalPayPriceLabel, 40);
        VIEW_IDS.put(R.id.tvFinalPaymentUsdPrice, 41);
        VIEW_IDS.put(R.id.tvFinalPaymentPrice, 42);
        VIEW_IDS.put(R.id.tvPayMethodLabel, 43);
        VIEW_IDS.put(R.id.tvPayCreatedAtLabel, 44);
        VIEW_IDS.put(R.id.tvShipmentInfoTitle, 45);
        VIEW_IDS.put(R.id.tvGiftInfoNameLabel, 46);
        VIEW_IDS.put(R.id.layoutGiftShare, 47);
        VIEW_IDS.put(R.id.layoutDutyfreeshopLimitNotice, 48);
        VIEW_IDS.put(R.id.tvDutyfreeshopLimitNoticeTitle, 49);
        VIEW_IDS.put(R.id.tvDutyfreeshopLimitNotice, 50);
        VIEW_IDS.put(R.id.layoutDutyfreeshopPickupNotice, 51);
        VIEW_IDS.put(R.id.tvDutyfreeshopPickupNoticeTitle, 52);
        VIEW_IDS.put(R.id.tvDutyfreeshopPickupNotice, 53);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own bit is still set, or if the toolbar include has pending
        // bindings of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; fields 1 to 4 are the StateFlows registered under the same
        // numbers in executeBindings. An unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeLoading((StateFlow<Boolean>) object, fieldId);
            case 2:
                return onChangeSelfPay((StateFlow<Boolean>) object, fieldId);
            case 3:
                return onChangePaymentInfoText((StateFlow<String>) object, fieldId);
            case 4:
                return onChangePayment((StateFlow<Payment>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all counts as a change; any other property id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is read by masks 98 and 126 in executeBindings.
     */
    private boolean onChangeLoading(StateFlow<Boolean> loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 feeds masks 100 and 116, so a self pay change refreshes the gift views and the address
     * divider.
     */
    private boolean onChangeSelfPay(StateFlow<Boolean> selfPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 feeds only mask 104, the payment info title.
     */
    private boolean onChangePaymentInfoText(StateFlow<String> paymentInfoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 feeds masks 112 and 116, so a new payment also re-reads self pay for the address
     * divider.
     */
    private boolean onChangePayment(StateFlow<Payment> payment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and zeroed in one locked step. A change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with one view model.
        PaymentDetailViewModel viewModel = this.viewModel;
        String telvaTroLimitAppliedAmount = null;
        StateFlow<Payment> viewModelPayment = null;
        boolean loading;
        boolean selfPay;
        String giftInfoTitle;
        Payment payment;
        List<SecureLabel> addressInfo;
        boolean addressInfoEmpty;
        String paymentInfoText;
        String decryptedFriendPhone;
        String payType;
        boolean gift;
        String createdAt;
        String decryptedFriendRealName;
        boolean hasAddressInfo;
        boolean hasFriendPhone;
        boolean hasTelvaTroAmount;

        // 126 covers every bit from 2 to 64. If only toolbar bit 1 is set, every value stays at
        // its default, no view here is written, and only the toolbar is executed at the end.
        if ((dirtyFlags & 126L) != 0) {
            // 98 is loading, view model or full refresh (2 | 32 | 64).
            if ((dirtyFlags & 98L) != 0) {
                StateFlow<Boolean> viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelLoading = viewModel.isLoading();
                } else {
                    viewModelLoading = null;
                }
                // Re-registers local field 1 on the current flow, so later emissions call
                // onChangeLoading. A null flow leaves nothing observed, and safeUnbox turns the
                // null value into false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLoading);
                loading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                loading = false;
            }

            // 116 is self pay, payment, view model or full refresh (4 | 16 | 32 | 64). Payment is
            // included because the address divider needs both values.
            if ((dirtyFlags & 116L) != 0) {
                StateFlow<Boolean> viewModelSelfPay;
                if (viewModel != null) {
                    // read viewModel.isSelfPay
                    viewModelSelfPay = viewModel.isSelfPay();
                } else {
                    viewModelSelfPay = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSelfPay);
                selfPay = safeUnbox(viewModelSelfPay != null ? viewModelSelfPay.getValue() : null);
                // Records on the local copy which self pay branch was taken.
                if ((dirtyFlags & 100L) != 0) {
                    dirtyFlags |= selfPay ? 256L : 128L;
                }
                // Bit 1024 marks self pay as true, which makes the block below re-read the
                // payment's address info before the divider is decided.
                if ((dirtyFlags & 116L) != 0) {
                    if (selfPay) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                if ((dirtyFlags & 100L) != 0) {
                    // Chooses one of two fixed header titles for the gift info by self pay.
                    giftInfoTitle = selfPay ? "선물 받는 분 정보" : "선물 보낸 분 정보";
                } else {
                    giftInfoTitle = null;
                }
            } else {
                selfPay = false;
                giftInfoTitle = null;
            }

            // 104 is payment info text, view model or full refresh (8 | 32 | 64).
            if ((dirtyFlags & 104L) != 0) {
                StateFlow<String> viewModelPaymentInfoText;
                if (viewModel != null) {
                    // read viewModel.paymentInfoText
                    viewModelPaymentInfoText = viewModel.getPaymentInfoText();
                } else {
                    viewModelPaymentInfoText = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPaymentInfoText);
                if (viewModelPaymentInfoText != null) {
                    paymentInfoText = viewModelPaymentInfoText.getValue();
                } else {
                    paymentInfoText = null;
                }
            } else {
                paymentInfoText = null;
            }

            // 112 is payment, view model or full refresh (16 | 32 | 64).
            if ((dirtyFlags & 112L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payment
                    viewModelPayment = viewModel.getPayment();
                } else {
                    viewModelPayment = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPayment);
                if (viewModelPayment != null) {
                    payment = viewModelPayment.getValue();
                } else {
                    payment = null;
                }
                // A null payment leaves gift false and the texts null, so the gift layout and both
                // friend phone views are hidden and the texts cleared.
                if (payment != null) {
                    telvaTroLimitAppliedAmount = payment.getTelvaTroLimitAppliedAmount();
                    createdAt = payment.getCreatedAt();
                    decryptedFriendRealName = payment.getDecryptedFriendRealName();
                    decryptedFriendPhone = payment.getDecryptedFriendPhone();
                    addressInfo = payment.getAddressInfo();
                    payType = payment.getPayType();
                    gift = payment.isGift();
                } else {
                    gift = false;
                    createdAt = null;
                    decryptedFriendRealName = null;
                    decryptedFriendPhone = null;
                    addressInfo = null;
                    payType = null;
                }
                boolean telvaTroAmountEmpty = telvaTroLimitAppliedAmount != null ? telvaTroLimitAppliedAmount.isEmpty() : false;
                // Phone visibility uses the length, so a null phone and an empty phone both give 0
                // and hide the phone text and its label.
                int friendPhoneLength = decryptedFriendPhone != null ? decryptedFriendPhone.length() : 0;
                if (addressInfo != null) {
                    addressInfoEmpty = addressInfo.isEmpty();
                } else {
                    addressInfoEmpty = false;
                }
                hasAddressInfo = !addressInfoEmpty;
                hasTelvaTroAmount = !telvaTroAmountEmpty;
                hasFriendPhone = friendPhoneLength > 0;
            } else {
                addressInfoEmpty = false;
                hasAddressInfo = false;
                gift = false;
                hasTelvaTroAmount = false;
                hasFriendPhone = false;
                payment = null;
                telvaTroLimitAppliedAmount = null;
                createdAt = null;
                decryptedFriendRealName = null;
                addressInfo = null;
                decryptedFriendPhone = null;
                payType = null;
            }
        } else {
            // Only the toolbar can be dirty here, and none of these defaults is written to a view.
            loading = false;
            selfPay = false;
            addressInfoEmpty = false;
            hasAddressInfo = false;
            gift = false;
            hasTelvaTroAmount = false;
            hasFriendPhone = false;
            payment = null;
            telvaTroLimitAppliedAmount = null;
            createdAt = null;
            decryptedFriendRealName = null;
            giftInfoTitle = null;
            addressInfo = null;
            decryptedFriendPhone = null;
            payType = null;
            paymentInfoText = null;
        }

        // the address divider also needs the address info when self pay is true
        if ((dirtyFlags & 1024L) != 0) {
            // Fetches the payment flow again, falls back to the one read above, and re-registers
            // field 4. Example: with only self pay changed (bit 4), 4 & 112 is 0, so the payment
            // block was skipped and addressInfo would otherwise still be null here.
            StateFlow<Payment> paymentFlow = viewModel != null ? viewModel.getPayment() : viewModelPayment;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, paymentFlow);
            if (paymentFlow != null) {
                payment = paymentFlow.getValue();
            }
            if (payment != null) {
                addressInfo = payment.getAddressInfo();
            }
            // When addressInfo is still null, the earlier addressInfoEmpty decides.
            hasAddressInfo = !(addressInfo != null ? addressInfo.isEmpty() : addressInfoEmpty);
        }

        long selfPayDirtyFlags = dirtyFlags & 116L;
        // The divider shows only when self pay is true and the payment has address info. For
        // example, self pay true with an empty address list gives false.
        boolean showDividerAddress = selfPayDirtyFlags != 0L && selfPay ? hasAddressInfo : false;
        if (selfPayDirtyFlags != 0) {
            BindingAdapters.setBindVisible(this.dividerAddress, showDividerAddress);
        }
        // Self pay alone drives the gift divider, the gift detail and sub layouts, and the gift
        // title.
        if ((dirtyFlags & 100L) != 0) {
            BindingAdapters.setBindVisible(this.dividerGift, selfPay);
            BindingAdapters.setBindVisible(this.giftDetailLayout, selfPay);
            BindingAdapters.setBindVisible(this.giftSubLayout, selfPay);
            TextViewBindingAdapter.setText(this.tvGiftInfoTitle, giftInfoTitle);
        }
        // The cover and the progress bar share the loading value, so they show and hide together.
        if ((dirtyFlags & 98L) != 0) {
            BindingAdapters.setBindVisible(this.layoutCover, loading);
            BindingAdapters.setBindVisible(this.progress, loading);
        }
        // Bit 64 comes only from invalidateAll, so the toolbar title and list decorations are
        // applied on a full refresh, not on each data change.
        if ((dirtyFlags & 64) != 0) {
            this.layoutToolbar.setTitle("주문 상세");
            BindingAdapters.setVerticalItemDecoration(this.rvBuyerInfo, 0, 4, 0, 0, 0, 0);
            BindingAdapters.setVerticalItemDecoration(this.rvDepartureInfo, 0, 4, 0, 0, 0, 0);
            RecyclerView rvOrder = this.rvOrder;
            // rvOrder takes different arguments from the other lists, plus the gray200 color
            // resolved through the RecyclerView itself.
            BindingAdapters.setVerticalItemDecoration(rvOrder, 0, 1, 0, 0, 1, getColorFromResource(rvOrder, R.color.gray200));
            BindingAdapters.setVerticalItemDecoration(this.rvPassportInfo, 0, 4, 0, 0, 0, 0);
            BindingAdapters.setVerticalItemDecoration(this.rvPaymentInfo, 0, 4, 0, 0, 0, 0);
            BindingAdapters.setVerticalItemDecoration(this.rvShipmentInfo, 0, 4, 0, 0, 0, 0);
        }
        // All payment views are refreshed together from the 112 block. addressInfoLayout uses
        // hasAddressInfo as possibly revised by the 1024 block.
        if ((dirtyFlags & 112L) != 0) {
            BindingAdapters.setBindVisible(this.addressInfoLayout, hasAddressInfo);
            BindingAdapters.setBindVisible(this.giftInfoLayout, gift);
            TextViewBindingAdapter.setText(this.tvGiftInfoPhone, decryptedFriendPhone);
            BindingAdapters.setBindVisible(this.tvGiftInfoPhone, hasFriendPhone);
            TextViewBindingAdapter.setText(this.tvGiftInfoName, decryptedFriendRealName);
            BindingAdapters.setBindVisible(this.tvGiftInfoPhoneLabel, hasFriendPhone);
            TextViewBindingAdapter.setText(this.tvPayCreatedAt, createdAt);
            TextViewBindingAdapter.setText(this.tvPayMethod, payType);
            TextViewBindingAdapter.setText(this.tvPayMethod2, telvaTroLimitAppliedAmount);
            // The second pay method text and its label share one flag, so they appear together.
            BindingAdapters.setBindVisible(this.tvPayMethod2, hasTelvaTroAmount);
            BindingAdapters.setBindVisible(this.tvPayMethodLabel2, hasTelvaTroAmount);
        }
        if ((dirtyFlags & 104L) != 0) {
            TextViewBindingAdapter.setText(this.tvPaymentInfoTitle, paymentInfoText);
        }
        // The toolbar include is executed last, after its title was set above on a full refresh.
        executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 64. Bit 64 lies in every
            // mask of executeBindings, so the next pass recomputes everything.
            dirtyFlags = 64;
        }
        layoutToolbar.invalidateAll();
        // The toolbar is invalidated too, so its pass run from executeBindingsOn also redoes
        // everything.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean s = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentDetailViewModel) variable);
        } else {
            s = false;
        }
        return s;
    }

    @Override
    public void setViewModel(PaymentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every data mask, so a new view model re-reads and re-registers all four
            // flows on the next pass.
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
