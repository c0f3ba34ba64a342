/*
 * Holds typed references to the views of the activity_payment_detail layout, plus a slot for a
 * PaymentDetailViewModel. It also offers static factories that inflate that layout or attach to an
 * already inflated view of it. Setting the view model is left abstract, while reading it returns
 * the protected field directly, so a subclass decides how the field is filled and what rebinding
 * follows. The short factory overloads fetch the default component, discard it and hand a null
 * component to the deprecated overloads, which reach ViewDataBinding with the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.view.payment.detail.PaymentDetailViewModel;
import shaker.bar.com.R;

/**
 * Abstract: inflate and bind hand back whatever subclass ViewDataBinding creates for
 * activity_payment_detail, so callers should rely only on the members declared here.
 */
public abstract class PaymentDetailBinding extends ViewDataBinding {

    /**
     * Starts as null and is not assigned anywhere in this class; getViewModel returns it
     * unchanged, so it stays null until a subclass stores a value.
     */
    protected PaymentDetailViewModel viewModel;
    @NonNull
    public final AppCompatImageView btnCopy;

    @NonNull
    public final View dividerAddress;

    @NonNull
    public final View dividerBuyerPassport;

    @NonNull
    public final View dividerDeparture;

    @NonNull
    public final View dividerGift;

    @NonNull
    public final View dividerPassportPayment;

    @NonNull
    public final View dividerPrice;

    @NonNull
    public final ConstraintLayout layoutBuyerInfo;

    @NonNull
    public final LinearLayout layoutCover;

    @NonNull
    public final ConstraintLayout layoutDepartureInfo;

    @NonNull
    public final LinearLayoutCompat layoutDutyfreeshopLimitNotice;

    @NonNull
    public final LinearLayoutCompat layoutDutyfreeshopPickupNotice;

    @NonNull
    public final LinearLayout layoutGiftShare;

    @NonNull
    public final ConstraintLayout layoutPassportInfo;

    @NonNull
    public final LinearLayout layoutPaymentHeader;

    /**
     * A nested binding object, not a view; its own fields give access to the toolbar's views.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final NestedScrollView nsvPaymentDetail;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvBuyerInfo;

    @NonNull
    public final RecyclerView rvDepartureInfo;

    @NonNull
    public final RecyclerView rvOrder;

    @NonNull
    public final RecyclerView rvPassportInfo;

    @NonNull
    public final RecyclerView rvPaymentInfo;

    @NonNull
    public final RecyclerView rvShipmentInfo;

    @NonNull
    public final TextView tvBuyerInfoTitle;

    @NonNull
    public final TextView tvDepartureInfoTitle;

    @NonNull
    public final TextView tvDutyfreeshopLimitNotice;

    @NonNull
    public final TextView tvDutyfreeshopLimitNoticeTitle;

    @NonNull
    public final TextView tvDutyfreeshopPickupNotice;

    @NonNull
    public final TextView tvDutyfreeshopPickupNoticeTitle;

    @NonNull
    public final TextView tvFinalPayPriceLabel;

    @NonNull
    public final TextView tvFinalPaymentPrice;

    @NonNull
    public final TextView tvFinalPaymentUsdPrice;

    @NonNull
    public final TextView tvGiftInfoName;

    @NonNull
    public final TextView tvGiftInfoNameLabel;

    @NonNull
    public final TextView tvGiftInfoPhoneLabel;

    @NonNull
    public final TextView tvGiftInfoTitle;

    @NonNull
    public final TextView tvHeaderTitle;

    @NonNull
    public final TextView tvHeaderValue;

    @NonNull
    public final TextView tvPassportInfoTitle;

    @NonNull
    public final TextView tvPayCreatedAt;

    @NonNull
    public final TextView tvPayCreatedAtLabel;

    @NonNull
    public final TextView tvPayMethod;

    /**
     * tvPayMethod2 and tvPayMethodLabel2 are views separate from tvPayMethod and tvPayMethodLabel,
     * so updating one pair leaves the other untouched.
     */
    @NonNull
    public final TextView tvPayMethod2;

    @NonNull
    public final TextView tvPayMethodLabel;

    @NonNull
    public final TextView tvPayMethodLabel2;

    @NonNull
    public final TextView tvPaymentInfoTitle;

    @NonNull
    public final TextView tvShipmentInfoTitle;

