/*
 * Gives typed, final references to the views of R.layout.activity_invite, so callers use fields
 * instead of looking views up by id. The bind methods wrap a view tree that is already inflated,
 * and the inflate methods build the tree first. Both routes hand off to ViewDataBinding, which
 * uses the layout id to choose the concrete binding class; that class's constructor then supplies
 * every view through the protected constructor here. The fields never change after construction,
 * so one instance always refers to the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Abstract, so no instance can be built from this class alone; the static factories get one from
 * ViewDataBinding for the fixed layout id.
 */
public abstract class InviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnInviteCopy;

  @NonNull
  public final ConstraintLayout btnKakaoShare;

  @NonNull
  public final ConstraintLayout btnLinkCopy;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgInviteArrow;

  @NonNull
  public final ImageView imgKakaoShareIcon;

  @NonNull
  public final ImageView imgLinkCopyIcon;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutInviteCode;

  @NonNull
  public final ConstraintLayout layoutMyPoint;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the binding of an included toolbar layout, not a plain view, so the toolbar's child
   * views are reached through this object's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvEarnedPoint;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoLabel;

  @NonNull
  public final AppCompatTextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCodeLabel;

  @NonNull
  public final TextView tvKakaoShare;

  @NonNull
  public final TextView tvLinkCopy;

  @NonNull
  public final TextView tvMyPointLabel;

  @NonNull
  public final TextView tvMyPointMessage;

  /**
   * Nothing in this class loads a page or configures this WebView; all of that is up to whoever
   * holds the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * The view parameters come in the same order as the field declarations. localFieldCount is
   * passed up to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected InviteBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnInviteCopy, ConstraintLayout btnKakaoShare, ConstraintLayout btnLinkCopy, View divider, ImageView imgInviteArrow, ImageView imgKakaoShareIcon, ImageView imgLinkCopyIcon, ConstraintLayout layoutButtons, ConstraintLayout layoutInfo, ConstraintLayout layoutInviteCode, ConstraintLayout layoutMyPoint, ProgressBar progress, ToolbarBinding toolbar, AppCompatTextView tvEarnedPoint, TextView tvInfo, TextView tvInfoLabel, AppCompatTextView tvInviteCode, TextView tvInviteCodeLabel, TextView tvKakaoShare, TextView tvLinkCopy, TextView tvMyPointLabel, TextView tvMyPointMessage, WebView webView) {
    // The superclass must be set up before any field is assigned, as Java requires the super call
    // first.
    super(bindingComponent, root, localFieldCount);
    this.btnInviteCopy = btnInviteCopy;
    this.btnKakaoShare = btnKakaoShare;
    this.btnLinkCopy = btnLinkCopy;
    this.divider = divider;
    this.imgInviteArrow = imgInviteArrow;
    this.imgKakaoShareIcon = imgKakaoShareIcon;
    this.imgLinkCopyIcon = imgLinkCopyIcon;
    this.layoutButtons = layoutButtons;
    this.layoutInfo = layoutInfo;
    this.layoutInviteCode = layoutInviteCode;
    this.layoutMyPoint = layoutMyPoint;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvEarnedPoint = tvEarnedPoint;
    this.tvInfo = tvInfo;
    this.tvInfoLabel = tvInfoLabel;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeLabel = tvInviteCodeLabel;
    this.tvKakaoShare = tvKakaoShare;
    this.tvLinkCopy = tvLinkCopy;
    this.tvMyPointLabel = tvMyPointLabel;
    this.tvMyPointMessage = tvMyPointMessage;
    this.webView = webView;
  }

  /**
   * The bindingComponent argument goes to ViewDataBinding unchanged, and the result is cast to
   * this abstract type.
   */
  @Deprecated
  public static InviteBinding bind(@NonNull View view, Object bindingComponent) {
    return (InviteBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_invite);
  }

  /**
   * Calls the two-argument bind with a null binding component, so a caller needs only the root
   * view.
   */
  public static InviteBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (InviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    // The parent is always null and attachToParent always false, so the root is never added to a
    // view group here.
    return (InviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, null, false, bindingComponent);
  }
}
