/*
 * Shows the losing outcome of a limited event: product image and name, a headline chosen from the
 * event status and the application result, and the winner list. Data comes from an activity-scoped
 * LimitedApplyingStateViewModel. The view is rebuilt each time the observed response has a
 * productEvent while the fragment is visible. A host that is a LimitedItemApplyingActivity handles
 * the product button.
 */
package shaker.bar.com.presentation.view.limited

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import databinding.FragmentLimitedLosingBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.base.BaseFragment
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import adapter.WinnerAdapter

class LimitedLosingFragment : BaseFragment<FragmentLimitedLosingBinding>(R.layout.fragment_limited_losing) {

    private lateinit var glide: RequestManager
    /**
     * Stays null for any other host, and then the product button does nothing.
     */
    private var navigator: LimitedItemInterface? = null
    private lateinit var adapter: WinnerAdapter

    companion object {
        fun newInstance(): LimitedLosingFragment {
            return LimitedLosingFragment()
        }
    }

    private val viewModelLazy: LimitedApplyingStateViewModel by activityViewModels()


    @SuppressLint("SetTextI18n")
    private fun setView() {
        with(binding){
            glide.load(viewModel.response.productEvent!!.thumbnail).into(imgProduct)
            tvProductName.text = viewModel.response.productEvent!!.productName
            // Status 0 gives the ended text. Otherwise result 2 gives the payment-deadline
            // cancellation, any other result gives not-selected, and a missing application or
            // result gives the ended text.
            if(viewModel.response.productEvent!!.status==0) tvTitle.text = "이벤트가 종료되었습니다."
            else {
                if(viewModel.response.application != null){
                    if (viewModel.response.application!!.result != null){
                        if(viewModel.response.application!!.result == 2) tvTitle.text = "결제 기한을 초과하여\n당첨이 취소되었습니다."
                        else tvTitle.text = "아쉽게도 당첨되지 않았습니다."
                    }
                    else tvTitle.text = "이벤트가 종료되었습니다."
                }else tvTitle.text = "이벤트가 종료되었습니다."
            }
            // A fresh adapter on each call replaces earlier rows, so a null or empty list shows
            // none.
            adapter = WinnerAdapter()
            rvWinner.layoutManager = LinearLayoutManager(context)
            rvWinner.adapter = adapter
            if(viewModel.response.winnerList != null && !viewModel.response.winnerList!!.isEmpty())
                adapter.setData(viewModel.response.winnerList!!)

            btnProduct.setOnSingleClickListener {
                navigator?.goProductPage()
            }
        }
    }
    private val viewModel get() = viewModelLazy

    private fun observeResponse() {
        viewModel.responseMutableData.observe(viewLifecycleOwner) {
            // Responses without productEvent are skipped because setView dereferences it with !!.
            if(it.productEvent != null && !isHidden) setView()
        }
    }

    override fun getPageName(): String {
        return ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here, before the view exists, since setView loads the thumbnail with it.
        glide = Glide.with(context)
        if (context is LimitedItemApplyingActivity) {
            navigator = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLimitedLosingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResponse()
    }

}
