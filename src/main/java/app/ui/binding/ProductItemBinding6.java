/*
 * Binds the item_cart layout, the largest view set in this group: count buttons, a delete button,
 * a check image, date and notice sections, parallel Krw and Usd price blocks, stock and seller
 * text, and a ThumbnailView. As in the other bindings, the static bind and inflate methods pass
 * the layout id to ViewDataBinding and cast to this type. The protected constructor copies each
 * resolved view into a final field. No view-model variable is declared in this class, so row
 * content is set directly through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;

public abstract class ProductItemBinding6 extends ViewDataBinding {
   /**
    * Takes 39 views in alphabetical order of field name and assigns each to the field of the same
    * name; many share a type, mostly TextView, so a swapped argument in a subclass still compiles
    * and silently wires the wrong view.
    */
   protected ProductItemBinding6(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAddCount, AppCompatImageView btnDateInfoTooltip, AppCompatImageView btnDelete, TextView btnOperationTime, ImageView btnSubCount, ImageView cbProduct, View dividerTop, AppCompatImageView imgCheck, AppCompatImageView imgNotice, ImageView imgServiceType, ConstraintLayout layoutCartCount, ConstraintLayout layoutDate, LinearLayout layoutDiscountNotice, ConstraintLayout layoutKrwPrice, ConstraintLayout layoutNotice, ConstraintLayout layoutProduct, LinearLayout layoutRemainStock, LinearLayout layoutSellerServiceTag, ConstraintLayout layoutUsdPrice, TextView tvCount, TextView tvDate, TextView tvDateLabel, TextView tvDateSuffix, TextView tvDiscountNotice, AppCompatTextView tvDisplayVolume, TextView tvKrwOriginalProductPrice, TextView tvKrwProductPrice, TextView tvKrwSalePercent, TextView tvNotice, TextView tvProductName, TextView tvRemainStock, TextView tvRemainStockPrefix, TextView tvSellerName, TextView tvServiceType, TextView tvUsdOriginalProductPrice, TextView tvUsdProductConverPrice, TextView tvUsdProductPrice, TextView tvUsdSalePercent, ThumbnailView viewThumb) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnAddCount = btnAddCount;
      this.btnDateInfoTooltip = btnDateInfoTooltip;
      this.btnDelete = btnDelete;
      this.btnOperationTime = btnOperationTime;
      this.btnSubCount = btnSubCount;
      this.cbProduct = cbProduct;
      this.dividerTop = dividerTop;
      this.imgCheck = imgCheck;
      this.imgNotice = imgNotice;
      this.imgServiceType = imgServiceType;
      this.layoutCartCount = layoutCartCount;
      this.layoutDate = layoutDate;
      this.layoutDiscountNotice = layoutDiscountNotice;
      this.layoutKrwPrice = layoutKrwPrice;
      this.layoutNotice = layoutNotice;
      this.layoutProduct = layoutProduct;
      this.layoutRemainStock = layoutRemainStock;
      this.layoutSellerServiceTag = layoutSellerServiceTag;
      this.layoutUsdPrice = layoutUsdPrice;
      this.tvCount = tvCount;
      this.tvDate = tvDate;
      this.tvDateLabel = tvDateLabel;
      this.tvDateSuffix = tvDateSuffix;
      this.tvDiscountNotice = tvDiscountNotice;
      this.tvDisplayVolume = tvDisplayVolume;
      this.tvKrwOriginalProductPrice = tvKrwOriginalProductPrice;
      this.tvKrwProductPrice = tvKrwProductPrice;
      this.tvKrwSalePercent = tvKrwSalePercent;
      this.tvNotice = tvNotice;
      this.tvProductName = tvProductName;
      this.tvRemainStock = tvRemainStock;
      this.tvRemainStockPrefix = tvRemainStockPrefix;
      this.tvSellerName = tvSellerName;
      this.tvServiceType = tvServiceType;
      this.tvUsdOriginalProductPrice = tvUsdOriginalProductPrice;
      this.tvUsdProductConverPrice = tvUsdProductConverPrice;
      this.tvUsdProductPrice = tvUsdProductPrice;
      this.tvUsdSalePercent = tvUsdSalePercent;
      this.viewThumb = viewThumb;
   }

   /**
    * Wraps an existing item_cart view, forwarding with a null component.
    */
   public static ProductItemBinding6 bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static ProductItemBinding6 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static ProductItemBinding6 bind(@NonNull View view, Object component) {
      return (ProductItemBinding6)ViewDataBinding.bind(component, view, R.layout.item_cart);
   }

   @Deprecated
   @NonNull
   public static ProductItemBinding6 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ProductItemBinding6)ViewDataBinding.inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, component);
   }

   @NonNull
   public static ProductItemBinding6 inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static ProductItemBinding6 inflate(@NonNull LayoutInflater inflater, Object component) {
      // No parent is given, so the row has no parent layout parameters until it is added
      // somewhere.
      return (ProductItemBinding6)ViewDataBinding.inflateInternal(inflater, R.layout.item_cart, null, false, component);
   }

   /**
    * btnAddCount and btnSubCount are ImageViews, not Buttons; tvCount is a separate TextView that
    * displays the number.
    */
   @NonNull
   public final ImageView btnAddCount;
   @NonNull
   public final AppCompatImageView btnDateInfoTooltip;
   @NonNull
   public final AppCompatImageView btnDelete;
   /**
    * btnOperationTime is typed TextView, so text methods, not image ones, apply to it.
    */
   @NonNull
   public final TextView btnOperationTime;
   @NonNull
   public final ImageView btnSubCount;
   /**
    * cbProduct is an ImageView rather than a CheckBox, so it has no checked state of its own; any
    * selection is shown through what is set on the view.
    */
   @NonNull
   public final ImageView cbProduct;
   @NonNull
   public final View dividerTop;
   @NonNull
   public final AppCompatImageView imgCheck;
   @NonNull
   public final AppCompatImageView imgNotice;
   @NonNull
   public final ImageView imgServiceType;
   /**
    * Container fields let a caller change a whole section's visibility with one call instead of
    * one call per child.
    */
   @NonNull
   public final ConstraintLayout layoutCartCount;
   @NonNull
   public final ConstraintLayout layoutDate;
   @NonNull
   public final LinearLayout layoutDiscountNotice;
   /**
    * The Krw and Usd groups mirror each other with original price, product price and sale percent
    * fields; tvUsdProductConverPrice is the one extra in the Usd group.
    */
   @NonNull
   public final ConstraintLayout layoutKrwPrice;
   @NonNull
   public final ConstraintLayout layoutNotice;
   @NonNull
   public final ConstraintLayout layoutProduct;
   @NonNull
   public final LinearLayout layoutRemainStock;
   @NonNull
   public final LinearLayout layoutSellerServiceTag;
   @NonNull
   public final ConstraintLayout layoutUsdPrice;
   @NonNull
   public final TextView tvCount;
   @NonNull
   public final TextView tvDate;
   @NonNull
   public final TextView tvDateLabel;
   @NonNull
   public final TextView tvDateSuffix;
   @NonNull
   public final TextView tvDiscountNotice;
   /**
    * tvDisplayVolume is the only AppCompatTextView among the text fields; the others are declared
    * as plain TextView.
    */
   @NonNull
   public final AppCompatTextView tvDisplayVolume;
   @NonNull
   public final TextView tvKrwOriginalProductPrice;
   @NonNull
   public final TextView tvKrwProductPrice;
   @NonNull
   public final TextView tvKrwSalePercent;
   @NonNull
   public final TextView tvNotice;
   @NonNull
   public final TextView tvProductName;
   @NonNull
   public final TextView tvRemainStock;
   @NonNull
   public final TextView tvRemainStockPrefix;
   @NonNull
   public final TextView tvSellerName;
   @NonNull
   public final TextView tvServiceType;
   @NonNull
   public final TextView tvUsdOriginalProductPrice;
   @NonNull
   public final TextView tvUsdProductConverPrice;
   @NonNull
   public final TextView tvUsdProductPrice;
   @NonNull
   public final TextView tvUsdSalePercent;
   /**
    * viewThumb is a ThumbnailView from the app's own thumbnail package, not a platform view.
    */
   @NonNull
   public final ThumbnailView viewThumb;
}
