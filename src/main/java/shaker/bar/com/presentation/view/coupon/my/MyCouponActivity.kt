/*
 * Shows the user's coupons in a tabbed pager with an input field for registering a coupon code.
 * onCreate installs the fragment factory and binds the view model, then sets up the pager, click
 * handlers, flow collectors and view styling. setView attaches the TabLayoutMediator before it
 * calls setupTabLayout, so the tabs exist before they are styled. The view model holds the shared
 * state: button clicks and the keyboard action call registerCoupon, and its flows drive the error
 * handling, the completion dialog, the per-tab reload results and the count labels on the tabs.
 */
package shaker.bar.com.presentation.view.coupon.my

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import shaker.bar.com.presentation.support.constant.CouponType
import app.ui.binding.CouponBinding3
import shaker.bar.com.R
import app.util.changeTabsFont
import app.util.hideKeyboard
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.setTabMargin
import app.util.showConfirmDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import coupon2.CouponFragmentFactory
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.search.SearchActivity

class MyCouponActivity :
    MyCouponActivityBase<CouponBinding3>(
        R.layout.activity_coupon,
    ) {
    /**
     * Created on first use and assigned to supportFragmentManager in onCreate, so the fragment
     * manager builds this screen's fragments through it.
     */
    private val fragmentFactory: CouponFragmentFactory by lazy { CouponFragmentFactory() }
    private val tabsAdapter: MyCouponPagerAdapter by lazy { MyCouponPagerAdapter(this) }
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    private val viewModel: MyCouponActivityViewModel by viewModels()

    /**
     * companion object는 클래스의 인스턴스화 없이 호출할 수 있는 객체를 선언할 때 사용한다.
     */
    companion object {
        /** launch시 어떤 탭으로 이동할 지 정의 */
        private const val ARG_TAB_COUPON_TYPE_ID = "ARG_TAB_COUPON_TYPE_ID"

        // Stores the tab's integer value as an extra, and getTabCouponTypeId reads it back;
        // leaving out couponType opens the PRODUCT tab.
        fun start(
            context: Context,
            couponType: CouponType = CouponType.PRODUCT,
        ) = context.startActivity(
            Intent(context, MyCouponActivity::class.java).apply {
                putExtra(ARG_TAB_COUPON_TYPE_ID, couponType.value)
            },
        )
    }

    /**
     * Falls back to PRODUCT's value when the extra is missing, for example when the activity is
     * started with a plain Intent.
     */
    private fun getTabCouponTypeId() = intent.getIntExtra(ARG_TAB_COUPON_TYPE_ID, CouponType.PRODUCT.value)

    override fun getPageType2(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.fragmentFactory = fragmentFactory

        // The lifecycle owner lets binding expressions that read the view model refresh when its
        // observable values change.
        binding.apply {
            lifecycleOwner = this@MyCouponActivity
            viewModel = this@MyCouponActivity.viewModel
        }

        setupViewPager()
        setClickListeners()
        observeFlows()
        setView()
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume, so the counts are current again after returning from the cart
        // or search screens opened here.
        viewModel.fetchCartCount()
        viewModel.fetchCouponCount()
    }

    /**
     * Only a selection restyles the fonts; reselecting or unselecting a tab does nothing.
     */
    private fun createTabSelectedListener() =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val position = this.position
                    binding.tabLayout.changeTabsFont(position)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        }

    private fun setupViewPager() {
        binding.vpCoupon.apply {
            // The limit equals the number of tabs, so every tab's page stays alive and switching
            // tabs does not recreate them.
            this.offscreenPageLimit = MyCouponPagerAdapter.TABS.size
            this.adapter = tabsAdapter
            // The extra is matched against TABS to pick the start page without animation. A value
            // that matches no tab gives -1, which ViewPager2 clamps to the first page.
            this.setCurrentItem(MyCouponPagerAdapter.TABS.indexOfFirst { it.value == getTabCouponTypeId() }, false)
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.run {
            addOnTabSelectedListener(createTabSelectedListener())
            // Repeats the same lookup as setupViewPager, because the selection listener only
            // reacts to later selections and so does not style the initial tab.
            val position = MyCouponPagerAdapter.TABS.indexOfFirst { it.value == getTabCouponTypeId() }
            this.changeTabsFont(position)
            this.setTabMargin()
        }
    }

    private fun observeFlows() {
        this.apply {
            // Each flow gets its own repeatOnCreated block. collectLatest does not return until
            // its flow completes, so a second collector in the same block would never start.
            repeatOnCreated {
                viewModel.error.collectLatest {
                    this@MyCouponActivity.processError(it)
                }
            }

            repeatOnCreated {
                viewModel.eventFlow.collectLatest {
                    when (it) {
                        is MyCouponActivityViewModel.RegisterEvent.ShowCouponRegisterCompleteDialog -> {
                            showCompleteDialog()
                        }

                        is MyCouponActivityViewModel.RegisterEvent.CompleteCouponRegister -> {
                            // Each tab listens under its own "resultKey<type>" and reads the
                            // "isRegisterComplete" flag, so the coupon's tab reloads whichever it is.
                            MyCouponPagerAdapter.TABS.forEach { type ->
                                supportFragmentManager.setFragmentResult(
                                    "resultKey${type.value}",
                                    Bundle().apply { putBoolean("isRegisterComplete", true) },
                                )
                            }
                        }
                    }
                }
            }

            repeatOnCreated {
                // Rewrites the labels of the first two tabs, replacing the koName text set by the
                // mediator. For example, an itemUserCouponCount of 3 gives "상품 쿠폰 3".
                viewModel.couponCount.collectLatest { couponCountInfo ->
                    binding.tabLayout.getTabAt(0)?.text = "상품 쿠폰 ${couponCountInfo.itemUserCouponCount}"
                    binding.tabLayout.getTabAt(1)?.text = "장바구니 쿠폰 ${couponCountInfo.cartUserCouponCount}"
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.apply {
            layoutToolbar.btnBack.setOnSingleClickListener { finish() }
            // The view model is notified of the click before the cart screen is launched.
            layoutToolbar.btnAction.setOnSingleClickListener {
                this@MyCouponActivity.viewModel.clickToolbarCartButton()

                CartActivity.start(binding.root.context)
            }

            layoutToolbar.btnAssistantAction.setOnSingleClickListener {
                this@MyCouponActivity.viewModel.clickToolbarSearchButton()

                startActivity(Intent(binding.root.context, SearchActivity::class.java))
            }

            // Clearing the text triggers afterTextChanged, which hides this button again and
            // disables registration.
            btnCouponClear.setOnSingleClickListener {
                edtCoupon.text.clear()
                this@MyCouponActivity.hideKeyboard()
                edtCoupon.clearFocus()
            }
            btnCouponRegistration.setOnSingleClickListener {
                // Sends the raw text. The button is enabled only while the field is non-empty.
                this@MyCouponActivity.viewModel.registerCoupon(edtCoupon.text.toString())
            }
        }
    }

    private fun setView() {
        binding.apply {
            layoutToolbar.apply {
                // Both toolbar actions are shown with white-tinted icons: search on the assistant
                // action and cart on the main action.
                btnAssistantAction.visibility = View.VISIBLE
                btnAssistantAction.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        app.ui.R.drawable.ic_search_24_or,
                    ),
                )
                btnAssistantAction.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, app.ui.R.color.white))

                btnAction.visibility = View.VISIBLE
                btnAction.setImageDrawable(ContextCompat.getDrawable(binding.root.context, app.ui.R.drawable.ic_cart_24_or))
                btnAction.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, app.ui.R.color.white))
            }

            edtCoupon.apply {
                // Mirrors the field's focus onto the wrapper layout's selected state, so a
                // state-based background can follow it.
                onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        binding.layoutInputCoupon.isSelected = hasFocus
                    }

                setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        // Both DONE and UNSPECIFIED count as submit. Registration runs only if
                        // some view holds focus, but the action is consumed either way; any other
                        // action returns false and keeps its default handling.
                        EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_DONE -> {
                            val focusedView = this@MyCouponActivity.currentFocus
                            if (focusedView != null) {
                                this@MyCouponActivity.hideKeyboard()
                                focusedView.clearFocus()
                                this@MyCouponActivity.viewModel.registerCoupon(text.toString())
                            }
                            return@setOnEditorActionListener true
                        }
                    }
                    return@setOnEditorActionListener false
                }

                addTextChangedListener(
                    object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Non-empty text shows the clear button, enables registration, uses
                            // the Regular appearance and a white-on-base-color button. Empty text
                            // reverts to Medium, gray text and a gray bordered background.
                            binding.btnCouponClear.visibility = if (!s.isNullOrEmpty() && s.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.btnCouponRegistration.isEnabled = !(s.isNullOrEmpty() || s.isEmpty())
                            if (!s.isNullOrEmpty() && s.isNotEmpty()) {
                                TextViewCompat.setTextAppearance(this@apply, app.ui.R.style.appearance_NotoSansKR_Regular_14_24)
                                binding.btnCouponRegistration.setTextColor(ContextCompat.getColor(this@apply.context, app.ui.R.color.white))
                                binding.btnCouponRegistration.setBackgroundResource(app.ui.R.drawable.bg_rounded_rect_s6_app_base_color)
                            } else {
                                TextViewCompat.setTextAppearance(this@apply, app.ui.R.style.appearance_NotoSansKR_Medium_14_24)
                                binding.btnCouponRegistration.setTextColor(ContextCompat.getColor(this@apply.context, app.ui.R.color.gray_9098a4))
                                binding.btnCouponRegistration.setBackgroundResource(app.ui.R.drawable.bg_rounded_rect_s6_gray_e6ebf2_border)
                            }
                        }

                        // Required by TextWatcher but unused; all the work happens in
                        // afterTextChanged.
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                        }
                    },
                )
            }

            // With autoRefresh and smoothScroll both true, the tabs rebuild when the adapter's
            // data changes and tab clicks animate the pager. Labels come from each entry's koName.
            TabLayoutMediator(tabLayout, vpCoupon, true, true) { tab, position ->
                tab.text = MyCouponPagerAdapter.TABS[position].koName
            }.attach()

            // Runs after attach, so the tabs it styles and margins already exist.
            this@MyCouponActivity.setupTabLayout()
        }
    }

    /**
     * Confirming the dialog clears the input, hides the keyboard, drops focus and returns to the
     * first tab.
     */
    private fun showCompleteDialog() {
        showConfirmDialog(
            title = "쿠폰 등록이 완료되었습니다.",
            action = {
                binding.edtCoupon.text.clear()
                this.hideKeyboard()
                binding.edtCoupon.clearFocus()
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
            },
        )
    }
}
