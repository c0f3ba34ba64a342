/*
 * Holds the views of one seller row and pushes an ItemSeller into them. The static inflate creates
 * the row view, and the private constructor looks up the included detail block and the button by
 * id. setItemSeller stores the value and hands its item and seller to the included
 * ProductDetailBinding2.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.ProductDetailBinding2;
import itemseller.ItemSeller;
import shaker.bar.com.R;

/**
 * Views of R.layout.item_seller_of_product_row, the seller row of SellerOfProductListPagingAdapter:
 * the included item_seller_of_product row (container) and the btnAll button.
 */
public final class ItemSellerOfProductBinding {

  @NonNull
  private final View root;

  @NonNull
  public final ProductDetailBinding2 container;

  @NonNull
  public final AppCompatTextView btnAll;

  private ItemSeller itemSeller;

  private ItemSellerOfProductBinding(@NonNull View root) {
    this.root = root;
    // The included row is wrapped as its own ProductDetailBinding2, so item and seller reach it
    // only through its setters.
    this.container = ProductDetailBinding2.bind(root.findViewById(R.id.container));
    this.btnAll = root.findViewById(R.id.btnAll);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  public ItemSeller getItemSeller() {
    return itemSeller;
  }

  public void setItemSeller(ItemSeller itemSeller) {
    this.itemSeller = itemSeller;
    // A null ItemSeller sends null for both item and seller rather than leaving the previous
    // seller's values in place.
    container.setItem(itemSeller == null ? null : itemSeller.getItem());
    container.setSeller(itemSeller == null ? null : itemSeller.getSeller());
  }

  @NonNull
  public static ItemSellerOfProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ItemSellerOfProductBinding(inflater.inflate(R.layout.item_seller_of_product_row, parent, attachToParent));
  }
}
