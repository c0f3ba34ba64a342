/*
 * Binds the same-price seller dialog. It finds four views when built, failing at once if any id is
 * missing, and leaves the data-binding pass empty. Data arrive through three setters: adapter goes
 * straight into the RecyclerView, count rewrites the title, and vm starts collecting the
 * same-price seller list into that RecyclerView. vm only does this when lifecycleOwner was set
 * before it.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.support.bindItems
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.view.product.compare.SellerOfProductCompareViewModel
import shaker.bar.com.presentation.view.product.compare.SellerOfProductListPagingAdapter

/** Binding for dialog_seller_of_product_compare: the sellers of one price ([vm]'s same-price list). */
class DialogSellerOfProductCompareBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The !! throws NullPointerException during construction if the layout lacks this id, so a
     * wrong layout fails here rather than on first use.
     */
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tvTitle)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.progress)!!
    val rvSeller: RecyclerView = root.findViewById<RecyclerView>(R.id.rvSeller)!!
    val emptyView: View = root.findViewById<View>(R.id.emptyView)!!

    var adapter: SellerOfProductListPagingAdapter? = null
        set(value) {
            field = value
            rvSeller.adapter = value
        }

    var vm: SellerOfProductCompareViewModel? = null
        set(value) {
            field = value
            // Without a lifecycle owner the model is stored but nothing is collected;
            // setLifecycleOwner has to come first, and assigning vm after it starts the
            // collection.
            val owner = lifecycleOwner ?: return
            value ?: return
            // Each emitted list goes to bindItems; collectLatest cancels the handling of an older
            // list that is still suspended when a newer one arrives.
            owner.repeatOnCreated { value.sellerSamePriceList.collectLatest { rvSeller.bindItems(it) } }
        }

    var count: Int = 0
        set(value) {
            field = value
            // Rebuilt on each assignment, so count 3 puts 3 into the title; the initial 0 is never
            // written, because the setter does not run for the initializer.
            tvTitle.text = "같은 가격 판매처 ${value}곳"
        }

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
}