    /**
     * Takes 48 arguments after the three superclass ones and stores each in its same-named field.
     * Twenty-four are TextViews, six are RecyclerViews and six are plain Views, so swapping two of
     * the same type compiles and silently misplaces content.
     */
    protected PaymentDetailBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , AppCompatImageView btnCopy
            , View dividerAddress
            , View dividerBuyerPassport
            , View dividerDeparture
            , View dividerGift
            , View dividerPassportPayment
            , View dividerPrice
            , ConstraintLayout layoutBuyerInfo
            , LinearLayout layoutCover
            , ConstraintLayout layoutDepartureInfo
            , LinearLayoutCompat layoutDutyfreeshopLimitNotice
            , LinearLayoutCompat layoutDutyfreeshopPickupNotice
            , LinearLayout layoutGiftShare
            , ConstraintLayout layoutPassportInfo
            , LinearLayout layoutPaymentHeader
            , ToolbarBinding layoutToolbar
            , NestedScrollView nsvPaymentDetail
            , ProgressBar progress
            , RecyclerView rvBuyerInfo
            , RecyclerView rvDepartureInfo
            , RecyclerView rvOrder
            , RecyclerView rvPassportInfo
            , RecyclerView rvPaymentInfo
            , RecyclerView rvShipmentInfo
            , TextView tvBuyerInfoTitle
            , TextView tvDepartureInfoTitle
            , TextView tvDutyfreeshopLimitNotice
            , TextView tvDutyfreeshopLimitNoticeTitle
            , TextView tvDutyfreeshopPickupNotice
            , TextView tvDutyfreeshopPickupNoticeTitle
            , TextView tvFinalPayPriceLabel
            , TextView tvFinalPaymentPrice
            , TextView tvFinalPaymentUsdPrice
            , TextView tvGiftInfoName
            , TextView tvGiftInfoNameLabel
            , TextView tvGiftInfoPhoneLabel
            , TextView tvGiftInfoTitle
            , TextView tvHeaderTitle
            , TextView tvHeaderValue
            , TextView tvPassportInfoTitle
            , TextView tvPayCreatedAt
            , TextView tvPayCreatedAtLabel
            , TextView tvPayMethod
            , TextView tvPayMethod2
            , TextView tvPayMethodLabel
            , TextView tvPayMethodLabel2
            , TextView tvPaymentInfoTitle
            , TextView tvShipmentInfoTitle) {
        // _localFieldCount is passed through unchanged; it sizes the superclass's tracking of
        // observable fields, not anything declared in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.dividerAddress = dividerAddress;
        this.dividerBuyerPassport = dividerBuyerPassport;
        this.dividerDeparture = dividerDeparture;
        this.dividerGift = dividerGift;
        this.dividerPassportPayment = dividerPassportPayment;
        this.dividerPrice = dividerPrice;
        this.layoutBuyerInfo = layoutBuyerInfo;
        this.layoutCover = layoutCover;
        this.layoutDepartureInfo = layoutDepartureInfo;
        this.layoutDutyfreeshopLimitNotice = layoutDutyfreeshopLimitNotice;
        this.layoutDutyfreeshopPickupNotice = layoutDutyfreeshopPickupNotice;
        this.layoutGiftShare = layoutGiftShare;
        this.layoutPassportInfo = layoutPassportInfo;
        this.layoutPaymentHeader = layoutPaymentHeader;
        this.layoutToolbar = layoutToolbar;
        this.nsvPaymentDetail = nsvPaymentDetail;
        this.progress = progress;
        this.rvBuyerInfo = rvBuyerInfo;
        this.rvDepartureInfo = rvDepartureInfo;
        this.rvOrder = rvOrder;
        this.rvPassportInfo = rvPassportInfo;
        this.rvPaymentInfo = rvPaymentInfo;
        this.rvShipmentInfo = rvShipmentInfo;
        this.tvBuyerInfoTitle = tvBuyerInfoTitle;
        this.tvDepartureInfoTitle = tvDepartureInfoTitle;
        this.tvDutyfreeshopLimitNotice = tvDutyfreeshopLimitNotice;
        this.tvDutyfreeshopLimitNoticeTitle = tvDutyfreeshopLimitNoticeTitle;
        this.tvDutyfreeshopPickupNotice = tvDutyfreeshopPickupNotice;
        this.tvDutyfreeshopPickupNoticeTitle = tvDutyfreeshopPickupNoticeTitle;
        this.tvFinalPayPriceLabel = tvFinalPayPriceLabel;
        this.tvFinalPaymentPrice = tvFinalPaymentPrice;
        this.tvFinalPaymentUsdPrice = tvFinalPaymentUsdPrice;
        this.tvGiftInfoName = tvGiftInfoName;
        this.tvGiftInfoNameLabel = tvGiftInfoNameLabel;
        this.tvGiftInfoPhoneLabel = tvGiftInfoPhoneLabel;
        this.tvGiftInfoTitle = tvGiftInfoTitle;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvHeaderValue = tvHeaderValue;
        this.tvPassportInfoTitle = tvPassportInfoTitle;
        this.tvPayCreatedAt = tvPayCreatedAt;
        this.tvPayCreatedAtLabel = tvPayCreatedAtLabel;
        this.tvPayMethod = tvPayMethod;
        this.tvPayMethod2 = tvPayMethod2;
        this.tvPayMethodLabel = tvPayMethodLabel;
        this.tvPayMethodLabel2 = tvPayMethodLabel2;
        this.tvPaymentInfoTitle = tvPaymentInfoTitle;
        this.tvShipmentInfoTitle = tvShipmentInfoTitle;
    }

    /**
     * Abstract, so the concrete subclass decides whether the value is stored in viewModel and
     * whether a rebind is requested; null is accepted.
     */
    public abstract void setViewModel(@Nullable PaymentDetailViewModel viewModel);

    /**
     * Returns the field as it stands, which is null until something assigns it.
     */
    @Nullable
    public PaymentDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but null is passed on.
        DataBindingUtil.getDefaultComponent();
        // Ends in the four-argument overload with a null component, so root receives the view only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Null selects the two-argument overload whose second parameter is the component, so the
        // layout gets no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static PaymentDetailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on; the view must be the root of an inflated
        // activity_payment_detail layout for a binding of this type to come back.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation of this layout funnels through here or the next overload; attachToRoot true
        // adds the tree to root, while false uses root only for layout parameters.
        return ViewDataBinding.<PaymentDetailBinding>inflateInternal(inflater, R.layout.activity_payment_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the outer element are not applied until the
        // view is added to a container.
        return ViewDataBinding.<PaymentDetailBinding>inflateInternal(inflater, R.layout.activity_payment_detail, null, false, bindingComponent);
    }

    @Deprecated
    public static PaymentDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is keyed by activity_payment_detail, so the cast to this type holds only for
        // views from that layout.
        return (PaymentDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_payment_detail);
    }
}
