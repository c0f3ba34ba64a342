/*
 * Shows a list of limited products fetched through LimitedItemMoreViewModel. onCreate reads the
 * section extras, wires the back and empty-state buttons, creates the adapter, starts collecting
 * the view model's error and product flows, and then requests the products. A progress indicator
 * is shown before the fetch and hidden when the product flow reports Error or Success. Success
 * also switches between the empty view and the list.
 */
package shaker.bar.com.presentation.view.limited

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import databinding.ActivityLimitedItemMoreBinding
import event.BusEvent.PaymentEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.presentation.support.EventBus
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.limited.adapter.LimitedItemMoreAdapter

class LimitedItemMoreActivity : LimitedBaseActivity<ActivityLimitedItemMoreBinding>(R.layout.activity_limited_item_more) {

    // 스크린 타이틀 미사용
    override val screenTitle: String get() = ""

    private lateinit var context: Context
    private val viewModel: LimitedItemMoreViewModel by viewModels()
    private var sectionId: Int = 0
    private var sectionTitle: String = ""

    lateinit var adapter: LimitedItemMoreAdapter

    companion object {
        const val ARG_SECTION_ID = "arg_section_id"
        const val ARG_SECTION_TITLE = "arg_section_title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        context = binding.root.context
        sectionId = intent.getIntExtra(ARG_SECTION_ID, 7)
        sectionTitle = intent.getStringExtra(ARG_SECTION_TITLE) ?: "인기 상품에 응모해보세요!"
        // setupViews must run before observeViewModel because a Success result calls
        // adapter.setData, and the lateinit adapter would throw if it were not yet assigned.
        setupViews()
        observeViewModel()

        loadProducts()
    }

    private fun loadProducts() {
        // The indicator stays visible until limitedProducts emits Error or Success, because Idle
        // and Loading leave it as it is.
        binding.progress.visibility = View.VISIBLE
        viewModel.fetchLimitedProducts()
    }

    private fun setupViews() {
        binding.btnBack.setOnSingleClickListener {
            finish()
        }

        binding.emptyView.btnAction.setOnSingleClickListener {
            // Both calls run inside the same coroutine, so finish is called only after
            // EventBus.post returns and the event is sent before this screen closes.
            lifecycleScope.launch {
                EventBus.post(PaymentEvent)
                finish()
            }
        }

        adapter = LimitedItemMoreAdapter(this, Glide.with(this))
        binding.rvLimitedItem.adapter = adapter
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                processError(it)
            }
        }

        // 한정판 상품 데이터 관찰
        repeatOnCreated {
            // collectLatest cancels the handling of an older emission when a newer one arrives.
            viewModel.limitedProducts.collectLatest { resource ->
                when (resource) {
                    is Resource.Idle -> {
                    }

                    is Resource.Loading -> {
                    }

                    is Resource.Error -> {
                        binding.progress.visibility = View.GONE
                    }

                    is Resource.Success -> {
                        binding.progress.visibility = View.GONE

                        // Both visibilities come from the same emptiness check, so exactly one of
                        // the empty view and the list is shown. An empty list is still passed to
                        // the adapter.
                        binding.emptyView.container.visibility = if (resource.data.limitedItemList.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvLimitedItem.visibility = if (resource.data.limitedItemList.isEmpty()) View.GONE else View.VISIBLE
                        adapter.setData(resource.data.limitedItemList)
                    }
                }
            }
        }
    }
}
