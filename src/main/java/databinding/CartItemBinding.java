/*
 * Holds direct references to the views of one cart row, each found by id once when the row is
 * inflated, so code that fills the row can reach every view without further lookups. Unlike the
 * ViewDataBinding classes in this package, it has no variables, no observers and no binding pass.
 * All content is set by whoever holds the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import shaker.bar.com.R;

/**
 * Views of R.layout.cart_item, the cart row of the cart page's CartAdapter.
 */
public final class CartItemBinding {

  /**
   * Kept private, with getRoot as its accessor, while the child views are public fields.
   */
  @NonNull
  private final View root;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView cbProduct;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvOriginalProductPrice;

  @NonNull
  public final TextView tvSalePercent;

  @NonNull
  public final ConstraintLayout layoutCartCount;

  @NonNull
  public final ImageView btnSubCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView btnAddCount;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final TextView tvRemainStock;

  @NonNull
  public final ConstraintLayout layoutNotice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final LinearLayout layoutDiscountNotice;

  @NonNull
  public final TextView tvDiscountNotice;

  /**
   * Private, so inflate is the only way to create an instance, and each instance owns the views of
   * one inflation.
   */
  private CartItemBinding(@NonNull View root) {
    this.root = root;
    this.dividerTop = root.findViewById(R.id.dividerTop);
    this.cbProduct = root.findViewById(R.id.cbProduct);
    this.imgProduct = root.findViewById(R.id.imgProduct);
    this.tvStatus = root.findViewById(R.id.tvStatus);
    this.tvTag = root.findViewById(R.id.tvTag);
    this.tvSellerName = root.findViewById(R.id.tvSellerName);
    this.tvProductName = root.findViewById(R.id.tvProductName);
    this.tvProductPrice = root.findViewById(R.id.tvProductPrice);
    this.tvOriginalProductPrice = root.findViewById(R.id.tvOriginalProductPrice);
    this.tvSalePercent = root.findViewById(R.id.tvSalePercent);
    this.layoutCartCount = root.findViewById(R.id.layoutCartCount);
    this.btnSubCount = root.findViewById(R.id.btnSubCount);
    this.tvCount = root.findViewById(R.id.tvCount);
    this.btnAddCount = root.findViewById(R.id.btnAddCount);
    this.btnDelete = root.findViewById(R.id.btnDelete);
    this.tvRemainStock = root.findViewById(R.id.tvRemainStock);
    this.layoutNotice = root.findViewById(R.id.layoutNotice);
    this.tvNotice = root.findViewById(R.id.tvNotice);
    this.layoutDiscountNotice = root.findViewById(R.id.layoutDiscountNotice);
    this.tvDiscountNotice = root.findViewById(R.id.tvDiscountNotice);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater.inflate returns the parent rather than the row, so
    // root and every id lookup above then span the whole parent; with false, root is the row
    // itself.
    return new CartItemBinding(inflater.inflate(R.layout.cart_item, parent, attachToParent));
  }
}
