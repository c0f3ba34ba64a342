/*
 * Exposes the 38 views of the activity_cert_and_agree layout as typed, final, @NonNull fields,
 * with static methods that inflate that layout or attach to a view already inflated from it. Each
 * overload without a component forwards a null component to an overload marked @Deprecated. Those
 * overloads are the only ones that pass the layout id to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal, and they cast the result to this type. The fields are
 * independent references: nothing here links one view's state to another's, so any coupling
 * between them is kept by the code that uses this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import shaker.bar.com.R;

/**
 * Abstract; the library builds the concrete instance for the layout id when bind or inflate is
 * called.
 */
public abstract class SignUpAgreementBinding extends ViewDataBinding {
   /**
    * The agreement entries are typed as LinearLayout or ConstraintLayout, not Button, so any click
    * handling is attached to the whole container view.
    */
   @NonNull
   public final LinearLayout btnAdvertiseAgree;
   @NonNull
   public final LinearLayout btnAllAgree;
   @NonNull
   public final ImageView btnBack;
   @NonNull
   public final TextView btnCompleteRegister;
   @NonNull
   public final ImageView btnInviteCodeDelete;
   @NonNull
   public final LinearLayout btnLocationTermAgree;
   @NonNull
   public final ConstraintLayout btnNightAdvertiseAgree;
   @NonNull
   public final LinearLayout btnPrivacyPolicyOptionalAgree;
   @NonNull
   public final LinearLayout btnPrivacyPolicyRequireAgree;
   @NonNull
   public final LinearLayout btnServiceTermAgree;
   @NonNull
   public final View divider;
   /**
    * TextInputEditText is a Material subclass of EditText, so the usual EditText calls such as
    * getText and addTextChangedListener apply to edtInviteCode.
    */
   @NonNull
   public final TextInputEditText edtInviteCode;
   @NonNull
   public final ImageView icCertification;
   /**
    * The img...Check ImageViews are plain fields with no tie to the matching btn... container, so
    * code that changes one entry's state has to update its image itself.
    */
   @NonNull
   public final ImageView imgAdvertiseAgreeCheck;
   @NonNull
   public final ImageView imgAllAgreeCheck;
   @NonNull
   public final ImageView imgLocationTermAgreeCheck;
   @NonNull
   public final ImageView imgNightAdvertiseAgreeCheck;
   @NonNull
   public final ImageView imgPrivacyPolicyOptionalAgreeCheck;
   @NonNull
   public final ImageView imgPrivacyPolicyRequireAgreeCheck;
   @NonNull
   public final ImageView imgServiceTermAgreeCheck;
   @NonNull
   public final LinearLayout layoutAgree;
   @NonNull
   public final ConstraintLayout layoutCertAdultDescription;
   @NonNull
   public final ConstraintLayout layoutInvite;
   @NonNull
   public final ConstraintLayout layoutParent;
   @NonNull
   public final ConstraintLayout layoutReceiverPhoneNumInput;
   @NonNull
   public final ConstraintLayout layoutToolbar;
   /**
    * nsvParent is a NestedScrollView, which can hold only one direct child, so extra content has
    * to go inside that child.
    */
   @NonNull
   public final NestedScrollView nsvParent;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final View space;
   @NonNull
   public final TextView tvAdvertiseAgreeLabel;
   @NonNull
   public final TextView tvCertAdultContent;
   @NonNull
   public final TextView tvCertAdultTitle;
   @NonNull
   public final TextView tvInviteLabel;
   @NonNull
   public final TextView tvLocationTermAgreeLabel;
   @NonNull
   public final TextView tvNightAdvertiseAgreeCheckLabel;
   @NonNull
   public final TextView tvPrivacyPolicyOptionalAgreeLabel;
   @NonNull
   public final TextView tvPrivacyPolicyRequireAgreeLabel;
   @NonNull
   public final TextView tvServiceTermAgreeLabel;

