/*
 * Shows a list of notices and sends each tap either to an in-app detail screen or to an external
 * view of the notice's URL. onCreate binds the adapter and view model, starts the fetch, then
 * observes the view model's error and list flows, passing successful list data to the adapter. A
 * tap reports a click event first, then navigates. Both kinds of navigation share one result
 * launcher, so anything that comes back triggers the adapter's read-state refresh.
 */
package shaker.bar.com.presentation.view.notice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import contract.SearchResultContract
import model.NoticeItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import databinding.ActivityNoticeListBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showCsDialog
import app.domain.model.Resource

class NoticeListActivity : BaseActivity<ActivityNoticeListBinding>(R.layout.activity_notice_list) {

    override fun getScreenTitle(): String {
        return ""
    }

    private val viewModel: NoticeViewModel by viewModels()

    /**
     * This is registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Registering once the activity is started throws.
     */
    private val detailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        SearchResultContract(),
    ) { result ->
        onDetailResult(result)
    }

    /**
     * setView must run before the observers so binding.adapter is set when Success data arrives;
     * otherwise the safe call at setItem would drop the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        fetchNoticeList()
        setViewModelObserver()
    }

    private fun fetchNoticeList() {
        lifecycleScope.launch {
            viewModel.fetchNoticeList()
        }
    }

    private fun openNoticeDetail(noticeId: Int) {
        val intent = Intent(this@NoticeListActivity, NoticeDetailActivity::class.java)
        // The detail screen has to read the id under this exact key.
        intent.putExtra("arg_notice_id", noticeId)
        detailLauncher.launch(intent)
    }

    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        detailLauncher.launch(intent)
    }

    /**
     * The event runs in its own coroutine, so the navigation that follows in the click callback
     * does not wait for it.
     */
    private fun sendItemClickEvent(id: Int, title: String) {
        lifecycleScope.launch {
            viewModel.eventPickupItemAlarmDetailClick(id, title)
        }
    }

    private fun handleNoticeClick(
        notice: NoticeItem,
    ) {
        // A notice with id 7 and an empty url opens the detail screen with id 7. Any non-empty url
        // goes to whichever app handles ACTION_VIEW for that URI.
        if (notice.url.isEmpty()) {
            openNoticeDetail(notice.id)
        } else {
            openUrl(notice.url)
        }
    }

    private fun setView() {
        binding.apply {
            lifecycleOwner = this@NoticeListActivity
            viewModel = this@NoticeListActivity.viewModel
            adapter = NoticeListAdapter(
                onItemClick = { notice ->
                    sendItemClickEvent(notice.id, notice.title)
                    handleNoticeClick(
                        notice = notice,
                    )
                },
            )
            layoutToolbar.btnBack.setOnSingleClickListener {
                finish()
            }
        }
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest { errorType ->
                processError(
                    errorType,
                )
            }
        }
        repeatOnCreated {
            // Loading and Idle leave the current items in place. An Error with no message still
            // shows the dialog, with an empty message from orEmpty.
            viewModel.noticeList.collectLatest {
                when (it) {
                    is Resource.Loading -> Unit
                    is Resource.Idle -> Unit
                    is Resource.Success -> {
                        binding.adapter?.setItem(it.data)
                    }

                    is Resource.Error -> it.error?.message.orEmpty().let { message ->
                        showCsDialog(
                            message = message,
                        )
                    }
                }
            }
        }
    }

    // Any result from the launched screen refreshes the read state of the list
    private fun onDetailResult(
        result: ActivityResult,
    ) {
        refreshReadNotice()
    }

    private fun refreshReadNotice() {
        // This does nothing while the binding has no adapter.
        binding.adapter?.updateReadNotice()
    }
}
