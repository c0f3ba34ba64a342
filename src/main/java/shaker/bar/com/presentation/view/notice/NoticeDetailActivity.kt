/*
 * Shows the detail of one notice. onCreate binds the view model to the layout, starts collectors
 * for errors and for the detail result, and only then requests the detail for the id passed in the
 * intent. When the detail loads, it asks the view model to mark that notice as read. A failed load
 * shows a dialog instead.
 */
package shaker.bar.com.presentation.view.notice

import shaker.bar.com.presentation.base.BaseBindingActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import databinding.ActivityNoticeDetailBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showCsDialog

class NoticeDetailActivity : BaseBindingActivity<ActivityNoticeDetailBinding>(R.layout.activity_notice_detail) {

    companion object {
        /**
         * Intent extra key holding the notice id as an Int.
         */
        const val ARG_NOTICE_ID = "arg_notice_id"
    }

    private val viewModel: NoticeViewModel by viewModels()

    override fun getScreenName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
        observeViewModel()
        fetchNotice()
    }

    private fun fetchNotice() {
        lifecycleScope.launch {
            // If the extra is missing, -1 is passed to fetchNoticeDetail unchanged.
            val noticeId = intent.getIntExtra(ARG_NOTICE_ID, -1)
            viewModel.fetchNoticeDetail(noticeId)
        }
    }

    private fun setupView() {
        // Without a lifecycle owner, the layout's bindings to the view model would not refresh
        // when its data changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.layoutToolbar.btnBack.setOnSingleClickListener { finish() }
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                processError(it)
            }
        }
        repeatOnCreated {
            // With collectLatest, a new emission cancels the handling of the previous one.
            viewModel.noticeDetail.collectLatest {
                when (it) {
                    is Resource.Success -> {
                        // Mark the notice as read once its detail has loaded
                        updateReadNotice(it.data.id)
                    }
                    is Resource.Error -> {
                        // If the error or its message is null, the dialog gets an empty string.
                        showCsDialog(it.error?.message ?: "")
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun updateReadNotice(key: Int) {
        lifecycleScope.launch {
            viewModel.updateReadNotice(key)
        }
    }
}
