/*
 * Hosts a screen whose toolbar toggle swaps one fragment container between CuMapFragment and
 * CuBarFragment, and whose cart and search buttons open the matching screen for ServiceType.CU or
 * ServiceType.CuBar. onCreate styles the toolbar, wires clicks, starts collecting CuViewModel
 * flows, applies the start-page extra, then may show a pickup-guide sheet and a coach mark, each
 * gated by a view-model check. Cart and search clicks go to the view model first. The view model
 * answers through eventFlow, and handleEvent reads which side of the toggle is selected at that
 * moment to choose the service type. The cart badge is refreshed on each onResume and updated from
 * cartCount.
 */
package shaker.bar.com.presentation.view.cu

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.hilt.CuMapFragment
import app.productlist.CuBarFragment
import app.util.compatColor
import app.util.compatDrawable
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showLoginDialog
import app.util.vibrateClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.ConfirmSheet
import shaker.bar.com.presentation.feature.toggle.ToggleButtonView
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.CoachMarkView
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.search.SearchActivity

class CuActivity : CuActivityBase(R.layout.activity_cu) {

    private val viewModel: CuViewModel by viewModels()

    // The pickup guide is offered at most once per activity instance
    private var pickupGuideShown = false

    /**
     * Both starters use the same extra key. A false value leaves the toggle at its default, and
     * true asks the screen to open with the left side deselected.
     */
    companion object {
        fun startCu(context: Context) {
            val intent = Intent(context, CuActivity::class.java).apply {
                putExtra("ARG_IS_START_PAGE_CU_BAR", false)
            }
            context.startActivity(intent)
        }

        fun startCuBar(context: Context) {
            val intent = Intent(context, CuActivity::class.java).apply {
                putExtra("ARG_IS_START_PAGE_CU_BAR", true)
            }
            context.startActivity(intent)
        }
    }

    override fun getPageType2(): String? = null

