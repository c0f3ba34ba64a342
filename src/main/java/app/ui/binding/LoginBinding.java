/*
 * Holds typed references into the activity_login_platform layout: two background images, a close
 * button, three login buttons with their icons and text labels, a text button, a logo, a first-buy
 * info block with an arrow and text, a tooltip, a title and a progress bar. It has no bindable
 * variables, only final view fields set once in the constructor. Callers get an instance by
 * inflating the layout or by binding an existing view; the public overloads pass a null component
 * along to deprecated ones that call ViewDataBinding and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class LoginBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backgroundEven;

  @NonNull
  public final ImageView backgroundOdd;

  @NonNull
  public final ConstraintLayout btnAppleLogin;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnEvsaNoLogin;

  @NonNull
  public final ConstraintLayout btnKakaoLogin;

  @NonNull
  public final ConstraintLayout btnNaverLogin;

  @NonNull
  public final AppCompatImageView imgApple;

  @NonNull
  public final ImageView imgKakao;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgNaver;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final ConstraintLayout layoutFirstBuyInfo;

  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAppleLoginTextLabel;

  @NonNull
  public final TextView tvFirstBuy;

  @NonNull
  public final TextView tvKakaoLoginTextLabel;

  @NonNull
  public final TextView tvNaverLoginTextLabel;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final LinearLayoutCompat viewTooltipLogin;

  /**
   * Calls the ViewDataBinding constructor with the component, root and local field count, then
   * assigns all twenty-two views; seven ImageViews, six TextViews and six ConstraintLayouts share
   * types, so only the caller's argument order decides which field gets which view.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundEven, ImageView backgroundOdd, ConstraintLayout btnAppleLogin,
      ImageView btnClose, TextView btnEvsaNoLogin, ConstraintLayout btnKakaoLogin,
      ConstraintLayout btnNaverLogin, AppCompatImageView imgApple, ImageView imgKakao,
      ImageView imgLogo, ImageView imgNaver, ImageView ivArrow, ConstraintLayout layoutBackground,
      ConstraintLayout layoutFirstBuyInfo, ConstraintLayout layoutLogin,
      ProgressBar progress, TextView tvAppleLoginTextLabel, TextView tvFirstBuy,
      TextView tvKakaoLoginTextLabel, TextView tvNaverLoginTextLabel, TextView tvTitleLabel,
      LinearLayoutCompat viewTooltipLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundEven = backgroundEven;
    this.backgroundOdd = backgroundOdd;
    this.btnAppleLogin = btnAppleLogin;
    this.btnClose = btnClose;
    this.btnEvsaNoLogin = btnEvsaNoLogin;
    this.btnKakaoLogin = btnKakaoLogin;
    this.btnNaverLogin = btnNaverLogin;
    this.imgApple = imgApple;
    this.imgKakao = imgKakao;
    this.imgLogo = imgLogo;
    this.imgNaver = imgNaver;
    this.ivArrow = ivArrow;
    this.layoutBackground = layoutBackground;
    this.layoutFirstBuyInfo = layoutFirstBuyInfo;
    this.layoutLogin = layoutLogin;
    this.progress = progress;
    this.tvAppleLoginTextLabel = tvAppleLoginTextLabel;
    this.tvFirstBuy = tvFirstBuy;
    this.tvKakaoLoginTextLabel = tvKakaoLoginTextLabel;
    this.tvNaverLoginTextLabel = tvNaverLoginTextLabel;
    this.tvTitleLabel = tvTitleLabel;
    this.viewTooltipLogin = viewTooltipLogin;
  }

  /**
   * Binds a view already inflated from this layout, forwarding a null component.
   */
  public static LoginBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates under root through the four-argument overload; with attachToRoot false, the inflated
   * root gets layout params from root but is not added to it.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, Object component) {
    return (LoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login_platform);
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (LoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_platform, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Final step of the no-parent path: inflateInternal gets a null root and false, so the
    // inflated root view is returned unattached.
    return (LoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_platform, null, false, component);
  }
}
