/*
 * Shows a calendar of pickup dates for one item and passes the reservation to the view model,
 * which either adds the item to the cart or moves on to payment. The intent extras written by
 * start are read once, when the lazy view model is first built through the assisted factory. After
 * that the activity only renders the view model's state flows and reacts to its one-off events. A
 * picked date is stored on the view model as a yyyy-MM-dd string in the same callback that enables
 * the button. The cart dialog and the no-date dialog close the screen with RESULT_OK; the Finish
 * and Payment paths close it without setting a result.
 */
package shaker.bar.com.presentation.view.date

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.setHtmlText
import app.binding.setLoadImage
import cart.CartSummary
import dagger.hilt.android.AndroidEntryPoint
import app.data.error.DialogEvent
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog
import app.util.showDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import cubardomain.CuBarNotice
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.feature.calendar.CalendarView
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.date.PickupDateReservationViewModel.PickupEvent.AddToCart
import shaker.bar.com.presentation.view.date.PickupDateReservationViewModel.PickupEvent.Finish
import shaker.bar.com.presentation.view.date.PickupDateReservationViewModel.PickupEvent.Payment
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import app.domain.model.Resource.Loading
import app.domain.model.Resource.Success

/**
 * 픽업 예약일 선택 화면 Activity
 */
class PickupDateReservationActivity :
    HiltPickupDateReservationActivity(R.layout.activity_pickup_date_reservation) {

    /**
     * Read only inside the lazy viewModels factory, so it must be injected before the first
     * viewModel access in onCreate.
     */
    @Inject lateinit var assistFactory: PickupDateReservationViewModel.AssistFactory

    /**
     * Built lazily on first access, which first happens in observeFlows. The factory is made once
     * from the intent extras.
     */
    private val viewModel by viewModels<PickupDateReservationViewModel> {
        createViewModelFactory(this)
    }

    override fun getPageType2(): String = "픽업 예약일 선택 페이지"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setupClickListeners()
        observeFlows()
    }

    // 뷰 설정
    private fun setView() {
        binding.viewCalendar.setOnDateSelectedListener(
            object : CalendarView.OnDateSelectedListener {
                // 날짜 선택 시 호출
                override fun onSelectedDate(date: LocalDate?) {
                    // The date is stored before the button is updated, so an enabled button always
                    // has a matching pickupSchedule. A null date clears it to an empty string and
                    // disables the button.
                    updatePickupSchedule(date)
                    updateReservationButton(date)

                }
            }
        )
    }

    // 클릭 리스너 설정
    private fun setupClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener(::onBackClicked)
        // 예약하기
        binding.buttonReservation.setOnSingleClickListener(::onReservationClicked)
    }

    // 액티비티 종료 버튼
    private fun onBackClicked(v: View) {
        // 화면 종료
        viewModel.onFinish()
    }

    // 예약하기 클릭
    private fun onReservationClicked(v: View) {
        viewModel.processCartOrPayment()
    }

    // 노출 데이터 바인딩
    private fun observeFlows() {
        // 화면이 재개될 때마다 조회 이벤트 전송
        repeatOnResumed {
            // Runs on every resume, so the view event is sent again each time the user returns to
            // this screen.
            viewModel.sendPickupDateSelectionViewEvent()
        }
        // 에러 수집
        repeatOnCreated {
            viewModel.error.collectLatest { error ->
                if(error is DialogEvent.CartClear){
                    processError(error, action = {
                        viewModel.sendPickupDateSelectionChangeDateCompleteEvent()
                        viewModel.clearCartAndAddToCart()
                    })
                }else{
                    processError(error)
                }
            }
        }
        // 이벤트 수집
        repeatOnCreated {
            // Each event is handled once. Finish closes without a result, AddToCart opens the cart
            // dialog, and Payment starts the payment screen.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is Finish -> finish()
                    // 장바구니 담기
                    is AddToCart -> showItemInCartDialog()
                    // 결제
                    is Payment -> proceedToPayment()
                }
            }
        }
        // 로딩
        repeatOnCreated {
            viewModel.isLoading.collectLatest {
                if (it) showDialog() else dismissDialog()
            }
        }
        // 상품
        repeatOnCreated {
            viewModel.itemState.collectLatest { state ->
                if (state !is Success) return@collectLatest
                showItem(state.data)
            }
        }
        // 장바구니 정보
        repeatOnCreated {
            viewModel.cartSummaryState.collectLatest { state ->
                if (state !is Success) return@collectLatest
                showCartSummary(state.data)
            }
        }
        // 예약일
        repeatOnCreated {
            viewModel.scheduleState.collectLatest { state ->
                if (state is Success) {
                    // A Success with an empty list opens the no-date dialog instead of marking
                    // calendar dates.
                    updateAvailableDates(state.data)
                }
                // The progress view is visible only while the state is Loading and is hidden for
                // both Success and failure.
                binding.progress.isVisible = state is Loading
            }
        }
        // 유의사항
        repeatOnCreated {
            viewModel.noticeState.collectLatest { state ->
                if (state !is Success) return@collectLatest
                showNotice(state.data)
            }
        }
    }

    // 장바구니 담기 완료 다이얼로그
    private fun showItemInCartDialog() {
        showDialog(
            "장바구니에 상품이 담겼습니다.",
            negativeButton = "닫기",
            positiveButton = "장바구니 가기",
            negativeFunction = ::onDialogClose,
            positiveFunction = ::onDialogGoCart
        )
    }

    private fun onDialogClose() { finishWithResult() }

    private fun onDialogGoCart() {
        // Turns the item's serviceType id into a ServiceType for the cart screen, then closes this
        // screen with RESULT_OK.
        CartActivity.start(this, ServiceType.getServiceTypeById(viewModel.item.serviceType))
        finishWithResult()
    }

    // 예약 가능한 픽업일 없을 때 다이얼로그
    private fun showNoDateDialog() {
        showConfirmDialog(
            "선택 가능한 픽업 예약일이 없습니다.",
            action = ::onNoDateDialogConfirm
        )
    }

    private fun onNoDateDialogConfirm() { finishWithResult() }

    // 장바구니 정보 설정
    private fun showCartSummary(data: CartSummary) {
        binding.layoutCart.visibility = View.VISIBLE
        binding.tvCartDate.text = data.label
        binding.tvCartItemName.text = data.itemName
    }

    // 예약 일자 선택 시 버튼 상태 업데이트
    private fun updateReservationButton(date: LocalDate?) {
        if (date == null) {
            binding.buttonReservation.apply {
                isEnabled = false
                text = "픽업 예약하기"
            }
        } else {
            // Month is zero-padded, the day is not, and E gives the short Korean weekday, so the
            // 5th of March on a Tuesday reads 03/5(화).
            val formatDate = date.format(DateTimeFormatter.ofPattern("MM/d(E)", Locale.KOREA))
            binding.buttonReservation.apply {
                isEnabled = true
                text = "$formatDate 픽업 예약하기"
            }
        }
    }

    // 상품 정보 설정
    private fun showItem(data: Item) {
        binding.imgItemThumb.setLoadImage(data.thumbnailImage)
        binding.tvItemName.text = data.name
        // The Korean locale groups thousands with commas, so a price of 15000 shows as 15,000.
        binding.tvItemPrice.text = String.format(Locale.KOREA, "%,d", data.price)
        // %% prints a literal percent sign, so 10 becomes 10%. The label is hidden when the
        // discount is 0 or less.
        binding.tvItemDiscount.text = String.format(Locale.KOREA, "%d%%", data.discountPercent)
        binding.tvItemDiscount.isVisible = data.discountPercent > 0
    }

    private fun showNotice(data: CuBarNotice) {
        binding.layoutNotice.visibility = View.VISIBLE
        binding.tvNoticeTitle.text = data.title
        binding.tvNoticeContent.setHtmlText(data.value)
    }

    // 결제 진행
    private fun proceedToPayment() {
        // Holds a single entry built from the item, seller and quantity that the view model
        // received from the intent.
        val paymentItems = ArrayList<PaymentWebViewActivity.PaymentItem>().apply {
            add(PaymentWebViewActivity.PaymentItem(
                itemId = viewModel.item.id,
                itemName = viewModel.item.name,
                storeId = viewModel.seller.id,
                storeName = viewModel.seller.name,
                amount = viewModel.item.price,
                quantity = viewModel.quantity,
            ))
        }
        // pickupReservedDate is the yyyy-MM-dd string, or empty if no date is currently selected.
        // A null benepia flag is sent as false.
        PaymentWebViewActivity.start(
            activity = this,
            items = paymentItems,
            serviceType = viewModel.item.serviceType,
            isBenepia = App.globalModel.benepia ?: false,
            itemEntryPath = viewModel.itemEntryPath,
            pickupReservedDate = viewModel.pickupSchedule,
        )
        // Closes right after launching payment, so this screen leaves the back stack and sets no
        // result.
        finish()
    }

    // 픽업일 정보 저장
    private fun updatePickupSchedule(date: LocalDate?) {
        // yyyy-MM-dd gives a zero-padded date. A null date stores an empty string, not null.
        viewModel.pickupSchedule = date?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""
    }

    // 예약가능일 설정
    private fun updateAvailableDates(data: List<String>) {
        // With no dates, the calendar is left as it is, and confirming the dialog ends the screen
        // with RESULT_OK.
        if (data.isEmpty()) {
            showNoDateDialog()
        } else {
            binding.viewCalendar.setActivatedDates(data)
        }
    }

    private fun finishWithResult() {
        // The result is set before finish so the caller's launcher receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    // ViewModelFactory 생성
    private fun createViewModelFactory(activity: PickupDateReservationActivity): ViewModelProvider.Factory {
        // Missing extras fall back to defaults: an empty Item or Seller, a quantity of -1, an
        // empty entry path, and addToCart false.
        return PickupDateReservationViewModel.ViewModelFactory(
            assistFactory = assistFactory,
            item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used. Older versions use the deprecated
                // untyped call, and the safe cast turns a wrong type into null, which then falls
                // back to the default.
                activity.intent.getParcelableExtra("ARG_ITEM", Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra<Parcelable>("ARG_ITEM") as? Item
            } ?: Item(),
            seller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra("ARG_SELLER", Seller::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra<Parcelable>("ARG_SELLER") as? Seller
            } ?: Seller(),
            quantity = activity.intent?.getIntExtra("ARG_QUANTITY", -1) ?: -1,
            itemEntryPath = activity.intent.getStringExtra("ARG_ITEM_ENTRY_PATH") ?: "",
            addToCart = activity.intent.getBooleanExtra("ARG_IS_ADD_TO_CART", false),
        )
    }

    companion object {
        /**
         * Extra keys must match those read in createViewModelFactory. Launching through the
         * caller's ActivityResultLauncher lets the caller receive the RESULT_OK set by
         * finishWithResult.
         */
        fun start(
            context: Context,
            startForResult: ActivityResultLauncher<Intent>,
            item: Item,
            seller: Seller,
            quantity: Int,
            itemEntryPath: String,
            isAddToCart: Boolean,
        ) {
            val intent = Intent(context, PickupDateReservationActivity::class.java).apply {
                putExtra("ARG_ITEM", item)
                putExtra("ARG_SELLER", seller)
                putExtra("ARG_QUANTITY", quantity)
                putExtra("ARG_ITEM_ENTRY_PATH", itemEntryPath)
                putExtra("ARG_IS_ADD_TO_CART", isAddToCart)
            }
            startForResult.launch(intent)
        }
    }

}
