/*
 * Shows recent products in a list screen whose back button finishes the activity; inside
 * LifecycleUtils.repeatOnCreated, the view model's recentlyProducts flow is collected and each
 * emitted model is passed to the adapter's setItems.
 */
package shaker.bar.com.presentation.view.search.product

import android.os.Bundle
import androidx.activity.viewModels
import app.util.LifecycleUtils
import app.util.setOnSingleClickListener
import kotlinx.coroutines.delay
import productlist.ProductAdapter
import shaker.bar.com.R

class RecentlyProductMoreActivity :
    RecentlyProductMoreActivityBase(R.layout.activity_recently_product) {
    private val viewModel by viewModels<RecentlyProductMoreViewModel>()
    /**
     * Built lazily on first access, so the binding and the collector share this one instance.
     */
    val adapter by lazy { ProductAdapter() }

    override fun getPageType2(): String =
        ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets data binding expressions observe LiveData against this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.adapter = adapter
        binding.toolbar.btnBack.setOnSingleClickListener { finish() }
        LifecycleUtils.repeatOnCreated(this) {
            // Short pause before the recent products are collected
            delay(200L)
            viewModel.recentlyProducts.collect { model ->
                adapter.setItems(model)
            }
        }
    }
}
