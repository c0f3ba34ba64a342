/*
 * Looks up the seller map screen's views at construction and wraps the included detail block as a
 * ProductDetailBinding2. The item, seller and quantity properties store each assigned value and
 * push it into the views from their setters, so assigning them is how the bottom panel is updated.
 * viewModel is only stored. No layout variables exist, so every ViewDataBinding hook is a no-op.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.ProductDetailBinding2
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.view.product.compare.SellerOfProductMapViewModel

/** Binding for fragment_seller_of_product_map: map controls and the bottom panel of the chosen seller's item. */
class SellerOfProductMapBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Every lookup ends in !!, so a layout missing one of these ids fails at construction with
     * NullPointerException.
     */
    val map: FrameLayout = root.findViewById<FrameLayout>(R.id.map)!!
    val btnLocation: ImageView = root.findViewById<ImageView>(R.id.btnLocation)!!
    val btnZoomIn: ImageView = root.findViewById<ImageView>(R.id.btnZoomIn)!!
    val btnZoomOut: ImageView = root.findViewById<ImageView>(R.id.btnZoomOut)!!
    val btnListMove: TextView = root.findViewById<TextView>(R.id.btnListMove)!!
    val layoutNoSeller: TextView = root.findViewById<TextView>(R.id.layoutNoSeller)!!
    val tvEmptySellerLabel: TextView = root.findViewById<TextView>(R.id.tvEmptySellerLabel)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.progress)!!
    val layoutBottomInfo: View = root.findViewById<View>(R.id.layoutBottomInfo)!!
    /**
     * The outer !! also throws if the container view has no binding attached.
     */
    val container: ProductDetailBinding2 = DataBindingUtil.bind<ProductDetailBinding2>(root.findViewById<View>(R.id.container)!!)!!
    val layoutCount: View = root.findViewById<View>(R.id.layoutCount)!!
    val btnQuantityMinus: ImageView = root.findViewById<ImageView>(R.id.btnQuantityMinus)!!
    val btnQuantityPlus: ImageView = root.findViewById<ImageView>(R.id.btnQuantityPlus)!!
    val tvQuantity: TextView = root.findViewById<TextView>(R.id.tvQuantity)!!
    val divider: View = root.findViewById<View>(R.id.divider)!!
    val btnAddCart: TextView = root.findViewById<TextView>(R.id.btnAddCart)!!
    val btnMovePay: TextView = root.findViewById<TextView>(R.id.btnMovePay)!!

    /**
     * The initial null is not pushed into the container, because a Kotlin initializer does not run
     * the setter; only later assignments reach setItem.
     */
    var item: Item? = null
        set(value) {
            field = value
            container.setItem(value)
        }

    var seller: Seller? = null
        set(value) {
            field = value
            container.setSeller(value)
        }

    /**
     * The setter does not run for this starting value of 1, so tvQuantity shows the layout's own
     * text until quantity is first assigned.
     */
    var quantity: Int = 1
        set(value) {
            field = value
            // Shows the number as given, for example 3 becomes "3". No range is checked here, so 0
            // or a negative value is shown unchanged.
            tvQuantity.text = value.toString()
        }

    var viewModel: SellerOfProductMapViewModel? = null

    init {
        // Ties this binding to the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root)
    }

    /**
     * No variables are declared, so every id is refused and no binding work is ever pending.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
}
