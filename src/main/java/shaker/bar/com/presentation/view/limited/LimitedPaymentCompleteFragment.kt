/*
 * Shows a limited item's product, store and date details on the payment-complete screen, reading
 * them from a view model shared with the host activity. Once the view exists, the fragment
 * observes the response LiveData. Each emission that carries a product event while the fragment is
 * visible fills the views and wires the product-page button back to the activity.
 */
package shaker.bar.com.presentation.view.limited

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import databinding.FragmentLimitedPaymentCompleteBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.base.BaseFragment
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class LimitedPaymentCompleteFragment: BaseFragment<FragmentLimitedPaymentCompleteBinding>(
    R.layout.fragment_limited_payment_complete
) {

    /**
     * Assigned in onAttach by casting the host, so it is ready before any button click.
     */
    private lateinit var limitedItemInterface: LimitedItemInterface
    private lateinit var glide: RequestManager
    /**
     * Activity-scoped, so this fragment reads the same response instance the activity and sibling
     * fragments see.
     */
    private val viewModel by activityViewModels<LimitedApplyingStateViewModel>()

    private fun observeResponse() {
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed and
        // stale binding access is avoided.
        viewModel.responseMutableData.observe(viewLifecycleOwner) { response ->
            if (response.productEvent != null && !isHidden) {
                bindProductViews()
            }
        }
    }

    /**
     * Reads viewModel.response rather than the emitted value and dereferences productEvent and
     * application with !!, so both must be set when this runs.
     */
    private fun bindProductViews() {
        glide.load(viewModel.response.productEvent!!.thumbnail).into(binding.imgProduct)
        binding.tvProductName.text = viewModel.response.productEvent!!.productName
        // The store name is written only when both the bar and its name exist; otherwise the
        // layout's existing text stays.
        if (viewModel.response.application!!.bar != null && viewModel.response.application!!.bar?.name != null) {
            binding.tvStoreName.text = viewModel.response.application!!.bar!!.name
        }

        binding.tvDeadline.text = viewModel.getDateString(viewModel.response.productEvent!!.deadline, false)
        binding.tvAnnouncementDay.text =viewModel.getDateString(viewModel.response.productEvent!!.announcementDay, false)
        // Only the payment deadline passes true as getDateString's second argument.
        binding.tvPaymentDeadline.text = viewModel.getDateString(viewModel.response.productEvent!!.paymentDeadline, true)

        // Registered again on every bind.
        binding.btnProductPage.setOnSingleClickListener {
            limitedItemInterface.goProductPage()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Glide requests follow this fragment's lifecycle.
        glide = Glide.with(this)
        // Throws ClassCastException if the host activity is not LimitedItemApplyingActivity.
        limitedItemInterface = context as LimitedItemApplyingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and stored in the base class's binding, which the observer
        // later uses.
        binding = FragmentLimitedPaymentCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResponse()
    }

    override fun getPageName(): String {
        return ""
    }

    companion object {
        /**
         * Takes no arguments; every displayed value comes from the shared view model.
         */
        fun newInstance(): LimitedPaymentCompleteFragment {
            return LimitedPaymentCompleteFragment()
        }
    }
}