    /**
     * Runs on every return to the foreground, for example after leaving the cart screen, so the
     * toolbar badge matches the current cart.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchCartCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView runs before handleStartPageIntent so the toggle listener is already in place
        // when the posted selection change runs.
        setView()
        setupClickListeners()
        observeFlows()
        handleStartPageIntent()
        showPickupGuide()
        showCoachMark()
    }

    private fun handleStartPageIntent() {
        val isStartCuBar = intent.getBooleanExtra("ARG_IS_START_PAGE_CU_BAR", false)
        if (isStartCuBar) {
            // post defers the change to a later main-thread pass, after onCreate has returned.
            binding.toolbar.viewToggle.post {
                binding.toolbar.viewToggle.isLeftSelected = false
            }
        }
    }

    private fun getCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)


    private fun handleEvent(event: CuViewModel.CuNavEvent) {
        when (event) {
            CuViewModel.CuNavEvent.Login -> showLoginDialog()
            CuViewModel.CuNavEvent.Cart -> openCart()
            CuViewModel.CuNavEvent.Search -> openSearch()
        }

    }

    private fun openCart() {
        // The toggle is read at event time. A selected left side means CU, and anything else means
        // CuBar. openSearch makes the same choice.
        if (binding.toolbar.viewToggle.isLeftSelected) {
            CartActivity.start(this@CuActivity, ServiceType.CU)
        } else {
            CartActivity.start(this@CuActivity, ServiceType.CuBar)
        }
    }

    private fun openSearch() {
        if (binding.toolbar.viewToggle.isLeftSelected) {
            SearchActivity.startWithServiceType(
                this@CuActivity,
                ServiceType.CU
            )
        } else {
            SearchActivity.startWithServiceType(
                this@CuActivity,
                ServiceType.CuBar
            )
        }
    }

    private fun createToggleListener(): ToggleButtonView.SelectionListener {
        return object : ToggleButtonView.SelectionListener {
            override fun onChanged(selected: Boolean) {
                // A new fragment instance is built on every change, and switchFragment drops it
                // when a fragment of that class is already showing.
                val fragment = if (selected) CuMapFragment() else CuBarFragment()
                switchFragment(fragment)
            }
        }
    }

    private fun showFragment(fragment: Fragment, isInitialize: Boolean) {
        // After onSaveInstanceState a commit would throw, so the switch is skipped silently and
        // that selection change is lost.
        if (supportFragmentManager.isStateSaved) return
        // Flushes earlier queued transactions so this replace applies on top of them.
        supportFragmentManager.executePendingTransactions()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_slide_in_right,
                R.anim.fragment_fade_out
            )
            .replace(R.id.fragment_container, fragment)
            .runOnCommit {
                // Haptic feedback is given only when isInitialize is false.
                if (!isInitialize) this@CuActivity.vibrateClick()
            }
            .commit()
    }

    private fun switchFragment(targetFragment: Fragment) {
        val current = getCurrentFragment()
        // The comparison is by class. If CuBarFragment is showing and the target is a
        // CuBarFragment, no transaction runs. With an empty container, current is null, the
        // classes differ, and the target is shown.
        val isSame = current?.javaClass == targetFragment.javaClass
        if (!isSame) {
            showFragment(targetFragment, isInitialize = false)
        }
    }


    private fun observeFlows() {
        // Each collector gets its own block because collectLatest suspends until its flow ends,
        // and a later collector in the same block would not start before then.
        repeatOnCreated {
            viewModel.error.collectLatest {
                processError(it)
            }
        }

        repeatOnCreated {
            viewModel.eventFlow.collectLatest {
                handleEvent(it)
            }
        }


        repeatOnCreated {
            viewModel.cartCount.collectLatest { count ->
                binding.toolbar.setCount(count)
            }
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener {
            onBackClicked()
        }

        binding.toolbar.btnAction.setOnSingleClickListener {
            onCartClicked()
        }

        binding.toolbar.btnAssistantAction.setOnSingleClickListener {
            onSearchClicked()
        }

        // Dismissing hides the tooltip layout and tells the view model the coach mark has been
        // handled.
        binding.coachMarkView.onDismissListener =
            object : CoachMarkView.DismissListener {
                override fun onDismiss() {
                    binding.layoutTooltip.isVisible = false
                    viewModel.setShowCuCoachMarkValue()
                }
            }
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onCartClicked() {
        // Both view-model calls run, and the screen only opens when eventFlow later emits Cart or
        // Login.
        viewModel.clickToolbarCartButton()
        viewModel.clickCart()
    }

    private fun onSearchClicked() {
        viewModel.clickToolbarSearchButton()
    }

    private fun showCoachMark() {
        this.lifecycleScope.launch {
            // The check suspends inside lifecycleScope. If it passes, the tooltip and the coach
            // mark appear, anchored to the toggle.
            if (viewModel.isShowCuCoachMark()) {
                binding.layoutTooltip.isVisible = true
                binding.coachMarkView.isVisible = true
                binding.coachMarkView.setTarget(
                    binding.toolbar.viewToggle
                )
            }
        }
    }

    private fun showPickupGuide() {
        val pickupGuideUrl = "${getString(R.string.pickup_guide_url)}/?is_webview=true&service_type=2"
        // The guide URL is placed inside the deeplink's url parameter as it stands.
        val deeplinkUrl = "exampleapp://link/webview?url=$pickupGuideUrl"

        this.lifecycleScope.launch {
            // The flag is set before the suspending check so the sheet is offered at most once per
            // instance. The flag is not saved, so a recreated activity checks the view model
            // again.
            if (pickupGuideShown) return@launch
            pickupGuideShown = true

            if (viewModel.isShowPickupGuideBottomSheet()) {
                ConfirmSheet.newInstance(
                    object : ConfirmSheet.ConfirmListener {
                        override fun onPositiveClick() {
                            // Either button records the choice through the view model. Only the
                            // positive button also opens the deeplink with ACTION_VIEW.
                            viewModel.setShowPickupGuideBottomSheet()
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl)))
                        }

                        override fun onNegativeClick() {
                            viewModel.setShowPickupGuideBottomSheet()
                        }

                    }
                ).show(supportFragmentManager, "pickup_guide")
            }
        }
    }

    private fun setView() {
        // Both toolbar action buttons are made visible with the same tint. One shows the cart icon
        // and the other the search icon.
        binding.toolbar.btnAction.apply {
            this.isVisible = true
            imageTintList = ColorStateList.valueOf(this@CuActivity.compatColor(R.color.c_black_30))
            setImageDrawable(
                this@CuActivity.compatDrawable(R.drawable.ic_cart)
            )
        }
        binding.toolbar.btnAssistantAction.apply {
            this.isVisible = true
            imageTintList = ColorStateList.valueOf(this@CuActivity.compatColor(R.color.c_black_30))
            setImageDrawable(
                this@CuActivity.compatDrawable(R.drawable.ic_toolbar_search)
            )
        }

        binding.toolbar.viewToggle.setOnSelectionChangeListener(
            createToggleListener()
        )
    }


}
