/*
 * Hosts the screen for one limited-draw product. It reads a draw id from the launching intent and
 * asks LimitedItemApplyingViewModel for the product detail. It stores the returned
 * LimitedApplyingResponse in LimitedApplyingStateViewModel, then picks one of six fragments to
 * show in fl_frame from the event status, the application result and the order. Child fragments
 * call back through LimitedItemInterface to close the screen, open the map, history or product
 * page, share, or open the order bottom sheet. That sheet holds a quantity counter whose LiveData
 * drives the price label and button states; its order button checks login and the pickup store,
 * then asks the view model whether payment is possible, and success opens the payment web view.
 * initFragments must run before any show call, and stateViewModel.response must be set before
 * applyStoreInfo, observeCount and showStatusPage read it.
 */
package shaker.bar.com.presentation.view.limited

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import databinding.ActivityLimitedItemApplyingBinding
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.getIosFallBackLink
import tl.AccountRepository
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showConfirmDialog
import shaker.bar.com.presentation.support.extension.showLoginDialog
import shaker.bar.com.presentation.support.extension.showShortToast
import shaker.bar.com.presentation.view.map.PickupMapActivity
import shaker.bar.com.presentation.view.payment.history.PaymentHistoryActivity
import shaker.bar.com.presentation.view.webview.WebViewActivity
import domain.LimitedApplyingResponse
import dm.ErrorInfo
import shaker.bar.com.App
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.showCsDialog
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import app.domain.model.Resource

