/*
 * Binds the seller list fragment. Two included layouts come back as their own bindings and four
 * plain views are found by id. Every lookup uses !!, so a missing id fails during construction.
 * Data arrive through setters rather than the empty binding pass: adapter is set on rvSeller at
 * once. Assigning vm starts four collectors that push the item and seller into the included seller
 * row, the order text into btnOrder and the list into rvSeller.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionMessageBinding
import app.ui.binding.ProductDetailBinding2
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.support.bindItems
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.view.product.compare.SellerOfProductCompareViewModel
import shaker.bar.com.presentation.view.product.compare.SellerOfProductListPagingAdapter

/** Binding for fragment_seller_of_product_list: the current seller's row, sort button and the seller list of [vm]. */
class FragmentSellerOfProductListBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Two !!: one on the lookup and one on the bind result, so a missing id or a null binding both
     * fail here.
     */
    val seller: ProductDetailBinding2 = DataBindingUtil.bind<ProductDetailBinding2>(root.findViewById<View>(R.id.seller)!!)!!
    val emptyView: ActionMessageBinding = DataBindingUtil.bind<ActionMessageBinding>(root.findViewById<View>(R.id.emptyView)!!)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.progress)!!
    val rvSeller: RecyclerView = root.findViewById<RecyclerView>(R.id.rvSeller)!!
    val btnMap: TextView = root.findViewById<TextView>(R.id.btnMap)!!
    val btnOrder: TextView = root.findViewById<TextView>(R.id.btnOrder)!!

    var adapter: SellerOfProductListPagingAdapter? = null
        set(value) {
            field = value
            // Takes effect at once and does not depend on vm or lifecycleOwner.
            rvSeller.adapter = value
        }

    /** Shows the view model's item, seller, sorting and seller list for as long as [lifecycleOwner] lives. */
    var vm: SellerOfProductCompareViewModel? = null
        set(value) {
            field = value
            // lifecycleOwner must be set before vm; otherwise the model is stored and no collector
            // starts.
            val owner = lifecycleOwner ?: return
            value ?: return
            // Each flow gets its own repeatOnCreated block; collectLatest cancels the handling of
            // an older value still in progress when a newer one arrives.
            owner.repeatOnCreated { value.item.collectLatest { seller.setItem(it) } }
            owner.repeatOnCreated { value.seller.collectLatest { seller.setSeller(it) } }
            owner.repeatOnCreated { value.order.collectLatest { btnOrder.text = it } }
            // The list goes through bindItems on rvSeller, which shows it through the adapter set
            // above.
            owner.repeatOnCreated { value.sellerList.collectLatest { rvSeller.bindItems(it) } }
        }

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    /**
     * Empty, because all content comes from the collectors started in the vm setter.
     */
    override fun executeBindings() {}
}
