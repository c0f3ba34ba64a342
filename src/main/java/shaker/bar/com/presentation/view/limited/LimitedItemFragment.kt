/*
 * Shows a limited product event's detail page in a WebView and offers a button that leads on to
 * the map. Event data comes from a view model scoped to the host activity. Each time that data is
 * emitted with a product event while this fragment is visible, the page is loaded and the button
 * wired. A loading indicator stays visible until the page finishes. Tapping the button checks
 * login first, then either asks the host activity to open the map or shows a login dialog.
 */
package shaker.bar.com.presentation.view.limited

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import domain.LimitedApplyingResponse
import databinding.FragmentLimitedItemBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showLoginDialog
import tl.AccountRepository

@AndroidEntryPoint
class LimitedItemFragment : BaseBindingFragment<FragmentLimitedItemBinding>(
    R.layout.fragment_limited_item
) {

    private lateinit var requestManager: RequestManager
    /**
     * Scoped to the activity, so this fragment shares the same instance and data with the host and
     * any sibling fragments.
     */
    private val viewModel: LimitedApplyingStateViewModel by activityViewModels()
    private lateinit var limitedItemInterface: LimitedItemInterface

    @Inject
    lateinit var accountRepository: AccountRepository

    override fun getScreenName(): String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requestManager = Glide.with(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        limitedItemInterface = context as LimitedItemApplyingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentLimitedItemBinding = FragmentLimitedItemBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays visible until onPageFinished in setupWebView hides it.
        binding.progress.visibility = View.VISIBLE

        observeResponse()
    }

    private fun setupWebView() {
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.GONE
            }
        }

        binding.webView.settings.apply {
            // Wide viewport with overview mode fits the page to the screen width, and textZoom 100
            // ignores the system font scale.
            useWideViewPort = true
            loadWithOverviewMode = true
            textZoom = 100
        }

        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // The !! throws NullPointerException if the view model's current response has no product
        // event.
        binding.webView.loadUrl(viewModel.response.productEvent!!.detailImage)
    }

    private fun observeResponse() {
        viewModel.responseMutableData.observe(viewLifecycleOwner) { response: LimitedApplyingResponse ->
            if (response.productEvent != null && !isHidden) {
                // Every qualifying emission runs setup again, which reloads the page.
                setupViews()
            }
        }

    }

    private fun setupViews() {
        setupWebView()

        binding.btnGo.setOnSingleClickListener {
            // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                if (accountRepository.isLogIn()) {
                    limitedItemInterface.goMap()
                } else {
                    requireActivity().showLoginDialog()
                }
            }
        }
    }

    companion object {
        fun newInstance() = LimitedItemFragment()
    }
}
