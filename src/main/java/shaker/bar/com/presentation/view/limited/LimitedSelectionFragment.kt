/*
 * Shows the product, store and date details of a limited-item application on the selection screen,
 * using a view model scoped to the host activity. After the view is created the fragment observes
 * the response LiveData. When an emission has a product event and the fragment is not hidden, it
 * binds the details and links the product-page button to the activity's navigation.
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
import databinding.FragmentLimitedSelectionBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.base.BaseFragment
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class LimitedSelectionFragment: BaseFragment<FragmentLimitedSelectionBinding>(
    R.layout.fragment_limited_selection
) {

    /**
     * Comes from casting the attached context, so it exists before any view is built.
     */
    private lateinit var limitedItemInterface: LimitedItemInterface
    private lateinit var glide: RequestManager
    /**
     * Shared with the activity, so data loaded there reaches this fragment without arguments.
     */
    private val viewModel by activityViewModels<LimitedApplyingStateViewModel>()

    private fun observeResponse() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.responseMutableData.observe(viewLifecycleOwner) { response ->
            if (response.productEvent != null && !isHidden) {
                bindProductViews()
            }
        }
    }

    /**
     * Uses viewModel.response with !! on productEvent and application, so it expects both to be
     * present whenever a product event was observed.
     */
    private fun bindProductViews() {
        glide.load(viewModel.response.productEvent!!.thumbnail).into(binding.imgProduct)
        binding.tvProductName.text = viewModel.response.productEvent!!.productName
        // Leaves the store name untouched unless the bar and its name are both present.
        if (viewModel.response.application!!.bar != null && viewModel.response.application!!.bar?.name != null) {
            binding.tvStoreName.text = viewModel.response.application!!.bar!!.name
        }

        binding.tvDeadline.text = viewModel.getDateString(viewModel.response.productEvent!!.deadline, false)
        binding.tvAnnouncementDay.text =viewModel.getDateString(viewModel.response.productEvent!!.announcementDay, false)
        // The payment deadline alone is formatted with true as getDateString's second argument.
        binding.tvPaymentDeadline.text = viewModel.getDateString(viewModel.response.productEvent!!.paymentDeadline, true)

        binding.btnProductPage.setOnSingleClickListener {
            limitedItemInterface.goProductPage()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unlike the payment-complete screen, Glide here is bound to the context's lifecycle, not
        // the fragment's.
        glide = Glide.with(context)
        // The host must be LimitedItemApplyingActivity or this cast throws ClassCastException.
        limitedItemInterface = context as LimitedItemApplyingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and assigns the base class binding before
        // onViewCreated starts observing.
        binding = FragmentLimitedSelectionBinding.inflate(layoutInflater)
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
        fun newInstance(): LimitedSelectionFragment {
            return LimitedSelectionFragment()
        }
    }
}