class LimitedItemApplyingActivity : LimitedBaseActivity<ActivityLimitedItemApplyingBinding>(
    layoutResId = R.layout.activity_limited_item_applying
), LimitedItemInterface {

    /**
     * Intent extra keys: ARG_DRAW_ID is read back by drawId, and ARG_IS_DRAW_ITEM is sent to the
     * pickup map in goMap.
     */
    companion object {
        const val ARG_DRAW_ID = "ARG_DRAW_ID"
        const val ARG_IS_DRAW_ITEM = "ARG_IS_DRAW_ITEM"

        /**
         * Launches the screen for one draw. onCreate treats a drawId of 0 or less as missing and
         * only shows a dialog that finishes the activity.
         */
        fun start(context: Context, drawId: Int) {
            val intent = Intent(context, LimitedItemApplyingActivity::class.java).apply {
                putExtra(ARG_DRAW_ID, drawId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Used to check login before sharing and ordering, and to read the referral code that goes
     * into the share text.
     */
    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * Set to this in onCreate and used as the Intent context in goHistory and goMap.
     */
    private lateinit var context: Context

    /**
     * Created in setupBottomSheet. Because it is lateinit, onBackPressed, goOrder and the cart
     * result handler all need setupBottomSheet to have run first.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private lateinit var fragmentManager: FragmentManager
    /**
     * The fragment currently shown in fl_frame. Each show method hides it, adds and shows its own
     * fragment, then points this field at that fragment.
     */
    private lateinit var activeFragment: Fragment
    /**
     * One instance per status page. A show method swaps in a new instance when its current one is
     * already added.
     */
    private lateinit var pickupLimitedItemFragment: LimitedItemFragment
    private lateinit var pickupSelectionFragment: LimitedSelectionFragment
    private lateinit var pickupApplyingCompleteFragment: LimitedApplyingCompleteFragment
    private lateinit var pickupWinningFragment: LimitedWinningFragment
    private lateinit var pickupLosingFragment: LimitedLosingFragment
    private lateinit var pickupPaymentCompleteFragment: LimitedPaymentCompleteFragment

    /**
     * Pickup store id copied from the response by applyStoreInfo. It stays 0 when the response has
     * no application or bar, and onApplyClick treats that as no store selected.
     */
    internal var barId: Int = 0
    /**
     * Set once handleResponseState has attached the count observer, so a later reload, such as
     * after the map returns, does not add a second observer.
     */
    internal var flag: Boolean = false

    /**
     * Exposes the error, cart, payment-check and product flows collected in observeViewModel, and
     * takes the fetch and payment-check calls made here.
     */
    private val viewModel by viewModels<LimitedItemApplyingViewModel>()
    /**
     * Holds the last successful LimitedApplyingResponse. Several methods read its productEvent
     * with !!, so they need a response that carries one.
     */
    private val stateViewModel by viewModels<LimitedApplyingStateViewModel>()

    internal var storeName: String = ""

    /**
     * Order quantity. setupBottomSheet sets it to 1 and the buttons step it by one; observeCount
     * keeps it inside its bounds by disabling the button at each end.
     */
    internal val count = MutableLiveData<Int>()

    /**
     * Groups digits in threes with the locale's separator, e.g. 1234500 formats as 1,234,500 with
     * comma grouping.
     */
    private val priceFormat = DecimalFormat("###,###")

    /**
     * Same pattern as the other show methods. An already added fragment is removed and replaced by
     * a new instance, because adding the same instance twice is rejected by the fragment manager.
     * commitAllowingStateLoss lets this run from flow callbacks even after state has been saved.
     */
    private fun showWinningFragment() {
        if (pickupWinningFragment.isAdded) {
            fragmentManager.beginTransaction().remove(pickupWinningFragment).commitAllowingStateLoss()
            pickupWinningFragment = LimitedWinningFragment.newInstance()
        }
        fragmentManager.beginTransaction()
            .hide(activeFragment)
            .add(R.id.fl_frame, pickupWinningFragment, "winning")
            .show(pickupWinningFragment)
            .commitAllowingStateLoss()
        activeFragment = pickupWinningFragment
    }

    /**
     * Does nothing when the response has no application or the application has no bar, leaving
     * barId and storeName as they were.
     */
    internal fun applyStoreInfo() {
        stateViewModel.response.application?.bar?.let {
            barId = it.id
            storeName = it.name
            binding.tvStoreName.text = it.name
        }
    }

    /**
     * Tapping the dim background collapses the sheet, but only when it is fully expanded.
     */
    private fun setupBottomSheet() {
        binding.layoutBlackBg.setOnSingleClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                binding.layoutBlackBg.visibility = View.GONE
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // A peekHeight of 0 hides the sheet entirely while collapsed; goOrder expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetPickupOrder)
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Hides the dim background whenever the sheet reaches collapsed, including when the user
        // drags it down.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    binding.layoutBlackBg.visibility = View.GONE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Starts at 1 so the !! in the click handlers never sees null; the observer then shows the
        // minus button as disabled.
        count.value = 1
        binding.btnCountAdd.setOnSingleClickListener {
            count.value = count.value!! + 1
        }
        binding.btnCountSub.setOnSingleClickListener {
            count.value = count.value!! - 1
        }

        setupOrderButton()
    }

    /**
     * The click launches in lifecycleScope because onApplyClick suspends on the login check, and
     * the coroutine ends with the activity.
     */
    private fun setupOrderButton() {
        binding.btnOrder.setOnSingleClickListener {
            lifecycleScope.launch {
                onApplyClick()
            }
        }
    }

    /**
     * Must be attached only once, which handleResponseState guards with flag. The price is re-read
     * from the stored response on every change, e.g. productPrice 35000 and count 3 show 105,000원.
     */
    internal fun observeCount() {
        count.observe(this@LimitedItemApplyingActivity) { count ->
            val price = stateViewModel.response.productEvent?.productPrice ?: 0
            binding.tvCount.text = count.toString()
            binding.tvPrice.text = String.format("%s원", priceFormat.format(price * count))

            // The quantity is limited to 1..10; the buttons are toggled at the bounds
            when (count) {
                // Only 1, 2, 9 and 10 change button state. Stepping from 1 to 2 re-enables minus,
                // stepping from 10 to 9 re-enables plus, and values 3 to 8 leave the buttons as
                // they were.
                1 -> {
                    binding.btnCountSub.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context, R.drawable.ic_cu_sub_button_inactive
                        )
                    )
                    binding.btnCountSub.isEnabled = false
                }
                2, 9 -> {
                    binding.btnCountSub.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context, R.drawable.ic_cu_sub_button_active
                        )
                    )
                    binding.btnCountSub.isEnabled = true
                    binding.btnCountAdd.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context, R.drawable.ic_cu_add_button_active
                        )
                    )
                    binding.btnCountAdd.isEnabled = true
                }
                10 -> {
                    binding.btnCountAdd.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context, R.drawable.ic_cu_add_button_inactive
                        )
                    )
                    binding.btnCountAdd.isEnabled = false
                }
            }
        }
    }

    private fun initFragments() {
        // Screens restored by the fragment manager are dropped; showStatusPage adds the current one.
        fragmentManager.fragments.filter { it.id == R.id.fl_frame }.forEach {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // Every page starts from a new instance. activeFragment starts at the item fragment so the
        // first show call has a fragment to hide.
        pickupLimitedItemFragment = LimitedItemFragment.newInstance()
        pickupApplyingCompleteFragment = LimitedApplyingCompleteFragment.newInstance()
        pickupSelectionFragment = LimitedSelectionFragment.newInstance()
        pickupWinningFragment = LimitedWinningFragment.newInstance()
        pickupLosingFragment = LimitedLosingFragment.newInstance()
        pickupPaymentCompleteFragment = LimitedPaymentCompleteFragment.newInstance()

        activeFragment = pickupLimitedItemFragment
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun observeViewModel() {
        // Each flow gets its own collector, so one handler does not hold up the others.
        // collectLatest drops an unfinished handler when a newer value arrives.
        repeatOnCreated {
            viewModel.error.collectLatest { handleError(it) }
        }
        repeatOnCreated {
            viewModel.savePickupCart.collectLatest { handleAddToCartResult(it) }
        }
        repeatOnCreated {
            viewModel.checkPickupPaymentAvailable.collectLatest { handlePaymentState(it) }
        }
        repeatOnCreated {
            viewModel.limitedProduct.collectLatest { handleResponseState(it) }
        }
    }

    internal fun showLogin() {
        showLoginDialog()
    }

    /**
     * Status 1 shows applying-complete if an application with a result exists, otherwise the item
     * page. Status 0 shows losing. Status 4 shows payment-complete when won with an order, losing
     * when won but isPaymentDeadline is set, winning when won otherwise, and losing in all other
     * cases. Any other status shows selection. Throws if productEvent is null.
     */
    internal fun showStatusPage() {
        val productEvent = stateViewModel.response.productEvent!!
        when (productEvent.status) {
            1 -> {
                if (stateViewModel.response.application != null) {
                    val application = stateViewModel.response.application!!
                    if (application.result != null) {
                        showApplyingCompleteFragment()
                        return
                    }
                }
                showLimitedItemFragment()
            }
            0 -> {
                showLosingFragment()
            }
            4 -> {
                if (stateViewModel.response.application != null) {
                    val application = stateViewModel.response.application!!
                    if (application.result != null) {
                        // result 2 means the draw was won
                        if (application.result == 2) {
                            if (stateViewModel.response.order != null) {
                                showPaymentCompleteFragment()
                                return
                            }
                            // Checked after the order test, so a won and paid draw still shows
                            // payment-complete even when the deadline flag is set.
                            if (stateViewModel.response.productEvent!!.isPaymentDeadline) {
                                showLosingFragment()
                                return
                            }
                            showWinningFragment()
                            return
                        }
                    }
                }
                showLosingFragment()
            }
            else -> {
                showSelectionFragment()
            }
        }
    }

    /**
     * Shows the progress bar, which handlePaymentState hides on success or error. A missing
     * productId is sent as -1 and a missing count as 0.
     */
    internal fun checkPickupPayments() {
        binding.progress.visibility = View.VISIBLE
        viewModel.checkPickupPaymentsAvailable(
            stateViewModel.response.productEvent?.productId ?: -1,
            barId,
            count.value ?: 0
        )
    }

    /**
     * Read from the intent on every access. It is 0 when the extra is absent, which onCreate
     * rejects.
     */
    private val drawId: Int
        get() = intent.getIntExtra(ARG_DRAW_ID, 0)

    /**
     * handleResponseState hides the progress again on success or error.
     */
    private fun fetchProductDetail() {
        binding.progress.visibility = View.VISIBLE
        viewModel.fetchLimitedProductDetail(drawId)
    }

    private fun showApplyingCompleteFragment() {
        if (pickupApplyingCompleteFragment.isAdded) {
            fragmentManager.beginTransaction().remove(pickupApplyingCompleteFragment).commitAllowingStateLoss()
            pickupApplyingCompleteFragment = LimitedApplyingCompleteFragment.newInstance()
        }
        fragmentManager.beginTransaction()
            .hide(activeFragment)
            .add(R.id.fl_frame, pickupApplyingCompleteFragment, "applying_complete")
            .show(pickupApplyingCompleteFragment)
            .commitAllowingStateLoss()
        activeFragment = pickupApplyingCompleteFragment
    }

    private fun showLimitedItemFragment() {
        if (pickupLimitedItemFragment.isAdded) {
            fragmentManager.beginTransaction().remove(pickupLimitedItemFragment).commitAllowingStateLoss()
            pickupLimitedItemFragment = LimitedItemFragment.newInstance()
        }
        fragmentManager.beginTransaction()
            .hide(activeFragment)
            .add(R.id.fl_frame, pickupLimitedItemFragment, "limited_item")
            .show(pickupLimitedItemFragment)
            .commitAllowingStateLoss()
        activeFragment = pickupLimitedItemFragment
    }

    private fun showLosingFragment() {
        if (pickupLosingFragment.isAdded) {
            fragmentManager.beginTransaction().remove(pickupLosingFragment).commitAllowingStateLoss()
            pickupLosingFragment = LimitedLosingFragment.newInstance()
        }
        fragmentManager.beginTransaction()
            .hide(activeFragment)
            .add(R.id.fl_frame, pickupLosingFragment, "losing")
            .show(pickupLosingFragment)
            .commitAllowingStateLoss()
        activeFragment = pickupLosingFragment
    }

    private fun showPaymentCompleteFragment() {
        if (pickupPaymentCompleteFragment.isAdded) {
            fragmentManager.beginTransaction().remove(pickupPaymentCompleteFragment).commitAllowingStateLoss()
            pickupPaymentCompleteFragment = LimitedPaymentCompleteFragment.newInstance()
        }
        fragmentManager.beginTransaction()
            .hide(activeFragment)
            .add(R.id.fl_frame, pickupPaymentCompleteFragment, "payment_complete")
            .show(pickupPaymentCompleteFragment)
            .commitAllowingStateLoss()
        activeFragment = pickupPaymentCompleteFragment
    }

    private fun showSelectionFragment() {
        if (pickupSelectionFragment.isAdded) {
            fragmentManager.beginTransaction().remove(pickupSelectionFragment).commitAllowingStateLoss()
            pickupSelectionFragment = LimitedSelectionFragment.newInstance()
        }
        fragmentManager.beginTransaction()
            .hide(activeFragment)
            .add(R.id.fl_frame, pickupSelectionFragment, "selection")
            .show(pickupSelectionFragment)
            .commitAllowingStateLoss()
        activeFragment = pickupSelectionFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the product after the pickup map reports a change
        if (requestCode == 100 && resultCode == 88) {
            // Request code 100 is the one goMap uses. The reload runs applyStoreInfo and
            // showStatusPage again, so a newly chosen store updates barId and storeName.
            fetchProductDetail()
        }
    }

    override fun getScreenName() = ""

    /**
     * The first back press only collapses an open order sheet; the next one leaves the screen.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            binding.layoutBlackBg.visibility = View.GONE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters: fragments must exist before a response can reach showStatusPage, and the
     * bottom sheet and count must be set before handlers touch them. Fetching comes last, so
     * results arrive at handlers that are already collecting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        fragmentManager = supportFragmentManager

        binding.btnBack.setOnSingleClickListener { finish() }

        if (drawId > 0) {
            initFragments()
            setupBottomSheet()
            observeViewModel()
            fetchProductDetail()
        } else {
            // Shown for a missing or non-positive draw id. None of the setup above runs, and
            // confirming finishes the activity.
            showConfirmDialog("상품을 찾을 수 없습니다.\n해당 문제가 계속된다면 문의 바랍니다.",
            action = { finish() })
        }
    }

    /**
     * Lets child fragments close the screen through LimitedItemInterface.
     */
    override fun finishPage() {
        finish()
    }

    /**
     * Opens payment history with the partner service id as the from extra.
     */
    override fun goHistory() {
        val intent = Intent(context, PaymentHistoryActivity::class.java)
            .apply { putExtra("from", ServiceType.Partner.id) }
        startActivity(intent)
    }

    /**
     * Starts the map for a result with code 100; onActivityResult pairs that code with result 88
     * to reload the product.
     */
    override fun goMap() {
        val intent = Intent(context, PickupMapActivity::class.java).apply {
            putExtra(
                "key_product_id",
                stateViewModel.response.productEvent!!.productId
            )
            putExtra("key_event_id", drawId)
            putExtra(ARG_IS_DRAW_ITEM, true)
        }
        startActivityForResult(intent, 100)
    }

    /**
     * Called by child fragments to open the quantity and order sheet over the dim background.
     */
    override fun goOrder() {
        binding.layoutBlackBg.visibility = View.VISIBLE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A missing detail image is passed to the web view as an empty string.
     */
    override fun goProductPage() {
        val productEvent = stateViewModel.response.productEvent!!
        WebViewActivity.start(this, productEvent.detailImage ?: "")
    }

    /**
     * Requires login, otherwise it only shows the login dialog. It builds the invite text from the
     * event title, viewModel.rewardPoint and the user's referral code. It then builds a long
     * Firebase dynamic link carrying drawId and that code, shortens it, and shares the text with
     * the short link appended.
     */
    override fun share() {
        lifecycleScope.launch {
            if (!accountRepository.isLogIn()) {
                showLoginDialog()
                return@launch
            }
            val productEvent = stateViewModel.response.productEvent!!
            val text = StringBuilder()
            text.append("한잔상점에서 한정판 주류 ").append(productEvent.title).append(" 응모해보세요!\n\n")
            text.append("지금 친구 초대로 가입하면\n")
            val price = viewModel.rewardPoint
            text.append("맛있는 술 ").append(price).append("원 할인\n\n")
            val viral = accountRepository.getViral()
            text.append("친구 초대 코드 : ").append(viral).append("\n\n")
            text.append("* 가입 단계에서 초대 코드를 입력해야 혜택이 적용됩니다.\n\n")

            val androidParameters = DynamicLink.AndroidParameters.Builder("shaker.bar.com").build()
            val uri = Uri.parse("https://link.hanjan.example/draw/?drawId=$drawId&referrer=$viral")
            val iosParameters = DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                .setFallbackUrl(uri.getIosFallBackLink())
                .setAppStoreId("YOUR_APP_STORE_ID")
                .build()
            val title = productEvent.title + ", 한잔상점에서 응모해보세요!"
            val thumbnail = productEvent.thumbnail
            val metaTagParameters = DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(title)
                .setImageUrl(Uri.parse(thumbnail))
                .build()
            val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setDomainUriPrefix("https://share.hanjan.example")
                .setLink(uri)
                .setAndroidParameters(androidParameters)
                .setIosParameters(iosParameters)
                .setSocialMetaTagParameters(metaTagParameters)
                .buildDynamicLink()
            // The ofl fallback parameter is appended by hand to the built long link before the
            // link is sent for shortening.
            val longLinkUri = Uri.parse(dynamicLink.uri.toString() + "&ofl=https://hanjan.example")
            // The completion listener is tied to this activity, so Play Services removes it when
            // the activity stops. On failure only a toast is shown and nothing is shared.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(longLinkUri)
                .buildShortDynamicLink()
                .addOnCompleteListener(this@LimitedItemApplyingActivity) { task ->
                    if (task.isSuccessful) {
                        // The short link goes at the end of the message, after the invite-code
                        // lines.
                        text.append(task.result.shortLink.toString())
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, text.toString())
                        }
                        startActivity(Intent.createChooser(intent, null))
                    } else {
                        showShortToast("공유대상을 불러오지 못하였습니다.")
                    }
                }
        }
    }



    /**
     * 로그인 상태와 픽업매장 지정 여부를 확인한 후 구매 진행
     */
    private suspend fun onApplyClick() {
        // A missing pickup store, meaning barId below 1 including the default 0, shows a support
        // dialog instead of checking payment.
        when(accountRepository.isLogIn()){
            true -> {
                if (barId < 1)
                    showCsDialog("픽업매장이 선택 되어있지 않습니다.\n고객센터로 문의바랍니다.")
                else checkPickupPayments()
            }
            false -> showLogin()
        }
    }



    /**
     * 상태 뷰모델에서 발생한 에러 처리
     */
    private fun handleError(error: ErrorInfo){ processError(error) }

    /**
     * 장바구니 담기 결과 처리
     */
    private fun handleAddToCartResult(state: Resource<Boolean>){
        // Success hides the progress, clears its touch listener, collapses the order sheet and
        // offers to go to the cart. Error only hides the progress bar.
        when(state){
            is Resource.Success -> {
                binding.progress.visibility = View.GONE
                binding.progress.setOnTouchListener(null)
                binding.layoutBlackBg.visibility = View.GONE
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                showDialog(
                    content = "장바구니에 상품이 담겼습니다.",
                    positiveButton = "장바구니 가기",
                    negativeButton = "닫기",
                    positiveFunction = { CartActivity.start(this) }
                )
            }
            is Resource.Error -> {
                binding.progress.visibility = View.GONE
            }
            is Resource.Loading -> {}
            is Resource.Idle -> {}
        }
    }

    /**
     * 구매 진행 결과 처리
     */
    private fun handlePaymentState(state: Resource<Boolean>){
        // Success builds a single PaymentItem from the stored product, the pickup store and the
        // current count, then opens the payment web view. The benepia flag falls back to false
        // when unset, and Error only hides the progress bar.
        when(state){
            is Resource.Success -> {
                binding.progress.visibility = View.GONE
                val productId = stateViewModel.response.productEvent!!.productId
                val productName = stateViewModel.response.productEvent!!.productName
                val productPrice = stateViewModel.response.productEvent!!.productPrice
                val item = PaymentWebViewActivity.PaymentItem(productId, productName, barId, storeName,productPrice, count.value?: 0)
                val list = arrayListOf(item)
                PaymentWebViewActivity.start(this,list, ServiceType.Partner.id, App.globalModel.benepia ?: false, false)

            }
            is Resource.Error -> {
                binding.progress.visibility = View.GONE
            }
            is Resource.Loading -> {}
            is Resource.Idle -> {}
        }
    }

    /**
     * 화면에서 필요한 모든 정보 수령
     */
    private fun handleResponseState(state: Resource<LimitedApplyingResponse>){
        // Success stores the response first, because applyStoreInfo, observeCount and
        // showStatusPage all read it from stateViewModel.
        when(state){
            is Resource.Success -> {
                binding.progress.visibility = View.GONE
                stateViewModel.response = state.data
                applyStoreInfo()
                if(!flag) {
                    observeCount()
                    flag = true
                }
                showStatusPage()
            }
            is Resource.Idle -> {}
            is Resource.Error -> {
                binding.progress.visibility = View.GONE
            }
            is Resource.Loading -> {}
        }
    }
}
