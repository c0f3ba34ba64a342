/*
 * Shows the user's restock notification requests as a paged list and lets them open the seller or
 * product page, cancel a waiting notification, delete one entry or delete them all. onCreate
 * attaches the adapter and scroll listener, binds the buttons and starts collecting the view
 * model's flows. The view model holds the list, loading flag, notice text and push-setting banner
 * state, and the activity renders them and forwards user actions back to it. Each onResume reports
 * whether system notifications are enabled, so the banner can change after the user returns from
 * settings.
 */
package shaker.bar.com.presentation.view.restock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.setHtmlText
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showDialog
import kotlinx.coroutines.flow.collectLatest
import restock.Restock
import shaker.bar.com.R
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.setting.noti.NotiSettingActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class RestockListActivity : RestockListActivityBase(R.layout.restock_list) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RestockListActivity::class.java))
        }
    }

    private val viewModel: RestockListViewModel by viewModels()
    /**
     * Lazy so that adapterListener, declared below, is already initialized when setView first
     * reads the adapter; an eager initializer here would pass a null listener.
     */
    private val adapter: RestockListAdapter by lazy { RestockListAdapter(adapterListener) }

    private val adapterListener = object : RestockListAdapter.OnRestockActionListener {
        override fun onSellerNameClick(item: Restock) {
            SellerActivity.start(this@RestockListActivity, item.seller.id)
        }

        override fun onItemNameClick(item: Restock) {
            ProductDetailWebViewActivity.start(this@RestockListActivity, item.item.id, item.item.sellerId)
        }

        // The same button means two things: an item whose status equals WAITING's id gets a
        // cancel-notification dialog, and any other status gets a delete dialog.
        override fun onRestockCtaClick(item: Restock) {
            if (item.status == Restock.RestockStatus.WAITING.id) showCancelNotiDialog(item) else showDeleteRestockDialog(item)
        }
    }

    override fun getPageType2(): String = "재입고 알림 신청내역 페이지"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        bindClickListeners()
        observeFlows()
    }

    private fun setView() {
        binding.rvRestockList.adapter = adapter
        binding.rvRestockList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Loads further pages as the user scrolls, and only when a next page exists and no
            // load is running.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val visibleLastPosition = lm.findLastVisibleItemPosition()
                val lastPosition = adapter.itemCount - 1

                // Load the next page once the last item is visible
                if (visibleLastPosition >= 0 && visibleLastPosition == lastPosition && !viewModel.isLoading.value) {
                    if (viewModel.nextPage != null) {
                        viewModel.getRestocks()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume so the banner reflects any change the user made in
        // NotiSettingActivity or the system settings.
        viewModel.checkPushSetting(isNotificationEnabled())
    }

    private fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

    private fun bindClickListeners() {
        binding.btnBack.setOnSingleClickListener(::onBackClicked)
        binding.btnAllDelete.setOnSingleClickListener(::onDeleteAllClicked)
        binding.btnPushSetting.setOnSingleClickListener(::onPushSettingClicked)
    }

    private fun observeFlows() {
        repeatOnCreated {
            viewModel.restocksFlow.collectLatest { restocks ->
                val currentRestocks = ArrayList(restocks)
                adapter.submitList(currentRestocks)
                // The empty layout, the list and the delete-all button switch together, so
                // delete-all is hidden when there is nothing to delete.
                binding.layoutEmpty.isVisible = currentRestocks.isEmpty()
                binding.rvRestockList.isVisible = currentRestocks.isNotEmpty()
                binding.btnAllDelete.isVisible = currentRestocks.isNotEmpty()
            }
        }
        repeatOnCreated {
            viewModel.isLoading.collectLatest { value ->
                binding.progress.isVisible = value
            }
        }
        repeatOnCreated {
            viewModel.isShowPushSettingLayout.collectLatest { value ->
                binding.layoutPushSetting.isVisible = value
            }
        }
        repeatOnCreated {
            viewModel.notice.collectLatest { notice ->
                binding.layoutRestockNotice.isVisible = notice.value.isNotEmpty()
                binding.tvNotice.setHtmlText(notice.value)
            }
        }

        // Runs through repeatOnResumed, unlike the collectors above, which use repeatOnCreated.
        repeatOnResumed { viewModel.sendMyPageRestockHistoryViewEvent() }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onDeleteAllClicked(v: View) {
        showDeleteAllDialog()
    }

    private fun onPushSettingClicked(v: View) {
        NotiSettingActivity.start(this)
    }

    private fun showDeleteAllDialog() {
        showDialog(
            title = "알림내역을 모두 삭제할까요?",
            negativeButton = "닫기",
            positiveButton = "삭제하기",
            positiveFunction = {
                deleteAllRestocks()
            }
        )
    }

    /**
     * Runs only from the confirm button of the delete-all dialog.
     */
    private fun deleteAllRestocks() {
        viewModel.clearRestocks()
    }

    private fun showDeleteRestockDialog(item: Restock) {
        showDialog(
            title = "알림내역을 삭제할까요?",
            negativeButton = "닫기",
            positiveButton = "삭제하기",
            positiveFunction = {
                deleteRestock(item)
            }
        )
    }

    /**
     * Called only after the user confirms the delete dialog for a non-waiting item.
     */
    private fun deleteRestock(item: Restock) {
        viewModel.deleteRestock(item)
    }

    private fun showCancelNotiDialog(item: Restock) {
        showDialog(
            title = "알림을 해제할까요?",
            description = "상품이 재입고 되어도 알림을 받을 수 없어요.",
            negativeButton = "닫기",
            positiveButton = "해제하기",
            positiveFunction = {
                cancelNoti(item)
            }
        )
    }

    /**
     * Cancelling is done by patching the request rather than deleting it, so the entry stays in
     * the list.
     */
    private fun cancelNoti(item: Restock) {
        viewModel.patchRestock(item)
    }
}
