/*
 * A hand-written data binding for the product-compare screen. It binds the included toolbar and
 * tags the root. All of its binding hooks do nothing, so no variable is ever set or rebound.
 */
package shaker.bar.com.presentation.view.product.compare

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.ToolbarBinding
import shaker.bar.com.R

/** Binding for activity_product_compare: the toolbar include; the fragments go into fragment_container_view. */
class ActivityProductCompareBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Both !! throw if the root has no R.id.toolbar view or that view yields no binding.
     */
    val toolbar: ToolbarBinding = DataBindingUtil.bind<ToolbarBinding>(root.findViewById<View>(R.id.toolbar)!!)!!

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
}
