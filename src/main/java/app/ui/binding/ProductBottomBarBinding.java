/*
 * Holds references to the views of R.layout.activity_product_detail_webview. These are a web view,
 * a progress bar, an included toolbar binding, a toast text, a Lottie animation view and a bottom
 * layout with CTA, gift, inquiry, restock and wish controls plus a wish count. Static factories
 * either inflate the layout or bind an already inflated view, and both return the result cast to
 * this class. No variables are declared, so all state lives in the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ProductBottomBarBinding extends ViewDataBinding {

    /**
     * Takes the three base arguments and then every view in the order the fields are declared;
     * adding a view to the layout means adding a parameter here and a final field to match.
     */
    protected ProductBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout btnCta, android.widget.LinearLayout btnGift, androidx.appcompat.widget.AppCompatTextView btnInquiry, android.widget.LinearLayout btnRestock, androidx.constraintlayout.widget.ConstraintLayout btnWish, android.view.View dividerBottomCta, androidx.appcompat.widget.AppCompatImageView imgCta, androidx.appcompat.widget.AppCompatImageView imgRestock, androidx.appcompat.widget.AppCompatImageView imgWish, androidx.constraintlayout.widget.ConstraintLayout layoutBottom, android.widget.ProgressBar progress, ToolbarBinding toolbar, androidx.appcompat.widget.AppCompatTextView tvCta, androidx.appcompat.widget.AppCompatTextView tvRestock, android.widget.TextView tvToastMessage, androidx.appcompat.widget.AppCompatTextView tvWishCount, com.airbnb.lottie.LottieAnimationView viewDibAnimation, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCta = btnCta;
        this.btnGift = btnGift;
        this.btnInquiry = btnInquiry;
        this.btnRestock = btnRestock;
        this.btnWish = btnWish;
        this.dividerBottomCta = dividerBottomCta;
        this.imgCta = imgCta;
        this.imgRestock = imgRestock;
        this.imgWish = imgWish;
        this.layoutBottom = layoutBottom;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvCta = tvCta;
        this.tvRestock = tvRestock;
        this.tvToastMessage = tvToastMessage;
        this.tvWishCount = tvWishCount;
        this.viewDibAnimation = viewDibAnimation;
        this.webView = webView;
    }

    // views
    @NonNull
    public final android.widget.LinearLayout btnCta;
    @NonNull
    public final android.widget.LinearLayout btnGift;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnInquiry;
    @NonNull
    public final android.widget.LinearLayout btnRestock;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnWish;
    @NonNull
    public final android.view.View dividerBottomCta;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCta;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgRestock;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgWish;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final android.widget.ProgressBar progress;
    /**
     * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
     * views are reached through this object.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCta;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRestock;
    @NonNull
    public final android.widget.TextView tvToastMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWishCount;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView viewDibAnimation;
    /**
     * The binding only keeps the reference; loading pages and managing the web view's lifecycle
     * are left to whoever holds it.
     */
    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public static ProductBottomBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProductBottomBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ProductBottomBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal picks the concrete binding for this layout id, and the cast narrows it
        // to this type.
        return (ProductBottomBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_detail_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ProductBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the root is not attached and its layout_ attributes are not
        // applied until it is added somewhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ProductBottomBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ProductBottomBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_detail_webview, null, false, component);
    }

    @Deprecated
    public static ProductBottomBarBinding bind(@NonNull View view, Object component) {
        // Wraps an existing hierarchy rather than creating one, so the fields point at views the
        // caller already owns.
        return (ProductBottomBarBinding) ViewDataBinding.bind(component, view, R.layout.activity_product_detail_webview);
    }
}
