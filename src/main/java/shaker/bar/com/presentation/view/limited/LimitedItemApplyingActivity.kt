package shaker.bar.com.presentation.view.limited

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cl.LimitedApplyingResponse
import dm.ErrorInfo
import shaker.bar.com.App
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.showCsDialog
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import app.domain.model.Resource

class LimitedItemApplyingActivity : LimitedBaseActivity() {


    /**
     * 로그인 상태와 픽업매장 지정 여부를 확인한 후 구매 진행
     */
    private suspend fun onApplyClick() {
        when(accountRepository.isLogIn()){
            true -> {
                // A barId below 1 counts as no pickup store, so a logged-in user gets the support
                // dialog and purchase does not proceed.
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
        when(state){
            is Resource.Success -> {
                binding.progress.visibility = View.GONE
                binding.progress.setOnTouchListener(null)
                binding.layoutBlackBg.visibility = View.GONE
                // Collapsing the sheet and hiding the dark background happen before the dialog, so
                // the dialog opens over the plain screen.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                showDialog(
                    content = "장바구니에 상품이 담겼습니다.",
                    btnPositive = "장바구니 가기",
                    btnNegative = "닫기",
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
        when(state){
            is Resource.Success -> {
                binding.progress.visibility = View.GONE
                // The non-null assertion throws if the response has no productEvent, so this
                // branch assumes every applying response carries one.
                val productId = viewModel.response.productEvent!!.productId
                val productName = viewModel.response.productEvent!!.productName
                val productPrice = viewModel.response.productEvent!!.productPrice
                // A null count is sent as quantity 0.
                val item = PaymentWebViewActivity.PaymentItem(productId, productName, barId, storeName,productPrice, count.value?: 0)
                val list = arrayListOf(item)
                // A null benepia value is passed as false.
                PaymentWebViewActivity.start(this,list, ServiceType.Partner.id, App.globalModel.benepia ?: false, false, autoBuy = true)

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
        when(state){
            is Resource.Success -> {
                binding.progress.visibility = View.GONE
                // Stored here because handlePaymentState later reads productEvent from this
                // response.
                viewModel.response = state.data
                applyStoreInfo()
                // The flag makes observeCount run only on the first successful response, so a
                // later success does not register the count observer again.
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