   /**
    * The parameters after localFieldCount are assigned to the fields in declaration order; because
    * many share a type, such as the ImageViews or the LinearLayouts, a swapped pair would compile
    * but wire the wrong view.
    */
   protected SignUpAgreementBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnAdvertiseAgree, LinearLayout btnAllAgree, ImageView btnBack, TextView btnCompleteRegister, ImageView btnInviteCodeDelete, LinearLayout btnLocationTermAgree, ConstraintLayout btnNightAdvertiseAgree, LinearLayout btnPrivacyPolicyOptionalAgree, LinearLayout btnPrivacyPolicyRequireAgree, LinearLayout btnServiceTermAgree, View divider, TextInputEditText edtInviteCode, ImageView icCertification, ImageView imgAdvertiseAgreeCheck, ImageView imgAllAgreeCheck, ImageView imgLocationTermAgreeCheck, ImageView imgNightAdvertiseAgreeCheck, ImageView imgPrivacyPolicyOptionalAgreeCheck, ImageView imgPrivacyPolicyRequireAgreeCheck, ImageView imgServiceTermAgreeCheck, LinearLayout layoutAgree, ConstraintLayout layoutCertAdultDescription, ConstraintLayout layoutInvite, ConstraintLayout layoutParent, ConstraintLayout layoutReceiverPhoneNumInput, ConstraintLayout layoutToolbar, NestedScrollView nsvParent, ProgressBar progressBar, View space, TextView tvAdvertiseAgreeLabel, TextView tvCertAdultContent, TextView tvCertAdultTitle, TextView tvInviteLabel, TextView tvLocationTermAgreeLabel, TextView tvNightAdvertiseAgreeCheckLabel, TextView tvPrivacyPolicyOptionalAgreeLabel, TextView tvPrivacyPolicyRequireAgreeLabel, TextView tvServiceTermAgreeLabel) {
      // Hands the root view and localFieldCount to the base class before any field is set, as Java
      // requires of a super call.
      super(bindingComponent, root, localFieldCount);
      this.btnAdvertiseAgree = btnAdvertiseAgree;
      this.btnAllAgree = btnAllAgree;
      this.btnBack = btnBack;
      this.btnCompleteRegister = btnCompleteRegister;
      this.btnInviteCodeDelete = btnInviteCodeDelete;
      this.btnLocationTermAgree = btnLocationTermAgree;
      this.btnNightAdvertiseAgree = btnNightAdvertiseAgree;
      this.btnPrivacyPolicyOptionalAgree = btnPrivacyPolicyOptionalAgree;
      this.btnPrivacyPolicyRequireAgree = btnPrivacyPolicyRequireAgree;
      this.btnServiceTermAgree = btnServiceTermAgree;
      this.divider = divider;
      this.edtInviteCode = edtInviteCode;
      this.icCertification = icCertification;
      this.imgAdvertiseAgreeCheck = imgAdvertiseAgreeCheck;
      this.imgAllAgreeCheck = imgAllAgreeCheck;
      this.imgLocationTermAgreeCheck = imgLocationTermAgreeCheck;
      this.imgNightAdvertiseAgreeCheck = imgNightAdvertiseAgreeCheck;
      this.imgPrivacyPolicyOptionalAgreeCheck = imgPrivacyPolicyOptionalAgreeCheck;
      this.imgPrivacyPolicyRequireAgreeCheck = imgPrivacyPolicyRequireAgreeCheck;
      this.imgServiceTermAgreeCheck = imgServiceTermAgreeCheck;
      this.layoutAgree = layoutAgree;
      this.layoutCertAdultDescription = layoutCertAdultDescription;
      this.layoutInvite = layoutInvite;
      this.layoutParent = layoutParent;
      this.layoutReceiverPhoneNumInput = layoutReceiverPhoneNumInput;
      this.layoutToolbar = layoutToolbar;
      this.nsvParent = nsvParent;
      this.progressBar = progressBar;
      this.space = space;
      this.tvAdvertiseAgreeLabel = tvAdvertiseAgreeLabel;
      this.tvCertAdultContent = tvCertAdultContent;
      this.tvCertAdultTitle = tvCertAdultTitle;
      this.tvInviteLabel = tvInviteLabel;
      this.tvLocationTermAgreeLabel = tvLocationTermAgreeLabel;
      this.tvNightAdvertiseAgreeCheckLabel = tvNightAdvertiseAgreeCheckLabel;
      this.tvPrivacyPolicyOptionalAgreeLabel = tvPrivacyPolicyOptionalAgreeLabel;
      this.tvPrivacyPolicyRequireAgreeLabel = tvPrivacyPolicyRequireAgreeLabel;
      this.tvServiceTermAgreeLabel = tvServiceTermAgreeLabel;
   }

   /**
    * Attaches to a view already inflated from activity_cert_and_agree, passing a null component to
    * the two-argument bind.
    */
   public static SignUpAgreementBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * root may be null; attachToRoot true adds the inflated tree to root, and false uses root only
    * to build layout parameters for the top-level view.
    */
   @NonNull
   public static SignUpAgreementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static SignUpAgreementBinding bind(@NonNull View view, Object component) {
      // The cast only holds for a view that came from activity_cert_and_agree.
      return (SignUpAgreementBinding)ViewDataBinding.bind(component, view, R.layout.activity_cert_and_agree);
   }

   @Deprecated
   @NonNull
   public static SignUpAgreementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Shares its layout id with bind above, and the two must stay equal for bind and inflate to
      // cover the same layout.
      return (SignUpAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cert_and_agree, root, attachToRoot, component);
   }

   /**
    * No parent is given, so LayoutInflater drops the top-level view's XML layout_ attributes until
    * the caller adds it with its own parameters.
    */
   @NonNull
   public static SignUpAgreementBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static SignUpAgreementBinding inflate(@NonNull LayoutInflater inflater, Object component) {
      // Passes a null root and false explicitly, matching what the single-argument overload
      // expects.
      return (SignUpAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cert_and_agree, null, false, component);
   }
}
