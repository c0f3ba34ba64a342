/*
 * Shows the user's point history as a list that loads one page at a time when the scroll view
 * reaches its bottom. A single canLoadMore flag gates the requests: loadNextPage clears it, and
 * the collectors of the view model's error and history flows set it again. pageIndex counts the
 * pages added and decides when the point total and the empty-list text apply.
 */
package shaker.bar.com.presentation.view.point

import adapter.PointHistoryAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.WebViewDialog
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener

class MyPointActivity : MyPointBaseActivity(R.layout.activity_my_point) {

    private val viewModel by viewModels<MyPointViewModel>()
    /**
     * Zero-based index of the next page to request. For example, after pages 0 and 1 arrive with
     * items it is 2.
     */
    private var pageIndex = 0
    private lateinit var adapter: PointHistoryAdapter

    private var canLoadMore = true

    override fun getScreenName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        observeState()
        setClickListener()
        // Must run before any Success reaches the history collector, because adapter is lateinit.
        setupRecyclerView()
        setScrollListener()
        loadNextPage()
    }

    private fun loadNextPage() {
        // Cleared before the request so that scroll events during the request do not ask for the
        // same page again.
        canLoadMore = false
        viewModel.fetchMyPointHistory(pageIndex)
    }

    private fun setClickListener() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            finish()
        }

        binding.btnPolicy.setOnSingleClickListener {
            WebViewDialog().showPointPolicyDialog(this)
        }
    }

    private fun observeState() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                // A failed request leaves paging enabled so the same page can be requested again.
                canLoadMore = true
                processError(it)
            }
        }

        repeatOnCreated {
            viewModel.pointHistoryState.collectLatest {
                if (it is Resource.Success) {
                    // The available point total is only taken from the first page
                    if (pageIndex == 0) {
                        viewModel.setMyPoint(it.data.availablePoint)
                    }
                    // An empty page leaves canLoadMore false, which ends paging for good.
                    if (it.data.pointHistoryList.isNotEmpty()) {
                        adapter.addItem(it.data.pointHistoryList)
                        ++pageIndex
                        canLoadMore = true
                    } else if (pageIndex == 0) {
                        viewModel.setShowNoItemText(true)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = PointHistoryAdapter()
        binding.rvPoint.layoutManager = LinearLayoutManager(this)
        binding.rvPoint.adapter = adapter
    }

    private fun setScrollListener() {
        // Fires on every scroll change, so the canLoadMore check is what stops repeated loads.
        binding.nsv.viewTreeObserver.addOnScrollChangedListener {
            onScrolledToBottom()
        }
    }

    private fun onScrolledToBottom() {
        // canScrollVertically(1) is false once the view cannot move further down.
        if (canLoadMore && !binding.nsv.canScrollVertically(1)) {
            loadNextPage()
        }
    }
}
