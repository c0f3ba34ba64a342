/*
 * Shows the confirmation screen after an application for a limited product. It reads from a view
 * model shared with the host activity, and waits until that view model publishes a response with a
 * product event. Then it fills in the product, application count, store and date fields and hands
 * button taps to the host activity. It also builds an info text in which the invite code can be
 * tapped to copy it. onAttach must run before any response arrives, because it sets up the image
 * loader and the host interface that setViews uses.
 */
package shaker.bar.com.presentation.view.limited

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import databinding.FragmentLimitedApplyingCompleteBinding
import kotlinx.coroutines.launch
import tl.AccountRepository
import javax.inject.Inject
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showDialog
import app.util.asBoldClickable
import app.util.parseAsIndentLeadingSpanBuilder

class LimitedApplyingCompleteFragment : BaseBindingFragment<FragmentLimitedApplyingCompleteBinding>(R.layout.fragment_limited_applying_complete) {
    /**
     * Scoped to the activity, so a response set by the host or by other fragments is seen here.
     */
    private val viewModel by activityViewModels<LimitedApplyingStateViewModel>()
    private lateinit var limitedItemInterface: LimitedItemInterface
    private lateinit var glide: RequestManager

    @Inject
    lateinit var accountRepository: AccountRepository

    override fun getScreenName(): String = ""

    @SuppressLint("SetTextI18n")
    private fun setViews() {
        // setViews needs productEvent and application to be non-null, because each `!!` throws a
        // NullPointerException on null.
        glide.load(viewModel.response.productEvent!!.thumbnail).into(binding.imgProduct)
        binding.tvProductName.text = viewModel.response.productEvent!!.productName
        binding.tvApplyingCount.text = "${viewModel.response.application!!.applicationCount}회"

        // The store name is set only when both bar and its name are non-null; otherwise the view
        // keeps its earlier text.
        viewModel.response.application!!.bar?.let {
            viewModel.response.application!!.bar?.name?.let {
                binding.tvStoreName.text = viewModel.response.application!!.bar!!.name

            }
        }
        binding.tvDeadline.text = viewModel.getDateString(viewModel.response.productEvent!!.deadline, false)
        binding.tvAnnouncementDay.text = viewModel.getDateString(viewModel.response.productEvent!!.announcementDay, false)
        binding.tvPaymentDeadline.text = viewModel.getDateString(viewModel.response.productEvent!!.paymentDeadline, true)
        binding.btnProductPage.setOnSingleClickListener {
            limitedItemInterface.goProductPage()
        }

        binding.btnGo.setOnSingleClickListener {
            limitedItemInterface.share()
        }


        binding.tvInfo.apply{
            // Runs in the fragment's lifecycleScope, so the info text appears after the other
            // fields and is dropped if the fragment is destroyed first.
            lifecycleScope.launch {
                val viral = accountRepository.getViral()
                // The invite code is put into the string resource, the result gets leading-indent
                // spans, and then the code's occurrence is made bold, underlined and tappable.
                val textWithSpan = String
                    .format(requireActivity().getString(R.string.draw_complete_info), viral)
                    .let { base ->
                        SpannableStringBuilder(parseAsIndentLeadingSpanBuilder(base))
                            .asBoldClickable(viral, isUnderline = true) {
                                copyViralCode(viral)
                            }
                    }
                // Without LinkMovementMethod, taps would not reach the clickable span.
                movementMethod = LinkMovementMethod.getInstance()
                text = textWithSpan
            }
        }
    }

    // Copies the invite code to the clipboard and tells the user about it
    private fun copyViralCode(viralCode: String) {
        (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .apply {
                // "viral code" is only the clip's label; the copied text is the code itself.
                setPrimaryClip(ClipData.newPlainText("viral code", viralCode))
            }.also {
                requireActivity().showDialog("초대코드가 복사되었습니다.\n지금 공유해보세요!", positiveButton = "확인")
            }
    }

    companion object{
        fun newInstance(): LimitedApplyingCompleteFragment {
            return LimitedApplyingCompleteFragment()
        }
    }


    private fun observeResponse() = with(viewModel) {

        // Each emission that has a product event while the fragment is visible runs setViews
        // again, which sets the listeners again and starts a new coroutine.
        responseMutableData.observe(viewLifecycleOwner) {
            if (it.productEvent != null && !isHidden) {
                setViews()
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        glide = Glide.with(this)
        // Throws a ClassCastException if the host is not LimitedItemApplyingActivity.
        limitedItemInterface = context as LimitedItemApplyingActivity

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLimitedApplyingCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResponse()
    }

}
